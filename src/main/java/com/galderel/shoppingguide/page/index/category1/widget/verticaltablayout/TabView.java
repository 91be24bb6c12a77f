/*
 * One tab of VerticalTabLayout: a centered TextView filling the tab, whose text color and
 * background follow the checked flag, with isChecked and toggle built on setChecked.
 */
package com.galderel.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;

/**
 * 竖向标签栏的一个标签：选中时白底主题色文字
 */
public class TabView extends TabItemView {
    private final TextView tvTitle;
    private boolean checked;

    public TabView(Context context, TabItem.TabTitle title) {
        super(context);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(title.getContent());
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the unchecked colors at once, so a new tab is styled before VerticalTabLayout
        // checks one.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is stored before restyling, so isChecked and toggle agree with the colors.
        this.checked = checked;
        tvTitle.setTextColor(getResources().getColor(checked ? R.color.color_theme : R.color.color_big_title));
        setBackgroundResource(checked ? R.color.color_white : R.color.color_page_bg);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
