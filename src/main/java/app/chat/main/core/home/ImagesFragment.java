package app.chat.main.core.home;

import android.content.Intent;

import com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader.DownloadPhotoMainActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader.StoryViewVideoActivity;

import java.io.File;

import app.chat.main.core.fragments.FileListFragment;

/**
 * Home tab 2: the saved copies in ChatApp/.Images and ChatApp/.Videos; an image opens in
 * DownloadPhotoMainActivity, a video in StoryViewVideoActivity without its menu.
 */
public class ImagesFragment extends FileListFragment {

    /** Implemented by the screen that shows this page. */
    public interface ContactPickListener {
    }

    public ImagesFragment() {
        super(null, "ChatApp/.Images", "ChatApp/.Videos");
    }

    @Override
    public void open(File file) {
        Intent intent = isVideo(file)
                ? new Intent(getActivity(), StoryViewVideoActivity.class).putExtra("StringIneedVideo", file.getPath()).putExtra("ShowBar", 1)
                : new Intent(getActivity(), DownloadPhotoMainActivity.class).putExtra("StringIneed", file.getPath());
        getActivity().startActivity(intent);
    }
}
