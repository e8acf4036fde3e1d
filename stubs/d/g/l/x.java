package d.g.l;

import android.view.WindowInsets;

/** Stand-in for the compat window insets: the system window insets of a WindowInsets. */
public class x {
    private final WindowInsets insets;

    public x(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /** Whether the insets are consumed. */
    public boolean h() {
        return insets.isConsumed();
    }

    public int c() {
        return insets.getSystemWindowInsetLeft();
    }

    public int e() {
        return insets.getSystemWindowInsetTop();
    }

    public int d() {
        return insets.getSystemWindowInsetRight();
    }

    public int b() {
        return insets.getSystemWindowInsetBottom();
    }

    /** A copy with the system window insets replaced. */
    public x i(int left, int top, int right, int bottom) {
        return new x(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
