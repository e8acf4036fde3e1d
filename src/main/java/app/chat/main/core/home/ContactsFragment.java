package app.chat.main.core.home;

import android.content.Intent;

import com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader.NewStatusActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader.StoryViewVideoActivity;

import java.io.File;

import app.chat.main.core.fragments.FileListFragment;

/** Home tab 1: WhatsApp's statuses; an image opens in NewStatusActivity, a video in StoryViewVideoActivity. */
public class ContactsFragment extends FileListFragment {

    public ContactsFragment() {
        super(null, "WhatsApp/Media/.Statuses");
    }

    @Override
    public void open(File file) {
        Intent intent = isVideo(file)
                ? new Intent(getActivity(), StoryViewVideoActivity.class).putExtra("StringIneedVideo", file.getPath())
                : new Intent(getActivity(), NewStatusActivity.class).putExtra("StringIneed", file.getPath());
        getActivity().startActivity(intent);
    }
}
