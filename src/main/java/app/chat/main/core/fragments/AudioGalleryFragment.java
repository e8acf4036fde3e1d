package app.chat.main.core.fragments;

/** Gallery page: the files of WhatsApp's "WhatsApp Audio" folder. */
public class AudioGalleryFragment extends FileListFragment {

    public AudioGalleryFragment() {
        super("audio/mp3", "WhatsApp/Media/WhatsApp Audio");
    }
}
