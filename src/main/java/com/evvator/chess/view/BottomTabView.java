/*
 * Lays out tab views side by side in equal widths and keeps the tab at the current position
 * selected and the rest unselected. A tab click moves the pager without animation and selects the
 * tab directly; a page change coming from the pager selects through onPageSelected.
 * setTabItemViews must run before setUpWithViewPager, because updatePosition walks the tab list,
 * which is null until then.
 */
package com.evvator.chess.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Bottom tab bar: one TabItemView per pager page; the current page's tab is shown selected.
 */
public class BottomTabView extends LinearLayout {

    private List<TabItemView> tabItemViews;
    /**
     * Null until setUpWithViewPager; until then, clicks only change the selection.
     */
    private ViewPager viewPager;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItemViews(List<TabItemView> tabItemViews) {
        this.tabItemViews = tabItemViews;
        // A second call removes the old tab views first, so tabs don't stack up.
        removeAllViews();
        for (int i = 0; i < tabItemViews.size(); i++) {
            final int position = i;
            TabItemView item = tabItemViews.get(i);
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            item.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position, false);
                }
                // Called directly as well, since the pager reports onPageSelected only when the
                // page actually changes, and there may be no pager at all.
                updatePosition(position);
            });
        }
        // The first tab starts selected; three tabs give the states true, false, false.
        updatePosition(0);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds one more listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePosition(position);
            }
        });
        // Aligns the tabs with the pager's current page in case it isn't page 0.
        updatePosition(viewPager.getCurrentItem());
    }

    /**
     * A position outside the list leaves every tab unselected.
     */
    private void updatePosition(int position) {
        for (int i = 0; i < tabItemViews.size(); i++) {
            tabItemViews.get(i).setStatus(i == position);
        }
    }

    /**
     * One tab: its icon over its title, in the selected or the unselected colour and icon.
     */
    public static class TabItemView extends LinearLayout {
        private final int colorNormal;
        private final int colorSelected;
        private final int iconNormal;
        private final int iconSelected;
        private final ImageView icon;
        private final TextView title;

        public TabItemView(Context context, String title, int colorNormal, int colorSelected,
                           int iconNormal, int iconSelected) {
            super(context);
            this.colorNormal = colorNormal;
            this.colorSelected = colorSelected;
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // 4dp converted to pixels for the screen's density.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            setPadding(0, padding, 0, padding);
            icon = new ImageView(context);
            // Six times the padding, a 24dp square icon.
            int size = padding * 6;
            addView(icon, new LayoutParams(size, size));
            this.title = new TextView(context);
            this.title.setText(title);
            this.title.setGravity(Gravity.CENTER);
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(this.title);
            // A new tab starts unselected until the bar calls setStatus.
            setStatus(false);
        }

        public void setStatus(boolean selected) {
            icon.setImageResource(selected ? iconSelected : iconNormal);
            title.setTextColor(ContextCompat.getColor(getContext(), selected ? colorSelected : colorNormal));
            // The view's own selected state is what isSelected reports and what state-based
            // drawables react to.
            setSelected(selected);
        }
    }
}
