/*
 * A horizontal scroll strip whose single LinearLayout holds one TextView tab per title.
 * setViewPager rebuilds the tabs, links each tab's click to its page, and adds a page listener
 * that calls selectTab. selectTab sets the size and color of every tab and scrolls the chosen one
 * into view. Text sizes and scroll offset are read when a tab is selected, so set them before
 * setViewPager if the first selection should use them.
 */
package com.galderel.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.util.common.DensityUtil;

/**
 * 横向标签栏：每页一个标签（标题为空的不显示），点击切换页面，翻页时选中对应标签
 */
public class CustomTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private float selectedTextSize = 14.0F;
    private float unselectedTextSize = 14.0F;
    /**
     * Pixels kept to the left of the selected tab when scrolling; for example, a tab at x 300 with
     * offset 100 scrolls to 200.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    public void setTabTextSize(float selectedSize, float unselectedSize) {
        selectedTextSize = selectedSize;
        unselectedTextSize = unselectedSize;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setViewPager(final ViewPager pager, String[] titles) {
        // Tabs are rebuilt from scratch on each call.
        tabsContainer.removeAllViews();
        int padding = DensityUtil.dp2px(10);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            // Empty titles still get a hidden tab, so child indexes keep matching page positions.
            tab.setVisibility(TextUtils.isEmpty(titles[i]) ? GONE : VISIBLE);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : unselectedTextSize);
            tab.setTextColor(getResources().getColor(selected ? R.color.color_theme : R.color.color_big_title));
        }
        // getChildAt returns null for a position past the last tab, and then no scroll happens.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - scrollOffset, 0);
        }
    }
}
