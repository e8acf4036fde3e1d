/*
 * Loads the video whose path arrives in the "StringIneedVideo" extra into an ImageView, with a
 * speed-dial menu for Download and Share, and PlayActivity opens WhatsVideoActivity to play it.
 * The "ShowBar" extra decides whether that menu is visible. Download copies the file into
 * "<external storage>/ChatApp/.Videos" through copyRecursive and copyFile, which follow the same
 * rules as in NewStatusActivity. onCreate sets videoPath, which the menu actions and PlayActivity
 * read later; the menu reports "Unable to retrieve video" when it is null.
 */
package com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.syrenor.inc.watsuphiddenchat.R;

import d.b.k.j;

import e.c.a.b;
import e.c.a.g_2;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class StoryViewVideoActivity extends j {

    public Bundle extras;
    public FabSpeedDial fabSpeedDial;
    /**
     * getInt returns 0 for a missing key, so the menu shows unless "ShowBar" is exactly 1.
     */
    public int showBar;
    public String videoPath;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_item);
        ImageView image = findViewById(R.id.imageVideo);
        this.fabSpeedDial =  findViewById(R.id.fab_speed_dial);
        this.fabSpeedDial.setMenuListener(new g.a.a.b.a() {
            public boolean a(MenuItem menuItem) {
                // Titles are checked as Download then Share; any other title does nothing, and
                // every branch returns false.
                if (menuItem.getTitle().equals("Download")) {

                    if (videoPath != null) {
                        int folderIndex = videoPath.indexOf(videoPath.substring(0, videoPath.lastIndexOf("/")));

                        videoPath.substring(videoPath.lastIndexOf("/") + folderIndex);
                    }
                    String message;
                    if (videoPath != null) {
                        // For example "/s/v.mp4" is copied to ".../ChatApp/.Videos/v.mp4",
                        // replacing an earlier copy; a failed copy reports "Download failed".
                        message = copyRecursive(videoPath, Environment.getExternalStorageDirectory() + "/ChatApp/.Videos")
                                ? "Video Downloaded" : "Download failed";
                    } else {
                        message = "Unable to retrieve video";

                    }
                    Toast.makeText(StoryViewVideoActivity.this, message, Toast.LENGTH_SHORT).show();
                    return false;
                } else if (!menuItem.getTitle().equals("Share")) {
                    return false;
                } else {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    // The file goes out as a content URI from the app's provider, which the
                    // receiver may read.
                    if (videoPath == null) {
                        Toast.makeText(StoryViewVideoActivity.this, "Unable to retrieve video", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, d.g.e.b.getUriForFile(StoryViewVideoActivity.this, getPackageName() + ".provider", new File(videoPath)));
                    StoryViewVideoActivity.this.startActivity(Intent.createChooser(shareIntent, "Share"));
                    return false;

                }
            }
        });
        // Extras are read after the listener is set; the listener reads videoPath only when an
        // item is tapped, so it sees the value set below.
        this.extras = getIntent().getExtras();
        if (this.extras != null) {
            this.showBar = this.extras.getInt("ShowBar");
        }
        // This early return also skips the visibility step, so the menu keeps the visibility from
        // the layout.
        if (extras == null) {
            this.videoPath = null;
            return;
        }
        this.videoPath = this.extras.getString("StringIneedVideo");

        b request = g_2.g(StoryViewVideoActivity.this).a(videoPath).l();
        request.l(0.1f);
        request.k();
        request.m = R.drawable.iv_video;
        request.e(image);

        // GONE hides the menu and frees its space.
        if (this.showBar == 1) {
            this.fabSpeedDial.setVisibility(View.GONE);
        } else {
            this.fabSpeedDial.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rules as NewStatusActivity.copyFile: parents and the file are created, an existing file
     * is overwritten, and failures are printed and rethrown.
     */
    public static void copyFile(File src, File dst) throws IOException {
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        if (!dst.exists()) {
            dst.createNewFile();
        }
        try {
            FileChannel source = new FileInputStream(src).getChannel();
            FileChannel destination = new FileOutputStream(dst).getChannel();
            try {
                destination.transferFrom(source, 0, source.size());
            } finally {
                if (source != null) {
                    source.close();
                }
                if (destination != null) {
                    destination.close();
                }
            }
        } catch (Throwable e) {
            // As in NewStatusActivity, precise rethrow lets the Throwable go back out with only
            // IOException declared.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The result is always targetFolder/<source name>, with directories copied recursively keeping
     * their structure. Empty directories are not recreated, and exceptions are printed, ending
     * that subtree, which then returns false.
     */
    public static boolean copyRecursive(String sourcePath, String targetFolder)
    {
        boolean copied = true;
        try {
            File src = new File(sourcePath);
            File dst = new File(targetFolder, src.getName());
            if(src.isDirectory()) {
                // A directory that can't be listed gives null, and the resulting
                // NullPointerException is caught below as a false result.
                String files[] = src.list();
                for (int i = 0; i < files.length; i++) {
                    File child = new File(src, files[i]);
                    // &= still makes the call for every child, so one failure marks the result
                    // false without stopping the siblings.
                    copied &= copyRecursive(child.getPath(), dst.getPath());
                }
            }
            else{
                copyFile(src, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return copied;
    }
    /**
     * Public, void and taking one View, the shape a layout onClick attribute calls; videoPath goes
     * out as "videoFull" and may be null.
     */
    public void PlayActivity(View view) {

        startActivity(new   Intent(StoryViewVideoActivity.this,WhatsVideoActivity.class).putExtra("videoFull",videoPath));
    }
}
