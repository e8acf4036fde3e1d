package app.chat.main.core.fragments;

/** Gallery page: the files of WhatsApp's "WhatsApp Voice Notes" folder. */
public class VoiceGalleryFragment extends FileListFragment {

    public VoiceGalleryFragment() {
        super("audio/*", "WhatsApp/Media/WhatsApp Voice Notes");
    }
}
