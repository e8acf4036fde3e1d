package d.k.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the fragment manager: keeps each fragment under its tag, puts its view in a
 * container, and resumes the shown fragments while the host is resumed.
 */
public class j {
    private final Activity host;
    private final Map<String, Fragment> fragments = new HashMap<>();
    private final List<Fragment> shown = new ArrayList<>();
    private boolean resumed;

    public j(Activity host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    /** Keeps the fragment under tag and adds its new view to container. */
    public void attach(Fragment fragment, ViewGroup container, String tag) {
        fragments.put(tag, fragment);
        View view = fragment.performCreateView(host, container);
        if (view != null) {
            container.addView(view);
        }
        shown.add(fragment);
    }

    /** Takes the fragment's view away; the fragment stays under its tag. */
    public void detach(Fragment fragment) {
        View view = fragment.getView();
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.performDestroyView();
        shown.remove(fragment);
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
        resume();
    }

    /** Resumes every shown fragment while the host is resumed. */
    public void resume() {
        if (resumed) {
            for (Fragment fragment : new ArrayList<>(shown)) {
                fragment.onResume();
            }
        }
    }
}
