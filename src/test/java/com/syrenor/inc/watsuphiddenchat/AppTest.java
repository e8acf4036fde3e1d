package com.syrenor.inc.watsuphiddenchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import app.chat.main.core.prefs.CountryStore;

/** What the tests share: the device, files under external storage, and a user's taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    /** Each test has its own external storage, so the provider's paths are read again. */
    @Before
    public void forgetProviderPaths() {
        d.g.e.b.c.clear();
    }

    /** WhatsApp installed and a country code stored: the home screen asks nothing. */
    protected void readyHome() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        new CountryStore(app).setCountryCode("44");
    }

    /** A file under external storage, an image of one colour where color isn't 0. */
    protected static File file(String path, long modified, int color) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (color == 0) {
                out.write(new byte[] {1, 2, 3});
            } else {
                Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        file.setLastModified(modified);
        return file;
    }

    protected static long at(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.DECEMBER, 14, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity intent that the app started, past requests to the system. */
    protected Intent started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getPackage() != null && !intent.getPackage().equals(app.getPackageName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The colour at the middle of a drawable's bitmap. */
    protected static int middle(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
