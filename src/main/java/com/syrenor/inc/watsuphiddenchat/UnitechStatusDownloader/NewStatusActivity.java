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

/**
 * Shows the image at the path passed in "StringIneed". The speed-dial menu offers Download, Share,
 * Set as and Delete, matched by literal title.
 */
public class NewStatusActivity extends j {
    public Bundle extras;
    public Intent setAsIntent;
    public ImageView imageView;
    public String imagePath;
    public Uri contentUri;

    /**
     * Creates missing parent directories and the destination file, then copies the source from
     * offset 0. An existing destination is truncated by FileOutputStream and overwritten. Any
     * failure is printed and rethrown.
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
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The destination is always fileIPath plus the source's own name. Directories are copied with
     * their tree kept, for example "/a/b" holding "x.jpg" copied to "/t" gives "/t/b/x.jpg". An
     * empty directory produces nothing, since only copyFile creates folders. Any exception is
     * printed and ends the copy of that subtree, which then returns false.
     */
    public static boolean copyRecursive(String fileEPath, String fileIPath) {
        boolean copied = true;
        try {
            File src = new File(fileEPath);
            File dst = new File(fileIPath, src.getName());
            if(src.isDirectory()) {
                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    File tempFile = new File(src, files[i]);
                    copied &= copyRecursive(tempFile.getPath(), dst.getPath());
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
        f.a();

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_item);
        this.extras =   getIntent().getExtras();
        imageView = findViewById(R.id.image);
        ((FabSpeedDial) findViewById(R.id.fab_speed_dial)).setMenuListener(new g.a.a.b.a() {
            public boolean a(MenuItem menuItem) {
                String str;
                String str2 = "/.Images";
                String str3 = "/";
                if (menuItem.getTitle().equals("Download")) {
                    String strImagePath = imagePath;

                    if (strImagePath != null) {
                        StringBuilder sb2 = new StringBuilder();
                        String str4 = strImagePath.substring(0, strImagePath.lastIndexOf(str3));
                        sb2.append(str4);
                        int indexOf3 = strImagePath.indexOf(sb2.toString());
                        strImagePath.substring(strImagePath.lastIndexOf(str3) + indexOf3);
                    }
                    // Files land in "<external storage>/ChatApp/.Images" under their original
                    // name. For example "/s/abc.jpg" becomes ".../ChatApp/.Images/abc.jpg",
                    // replacing any earlier copy. A copy that fails is reported as failed.
                    String srcpath = imagePath;
                    if (srcpath != null) {
                        StringBuilder sbrt1 = new StringBuilder();
                        sbrt1.append(Environment.getExternalStorageDirectory().toString());
                        String str5 = "/ChatApp";
                        sbrt1.append(str5);
                        sbrt1.append(str2);
                        str = copyRecursive(srcpath,sbrt1.toString()) ? "Image Downloaded" : "Download failed";
                    } else {
                        str = "Cannot retrieve";
                    }
                    Toast.makeText(NewStatusActivity.this, str, Toast.LENGTH_SHORT).show();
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
                    String str6 = "image/*";
                    if (menuItem.getTitle().toString().equals("Set as")) {
                        if (imagePath == null) {
                            Toast.makeText(NewStatusActivity.this, "Cannot retrieve", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        Intent intent;
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            String auth="";
                            String my_package = getApplicationContext().getPackageName();
                            auth = my_package + ".provider";
                            File actualFile=new File(NewStatusActivity.this.imagePath);
                            // Path strategies are cached per provider authority
                            d.g.e.b.a strat;
                            // Lookup and insert happen under the cache's own lock, so the provider
                            // paths are parsed at most once per authority. A parse failure
                            // surfaces as IllegalArgumentException and is not caught here.
                            synchronized (d.g.e.b.c) {
                                strat = d.g.e.b.c.get(auth);
                                if (strat == null) {
                                    try {
                                        strat = d.g.e.b.a(NewStatusActivity.this, auth);
                                    } catch (IOException e) {
                                        throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                                    } catch (XmlPullParserException e) {
                                        throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                                    }
                                    d.g.e.b.c.put(auth, strat);
                                }
                            }

                            contentUri  = strat.a(actualFile);
                            intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(contentUri,"image/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            String key="mimeType";
                            StringBuilder title = new StringBuilder();
                            title.append(str6);
                            intent.putExtra(key,title.toString());

                        }
                        else {
                            StringBuilder title = new StringBuilder();
                            title.append("file://");
                            title.append(NewStatusActivity.this.imagePath);
                            Uri path = Uri.parse(title.toString());
                            setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                            setAsIntent.setDataAndType(path, "image/*");
                            String key="mimeType";
                            StringBuilder stitle = new StringBuilder();
                            stitle.append(str6);
                            setAsIntent.putExtra(key,stitle.toString());
                            intent = setAsIntent;
                        }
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

        // Without extras imagePath stays null and no image is requested.
        boolean z = this.extras==null;
        if (z) {
            this.imagePath = null;
            return;
        }
        this.imagePath = this.extras.getString("StringIneed");
        Log.d("TeestingURL", "onCreate:   " + this.imagePath);

        d_2 set1=g_2.g(NewStatusActivity.this).a(imagePath);
        set1.l = R.drawable.user;
        set1.m = R.drawable.user;
        set1.u = e.c.a.o.i.b.ALL;
        set1.e(imageView);
    }
}
