package d.b.k;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** Stand-in for the action bar that a toolbar supplies: it shows the title on the toolbar. */
public class u extends a {
    public final Toolbar toolbar;

    /** The callback that the window takes while this bar is installed. */
    public final Window.Callback c;

    public u(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        this.c = callback;
        toolbar.setTitle(title);
    }

    @Override
    public void h() {
        toolbar.setTitle(null);
    }
}
