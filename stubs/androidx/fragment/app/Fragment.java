package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the fragment library's Fragment: arguments, host, view and resume. */
public class Fragment {
    private Bundle arguments;
    private Activity activity;
    private View view;

    /** Sets the arguments. */
    public void X(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Activity getActivity() {
        return activity;
    }

    public View getView() {
        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the fragment is shown while its host is resumed, and when the host resumes. */
    public void onResume() {
    }

    public View performCreateView(Activity host, ViewGroup container) {
        activity = host;
        // The saved state is always null here, where the library's Fragment passes the bundle kept
        // from an earlier instance.
        view = onCreateView(LayoutInflater.from(host), container, null);
        return view;
    }

    public void performDestroyView() {
        view = null;
    }
}
