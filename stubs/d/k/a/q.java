package d.k.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Stand-in for the fragment pager adapter: each page is the view of the fragment f(position). */
public abstract class q extends d.w.a.a {
    private final j manager;

    public q(j manager) {
        this.manager = manager;
    }

    /** The fragment of the page at position. */
    public abstract Fragment f(int position);

    /** Shows the page's fragment in container, made once and kept by the manager. */
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = f(position);
        }
        manager.attach(fragment, container, tag);
        return fragment;
    }

    @Override
    public void e(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        manager.detach((Fragment) object);
    }

    @Override
    public void b(ViewGroup container) {
        manager.resume();
    }
}
