package com.galderel.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * RecyclerView布局接口
 */
public interface IndexRecyclerViewProvider {

    /**
     * Host activity for the views below; callers use it for context-bound work.
     */
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getErrorLayout();

    /**
     * 栏目Top提供者
     */
    LinearLayout getTopLayout();

    /**
     * 栏目标题提供
     */
    TextView getTitleView();

    /**
     * 栏目副标题提供
     */
    TextView getSubtitleView();

    /**
     * 栏目Bottom提供者
     */
    LinearLayout getBottomLayout();

    /**
     * 分割线
     */
    View getCutLineView();

    /**
     * GridLayoutManager提供者
     */
    GridLayoutManager getLayoutManager();
}
