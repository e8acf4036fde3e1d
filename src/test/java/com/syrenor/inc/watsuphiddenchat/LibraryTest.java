/*
 * Tests the app-library pieces against the AppTest fixture. They cover the static ad session in
 * AdHolder, which InterstitialListener and LoadingActivity both read and write; a BinderReceiver
 * passed through a Parcel; StringUtils helpers; and ViewPager inset dispatch. The first test puts
 * fake objects into AdHolder's static fields and ends by setting both back to null.
 */
package com.syrenor.inc.watsuphiddenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Xml;
import android.view.View;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.LoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdHolder;
import app.ads.InterstitialListener;
import app.ipc.callback.BinderReceiver;
import app.util.StringUtils;

/** The ad session, BinderReceiver, StringUtils and the pager's insets. */
public class LibraryTest extends AppTest {

    @Test
    public void interstitialListenerCancelsTheDialogBeforeShowingTheAd() {
        // Records the order in which the fake dialog and fake ad are touched; both overrides
        // append here instead of acting on a real window or ad request.
        final List<String> events = new ArrayList<>();
        AdHolder.progressDialog = new Dialog(app) {
            @Override
            public void cancel() {
                events.add("cancel");
            }
        };
        AdHolder.interstitialAd = new InterstitialAd(app, "id") {
            @Override
            public boolean show() {
                // Returns add's result, which is always true for an ArrayList, so show still
                // yields a boolean.
                return events.add("show");
            }
        };
        // A load must cancel the progress dialog first and then show the ad; an error must only
        // cancel.
        new InterstitialListener().onAdLoaded(null);
        assertEquals(Arrays.asList("cancel", "show"), events);
        events.clear();
        new InterstitialListener().onError(null, null);
        assertEquals(Arrays.asList("cancel"), events);

        // With both statics null, the listener callbacks must still return normally; any exception
        // here fails the test.
        AdHolder.progressDialog = null;
        AdHolder.interstitialAd = null;
        new InterstitialListener().onAdLoaded(null);
        new InterstitialListener().onError(null, null);
    }

    @Test
    public void splashShowsTheAdDialogOnlineAndTheAdServiceClosesIt() {
        // Under the shadow's default active network, the splash creates a dialog, stores it in
        // AdHolder and is no longer showing it once setup ends.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(AdHolder.progressDialog, dialog);
        assertFalse(dialog.isShowing());

        // Clearing the shadow's dialog record and the active network models an offline start, in
        // which no dialog may be created at all.
        ShadowDialog.reset();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Keeps what deliverResult gets. */
    static class Keeper extends BinderReceiver {
        /**
         * Last values passed to deliverResult; they stay 0 and null until a result arrives.
         */
        int code;
        Bundle data;

        Keeper(Parcel parcel) {
            super(parcel);
        }

        @Override
        public void deliverResult(int resultCode, Bundle resultData) {
            code = resultCode;
            data = resultData;
        }
    }

    /**
     * Writes the receiver into a fresh Parcel and rewinds to position 0 before reading, so CREATOR
     * rebuilds a second receiver from the same bytes; without the rewind the read would start past
     * what was written.
     */
    private static BinderReceiver copy(BinderReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return BinderReceiver.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void resultsSentThroughAParcelledReceiverReachTheOriginal() throws Exception {
        // Keeper starts from an empty Parcel; calling the copy's callback with 7 and the bundle
        // must reach the original's deliverResult with that very Bundle instance.
        Keeper original = new Keeper(Parcel.obtain());
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        copy(original).callback.onResult(7, bundle);
        assertEquals(7, original.code);
        assertSame(bundle, original.data);

        // A plain BinderReceiver, whose deliverResult is not overridden, must take a null bundle
        // through its copy without throwing.
        copy(new BinderReceiver(Parcel.obtain())).callback.onResult(1, null);
    }

    @Test
    public void stringUtilsScaleAndAppendToTheCallersBuilder() throws Exception {
        // proportion(15, 10, 3, 4) must give 3, and a zero last argument must raise
        // ArithmeticException.
        assertEquals(3, StringUtils.proportion(15, 10, 3, 4));
        assertThrows(ArithmeticException.class, () -> StringUtils.proportion(15, 10, 3, 0));

        // The parser is advanced once so that its position description refers to the start tag of
        // the one-element input.
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        // The builder starts with ">" to prove the helper appends to the caller's builder rather
        // than replacing it, and returns the builder's whole text.
        StringBuilder builder = new StringBuilder(">");
        String result = StringUtils.appendParserPosition(parser, builder, "text");
        assertEquals(">" + parser.getPositionDescription() + "text", builder.toString());
        assertEquals(builder.toString(), result);

        RecyclerView view = new RecyclerView(app);
        builder = new StringBuilder(">");
        StringUtils.appendDescription(view, builder);
        // appendDescription must append exactly what the view's A() returns after the existing
        // text.
        assertEquals(">" + view.A(), builder.toString());
    }

    /**
     * Builds insets with only the system-window values set; they serve both as input and as
     * expected output.
     */
    private static WindowInsets insets(int left, int top, int right, int bottom) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(left, top, right, bottom)).build();
    }

    @Test
    public void pagerHandsOnTheSmallestInsetsOfItsChildren() {
        ViewPager pager = new ViewPager(app, null);
        // With no children, the pager returns the given insets unchanged.
        assertEquals(insets(24, 10, 24, 10), pager.dispatchApplyWindowInsets(insets(24, 10, 24, 10)));

        // One child returns smaller left and bottom values, and the other keeps the defaults; the
        // result is the per-side minimum, e.g. min(24, 0)=0 left and min(10, 5)=5 bottom, giving
        // (0, 10, 24, 5).
        View smaller = new View(app);
        smaller.setOnApplyWindowInsetsListener((v, given) -> insets(0, 10, 24, 5));
        pager.addView(smaller);
        pager.addView(new View(app));
        assertEquals(insets(0, 10, 24, 5), pager.dispatchApplyWindowInsets(insets(24, 10, 24, 10)));
        // Insets that are already consumed stay consumed after dispatch.
        assertTrue(pager.dispatchApplyWindowInsets(WindowInsets.CONSUMED).isConsumed());
    }
}
