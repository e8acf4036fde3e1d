package app.chat.main.core.fragments;

/** Gallery page: the files of WhatsApp's "WhatsApp Video" folder. */
public class VideoGalleryFragment extends FileListFragment {

    public VideoGalleryFragment() {
        super("video/mp4", "WhatsApp/Media/WhatsApp Video");
    }
}
