/*
 * Keeps a list's position counter in step with the list. watch updates it as the list scrolls, and
 * update sets it directly and points a back-to-top view at the list; both write through show.
 */
package com.galderel.shoppingguide.util.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表浮动按钮：滚离顶部后显示“当前位置/总数”，点击回到顶部按钮回到列表顶部
 */
public final class FloatButtonHelper {
    private FloatButtonHelper() {
    }

    /**
     * 滚动时更新浮动按钮
     */
    public static void watch(RecyclerView list, final View floatButton, final TextView currentText,
                             final TextView totalText) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int count = recyclerView.getChildCount();
                // With no children, the button hides and the counter keeps its last values.
                if (count == 0) {
                    floatButton.setVisibility(View.GONE);
                    return;
                }
                // The first and last attached children give the visible range; for example, items
                // 5 to 9 on screen show the button and a current value of 10.
                int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                int last = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(count - 1));
                floatButton.setVisibility(first > 0 ? View.VISIBLE : View.GONE);
                show(recyclerView, currentText, totalText, last + 1);
            }
        });
    }

    /**
     * 显示位置与总数，回到顶部按钮作用于此列表
     */
    public static void update(final RecyclerView list, View toTop, TextView currentText, TextView totalText,
                              int position) {
        show(list, currentText, totalText, position);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
            }
        });
    }

    private static void show(RecyclerView list, TextView currentText, TextView totalText, int position) {
        currentText.setText(String.valueOf(position));
        // A list without an adapter shows a total of 0.
        totalText.setText(String.valueOf(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
    }
}
