/*
 * Drives one rush-buy round's goods list. initList must run first: it creates the adapter, wires
 * the reload button and ties pull-to-refresh to the app bar. loadGoods then requests ddq/goods for
 * view.getRushBuyRound() and switches among the loading, empty and error layouts. Responses arrive
 * on the main thread, fill the adapter and reset the floating position counter through
 * updatePosition. The view supplies every widget, and this class keeps only the adapter.
 */
package com.galderel.shoppingguide.page.ddq.presenter;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.response.BaseResponse;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.ddq.adapter.DdqGoodsAdapter;
import com.galderel.shoppingguide.page.index.ddq.IndexDdqListView;
import com.galderel.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.galderel.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.galderel.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢一个场次的商品：首次加载显示加载中（下拉刷新 70001 不显示），无商品显示空白页，
 * 失败显示出错页；宿主的 AppBarLayout 完全展开时才可下拉刷新
 */
public class DdqListPresenter implements IndexDdqListPresenter {
    private final IndexDdqListView view;
    /**
     * Created in initList and read in loadGoods' callback, so a load that finishes before initList
     * has run would fail.
     */
    private DdqGoodsAdapter adapter;

    public DdqListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        adapter = new DdqGoodsAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        // numText finds the current and total number TextViews inside the float number layout.
        FloatButtonHelper.watch(view.getRecyclerView(), view.getFloatButtonLayout(), numText(R.id.tv_float_btn_num_current),
                numText(R.id.tv_float_btn_num_total));
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(70004);
            }
        });
        final SwipeToLoadLayout swipeLayout = view.getSwipeLayout();
        view.getAppBarLayout().addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Refresh is allowed only at offset 0. For example, an offset of -120 while the
                // bar is partly collapsed disables it, and it is enabled again once the bar
                // returns to 0.
                swipeLayout.setRefreshEnabled(verticalOffset == 0);
            }
        });
    }

    @Override
    public void loadGoods(int loadType) {
        final View loadingView = view.getLoadingLayout();
        final View errorView = view.getErrorLayout();
        final View emptyView = view.getEmptyBaseLayout();
        final SwipeToLoadLayout swipeLayout = view.getSwipeLayout();
        // Only 70001 skips the loading layout; every other type, such as the reload button's
        // 70004, shows it.
        if (loadType != 70001) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Error and empty layouts left from a previous load are hidden before the new request
        // starts.
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode("ddq/goods"));
        // The round is encoded here because ApiService appends parameters to the URL exactly as
        // given.
        map.put("round", ParamUtil.encode(view.getRushBuyRound().getRound()));
        // A new ApiService is made for each load. The request runs on the io scheduler, and both
        // callbacks run on the main thread because they change views.
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getDdqGoods(ParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<DdqNewDataBean>>() {
            @Override
            public void call(BaseResponse<DdqNewDataBean> response) {
                // Both the loading and refreshing indicators are cleared, on success and on
                // failure alike.
                loadingView.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                List<DdqNewListBean> list = response.getData().getList();
                // An empty list still goes to setData, which clears the old rows before the empty
                // layout is shown.
                adapter.setData(list);
                if (list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                // After new data arrives, the counter restarts at position 1.
                updatePosition(1);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("DdqListPresenter_loadGoods-->" + throwable);
                loadingView.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                // On failure the adapter keeps whatever rows it already had; only the error layout
                // is added.
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void updatePosition(int position) {
        FloatButtonHelper.update(view.getRecyclerView(), view.getFloatToTopLayout(), numText(R.id.tv_float_btn_num_current),
                numText(R.id.tv_float_btn_num_total), position);
    }

    /**
     * Looks the number TextView up again on each call rather than caching it.
     */
    private TextView numText(int id) {
        return (TextView) view.getFloatNumLayout().findViewById(id);
    }
}
