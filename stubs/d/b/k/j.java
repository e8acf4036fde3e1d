package d.b.k;

import android.app.Activity;

/**
 * Stand-in for the compat library's activity base: the compat delegate (q), the fragment manager
 * (m) and the back dispatcher (f).
 */
public class j extends Activity {

    /** The default back: leaves the screen without calling the subclass's onBackPressed. */
    public final BackDispatcher f = new BackDispatcher();

    private m delegate;
    private d.k.a.j fragments;

    public m q() {
        if (delegate == null) {
            delegate = new m(this);
        }
        return delegate;
    }

    public d.k.a.j m() {
        if (fragments == null) {
            fragments = new d.k.a.j(this);
        }
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        m().setResumed(true);
    }

    @Override
    protected void onPause() {
        m().setResumed(false);
        super.onPause();
    }

    public class BackDispatcher {
        public void a() {
            finish();
        }
    }
}
