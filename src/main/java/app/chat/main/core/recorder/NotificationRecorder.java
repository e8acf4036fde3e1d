package app.chat.main.core.recorder;

import android.app.Notification;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.model.ChatMessage;

/**
 * Records each WhatsApp message notification (group summaries left out) as a ChatMessage: type
 * "o" where the newest message of a messaging-style notification has no sender (the user's own),
 * else "i".
 */
public class NotificationRecorder extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        if (!"com.whatsapp".equals(sbn.getPackageName()) || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        long time = notification.when;
        String type = "i";
        Parcelable[] messages = notification.extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        if (messages != null && messages.length > 0) {
            Bundle newest = (Bundle) messages[messages.length - 1];
            text = newest.getCharSequence("text");
            time = newest.getLong("time");
            if (!newest.containsKey("sender") && !newest.containsKey("sender_person")) {
                type = "o";
            }
        }
        if (text == null) {
            return;
        }
        Date date = new Date(time);
        new ChatDatabase(this).add(new ChatMessage(type, text.toString(),
                new SimpleDateFormat("yyyy MM dd, HH:mm:ss").format(date), new SimpleDateFormat("dd MM yyyy").format(date)));
    }
}
