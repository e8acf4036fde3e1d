package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the recycler view, with the text that describes it in error messages. */
public class RecyclerView extends FrameLayout {

    public RecyclerView(Context context) {
        super(context);
    }

    /** A text that describes this view. */
    public String A() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
