/*
 * Sets the gaps around each item of a grid-laid-out home list from one dp value.
 */
package com.galderel.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galderel.shoppingguide.util.common.DensityUtil;

/**
 * 首页精选间距：占满一行的模块只留下边距，两列商品左右各留一半
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        this.space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reads the span size from GridLayoutManager params, so the list must use that manager; a
        // single-span item gets half the gap on each side, e.g. 20px gives 10 + 10 between
        // neighbours, while wider items get none.
        int side = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() == 1 ? space / 2 : 0;
        outRect.set(side, 0, side, space);
    }
}
