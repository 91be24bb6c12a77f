/*
 * Feeds VerticalTabLayout one tab per CategoryLevel1: the count is the list size and each title is
 * wrapped in a TabTitle, while badge, icon and background are returned as 0 or null.
 */
package com.galderel.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.galderel.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.galderel.shoppingguide.page.index.category1.widget.verticaltablayout.TabAdapter;
import com.galderel.shoppingguide.page.index.category1.widget.verticaltablayout.TabItem;

import java.util.List;

/**
 * 一级分类标签：每个一级分类一个标签，只显示标题
 */
public class CategoryLevel1TabAdapter implements TabAdapter {
    /**
     * Held by reference; VerticalTabLayout reads the count only in setTabAdapter, so later list
     * changes appear only after a rebuild.
     */
    private final List<CategoryLevel1> list;

    public CategoryLevel1TabAdapter(Activity activity, List<CategoryLevel1> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TabItem.TabTitle getTitle(int position) {
        return new TabItem.TabTitle(list.get(position).getTitle());
    }

    @Override
    public int getBadge(int position) {
        return 0;
    }

    @Override
    public TabItem.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public int getBackground(int position) {
        return 0;
    }
}
