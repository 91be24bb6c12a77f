/*
 * Starts one goods-list request on an io thread and applies the answer on the main thread to a
 * list adapter and its state views. The caller owns every view and the adapter; only emptyView may
 * be null, and it is then skipped on both paths. Success fills the adapter and then calls
 * onLoaded, while failure only logs and shows the error view, so onLoaded runs only after a good
 * response.
 */
package com.galderel.shoppingguide.util.recycler;

import android.app.Activity;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galderel.shoppingguide.model.NormGoodsBean;
import com.galderel.shoppingguide.model.response.ResponseGoodsList;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.ui.adapter.NormGoodsListAdapter;
import com.galderel.shoppingguide.util.common.LogUtil;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 加载一页普通商品到列表：首次加载显示加载中（下拉刷新 70001 不显示），结束后停止刷新，
 * 无商品显示空白页，失败显示出错页
 */
public final class GoodsListLoader {
    /**
     * Private so the class is used only through its static method.
     */
    private GoodsListLoader() {
    }

    public static void load(Activity activity, Map<String, Object> params, int loadType,
                            final NormGoodsListAdapter adapter, final View loadingView, final View errorView,
                            final View emptyView, final SwipeToLoadLayout swipeLayout, final Runnable onLoaded) {
        // For 70001 the loading view keeps its current state; every other value shows it.
        if (loadType != 70001) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Hiding the error and empty views first means a retry starts from a neutral screen,
        // whatever the last result was.
        errorView.setVisibility(View.GONE);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL).getGoodsList(ParamUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseGoodsList>() {
            @Override
            public void call(ResponseGoodsList response) {
                loadingView.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                List<NormGoodsBean> list = response.getData().getList();
                adapter.setData(list);
                // An empty list shows the empty view over the now-empty adapter; a non-empty list
                // leaves it hidden from the reset above.
                if (emptyView != null && list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                onLoaded.run();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("GoodsListLoader_load-->" + throwable);
                loadingView.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }
}
