/*
 * Lays out one list as module rows followed by goods. Positions below modules.size() are modules,
 * typed super brand or recommend title by module_type; the rest index goodsList after subtracting
 * the module count. setData replaces both lists and the saving total that recommend title rows
 * receive.
 */
package com.galderel.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.NormGoodsBean;
import com.galderel.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.galderel.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.galderel.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.galderel.shoppingguide.page.index.home.bean.HomePickGoods;
import com.galderel.shoppingguide.ui.adapter.NormGoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选页列表：先是模块行（推荐标题、超级品牌），再是精选商品
 */
public class RecHomePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_RECOMMEND_TITLE = 1;
    private static final int TYPE_SUPER_BRAND = 2;
    private static final int TYPE_GOODS = 3;

    private final Activity activity;
    private final List<HomePageModulesListBean> modules = new ArrayList<>();
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    /**
     * String form of the pick goods' saving; stays "0" until setData.
     */
    private String totalMoney = "0";

    public RecHomePickAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<HomePageModulesListBean> moduleList, HomePickGoods pickGoods) {
        modules.clear();
        // Elements are copied into the adapter's own lists, so later changes to the caller's lists
        // do not reach the adapter.
        modules.addAll(moduleList);
        goodsList.clear();
        goodsList.addAll(pickGoods.getList());
        totalMoney = String.valueOf(pickGoods.getSaving());
        notifyDataSetChanged();
    }

    public boolean isGoods(int position) {
        // Example: 2 modules and 5 goods give 7 rows; position 4 is goods index 4 - 2 = 2.
        return position >= modules.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isGoods(position)) {
            return TYPE_GOODS;
        }
        // Any module_type other than super_brand, null included, falls back to the recommend title
        // row.
        return "super_brand".equals(modules.get(position).getModule_type()) ? TYPE_SUPER_BRAND : TYPE_RECOMMEND_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_RECOMMEND_TITLE:
                return new HomeModuleRecommendTitleNewVH(
                        inflater.inflate(R.layout.item_home_modules_recommend_title_new, parent, false), activity);
            case TYPE_SUPER_BRAND:
                return new HomeModuleSuperBrandVH(
                        inflater.inflate(R.layout.item_home_modules_super_brand, parent, false), activity);
            // Only TYPE_GOODS reaches here.
            default:
                return NormGoodsListAdapter.GoodsViewHolder.create(activity, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, which matches the type chosen for the same position;
        // goods rows subtract the module count to index goodsList.
        if (holder instanceof HomeModuleRecommendTitleNewVH) {
            ((HomeModuleRecommendTitleNewVH) holder).bindData(modules.get(position), totalMoney);
        } else if (holder instanceof HomeModuleSuperBrandVH) {
            ((HomeModuleSuperBrandVH) holder).bindData(modules.get(position));
        } else {
            ((NormGoodsListAdapter.GoodsViewHolder) holder).bind(goodsList.get(position - modules.size()));
        }
    }

    @Override
    public int getItemCount() {
        return modules.size() + goodsList.size();
    }
}
