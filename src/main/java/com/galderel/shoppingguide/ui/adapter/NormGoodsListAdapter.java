package com.galderel.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.NormGoodsBean;
import com.galderel.shoppingguide.util.format.PriceFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通商品列表：标题、券后价、优惠券、销量
 */
public class NormGoodsListAdapter extends RecyclerView.Adapter<NormGoodsListAdapter.GoodsViewHolder> {
    private final Activity activity;
    private final List<NormGoodsBean> goodsList = new ArrayList<>();

    public NormGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<NormGoodsBean> list) {
        goodsList.clear();
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GoodsViewHolder.create(activity, parent);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        holder.bind(goodsList.get(position));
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

        GoodsViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvCoupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            tvSales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }

        public static GoodsViewHolder create(Activity activity, ViewGroup parent) {
            return new GoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_norm_goods, parent, false));
        }

        public void bind(NormGoodsBean goods) {
            tvName.setText(goods.getTitle());
            tvPrice.setText("¥" + PriceFormatUtil.format(goods.getPrice()));
            tvCoupon.setText("券" + PriceFormatUtil.format(goods.getCoupon_value()) + "元");
            tvSales.setText("已售" + goods.getSales());
        }
    }
}
