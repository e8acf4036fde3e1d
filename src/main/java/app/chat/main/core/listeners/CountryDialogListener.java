package app.chat.main.core.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.syrenor.inc.watsuphiddenchat.R;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.MainMenuActivity;

/** Stores the typed country code and closes the dialog; an empty field keeps it open. */
public class CountryDialogListener implements View.OnClickListener {
    public final MainMenuActivity activity;
    public final EditText editText;
    public final Dialog dialog;

    public CountryDialogListener(MainMenuActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String code = editText.getText().toString().trim();
        if (code.isEmpty()) {
            editText.setError(activity.getString(R.string.country_code_needed));
            return;
        }
        activity.countryStore.setCountryCode(code);
        dialog.dismiss();
    }
}
