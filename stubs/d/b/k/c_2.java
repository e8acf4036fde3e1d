package d.b.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the compat library's drawer toggle: the arrow on the toolbar's navigation icon,
 * which opens or closes the drawer when tapped.
 */
public class c_2 implements DrawerLayout.DrawerListener {
    public final ToolbarSide a;
    public final DrawerLayout b;
    public final d.b.m.a.d_2 c;
    public boolean e = true;
    public final int f;
    public final int g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        a = new ToolbarSide(toolbar);
        b = drawer;
        c = new d.b.m.a.d_2(activity);
        f = openDescription;
        g = closeDescription;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.n(Gravity.START)) {
                    b.b(Gravity.START);
                } else {
                    b.t(Gravity.START);
                }
            }
        });
    }

    /** Arrow position: 0 shows the closed drawer's icon, 1 the open one's. */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1f);
        a.b(c, g);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0f);
        a.b(c, f);
    }

    /** The toolbar side of the toggle. */
    public static class ToolbarSide {
        public final Toolbar toolbar;

        public ToolbarSide(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation icon can show. */
        public boolean d() {
            return toolbar.getVisibility() == View.VISIBLE;
        }

        public void b(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }
}
