package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the drawer's navigation panel: it shows the children its layout gives it. */
public class NavigationView extends FrameLayout {
    private a listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told of the selected menu item; the panel here holds no menu. */
    public interface a {
    }

    public void setNavigationItemSelectedListener(a listener) {
        this.listener = listener;
    }
}
