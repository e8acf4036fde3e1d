package d.w.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import d.g.l.k;
import d.g.l.o;
import d.g.l.x;

/**
 * Simple implementation of window insets listener for the pager and its child views.
 */
public class b implements k {

    /**
     * Holder of actual pager.
     */
    public final ViewPager b;

    /**
     * Insets that are handed on by the pager.
     */
    public final Rect a;

    /**
     * Public constructor for the custom window insets listener.
     *
     * @param pager holder of actual pager
     */
    public b(final ViewPager pager) {
        // The rectangle is reused for every dispatch rather than allocated per call; each call
        // overwrites all four sides before reading any of them.
        this.b = pager;
        this.a = new Rect();
    }

    @Override
    public x a(
            final View v,
            final x insets
    ) {

        /* Launching default callback */
        final x result = o.N(v, insets);

        // When result.h() is true, the result goes back unchanged and no child sees it.
        if (result.h()) {
            return result;
        }

        /* Reset rectangle */
        this.a.left = result.c();
        this.a.top = result.e();
        this.a.right = result.d();
        this.a.bottom = result.b();

        /* Dispatching to all child views */
        for (int i = 0, count = this.b.getChildCount(); i < count; i++) {

            /* Obtaining view insets */
            final View view = this.b.getChildAt(i);
            // Every child starts from the same result, not from what an earlier child returned.
            final x childResult = o.e(view, result);

            /* Keeping the smallest insets values */
            this.a.left = Math.min(childResult.c(), this.a.left);
            this.a.top = Math.min(childResult.e(), this.a.top);
            this.a.right = Math.min(childResult.d(), this.a.right);
            this.a.bottom = Math.min(childResult.b(), this.a.bottom);
        }

        // Each side is the smallest of the pager's value and every child's value; for example,
        // left 24 with children returning 0 and 24 gives 0. With no children, the pager's own
        // values are returned.
        return result.i(
                this.a.left,
                this.a.top,
                this.a.right,
                this.a.bottom
        );
    }

}
