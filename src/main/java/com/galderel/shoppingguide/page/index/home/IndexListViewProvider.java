/*
 * Declares what a category goods list must supply to the code that drives it: the host activity, a
 * recycler view with its grid layout manager, the pull-to-refresh layout, the float button with
 * its counter and back-to-top views, the error, loading and reload views, a sort bar, a divider,
 * and the category id and tag strings. No implementer appears here.
 */
package com.galderel.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galderel.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galderel.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexListViewProvider {

    Activity getHostActivity();

    /**
     * 控件返回RecyclerView
     */
    BetterRecyclerView getRecyclerView();

    /**
     * The category id comes back as a String, the same form handlePushNavigation uses when it
     * compares ids.
     */
    String getCategoryId();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getDividerView();

    /**
     * A Fragment subclass already meets this with Fragment.getTag(), which has the same signature.
     */
    String getTag();
}
