/*
 * Adapter for the horizontal navigation strip on the 9.9 page: one inflated item per entry,
 * showing only its name. It keeps a reference to the caller's list instead of a copy, so the item
 * count follows that list. Changes to the list appear on screen only after the adapter is notified
 * or replaced. IndexNineNewPresenter sets a new adapter on every successful load.
 */
package com.galderel.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.nine.bean.NineIndexBean;

import java.util.List;

/**
 * 9块9页顶部的横向导航入口
 */
public class RecNineNavigationAdapter extends RecyclerView.Adapter<RecNineNavigationAdapter.NavigationViewHolder> {
    private final Activity activity;
    private final List<NineIndexBean.Navigation> navigationList;

    public RecNineNavigationAdapter(Activity activity, List<NineIndexBean.Navigation> navigationList) {
        this.activity = activity;
        this.navigationList = navigationList;
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_nine_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        // Binding sets only the name text; no click handling is attached here.
        holder.tvName.setText(navigationList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return navigationList.size();
    }

    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        NavigationViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_nine_navigation_name);
        }
    }
}
