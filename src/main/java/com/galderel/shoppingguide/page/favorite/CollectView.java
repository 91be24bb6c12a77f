/*
 * Lists the favorites-page widgets that CollectPresenterImpl reads and changes; the interface
 * holds no state or logic of its own.
 */
package com.galderel.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 收藏页的控件，由 IndexCollectFragment 提供给 CollectPresenterImpl
 */
public interface CollectView {

    Activity getHostActivity();

    /**
     * Shown instead of the list while the user is logged out. It must contain the btn_to_login
     * button that the presenter wires up.
     */
    LinearLayout getNotLoginLayout();

    LinearLayout getAllBaseLayout();

    LinearLayout getCollectManageLayout();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    LinearLayout getAllCbxLayout();

    LinearLayout getCollectDeleteLayout();

    RecyclerView getGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    TextView getCollectManageText();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1Text();

    /**
     * The presenter writes the sum of the invalid flags here, and the list size into
     * getAllNumText.
     */
    TextView getInvalidNumText();

    TextView getInvalidBracket2Text();

    TextView getAllBracket1Text();

    TextView getAllNumText();

    TextView getAllBracket2Text();

    TextView getCollectAllRemind();

    /**
     * The presenter toggles this box from taps on getInvalidCbxLayout; getCheckboxCollectAll pairs
     * with getAllCbxLayout in the same way.
     */
    CheckBox getCheckboxCollectInvalid();

    CheckBox getCheckboxCollectAll();

    Button getErrorReloadButton();

    TextView getLoadingMessageText();
}
