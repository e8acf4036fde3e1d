package app.chat.main.core.fragments;

/** Gallery page: the files of WhatsApp's "WhatsApp Images" folder. */
public class ImagesGalleryFragment extends FileListFragment {

    public ImagesGalleryFragment() {
        super("image/*", "WhatsApp/Media/WhatsApp Images");
    }
}
