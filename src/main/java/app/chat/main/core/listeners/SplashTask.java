package app.chat.main.core.listeners;

import android.content.Intent;

import com.syrenor.inc.watsuphiddenchat.UnitechActivities.CustomPermissionActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.LoadingActivity;

/** Ends the splash: moves on to the permission screen unless the splash was destroyed first. */
public class SplashTask implements Runnable {
    public final LoadingActivity activity;

    public SplashTask(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isPaused) {
            return;
        }
        activity.startActivity(new Intent(activity, CustomPermissionActivity.class));
        activity.finish();
    }
}
