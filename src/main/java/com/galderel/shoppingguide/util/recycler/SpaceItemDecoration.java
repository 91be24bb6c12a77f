/*
 * Sets item gaps for a list from a layout type and one dp value that is converted to pixels once,
 * at construction.
 */
package com.galderel.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galderel.shoppingguide.util.common.DensityUtil;

/**
 * 列表间距：10005 两列网格，10021 横向列表，其余为纵向列表
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (type) {
            case 10005:
                // Two halves on facing sides add up to one full gap between columns, e.g. 16px
                // becomes 8 + 8.
                outRect.set(space / 2, 0, space / 2, space);
                break;
            case 10021:
                // Only a right gap, so items of a horizontal row are spaced without a leading gap.
                outRect.set(0, 0, space, 0);
                break;
            default:
                // Every other type, including unknown ones, gets just a bottom gap.
                outRect.set(0, 0, 0, space);
                break;
        }
    }
}
