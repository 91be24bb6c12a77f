/*
 * Adapter for a horizontal strip of goods. It keeps its own list, inflates one item layout per
 * row, and shows each good's title and a ¥-prefixed formatted price. Callers replace the contents
 * through updateData, which rebinds every row. A caller can register one click listener, which
 * receives the clicked view and its current adapter position. getItem lets that listener turn the
 * position back into a good.
 */
package com.galderel.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.galderel.shoppingguide.util.format.PriceFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级品牌的横向商品条
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecHomePickSuperBrandGoodsAdapter.GoodsViewHolder> {
    private final Activity activity;
    /**
     * The adapter owns this list. The constructor and updateData copy the caller's elements into
     * it, so later changes to the caller's list object do not reach the adapter until updateData
     * runs again.
     */
    private final List<HomePageModulesDataBean.NormGoodsBean> goodsList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goodsList) {
        this.activity = activity;
        this.goodsList.addAll(goodsList);
    }

    /**
     * Clears and then refills the owned list, and notifyDataSetChanged rebinds every visible row.
     * Passing an empty list leaves the strip empty.
     */
    public void updateData(List<HomePageModulesDataBean.NormGoodsBean> list) {
        goodsList.clear();
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    public HomePageModulesDataBean.NormGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_home_pick_super_brand_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, int position) {
        HomePageModulesDataBean.NormGoodsBean goods = goodsList.get(position);
        holder.tvName.setText(goods.getTitle());
        holder.tvPrice.setText("¥" + PriceFormatUtil.format(goods.getPrice()));
        // The listener field is read at click time, so a listener set after binding still takes
        // effect. getAdapterPosition is used instead of the bound position because rows may have
        // moved since binding. It returns RecyclerView.NO_POSITION while a row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPrice;

        GoodsViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_super_brand_goods_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_super_brand_goods_price);
        }
    }
}
