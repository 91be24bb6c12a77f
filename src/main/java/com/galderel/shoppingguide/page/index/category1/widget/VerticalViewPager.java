/*
 * Turns ViewPager's horizontal paging vertical: the transformer moves each page back under the
 * current one and a page height up or down, and touches reach ViewPager with their axes swapped.
 */
package com.galderel.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖向翻页的 ViewPager：页面变换把横向排列的页面摆成上下排列，触摸事件交换横纵坐标
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Position 1, laid out one width to the right, gets translationX -width and
                // translationY +height, landing directly below.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
    }

    /**
     * 不画框架的页面间隔图：它画在横排页面之间，竖排时那里没有间隔；上下页之间的间隔显示本控件的背景
     */
    @Override
    protected void onDraw(Canvas canvas) {
    }

    /**
     * Mutates the event in place, scaling each axis to the other's size: in a 300x600 view, (100,
     * 300) becomes (150, 200), and a second call restores it.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps back so children receive the original coordinates when the touch is not
        // intercepted.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
