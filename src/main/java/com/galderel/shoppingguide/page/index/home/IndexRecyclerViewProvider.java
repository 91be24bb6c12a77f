/*
 * Declares the views a plain recycler list page hands to its controller: the host activity, the
 * list and its grid layout manager, the pull-to-refresh layout, the float button with its counter
 * and back-to-top views, and a divider. Unlike IndexListViewProvider it has no error, loading,
 * sort or category members.
 */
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

    Activity getHostActivity();

    /**
     * Typed as a plain RecyclerView, so any RecyclerView subclass can be returned.
     */
    RecyclerView getRecyclerView();

    /**
     * The SwipeToLoadLayout wraps the list for pull-to-refresh and load-more.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatButtonLayout();

    /**
     * 浮动按钮数量层
     */
    LinearLayout getFloatNumLayout();

    /**
     * 浮动按钮当前数量
     */
    TextView getCurrentNumText();

    /**
     * 浮动按钮总数量
     */
    TextView getTotalNumText();

    /**
     * 回到顶部按钮
     */
    LinearLayout getFloatToTopLayout();

    /**
     * 分割线
     */
    View getCutLineView();

    /**
     * GridLayoutManager提供者
     */
    GridLayoutManager getLayoutManager();
}
