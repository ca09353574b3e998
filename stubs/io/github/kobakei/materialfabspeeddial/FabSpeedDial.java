/* Stand-in for io.github.kobakei.materialfabspeeddial.FabSpeedDial of MaterialFabSpeedDial (not served here):
   a floating action button that opens the items of its app:fab_menu as labelled mini buttons and calls the
   menu-item listeners with the item picked. */
package io.github.kobakei.materialfabspeeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class FabSpeedDial extends FrameLayout {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(FloatingActionButton miniFab, @Nullable TextView label, int itemId);
    }

    private final List<OnMenuItemClickListener> menuItemClickListeners = new ArrayList<>();
    private final LinearLayout menuLayout;
    private boolean opened;

    public FabSpeedDial(Context context) {
        this(context, null);
    }

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setVisibility(GONE);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        // the open menu sits above the main button (56dp, a normal floating action button), inside this view's bounds
        menuParams.bottomMargin = Math.round(56 * getResources().getDisplayMetrics().density);
        addView(menuLayout, menuParams);
        FloatingActionButton mainFab = new FloatingActionButton(context);
        // Tapping the main button only flips the menu's visibility, with no animation or touch
        // guard as in the library.
        mainFab.setOnClickListener(v -> setOpened(!opened));
        addView(mainFab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        mainFab.setImageResource(resourceOf(attrs, "fab_fabDrawable"));
        int menuRes = resourceOf(attrs, "fab_menu");
        if (menuRes != 0) {
            Menu menu = new MenuBuilder(context);
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    addMenuRow(menu.getItem(i));
                }
            }
        }
    }

    // app:fab_menu and app:fab_fabDrawable from the layout, read by name so the view needs no library R
    private static int resourceOf(AttributeSet attrs, String name) {
        // Attributes are matched by raw name, so a value set through a style or theme is missed,
        // and attributes other than these two are ignored, unlike the library's styled attributes.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        return 0;
    }

    private void addMenuRow(MenuItem item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        TextView label = new TextView(getContext());
        label.setText(item.getTitle());
        FloatingActionButton miniFab = new FloatingActionButton(getContext());
        miniFab.setId(item.getItemId());
        miniFab.setSize(FloatingActionButton.SIZE_MINI);
        miniFab.setImageDrawable(item.getIcon());
        miniFab.setEnabled(item.isEnabled());
        miniFab.setContentDescription(item.getTitle());
        miniFab.setOnClickListener(v -> {
            setOpened(false);
            for (OnMenuItemClickListener listener : new ArrayList<>(menuItemClickListeners)) {
                listener.onMenuItemClick(miniFab, label, item.getItemId());
            }
        });
        row.addView(label);
        row.addView(miniFab);
        menuLayout.addView(row);
    }

    private void setOpened(boolean open) {
        opened = open;
        menuLayout.setVisibility(open ? VISIBLE : GONE);
    }

    public void addOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListeners.add(listener);
    }
}
