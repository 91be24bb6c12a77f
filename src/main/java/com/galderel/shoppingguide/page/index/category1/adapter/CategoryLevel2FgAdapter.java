/*
 * Pages a pager through CategoryLevel2Base entries, building a CategoryLevel2Fragment for a
 * position when the pager asks for one.
 */
package com.galderel.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galderel.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.galderel.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 二级分类页：每个一级分类一页
 */
public class CategoryLevel2FgAdapter extends FragmentPagerAdapter {
    private List<CategoryLevel2Base> list;

    public CategoryLevel2FgAdapter(FragmentManager fragmentManager, List<CategoryLevel2Base> list) {
        super(fragmentManager);
        // The list is kept by reference, not copied.
        this.list = list;
    }

    public void updateData(List<CategoryLevel2Base> list) {
        // Swaps the reference and notifies, so the pager asks again for the count and page
        // positions.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount.
        return CategoryLevel2Fragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 数据更新后所有页重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
