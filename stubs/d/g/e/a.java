package d.g.e;

import android.content.Context;
import android.os.Process;

/** Stand-in for the compat context helpers. */
public class a {

    /** Whether this process holds permission: PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
