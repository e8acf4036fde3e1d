package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import d.g.l.o;
import d.k.a.q;

/**
 * Stand-in for the pager: shows the adapter's current page, tells the listeners in S when another
 * page is selected, and hands window insets to its pages through d.w.a.b.
 */
public class ViewPager extends FrameLayout {
    public List<i> S;
    private q adapter;
    private int current = -1;
    private Object page;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        o.setOnApplyWindowInsetsListener(this, new d.w.a.b(this));
    }

    public interface i {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        /** A page was selected. */
        void c(int position);
    }

    public void setAdapter(q adapter) {
        this.adapter = adapter;
        current = -1;
        page = null;
        removeAllViews();
        show(0);
    }

    public q getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        int before = current;
        show(item);
        if (current != before && S != null) {
            for (i listener : new ArrayList<>(S)) {
                listener.c(current);
            }
        }
    }

    private void show(int item) {
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        if (item == current || adapter.c() == 0) {
            return;
        }
        adapter.e(this);
        // Only the current item's page is held, while the library's ViewPager also keeps a page on
        // each side of it by default.
        if (page != null) {
            adapter.a(this, current, page);
        }
        page = adapter.instantiateItem(this, item);
        current = item;
        adapter.b(this);
    }
}
