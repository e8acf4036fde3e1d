package app.chat.main.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.chat.ChatAdapter;
import app.chat.main.core.recorder.ChatDatabase;

/** Home tab 0: the recorded messages, oldest first, read again each time the tab is shown. */
public class RecordFragment extends Fragment {
    public ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(getActivity());
        list.setDivider(null);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        return list;
    }

    @Override
    public void onResume() {
        list.setAdapter(new ChatAdapter(getActivity(), new ChatDatabase(getActivity()).all()));
    }
}
