/*
 * Gives the list presenter the screen's recycler and layout manager, its swipe, empty, error and
 * loading layouts, the reload button, the category id and the host activity.
 */
package com.galderel.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galderel.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {

    BetterRecyclerView getRecyclerView();

    int getCategoryId();
    SwipeToLoadLayout getSwipeLayout();

    Activity getHostActivity();

    RelativeLayout getEmptyLayout();

    LinearLayoutManager getLayoutManager();


    /**
     * In SnapUpListFragment these five come from its host SnapUpNewActivity, not from the
     * fragment's own layout.
     */
    LinearLayout getFloatToTopLayout();

    RelativeLayout getFloatButtonLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatNumLayout();

    /**
     * These three and the empty layout belong to the fragment's own layout and are null outside
     * the bind and unbind window.
     */
    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();


}
