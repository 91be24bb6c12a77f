/*
 * One page of the 9.9 section for a single category id, read from the arguments in initRootView.
 * Loading is lazy: initView marks the page prepared and calls lazyLoad. On the first visible pass
 * lazyLoad creates the adapter, registers the float-button watcher and loads page 1. On later
 * visible passes it only moves the float button to the first visible row. The float-button views
 * and the swipe layout come from static members of IndexNineNewFragment, so every page drives one
 * shared float button and one shared swipe layout.
 */
package com.galderel.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.ui.adapter.NormGoodsListAdapter;
import com.galderel.shoppingguide.ui.fragment.base.BaseFragment;
import com.galderel.shoppingguide.util.recycler.FloatButtonHelper;
import com.galderel.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 9块9的一页：一个分类中 9.9 元及以下的商品；浮动按钮与下拉刷新用 IndexNineNewFragment 的
 */
public class NineGoodsListFragment extends BaseFragment {
    private RecyclerView recyclerGoodsList;
    private LinearLayoutManager layoutManager;
    private NormGoodsListAdapter adapter;
    private int categoryId;

    /**
     * The category id travels in the fragment arguments under the key cid, so it survives the
     * system recreating the fragment.
     */
    public static NineGoodsListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_goods_list, container, false);
        categoryId = getArguments().getInt("cid");
    }

    @Override
    protected void initView() {
        recyclerGoodsList = (RecyclerView) rootView.findViewById(R.id.recycler_nine_goods);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        rootView.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsList(70004);
            }
        });
        // isPrepared is set before lazyLoad, so a page that is already visible when its views are
        // built loads immediately.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isUserVisible && isPrepared) {
            // A null adapter marks the first visible pass. Only then is the watcher attached and
            // page 1 requested, so swiping back to a page does not reload it.
            if (recyclerGoodsList.getAdapter() == null) {
                adapter = new NormGoodsListAdapter(hostActivity);
                recyclerGoodsList.setAdapter(adapter);
                FloatButtonHelper.watch(recyclerGoodsList, IndexNineNewFragment.getFloatButtonLayout(),
                        IndexNineNewFragment.getFloatBtnCurrentText(), IndexNineNewFragment.getFloatBtnTotalText());
                loadGoodsList(70004);
            } else {
                // On a return visit the shared float button is pointed at this page's list from
                // its first visible row. findFirstVisibleItemPosition gives
                // RecyclerView.NO_POSITION (-1) when nothing is laid out.
                updateFloatButton(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * Requests page 1 with 20 items on the nine/goods route for this category. The loading and
     * error layouts belong to this page, but the swipe layout is the shared static one.
     */
    private void loadGoodsList(int loadType) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode("nine/goods"));
        map.put("cid", categoryId);
        map.put("page", 1);
        map.put("size", 20);
        GoodsListLoader.load(hostActivity, map, loadType, adapter, rootView.findViewById(R.id.linear_loading),
                rootView.findViewById(R.id.linear_error_reload), null, IndexNineNewFragment.swipeLayout,
                new Runnable() {
                    @Override
                    public void run() {
                        updateFloatButton(1);
                    }
                });
    }

    private void updateFloatButton(int position) {
        FloatButtonHelper.update(recyclerGoodsList, IndexNineNewFragment.getFloatBtnToTopLayout(),
                IndexNineNewFragment.getFloatBtnCurrentText(), IndexNineNewFragment.getFloatBtnTotalText(), position);
    }
}
