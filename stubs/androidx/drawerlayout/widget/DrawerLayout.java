package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for the drawer layout: a child with a horizontal layout_gravity is a drawer, hidden
 * until it is opened over the content.
 */
public class DrawerLayout extends FrameLayout {
    /** Told when a drawer opens or closes. */
    public List<DrawerListener> u;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            if (((LayoutParams) getChildAt(index).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
                getChildAt(index).setVisibility(GONE);
            }
        }
    }

    /** Whether the drawer at gravity is open. */
    public boolean n(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer at gravity. */
    public void t(int gravity) {
        show(gravity, true);
    }

    /** Closes the drawer at gravity. */
    public void b(int gravity) {
        show(gravity, false);
    }

    private View drawer(int gravity) {
        int side = horizontal(gravity);
        for (int index = 0; index < getChildCount(); index++) {
            int childGravity = ((LayoutParams) getChildAt(index).getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY && horizontal(childGravity) == side) {
                return getChildAt(index);
            }
        }
        return null;
    }

    private int horizontal(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private void show(int gravity, boolean open) {
        View drawer = drawer(gravity);
        // A side with no drawer is silently ignored here, while the library's DrawerLayout throws
        // IllegalArgumentException for it.
        if (drawer == null || n(gravity) == open) {
            return;
        }
        // The drawer appears or vanishes at once, with no slide, no scrim and no onDrawerSlide or
        // onDrawerStateChanged calls as in the library's DrawerLayout.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (u != null) {
            for (DrawerListener listener : u) {
                if (open) {
                    listener.onDrawerOpened(drawer);
                } else {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }
}
