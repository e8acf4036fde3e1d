package e.c.a;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the image loader: the start of a request for a file's image. */
public class g_2 {
    private final Context context;

    private g_2(Context context) {
        this.context = context;
    }

    public static g_2 f(Context context) {
        return new g_2(context);
    }

    public static g_2 g(Activity activity) {
        return new g_2(activity);
    }

    /** A request for the image of the file at path. */
    public d_2 a(String path) {
        return new d_2(context, path);
    }
}
