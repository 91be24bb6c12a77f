/*
 * Builds a vertical list of TabViews inside a ScrollView from a TabAdapter and tracks which one is
 * checked. setTabAdapter rebuilds the strip and checks the first tab; a click checks its tab
 * through setTabSelected, then tells every listener whether it was a new choice or a repeat.
 * selectedPosition is the state shared by clicks and setTabSelected.
 */
package com.galderel.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向标签栏：适配器的每个位置一个标签，点击时选中并通知监听者
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Read only while setTabAdapter adds tabs, so set it before the adapter; tabs already built
     * keep their height.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        // Reset so no old index survives; with an empty adapter it stays -1 and no tab is checked.
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final TabView tab = new TabView(getContext(), adapter.getTitle(i));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Computed before setTabSelected overwrites selectedPosition, so clicking the
                    // checked tab again calls onTabReselected.
                    boolean reselected = position == selectedPosition;
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    /**
     * 选中标签并滚动到它，不通知监听者
     */
    public void setTabSelected(int position) {
        // Every child was added by setTabAdapter as a TabView, so the cast holds.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TabItemView) tabStrip.getChildAt(i)).setChecked(i == position);
        }
        selectedPosition = position;
        // position must be an existing tab index, because the child is used without a check.
        View tab = tabStrip.getChildAt(position);
        // Centers the tab: with top 500, tab height 100 and a 400-high view, the target is 500 -
        // 150 = 350, leaving the tab 150 px from the top.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabItemView tab, int position);

        void onTabReselected(TabItemView tab, int position);
    }
}
