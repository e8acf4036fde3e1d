package com.syrenor.inc.watsuphiddenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Person;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.GalleryActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.MainMenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

import app.chat.main.core.recorder.NotificationRecorder;
import h.a.a.c_2;

/** Recorded WhatsApp messages on tab 0, their media, and the media gallery. */
public class ChatRecordTest extends AppTest {
    private static final int PLAY_GREEN = 0xFF2E7D32;
    private static final int PAUSE_RED = 0xFFC62828;

    private void post(String packageName, Notification notification) {
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, notification.when);
        Robolectric.setupService(NotificationRecorder.class).onNotificationPosted(sbn);
    }

    private Notification.Builder message(String text, long when) {
        return new Notification.Builder(app, "chat").setContentText(text).setWhen(when);
    }

    /** Home tab 0's rows. */
    private ListView chat() {
        readyHome();
        MainMenuActivity home = open(MainMenuActivity.class, null);
        return (ListView) ((ViewGroup) home.findViewById(R.id.pager)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void whatsAppNotificationsBecomeReceivedAndSentRows() {
        post("com.whatsapp", message("Hello", at(14, 5, 33)).build());
        Person me = new Person.Builder().setName("Me").build();
        post("com.whatsapp", message("Hi", at(14, 6, 0))
                .setStyle(new Notification.MessagingStyle(me).addMessage("Hi back", at(14, 6, 0), (Person) null)).build());
        post("com.other", message("Elsewhere", at(14, 7, 0)).build());
        post("com.whatsapp", message("2 new messages", at(14, 8, 0)).setGroup("g").setGroupSummary(true).build());

        ListView chat = chat();
        assertEquals(2, chat.getCount());
        View received = chat.getChildAt(0);
        assertEquals("Hello", text(received, R.id.tv_smsText));
        assertEquals(DateFormat.is24HourFormat(app) ? " 14:05" : "2:05 PM", text(received, R.id.tv_smsTime));
        assertEquals("14 12 2026", text(received, R.id.tv_date));
        assertEquals(View.GONE, received.findViewById(R.id.iv_format).getVisibility());
        View sent = chat.getChildAt(1);
        assertEquals(0, chat.getAdapter().getItemViewType(1));
        assertEquals("Hi back", text(sent, R.id.tv_smsText));
        assertEquals("14 12 2026", text(sent, R.id.tv_date));

        post("com.whatsapp", message("Later", at(14, 9, 0)).build());
        ViewPager pager = (ViewPager) chat.getParent();
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        assertEquals(3, ((ListView) pager.getChildAt(0)).getCount());
    }

    @Test
    public void photoRowShowsItsFileAndOpensItOrTheGallery() throws IOException {
        File photo = file("WhatsApp/Media/WhatsApp Images/IMG-1.jpg", at(14, 6, 40), Color.RED);
        post("com.whatsapp", message("\uD83D\uDCF7 Photo", at(14, 6, 10)).build());
        post("com.whatsapp", message("\uD83D\uDCF7 Photo", at(15, 0, 0)).build());
        ListView chat = chat();

        View row = chat.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.rel_chat_text).getVisibility());
        assertEquals(Color.RED, middle(((ImageView) row.findViewById(R.id.iv_format)).getDrawable()));
        row.findViewById(R.id.chat_company_reply_text).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(photo), view.getData());
        assertEquals("image/*", view.getType());

        GalleryActivity.initialPage = 3;
        chat.getChildAt(1).findViewById(R.id.chat_company_reply_text).performClick();
        assertEquals(GalleryActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(0, GalleryActivity.initialPage);
    }

    private int voiceIcon(ListView chat, int row) {
        idle();
        return middle(chat.getChildAt(row).findViewById(R.id.iv_voice).getBackground());
    }

    @Test
    public void voiceRowPlaysAndStops() throws IOException {
        c_2.b().f();
        for (String name : new String[] {"PTT-1.opus", "PTT-2.opus"}) {
            File voice = file("WhatsApp/Media/WhatsApp Voice Notes/202650/" + name, at(14, name.charAt(4) - '0', 0), 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        post("com.whatsapp", message("\uD83C\uDFA4 Voice message", at(14, 1, 5)).build());
        post("com.whatsapp", message("\uD83C\uDFA4 Voice message", at(14, 2, 5)).build());
        ListView chat = chat();
        assertEquals(PLAY_GREEN, voiceIcon(chat, 0));

        chat.getChildAt(0).findViewById(R.id.chat_company_reply_text).performClick();
        assertEquals(1, c_2.b().b);
        assertEquals(PAUSE_RED, voiceIcon(chat, 0));

        chat.getChildAt(0).findViewById(R.id.chat_company_reply_text).performClick();
        assertEquals(0, c_2.b().b);
        assertEquals(PLAY_GREEN, voiceIcon(chat, 0));

        chat.getChildAt(0).findViewById(R.id.chat_company_reply_text).performClick();
        chat.getChildAt(1).findViewById(R.id.chat_company_reply_text).performClick();
        assertEquals(1, c_2.b().b);
        assertEquals(PLAY_GREEN, voiceIcon(chat, 0));
        assertEquals(PAUSE_RED, voiceIcon(chat, 1));
        c_2.b().f();
    }

    @Test
    public void galleryOpensOnItsPageAndATapOpensTheFile() throws IOException {
        File audio = file("WhatsApp/Media/WhatsApp Audio/AUD-1.mp3", at(8, 0, 0), 0);
        file("WhatsApp/Media/WhatsApp Images/IMG-1.jpg", at(8, 0, 0), Color.RED);
        GalleryActivity.initialPage = 2;
        GalleryActivity gallery = open(GalleryActivity.class, null);
        assertTrue(((TabLayout) gallery.findViewById(R.id.tabs)).g(2).view.isSelected());
        ListView list = (ListView) ((ViewGroup) gallery.findViewById(R.id.pager)).getChildAt(0);
        assertEquals(1, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent view = started();
        assertEquals(Uri.fromFile(audio), view.getData());
        assertEquals("audio/mp3", view.getType());
    }
}
