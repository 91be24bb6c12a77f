/*
 * Shows one level-1 category's rows in a three-column grid. newInstance stores the
 * CategoryLevel2Base, and onCreateView inflates a RecyclerView, gives item_type 1 rows one span
 * and every other row all three, and binds the same list through CategoryLevel2Adapter.
 */
package com.galderel.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.galderel.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.galderel.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 二级分类页：名称与 BANNER 占满一行，二级分类每行三个
 */
public class CategoryLevel2Fragment extends Fragment {
    private CategoryLevel2Base categoryLevel2Base;

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base categoryLevel2Base) {
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        // onCreateView reads this field, so the fragment must be created through newInstance.
        fragment.categoryLevel2Base = categoryLevel2Base;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<CategoryLevel2> items = categoryLevel2Base.getCategoryLevel2();
        // The inflated root is cast to RecyclerView, so fragment_category_level2 must have one as
        // its root.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_category_level2, container, false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a name row, a banner and four sub rows lay out as name; banner; three
                // subs; one sub.
                return items.get(position).getItem_type() == 1 ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Same list as the span lookup, so positions in both agree.
        recyclerView.setAdapter(new CategoryLevel2Adapter(getActivity(), items));
        return recyclerView;
    }
}
