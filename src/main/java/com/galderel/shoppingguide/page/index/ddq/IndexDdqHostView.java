/*
 * Gives IndexDdqPresenterImpl the host's views: the presenter toggles the loading, error and tab
 * background layers, rebinds the retry button, and fills the pager and indicator.
 */
package com.galderel.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galderel.shoppingguide.ui.widget.HackyViewPager;
import com.galderel.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 咚咚抢的宿主（DdqActivity 与 IndexDdqNewFragment），交给 IndexDdqPresenterImpl
 */
public interface IndexDdqHostView {

    /**
     * 场次指示器的背景层
     */
    RelativeLayout getTabBackgroundLayout();

    /**
     * 加载层
     */
    LinearLayout getLoadingLayout();

    HackyViewPager getViewPager();

    Activity getHostActivity();

    /**
     * Manager the rounds' FragmentPagerAdapter is built on.
     */
    FragmentManager getPageFragmentManager();

    RecyclerIndicatorView getIndicatorView();

    /**
     * 出错重载层
     */
    LinearLayout getErrorReloadLayout();

    Button getRetryButton();
}
