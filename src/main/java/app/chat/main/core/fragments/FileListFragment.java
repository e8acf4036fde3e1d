package app.chat.main.core.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syrenor.inc.watsuphiddenchat.R;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import e.c.a.d_2;
import e.c.a.g_2;

/**
 * Lists the files of folders under external storage (their sub-folders too, hidden files left
 * out), read again each time the page is shown; a tap opens the file as type.
 */
public class FileListFragment extends Fragment implements AdapterView.OnItemClickListener {
    public final String type;
    public final String[] folders;
    public final ArrayList<File> files = new ArrayList<>();
    public ListView list;

    public FileListFragment(String type, String... folders) {
        this.type = type;
        this.folders = folders;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(getActivity());
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onResume() {
        files.clear();
        for (String folder : folders) {
            collect(new File(Environment.getExternalStorageDirectory(), folder));
        }
        list.setAdapter(new ArrayAdapter<File>(getActivity(), R.layout.file_item, files) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null) {
                    row = LayoutInflater.from(getContext()).inflate(R.layout.file_item, parent, false);
                }
                File file = getItem(position);
                ((TextView) row.findViewById(R.id.file_name)).setText(file.getName());
                d_2 request = g_2.f(getContext()).a(file.getPath());
                request.m = isVideo(file) ? R.drawable.iv_video : R.drawable.iv_audio;
                request.e(row.findViewById(R.id.file_icon));
                return row;
            }
        });
    }

    private void collect(File folder) {
        File[] found = folder.listFiles();
        if (found == null) {
            return;
        }
        Arrays.sort(found);
        for (File file : found) {
            if (file.isDirectory()) {
                collect(file);
            } else if (!file.isHidden()) {
                files.add(file);
            }
        }
    }

    public static boolean isVideo(File file) {
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        return mime != null && mime.startsWith("video/");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        open(files.get(position));
    }

    public void open(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type);
        getActivity().startActivity(intent);
    }
}
