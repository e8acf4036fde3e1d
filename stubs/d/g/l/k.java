package d.g.l;

import android.view.View;

/** Stand-in for the compat window-insets listener. */
public interface k {
    x a(View v, x insets);
}
