/*
 * Loads the home pick page with two chained RxJava requests: first the module list, then the pick
 * goods. Only when both succeed are they handed together to RecHomePickAdapter. The adapter, the
 * span lookup and the float-button watcher are created on the first loadData and reused
 * afterwards. A failure at either step ends the chain, logs and stops the refresh spinner, and
 * leaves earlier rows in place.
 */
package com.galderel.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.GridLayoutManager;

import com.galderel.shoppingguide.model.response.BaseResponse;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.index.home.IndexRecyclerViewProvider;
import com.galderel.shoppingguide.page.index.home.adapter.RecHomePickAdapter;
import com.galderel.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.galderel.shoppingguide.page.index.home.bean.HomePickGoods;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PickPresenterImpl implements PickPresenter {
    private final IndexRecyclerViewProvider view;
    private RecHomePickAdapter adapter;

    public PickPresenterImpl(IndexRecyclerViewProvider view) {
        this.view = view;
    }

    /**
     * 先加载模块，再加载精选商品
     */
    @Override
    public void loadData() {
        // Built once, so repeated loadData calls reuse one adapter and do not attach another
        // float-button watcher.
        if (adapter == null) {
            adapter = new RecHomePickAdapter(view.getHostActivity());
            view.getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Goods cells take one span and every other row takes two. In a two-span grid
                    // that gives module rows the full width and places two goods per row.
                    return adapter.isGoods(position) ? 1 : 2;
                }
            });
            view.getRecyclerView().setAdapter(adapter);
            FloatButtonHelper.watch(view.getRecyclerView(), view.getFloatButtonLayout(), view.getCurrentNumText(),
                    view.getTotalNumText());
        }
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getHomeModules(ParamUtil.buildParams("home/modules", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<List<HomePageModulesListBean>>>() {
            @Override
            public void call(BaseResponse<List<HomePageModulesListBean>> response) {
                // The modules are held until the goods arrive, so the adapter receives both in a
                // single setData call.
                loadGoods(response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loadFailed(throwable);
            }
        });
    }

    private void loadGoods(final List<HomePageModulesListBean> modules) {
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getHomePickGoods(ParamUtil.buildParams("home/pick-goods", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<HomePickGoods>>() {
            @Override
            public void call(BaseResponse<HomePickGoods> response) {
                // The spinner stops here on success and in loadFailed on either failure, so every
                // path through the chain ends it.
                view.getSwipeToLoadLayout().setRefreshing(false);
                adapter.setData(modules, response.getData());
                // Resets the float button to position 1 once the new data is set.
                updateFloatButton(1);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loadFailed(throwable);
            }
        });
    }

    /**
     * Shared by both requests. It does not touch the adapter, so rows from a previous load stay
     * visible.
     */
    private void loadFailed(Throwable throwable) {
        LogUtil.error("PickPresenterImpl_loadData-->" + throwable);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    @Override
    public void updateFloatButton(int position) {
        FloatButtonHelper.update(view.getRecyclerView(), view.getFloatToTopLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), position);
    }
}
