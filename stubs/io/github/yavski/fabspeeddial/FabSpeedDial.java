package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * Stand-in for the speed dial: a "Menu" button that opens the menu its layout names (fabMenu) as a
 * column of buttons; choosing one closes it and hands the item to the listener.
 */
public class FabSpeedDial extends LinearLayout {
    private final LinearLayout items;
    private g.a.a.b.a listener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        int menuResource = values.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        values.recycle();
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuResource, menu);

        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        items.setVisibility(GONE);
        addView(items);
        for (int index = 0; index < menu.size(); index++) {
            final MenuItem item = menu.getItem(index);
            Button button = new Button(context);
            button.setText(item.getTitle());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    items.setVisibility(GONE);
                    if (listener != null) {
                        listener.a(item);
                    }
                }
            });
            items.addView(button);
        }
        // The open button and the items are plain text buttons that show and hide at once, while
        // the library's speed dial is a floating action button that animates out small labelled
        // buttons.
        Button open = new Button(context);
        open.setText("Menu");
        open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                items.setVisibility(items.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        addView(open);
    }

    public void setMenuListener(g.a.a.b.a listener) {
        this.listener = listener;
    }
}
