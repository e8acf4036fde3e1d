package com.syrenor.inc.watsuphiddenchat.UnitechActivities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syrenor.inc.watsuphiddenchat.R;

import d.b.k.j;

/**
 * This screen moves on to NotiPermissionActivity once read storage and contacts are granted, and
 * otherwise asks when the button is pressed.
 */
public class CustomPermissionActivity extends j implements View.OnClickListener {
    public Button permissionButton;
    public int permissionStep=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherpermsiionact);
        ImageView image = findViewById(R.id.mainImage);

        //bottom set permission button
        permissionButton = findViewById(R.id.btn_givePermission);
        permissionButton.setOnClickListener(this);
        TextView perText = findViewById(R.id.tv_permission);

        //skip this screen once both permissions are granted
        int hasReadPermission = d.g.e.a.a(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasContactPermission = d.g.e.a.a(getApplicationContext(), Manifest.permission.READ_CONTACTS);

        // finish() keeps this screen out of the back stack, so pressing back on the next screen
        // does not return here.
        if (hasReadPermission == PackageManager.PERMISSION_GRANTED && hasContactPermission == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(CustomPermissionActivity.this, NotiPermissionActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_givePermission) {
            boolean taskStarted=true;
            //check on custom  permission phase
            if(permissionStep==1){
                // Below M the request is skipped and taskStarted stays true, so the button always
                // moves on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    int hasReadPermission=d.g.e.a.a(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    int hasContactPermission= d.g.e.a.a(getApplicationContext(), Manifest.permission.READ_CONTACTS);
                    if (hasReadPermission != PackageManager.PERMISSION_GRANTED || hasContactPermission != PackageManager.PERMISSION_GRANTED) {
                        // Write storage is requested too, but only read storage and contacts
                        // decide whether to ask. Request code 1 is not checked in the result
                        // handler.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_CONTACTS}, 1);
                        taskStarted=false;
                    }

                }
                if(taskStarted){
                    startActivity(new Intent(CustomPermissionActivity.this,NotiPermissionActivity.class));
                    finish();
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(permissionStep==1){
            // Only the first result, read storage, decides. A denied contacts or write grant still
            // moves on. An empty array, as after an interrupted request, shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(CustomPermissionActivity.this,NotiPermissionActivity.class));
                finish();
            }else{
                Toast.makeText(this,"permission is needed.",Toast.LENGTH_SHORT).show();
            }
        }
    }

}
