package com.syrenor.inc.watsuphiddenchat.UnitechActivities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.syrenor.inc.watsuphiddenchat.R;

import app.chat.main.core.recorder.NotificationRecorder;
import d.b.k.j;

/**
 * Asks the user for notification access, which the recorder needs, through the system's
 * settings; moves on to MainMenuActivity once it is granted.
 */
public class NotiPermissionActivity extends j implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherpermsiionact);
        ((TextView) findViewById(R.id.tv_permission)).setText(R.string.notification_access_text);
        findViewById(R.id.btn_givePermission).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        String listeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String recorder = new ComponentName(this, NotificationRecorder.class).flattenToString();
        if (listeners != null && listeners.contains(recorder)) {
            startActivity(new Intent(this, MainMenuActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
