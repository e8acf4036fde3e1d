package d.b.k;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

/**
 * Stand-in for the compat library's activity delegate: its host, action bar, title, window and
 * the window's callback.
 */
public class m {
    public Object d_4;
    public a i_2;
    public MenuInflater j_2;
    public CharSequence k;
    public Window f;
    public Window.Callback g;

    public m(Activity host) {
        d_4 = host;
        f = host.getWindow();
        g = f.getCallback();
        k = host.getTitle();
    }

    /** Installs the window's decor; a theme with the window's own action bar gets it as i_2. */
    public void G() {
        Activity host = (Activity) d_4;
        if (i_2 == null && host.getActionBar() != null) {
            i_2 = new x(host.getActionBar());
        }
    }

    /** Refreshes the options menu. */
    public void g() {
        ((Activity) d_4).invalidateOptionsMenu();
    }

    /** Requests a window feature; call before the content is set. */
    public boolean k(int featureId) {
        return f.requestFeature(featureId);
    }
}
