/*
 * Runs under Robolectric with native graphics on a 360x640 dp screen. start loops over screens: it
 * shows the current one, lets host act on it, idles six seconds so timed moves fire, then launches
 * the next started activity. The loop stops once nothing with a component has been started. show
 * both prints and draws a screen and numbers it through screens, so the printed order matches the
 * PNG file names.
 */
package com.syrenor.inc.watsuphiddenchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.chat.main.core.recorder.NotificationRecorder;

/**
 * The start, not a test: does the host's part under Robolectric. It launches the manifest's
 * launcher activity as a launcher would, on a device with WhatsApp installed, follows each
 * activity that the app starts, grants what the app asks the user for, and for each screen prints
 * its activity and texts and saves a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    /**
     * Robolectric's application, whose shadow records started activities and takes permission
     * grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Count of captured screens, used as the two-digit prefix of each file name, e.g.
     * 03-MainMenuActivity.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        // Installing a bare package info under this name is enough for the package manager to
        // report the package as present.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);

        // The launch intent comes from the manifest's launcher entry, so the walk starts wherever
        // the manifest points.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = launch(intent);
        while (screen != null) {
            Activity activity = screen.get();
            show(activity);
            host(screen);
            // Six seconds is longer than the splash's five-second delay, so its timed move has
            // fired before the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Stops when nothing was started or the started intent is implicit and has no
            // component to build.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // A screen that did not finish itself is paused and stopped, as when another covers
            // it, but it is not destroyed.
            if (!activity.isFinishing()) {
                screen.pause().stop();
            }
            screen = launch(next);
        }
    }

    /** What the host and the user do on a screen: grant, answer a dialog, press the button. */
    private void host(ActivityController<? extends Activity> screen) {
        Activity activity = screen.get();
        ShadowActivity shadow = shadowOf(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog with the code field is the country-code prompt: the host answers 44,
        // opens the drawer through the menu text, closes it with back, and captures each state.
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.edit_code) != null) {
            ((EditText) dialog.findViewById(R.id.edit_code)).setText("44");
            dialog.findViewById(R.id.btn_ok).performClick();
            show(activity);
            clickText(activity.getWindow().getDecorView(), activity.getString(R.string.menu));
            show(activity);
            activity.onBackPressed();
            show(activity);
            return;
        }
        View button = activity.findViewById(R.id.btn_givePermission);
        // Screens without the permission button need nothing from the host.
        if (button == null) {
            return;
        }
        button.performClick();
        // Grants everything requested and clears any activity the click started, then delivers
        // all-zero results, which are PERMISSION_GRANTED, under the request's own code, so only
        // what the grant starts is followed.
        if (shadow.getLastRequestedPermission() != null) {
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            System.out.println("host: " + String.join(", ", request.requestedPermissions) + " granted");
            shadowOf(app).grantPermissions(request.requestedPermissions);
            shadowOf(app).clearNextStartedActivities();
            int[] results = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        Intent settings = shadowOf(app).peekNextStartedActivity();
        // The notification-settings intent is consumed here instead of being launched; the
        // recorder is written into the secure setting, and pausing then resuming the screen lets
        // it see the grant as on return from settings.
        if (settings != null && Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(settings.getAction())) {
            shadowOf(app).getNextStartedActivity();
            System.out.println("host: notification access granted in " + settings.getAction());
            Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                    new ComponentName(app, NotificationRecorder.class).flattenToString());
            screen.pause().resume();
        }
    }

    private ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the component and sets it up with the intent, then runs posted
        // main-looper work before the screen is captured.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static boolean clickText(View view, String text) {
        // Depth-first search for a shown TextView whose text equals text; it clicks the first
        // match and returns performClick's result, otherwise false.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Prints the screen's activity and texts and saves it as a PNG, a showing dialog on top. */
    private void show(Activity activity) {
        // Runs pending main-looper work so the capture reflects clicks that were just made.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> layers = new ArrayList<>();
        layers.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                layers.add(dialog.getWindow().getDecorView());
            }
        }
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("== " + name + " (" + activity.getClass().getName() + ")");
        View root = layers.get(0);
        // The bitmap takes the activity window's size, and each dialog is drawn centred on it;
        // e.g. a layer 300 px wide on a 360 px root is shifted right by 30.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View layer : layers) {
            List<String> texts = new ArrayList<>();
            texts(layer, texts);
            System.out.println("   " + texts);
            // save and restore undo each layer's translation so the next layer starts from the
            // origin.
            canvas.save();
            canvas.translate((root.getWidth() - layer.getWidth()) / 2f, (root.getHeight() - layer.getHeight()) / 2f);
            layer.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, and missing parent folders are created.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The IOException is rethrown unchecked so show needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static void texts(View view, List<String> texts) {
        // A view that is not shown adds nothing, its children included; empty texts are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
