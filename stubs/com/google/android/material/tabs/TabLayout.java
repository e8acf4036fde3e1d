package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tab strip: a tab per page of a pager, titled by the adapter; a tap selects the
 * page and a page change selects the tab, which shows in a darker colour.
 */
public class TabLayout extends LinearLayout {
    private static final int NORMAL = Color.rgb(0x12, 0x8C, 0x7E);
    private static final int SELECTED = Color.rgb(0x07, 0x5E, 0x54);
    private final List<g_2> tabs = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        tabs.clear();
        for (int index = 0; index < pager.getAdapter().c(); index++) {
            final int position = index;
            g_2 tab = new g_2(pager.getAdapter().d(index));
            tab.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (pager.S == null) {
            pager.S = new ArrayList<>();
        }
        // Each call adds one more listener and none is ever removed, while the library's TabLayout
        // removes the one it added for an earlier pager.
        pager.S.add(new ViewPager.i() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int state) {
            }

            @Override
            public void c(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int index = 0; index < tabs.size(); index++) {
            View view = tabs.get(index).view;
            view.setSelected(index == position);
            view.setBackgroundColor(index == position ? SELECTED : NORMAL);
        }
    }

    /** The tab at index, or null. */
    public g_2 g(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** A tab: its title and icon, or a custom view whose @android:id/icon shows the icon. */
    public class g_2 {
        public final LinearLayout view = new LinearLayout(getContext());
        private final CharSequence text;
        private int icon;
        private View custom;

        g_2(CharSequence text) {
            this.text = text;
            view.setGravity(Gravity.CENTER);
            update();
        }

        /** Sets the icon. */
        public g_2 b(int icon) {
            this.icon = icon;
            update();
            return this;
        }

        /** Sets the custom view from a layout. */
        public g_2 a(int layout) {
            custom = LayoutInflater.from(getContext()).inflate(layout, view, false);
            update();
            return this;
        }

        private void update() {
            view.removeAllViews();
            if (custom != null) {
                // Only the icon reaches the custom view, while the library's TabLayout also puts
                // the title into its @android:id/text1 TextView.
                ImageView iconView = custom.findViewById(android.R.id.icon);
                if (iconView != null && icon != 0) {
                    iconView.setImageResource(icon);
                }
                view.addView(custom);
            } else {
                TextView title = new TextView(getContext());
                title.setText(text);
                title.setTextColor(Color.WHITE);
                title.setGravity(Gravity.CENTER);
                title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                view.addView(title);
            }
        }
    }
}
