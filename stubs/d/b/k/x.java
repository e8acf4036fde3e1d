package d.b.k;

import android.app.ActionBar;

/** Stand-in for the action bar that the window decor supplies. */
public class x extends a {
    public final ActionBar bar;

    public x(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void h() {
        bar.hide();
    }
}
