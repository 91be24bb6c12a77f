/*
 * A horizontal list linked both ways to a ViewPager. setViewPager builds one text item per title,
 * so tapping an item moves the pager and a page change marks the matching item. The selected index
 * lives in this view and each bind compares against it, so select redraws the whole list and
 * scrolls the chosen item into view. Titles should have one entry per pager page, since items come
 * from titles and indexes come from the pager.
 */
package com.galderel.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.util.common.DensityUtil;

/**
 * 横向指示器：每页一项，点击切换页面，翻页时选中对应项
 */
public class RecyclerIndicatorView extends RecyclerView {
    /**
     * Index of the highlighted item; only select changes it.
     */
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setViewPager(final ViewPager pager, final String[] titles) {
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(getContext());
                int padding = DensityUtil.dp2px(12);
                item.setPadding(padding, padding, padding, padding);
                item.setGravity(Gravity.CENTER);
                // A color state list, so setSelected on the item switches its color.
                item.setTextColor(getResources().getColorStateList(R.color.selector_index_tab));
                return new ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                holder.itemView.setSelected(position == selected);
                ((TextView) holder.itemView).setText(titles[position]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so the pager moves to the row the
                        // holder shows now.
                        pager.setCurrentItem(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the pager's current page right away, since the listener only fires on later
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }
}
