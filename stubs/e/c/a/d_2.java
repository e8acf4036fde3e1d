package e.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;

/**
 * Stand-in for the image loader's request: decodes the file, or a frame of a video, into the
 * ImageView; shows the placeholder l first and the error image m when the file gives no image.
 */
public class d_2 {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(16);
    final Context context;
    final String path;
    public int l;
    public int m;
    public e.c.a.o.i.b u = e.c.a.o.i.b.NONE;

    d_2(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /** The same request, as a bitmap. */
    public b l() {
        b request = new b(context, path);
        request.l = l;
        request.m = m;
        request.u = u;
        return request;
    }

    public void e(ImageView view) {
        if (l != 0) {
            view.setImageResource(l);
        }
        Bitmap bitmap = load();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (m != 0) {
            view.setImageResource(m);
        }
    }

    private Bitmap load() {
        if (path == null) {
            return null;
        }
        String key = path + ":" + new File(path).lastModified();
        Bitmap bitmap = u == e.c.a.o.i.b.ALL ? CACHE.get(key) : null;
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        if (bitmap == null && new File(path).isFile()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                bitmap = retriever.getFrameAtTime(0);
            } catch (RuntimeException e) {
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing more to free
                }
            }
        }
        if (bitmap != null && u == e.c.a.o.i.b.ALL) {
            CACHE.put(key, bitmap);
        }
        return bitmap;
    }
}
