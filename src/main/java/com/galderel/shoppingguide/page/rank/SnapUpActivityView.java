/*
 * Lets a presenter reach the host screen's view pager, custom tab bar and activity without
 * depending on SnapUpNewActivity itself.
 */
package com.galderel.shoppingguide.page.rank;

import com.galderel.shoppingguide.ui.activity.base.BaseActivity;
import com.galderel.shoppingguide.ui.widget.HackyViewPager;
import com.galderel.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpActivityView {

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    BaseActivity getBaseActivity();
}
