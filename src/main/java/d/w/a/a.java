package d.w.a;

import android.database.DataSetObservable;
import android.view.ViewGroup;

/**
 * Base class for providing data and pages to a pager.
 */
public abstract class a {

    /**
     * The DataSetObservable to hold and notify about all DataSetObservers (Listener).
     */
    public final DataSetObservable a_4 = new DataSetObservable();

    /**
     * Subclasses supply all five operations; the only state this class holds is the final
     * observable above, shared by every registered observer.
     */
    public abstract void a(
            final ViewGroup container,
            final int position,
            final Object object
    );

    public abstract void b(final ViewGroup container);

    public abstract int c();

    public abstract CharSequence d(int position);

    public abstract void e(final ViewGroup container);
}
