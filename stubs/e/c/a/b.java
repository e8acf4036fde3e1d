package e.c.a;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the image loader's bitmap request. */
public class b extends d_2 {
    /**
     * The thumbnail's share of the full size. Loading here is synchronous, so the full image is
     * shown at once and no thumbnail step is needed.
     */
    public float thumbnail = 1f;
    private boolean centerCrop;

    b(Context context, String path) {
        super(context, path);
    }

    public b l(float sizeMultiplier) {
        thumbnail = sizeMultiplier;
        return this;
    }

    /** Crops the image to fill the view. */
    public b k() {
        centerCrop = true;
        return this;
    }

    @Override
    public void e(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.e(view);
    }
}
