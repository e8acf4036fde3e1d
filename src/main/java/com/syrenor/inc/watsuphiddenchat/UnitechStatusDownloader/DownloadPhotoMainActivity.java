/*
 * Shows one saved image whose path arrives in the "StringIneed" extra, with a speed-dial menu
 * whose "Delete" item asks for confirmation and hands the answer to DeleteDialogListener. The menu
 * listener is installed before the extras are checked, so it exists even when no path arrived.
 */
package com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import com.syrenor.inc.watsuphiddenchat.R;

import d.b.k.j;

import app.status.downloader.ui.dialog.DeleteDialogListener;
import e.c.a.b;
import e.c.a.g_2;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public class DownloadPhotoMainActivity extends j {

    public Bundle extras;
    public String imageUrl;

    public void onBackPressed() {
        // super.onBackPressed() is not called, so back runs only f.a() instead of the default
        // handling.
        f.a();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_photo_item);
        this.extras = getIntent().getExtras();
        ImageView image = findViewById(R.id.imageDownload);
        ((FabSpeedDial) findViewById(R.id.fab_speed_dial_downloaded)).setMenuListener(new g.a.a.b.a() {
            public boolean a(MenuItem menuItem) {
                // Items are matched by title text; any title other than "Delete" does nothing, and
                // every path returns false.
                if(!menuItem.getTitle().equals("Delete")) {
                    return false;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(DownloadPhotoMainActivity.this);
                builder.setMessage("Do you want to delete this image?");
                DeleteDialogListener listener = new DeleteDialogListener(DownloadPhotoMainActivity.this);
                builder.setPositiveButton("Yes", listener);
                builder.setNeutralButton("Cancel", listener);
                builder.show();
                return false;
            }
        });
        // Without extras imageUrl stays null and no load starts, so the view keeps what the layout
        // gives it.
        if (this.extras == null) {
            this.imageUrl = null;
            return;
        }
        this.imageUrl = this.extras.getString("StringIneed");
        Log.d("TeestingURL", "onCreate:   " + this.imageUrl);

        b request = g_2.g(DownloadPhotoMainActivity.this).a(imageUrl).l();
        request.l(0.1f);
        request.k();
        request.m = R.drawable.user;
        request.e(image);
    }
}
