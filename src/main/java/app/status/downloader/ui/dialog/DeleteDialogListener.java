package app.status.downloader.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader.DownloadPhotoMainActivity;

import java.io.File;

/** The delete dialog's buttons: "Yes" deletes the shown file and closes the viewer, "Cancel" only closes the dialog. */
public class DeleteDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String path;

    public DeleteDialogListener(DownloadPhotoMainActivity activity) {
        this(activity, activity.imageUrl);
    }

    protected DeleteDialogListener(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (path != null) {
                new File(path).delete();
            }
            activity.finish();
        }
    }
}
