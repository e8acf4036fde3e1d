package g.a.a.b;

import android.view.MenuItem;

/** Stand-in for the speed dial's menu listener. */
public interface a {
    boolean a(MenuItem menuItem);
}
