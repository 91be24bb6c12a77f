/*
 * Inflates three order labels that line up by index with the orders array, so label i reports
 * orders[i]. A tap recolors the labels and then notifies the listener with the order key. The
 * constructor selects sales at the start without notifying anyone.
 */
package com.galderel.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;

/**
 * 商品排序栏：销量、价格、最新；选中的排序变色并通知监听
 */
public class GoodsListOrderByView extends LinearLayout {
    public static final String ORDER_SALES = "sales";
    public static final String ORDER_PRICE = "price";
    public static final String ORDER_NEWEST = "newest";

    private final TextView[] orderViews;
    private final String[] orders = {ORDER_SALES, ORDER_PRICE, ORDER_NEWEST};
    private OnOrderChangeListener onOrderChangeListener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_goods_list_order_by, this, true);
        // Must stay in the same order as orders: sales, price, newest.
        orderViews = new TextView[]{(TextView) findViewById(R.id.tv_order_sales),
                (TextView) findViewById(R.id.tv_order_price), (TextView) findViewById(R.id.tv_order_newest)};
        for (int i = 0; i < orderViews.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int index = i;
            orderViews[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    // The listener is optional; with none set, a tap still changes the highlight.
                    if (onOrderChangeListener != null) {
                        onOrderChangeListener.onOrderChange(orders[index]);
                    }
                }
            });
        }
        select(0);
    }

    private void select(int index) {
        for (int i = 0; i < orderViews.length; i++) {
            // Exactly one label gets the theme color; an index outside 0 to 2 leaves all of them
            // in the title color.
            orderViews[i].setTextColor(getResources().getColor(i == index ? R.color.color_theme : R.color.color_big_title));
        }
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        onOrderChangeListener = listener;
    }

    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }
}
