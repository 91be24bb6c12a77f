/*
 * Contract between the 9.9 page and IndexNineNewPresenter. The presenter reaches every widget, the
 * host activity and the fragment manager only through these getters, and loadData uses them at
 * once. The views therefore have to exist before the first load.
 */
package com.galderel.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galderel.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9块9页交给 IndexNineNewPresenter 的控件
 */
public interface IndexNineView {

    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    FragmentManager getPageFragmentManager();

    SwipeToLoadLayout getSwipeLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    /**
     * The presenter sets this button's click listener itself each time a load fails.
     */
    Button getErrorReloadButton();
}
