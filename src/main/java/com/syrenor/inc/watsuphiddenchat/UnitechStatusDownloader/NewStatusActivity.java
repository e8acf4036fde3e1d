/*
 * Displays an image whose path arrives in the "StringIneed" extra and offers Download, Share, Set
 * as and Delete through a speed-dial menu. onCreate stores the path in imagePath and the menu
 * actions read it later; Download, Share and Set as each check it for null and show "Cannot
 * retrieve" when it is missing. Download copies the file through copyRecursive, which calls
 * copyFile for each regular file it meets. Share and Set as hand the file to another app by URI,
 * and Delete opens a confirmation dialog answered by DeleteImageListener.
 */
package com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import com.syrenor.inc.watsuphiddenchat.R;

import d.b.k.j;

import app.status.downloader.ui.dialog.DeleteImageListener;
import e.c.a.d_2;
import e.c.a.g_2;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.xmlpull.v1.XmlPullParserException;

public class NewStatusActivity extends j {
    public Bundle extras;
    public Intent setAsIntent;
    public ImageView imageView;
    /**
     * Null without extras; otherwise the "StringIneed" value, which getString also returns as null
     * when the key is absent.
     */
    public String imagePath;
    /**
     * Assigned only on API 24 and later, from the cached path strategy.
     */
    public Uri contentUri;

    /**
     * Creates missing parent directories and the destination file, then copies the source from
     * offset 0. An existing destination is truncated by FileOutputStream and overwritten. Any
     * failure is printed and rethrown.
     */
    public static void copyFile(File src, File dst) throws IOException {
        // dst must carry a directory part, since getParentFile() returns null without one; callers
        // here pass a path inside a target folder.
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
                // The destination was truncated on opening, and the transfer starts at its
                // position 0 asking for source.size() bytes.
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
            // Rethrowing the caught Throwable compiles with only IOException declared, because
            // precise rethrow knows the try body can throw only IOException or unchecked
            // exceptions.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The destination is always targetFolder plus the source's own name. Directories are copied with
     * their tree kept, for example "/a/b" holding "x.jpg" copied to "/t" gives "/t/b/x.jpg". An
     * empty directory produces nothing, since only copyFile creates folders. Any exception is
     * printed and ends the copy of that subtree, which then returns false.
     */
    public static boolean copyRecursive(String sourcePath, String targetFolder) {
        // copied starts true and is ANDed with each child's result, so one failed child makes the
        // whole call false.
        boolean copied = true;
        try {
            File src = new File(sourcePath);
            File dst = new File(targetFolder, src.getName());
            if(src.isDirectory()) {
                // list() returns null when the directory can't be read; the loop then throws
                // NullPointerException, which the catch below turns into false.
                String files[] = src.list();
                for (int i = 0; i < files.length; i++) {
                    File child = new File(src, files[i]);
                    // &= does not short-circuit, so later siblings are still copied after a
                    // failure; each child targets dst, rebuilding the tree one level deeper.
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

    public void onBackPressed() {
        // super.onBackPressed() is not called, so back runs only f.a().
        f.a();

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_item);
        this.extras =   getIntent().getExtras();
        imageView = findViewById(R.id.image);
        ((FabSpeedDial) findViewById(R.id.fab_speed_dial)).setMenuListener(new g.a.a.b.a() {
            // Items are told apart by title text, checked as Download, Share, Set as, Delete; any
            // other title does nothing, and every branch returns false.
            public boolean a(MenuItem menuItem) {
                String message;
                if (menuItem.getTitle().equals("Download")) {
                    if (imagePath != null) {
                        int folderIndex = imagePath.indexOf(imagePath.substring(0, imagePath.lastIndexOf("/")));
                        imagePath.substring(imagePath.lastIndexOf("/") + folderIndex);
                    }
                    // Files land in "<external storage>/ChatApp/.Images" under their original
                    // name. For example "/s/abc.jpg" becomes ".../ChatApp/.Images/abc.jpg",
                    // replacing any earlier copy. A copy that fails is reported as failed.
                    if (imagePath != null) {
                        message = copyRecursive(imagePath, Environment.getExternalStorageDirectory() + "/ChatApp/.Images")
                                ? "Image Downloaded" : "Download failed";
                    } else {
                        message = "Cannot retrieve";
                    }
                    Toast.makeText(NewStatusActivity.this, message, Toast.LENGTH_SHORT).show();
                    return false;

                } else if (menuItem.getTitle().equals("Share")) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    // The file goes out as a content URI from the app's provider, which the
                    // receiver may read.
                    if (imagePath == null) {
                        Toast.makeText(NewStatusActivity.this, "Cannot retrieve", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, d.g.e.b.getUriForFile(NewStatusActivity.this, getPackageName() + ".provider", new File(imagePath)));
                    startActivity(Intent.createChooser(shareIntent, "Share"));
                    return false;

                } else {
                    if (menuItem.getTitle().toString().equals("Set as")) {
                        if (imagePath == null) {
                            Toast.makeText(NewStatusActivity.this, "Cannot retrieve", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        Intent intent;
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            String authority = getApplicationContext().getPackageName() + ".provider";
                            // Path strategies are cached per provider authority
                            d.g.e.b.a strategy;
                            // The lookup, the parse on a miss and the put run under one lock, so
                            // concurrent callers parse an authority only once.
                            synchronized (d.g.e.b.c) {
                                strategy = d.g.e.b.c.get(authority);
                                if (strategy == null) {
                                    try {
                                        strategy = d.g.e.b.a(NewStatusActivity.this, authority);
                                    } catch (IOException e) {
                                        // Both parse failures become IllegalArgumentException
                                        // because this listener method declares no checked
                                        // exceptions.
                                        throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                                    } catch (XmlPullParserException e) {
                                        throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                                    }
                                    d.g.e.b.c.put(authority, strategy);
                                }
                            }

                            contentUri  = strategy.a(new File(imagePath));
                            intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(contentUri,"image/*");
                            // Without this flag the receiving app could not open the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra("mimeType","image/*");

                        }
                        else {
                            setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                            setAsIntent.setDataAndType(Uri.parse("file://" + imagePath), "image/*");
                            setAsIntent.putExtra("mimeType","image/*");
                            intent = setAsIntent;
                        }
                        // Both branches leave intent set, so the chooser always gets one.
                        NewStatusActivity.this.startActivity(Intent.createChooser(intent, "Set as: "));
                        return false;
                    } else if (!menuItem.getTitle().equals("Delete")) {
                        return false;
                    } else {
                        DeleteImageListener listener = new DeleteImageListener(NewStatusActivity.this);
                        new AlertDialog.Builder(NewStatusActivity.this).setMessage("Do you want to delete this image?").setPositiveButton("Yes", listener).setNeutralButton("Cancel", listener).show();
                        return false;
                    }
                }
            }
        });

        // Without extras nothing is loaded, so Download, Share and Set as all report "Cannot
        // retrieve".
        if (this.extras == null) {
            this.imagePath = null;
            return;
        }
        this.imagePath = this.extras.getString("StringIneed");
        Log.d("TeestingURL", "onCreate:   " + this.imagePath);

        d_2 request=g_2.g(NewStatusActivity.this).a(imagePath);
        request.l = R.drawable.user;
        request.m = R.drawable.user;
        request.u = e.c.a.o.i.b.ALL;
        request.e(imageView);
    }
}
