package app.chat.main.core.gallery.state;

/**
 * The minute ("dd MM yyyy, HH:mm") of the media message last bound or tapped, one per kind, that
 * MediaHelper matches a file's last-modified time against.
 */
public class GalleryState {
    public static String photoDate;
    public static String videoDate;
    public static String audioDate;
    public static String voiceDate;
    public static boolean active;
}
