package com.galderel.shoppingguide.page.rank.presenter;

import android.view.View;

import com.galderel.shoppingguide.model.NormGoodsBean;
import com.galderel.shoppingguide.model.response.ResponseGoodsList;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.rank.SnapUpListView;
import com.galderel.shoppingguide.ui.adapter.NormGoodsListAdapter;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d.a.b.a_2;
import d.c.b_2;
import d.g.d_2;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {
    private static final int PAGE_SIZE = 20;
    private final SnapUpListView view;
    private NormGoodsListAdapter adapter;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        adapter = new NormGoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        FloatButtonHelper.watch(view.getRecyclerView(), view.getFloatButtonLayout(), view.getCurrentNumText(),
                view.getTotalNumText());
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        if (loadType != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        view.getEmptyLayout().setVisibility(View.GONE);

        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode("rank/goods"));
        map.put("cid", view.getCategoryId());
        map.put("page", 1);
        map.put("size", PAGE_SIZE);
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getGoodsList(ParamUtil.buildParams(map, view.getHostActivity()))
                .b(d_2.c()).a(a_2.a()).a(new b_2<ResponseGoodsList>() {
            @Override
            public void call(ResponseGoodsList response) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                List<NormGoodsBean> list = response.getData().getList();
                adapter.setData(list);
                view.getEmptyLayout().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                updatePosition(1);
            }
        }, new b_2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("SnapUpListPresenterImpl_loadData-->" + throwable);
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void updatePosition(int position) {
        FloatButtonHelper.update(view.getRecyclerView(), view.getFloatToTopLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), position);
    }
}
