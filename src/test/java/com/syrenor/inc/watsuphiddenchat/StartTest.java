/*
 * Walks the app's entry flow under Robolectric: the splash timer, the runtime-permission screen,
 * the notification-listener screen, and then the home screen's install dialog, country-code
 * prompt, tabs and drawer. Each test builds screens through AppTest helpers and reads the next
 * started intent to see where a screen sends the user. The install test opens home without calling
 * readyHome and gets the store dialog; the other home tests call readyHome first.
 */
package com.syrenor.inc.watsuphiddenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.CustomPermissionActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.LoadingActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.MainMenuActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.NotiPermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.chat.main.core.prefs.CountryStore;
import app.chat.main.core.recorder.NotificationRecorder;

/** The splash, the permission screens and the home screen. */
public class StartTest extends AppTest {
    /**
     * Expected colours of a tab icon's middle pixel: grey for unselected tabs and amber for the
     * selected one.
     */
    private static final int GREY = 0xFFCFD8DC;
    private static final int AMBER = 0xFFFFC107;

    @Test
    public void splashMovesOnAfterFiveSecondsOrAtOnceOrNotAfterDestroy() {
        // The splash waits about five seconds: nothing has started at 4.9 s, and by 5.1 s the
        // permission screen has been started and the splash is finishing.
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(CustomPermissionActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A splash that is destroyed before its delay ends must start nothing, even after six
        // seconds of idling.
        ActivityController<LoadingActivity> destroyed = Robolectric.buildActivity(LoadingActivity.class).setup();
        destroyed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(started());

        app.getSharedPreferences("TodoPrefrences", 0).edit().putBoolean("chargestatus", true).commit();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals(CustomPermissionActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void permissionsAreAskedForAndARefusalIsShown() {
        CustomPermissionActivity screen = open(CustomPermissionActivity.class, null);
        // The button asks for three permissions and starts nothing until the result comes back.
        screen.findViewById(R.id.btn_givePermission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        assertNull(started());

        // Any denied entry, here the first, shows a toast and keeps the user on this screen; all
        // zeros, which mean granted, move on to the notification screen.
        screen.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals("permission is needed.", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        screen.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {0, 0, 0});
        assertEquals(NotiPermissionActivity.class.getName(), started().getComponent().getClassName());

        // If read-storage and read-contacts are already held, the screen finishes on open and
        // forwards straight to the notification screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        assertTrue(open(CustomPermissionActivity.class, null).isFinishing());
        assertEquals(NotiPermissionActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void notificationAccessIsAskedForInSettingsThenHomeOpens() {
        NotiPermissionActivity screen = open(NotiPermissionActivity.class, null);
        // The button opens the system notification-listener settings and leaves this screen open.
        screen.findViewById(R.id.btn_givePermission).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started().getAction());
        assertFalse(screen.isFinishing());

        // Putting NotificationRecorder's flattened component into the secure setting counts as
        // access granted; a freshly opened screen then finishes and starts home.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationRecorder.class).flattenToString());
        assertTrue(open(NotiPermissionActivity.class, null).isFinishing());
        assertEquals(MainMenuActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void withoutWhatsAppTheDialogOffersTheStore() {
        // Without the target package installed, home shows an alert at once; the positive button
        // starts a store page for that package and finishes home.
        MainMenuActivity home = open(MainMenuActivity.class, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", started().getDataString());
        assertTrue(home.isFinishing());

        home = open(MainMenuActivity.class, null);
        // The negative button also finishes home but starts nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
        assertNull(started());
    }

    @Test
    public void countryCodeComesFromTheSimOrTheDialog() {
        readyHome();
        CountryStore store = new CountryStore(app);
        // Clearing the stored code forces home to work it out again when it opens.
        store.setCountryCode(null);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A SIM country ISO of gb is stored as dialling code 44 with no dialog shown.
        shadowOf(telephony).setSimCountryIso("gb");
        open(MainMenuActivity.class, null);
        assertEquals("44", store.getCountryCode());

        store.setCountryCode(null);
        // With an empty SIM ISO, a dialog asks for the code; pressing OK on an empty field sets an
        // error on it, keeps the dialog showing and stores nothing.
        shadowOf(telephony).setSimCountryIso("");
        open(MainMenuActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.edit_code);
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(code.getError());
        assertNull(store.getCountryCode());
        // A filled field is stored exactly as typed and closes the dialog.
        code.setText("91");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("91", store.getCountryCode());
    }

    @Test
    public void tabsShowTheActiveIconOfTheSelectedPage() {
        readyHome();
        MainMenuActivity home = open(MainMenuActivity.class, null);
        TabLayout tabs = home.findViewById(R.id.sliding_tabs);
        // There are three tabs; on first display the first page's icon is amber and the others are
        // grey.
        assertEquals(3, tabs.getTabCount());
        assertEquals(AMBER, icon(tabs, 0));
        assertEquals(GREY, icon(tabs, 1));

        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(2);
        // After paging to the third page, only its icon is amber, so the icons follow the pager's
        // selection and not the initial tab.
        assertEquals(GREY, icon(tabs, 0));
        assertEquals(GREY, icon(tabs, 1));
        assertEquals(AMBER, icon(tabs, 2));
    }

    /**
     * Reads the middle pixel of the icon drawable in the view of the tab at index, using AppTest's
     * middle helper.
     */
    private static int icon(TabLayout tabs, int index) {
        return middle(((ImageView) tabs.g(index).view.findViewById(android.R.id.icon)).getDrawable());
    }

    @Test
    public void drawerOpensFromTheToolbarAndBackClosesItFirst() {
        readyHome();
        MainMenuActivity home = open(MainMenuActivity.class, null);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The navigation button is found as an ImageButton child of the toolbar rather than by id,
        // and every such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // A back press while the drawer is showing changes what n(Gravity.START) reports and
        // leaves home running.
        assertTrue(drawer.n(Gravity.START));
        home.onBackPressed();
        assertFalse(drawer.n(Gravity.START));
        assertFalse(home.isFinishing());

        // The drawer can also be reached by clicking the menu string's text, and the
        // privacy-policy entry starts a VIEW intent on the policy page.
        click(home.getWindow().getDecorView(), home.getString(R.string.menu));
        assertTrue(drawer.n(Gravity.START));
        click(home.findViewById(R.id.nav_view), home.getString(R.string.privacy_policy));
        Intent privacy = started();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy-policy.html", privacy.getDataString());

        // After the drawer has been opened from the menu text, two back presses are needed before
        // home finishes.
        home.onBackPressed();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
