/*
 * Abstract checkable frame layout for one tab; concrete subclasses must supply isChecked,
 * setChecked and toggle.
 */
package com.galderel.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class TabItemView extends FrameLayout implements Checkable{

    public TabItemView(Context context) {
        super(context);
    }
}
