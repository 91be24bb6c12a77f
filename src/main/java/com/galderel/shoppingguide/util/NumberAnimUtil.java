/*
 * Counts a TextView up from 0 to target over duration milliseconds, showing each frame's value in
 * price format.
 */
package com.galderel.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.galderel.shoppingguide.util.format.PriceFormatUtil;

/**
 * 数字动画：从 0 增长到目标值
 */
public final class NumberAnimUtil {
    private NumberAnimUtil() {
    }

    public static void animateNumber(final TextView textView, float target, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through PriceFormatUtil, so 12.5 shows as 12.5 and 3.0 as 3.
                textView.setText(PriceFormatUtil.format((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
