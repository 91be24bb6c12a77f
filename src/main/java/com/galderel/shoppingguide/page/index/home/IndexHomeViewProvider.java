/*
 * Declares the views and handles the home-page presenter needs from its host, such as the category
 * grid, the pager and its fragment manager, the tab strip, the search keyword and float views.
 * IndexHomeFragment implements it and hands itself to IndexHomePresenter.
 */
package com.galderel.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galderel.shoppingguide.ui.widget.DragFloatView;
import com.galderel.shoppingguide.ui.widget.HackyViewPager;
import com.galderel.shoppingguide.ui.widget.MyGridView;
import com.galderel.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeViewProvider {

    MyGridView getGridView();

    TextView getSearchKeywordView();

    ImageView getFloatImageView();

    DragFloatView getDragFloatView();

    View getCutLineIndicator();

    Activity getHostActivity();

    /**
     * IndexHomeFragment returns its child fragment manager here, since the pages are nested in it.
     */
    FragmentManager getPageFragmentManager();

    /**
     * IndexHomeFragment returns its static pager, which is null after onDestroyView.
     */
    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();
}
