package app.status.downloader.ui.dialog;

import com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader.NewStatusActivity;

/** NewStatusActivity's delete dialog: "Yes" deletes the shown status, "Cancel" only closes the dialog. */
public class DeleteImageListener extends DeleteDialogListener {

    public DeleteImageListener(NewStatusActivity activity) {
        super(activity, activity.imagePath);
    }
}
