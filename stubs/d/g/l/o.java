package d.g.l;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for the compat view helpers that hand window insets on. */
public final class o {

    private o() {
    }

    /** The view's own handling of the insets. */
    public static x N(View v, x insets) {
        return new x(v.onApplyWindowInsets(insets.toWindowInsets()));
    }

    /** Hands the insets to the view, as its parent would. */
    public static x e(View v, x insets) {
        return new x(v.dispatchApplyWindowInsets(insets.toWindowInsets()));
    }

    public static void setOnApplyWindowInsetsListener(View v, final k listener) {
        v.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                return listener.a(view, new x(insets)).toWindowInsets();
            }
        });
    }
}
