/*
 * Binds rush-buy goods into list rows. setData replaces the whole backing list and redraws it, and
 * each bind formats one item's title, price, coupon, sales and start time into the five TextViews
 * the view holder looked up once.
 */
package com.galderel.shoppingguide.page.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.galderel.shoppingguide.util.format.PriceFormatUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 咚咚抢商品：标题、券后价、优惠券、已售数量、开抢时间（北京时间）
 */
public class DdqGoodsAdapter extends RecyclerView.Adapter<DdqGoodsAdapter.DdqGoodsViewHolder> {
    private final Activity activity;
    /**
     * The adapter owns this list; setData clears and refills it rather than keeping the caller's
     * list.
     */
    private final List<DdqNewListBean> goodsList = new ArrayList<>();

    public DdqGoodsAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list throws from addAll after the old items have already been cleared.
     */
    public void setData(List<DdqNewListBean> list) {
        goodsList.clear();
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public DdqGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the adding to RecyclerView.
        return new DdqGoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_ddq_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(DdqGoodsViewHolder holder, int position) {
        DdqNewListBean goods = goodsList.get(position);
        holder.tvName.setText(goods.getTitle());
        // Price and coupon arrive as strings, so a value that is not a number makes parseDouble
        // throw during the bind.
        holder.tvPrice.setText("¥" + PriceFormatUtil.format(Double.parseDouble(goods.getPrice())));
        holder.tvCoupon.setText("券" + PriceFormatUtil.format(Double.parseDouble(goods.getCoupon_value())) + "元");
        holder.tvSales.setText("已售" + goods.getSell_num());
        // Times are shown in GMT+8 whatever the device's zone. start_time is in seconds, so it is
        // multiplied by 1000 for Date; a start_time of 0 prints 08:00开抢.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        holder.tvStartTime.setText(format.format(new Date(goods.getStart_time() * 1000)) + "开抢");
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Holds each row's views so findViewById runs once per inflated row rather than on every bind.
     */
    static class DdqGoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPrice;
        final TextView tvCoupon;
        final TextView tvSales;
        final TextView tvStartTime;

        DdqGoodsViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvCoupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            tvSales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
            tvStartTime = (TextView) itemView.findViewById(R.id.tv_ddq_start_time);
        }
    }
}
