/*
 * View contract a single round's goods page gives its presenter: the list with its swipe layout
 * and layout manager, the round bean, the empty, error and loading layers with a reload button,
 * and the host's floating buttons, coordinator layout and app bar.
 */
package com.galderel.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galderel.shoppingguide.model.RushBuyRoundBean;
import com.galderel.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 一个场次的商品页（DdqListFragment），交给 DdqListPresenter
 */
public interface IndexDdqListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    /**
     * The round this page shows; IndexDdqPresenterImpl builds one page per round through
     * DdqListFragment.newInstance.
     */
    RushBuyRoundBean getRushBuyRound();

    /**
     * 宿主的浮动按钮层、数量层、回到顶部按钮、底层容器与 AppBarLayout
     */
    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getFloatToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
