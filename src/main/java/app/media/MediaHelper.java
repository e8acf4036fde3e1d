package app.media;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.chat.main.core.gallery.state.GalleryState;

/**
 * Finds the WhatsApp media file of a message: the one whose last-modified minute, as "dd MM yyyy,
 * HH:mm", is the message's (GalleryState); "" when none is.
 */
public class MediaHelper {

    public String getPhotoPath(Context context) {
        return find(folder("WhatsApp Images"), GalleryState.photoDate, false);
    }

    public String getVideoPath(Context context) {
        return find(folder("WhatsApp Video"), GalleryState.videoDate, false);
    }

    public String getAudioPath(Context context) {
        return find(folder("WhatsApp Audio"), GalleryState.audioDate, false);
    }

    public String getVoicePath(Context context) {
        return find(folder("WhatsApp Voice Notes"), GalleryState.voiceDate, true);
    }

    private static File folder(String name) {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/" + name);
    }

    private static String find(File folder, String date, boolean subFolders) {
        File[] files = folder.listFiles();
        if (files == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("dd MM yyyy, HH:mm");
        for (File file : files) {
            String path = "";
            if (file.isDirectory()) {
                path = subFolders ? find(file, date, false) : "";
            } else if (format.format(new Date(file.lastModified())).equals(date)) {
                path = file.getPath();
            }
            if (!path.isEmpty()) {
                return path;
            }
        }
        return "";
    }
}
