/*
 * Backs a goods RecyclerView with its own copy of the list and a set of selected goods ids.
 * setData replaces the list, while selectAll and setSelectMode change the selection.
 * onBindViewHolder draws each row through GoodsViewHolder.bind, shows the checkbox only in select
 * mode, and checks it from the id set. Selection is keyed by id, so it survives setData, and rows
 * with the same id share one check state.
 */
package com.galderel.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.NormGoodsBean;
import com.galderel.shoppingguide.util.format.PriceFormatUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 普通商品列表：标题、券后价、优惠券、销量（失效商品显示已失效）；勾选模式下可勾选商品
 */
public class NormGoodsListAdapter extends RecyclerView.Adapter<NormGoodsListAdapter.GoodsViewHolder> {
    private final Activity activity;
    /**
     * setData clears and refills this list, so later changes to the caller's list do not show
     * here; getData returns this same list.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    /**
     * Ids are kept in the order they were ticked; because it is a set, ticking the same id twice
     * keeps one entry.
     */
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private boolean selectMode;

    public NormGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<NormGoodsBean> list) {
        goodsList.clear();
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getData() {
        return goodsList;
    }

    /**
     * Switching mode, either way, drops all ticks and redraws every row so the boxes show or hide.
     */
    public void setSelectMode(boolean on) {
        selectMode = on;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * 勾选或取消全部商品，invalidOnly 时只是失效商品
     */
    public void selectAll(boolean invalidOnly, boolean checked) {
        for (NormGoodsBean goods : goodsList) {
            // With invalidOnly false, every item matches; with it true, only items whose invalid
            // flag is 1 do. For example, unchecking with invalidOnly true clears the ticks on
            // invalid goods and leaves valid ones ticked.
            if (!invalidOnly || goods.getInvalid() == 1) {
                if (checked) {
                    selectedIds.add(goods.getId());
                } else {
                    selectedIds.remove(goods.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, so callers see later ticks and can change it directly.
     */
    public Set<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GoodsViewHolder.create(activity, parent);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        holder.bind(goods);
        holder.cbSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(selectedIds.contains(goods.getId()));
        // A new listener on each bind keeps the click tied to the goods a recycled holder now
        // shows.
        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was not ticked, so one click toggles it. The
                // CheckBox has already toggled its own state, so no redraw is needed.
                if (!selectedIds.remove(goods.getId())) {
                    selectedIds.add(goods.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPrice;
        final TextView tvCoupon;
        final TextView tvSales;
        final CheckBox cbSelect;

        GoodsViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvCoupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            tvSales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cb_goods_select);
        }

        public static GoodsViewHolder create(Activity activity, ViewGroup parent) {
            return new GoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_norm_goods, parent, false));
        }

        public void bind(NormGoodsBean goods) {
            tvName.setText(goods.getTitle());
            tvPrice.setText("¥" + PriceFormatUtil.format(goods.getPrice()));
            tvCoupon.setText("券" + PriceFormatUtil.format(goods.getCoupon_value()) + "元");
            // Invalid goods show the expired label in place of the sales count.
            tvSales.setText(goods.getInvalid() == 1 ? "已失效" : "已售" + goods.getSales());
        }
    }
}
