/*
 * Drives one home category page through an IndexListViewProvider. initListView creates the goods
 * adapter and the float-button watcher. initOrderView reloads whenever the sort order changes, and
 * loadGoodsList asks GoodsListLoader for the first page of the category in the current order.
 * initListView has to run before loadGoodsList, because the load passes the adapter field, which
 * stays null until then.
 */
package com.galderel.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.index.home.IndexListViewProvider;
import com.galderel.shoppingguide.ui.adapter.NormGoodsListAdapter;
import com.galderel.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galderel.shoppingguide.util.recycler.FloatButtonHelper;
import com.galderel.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

public class CategoryPresenterImpl implements CategoryPresenter {
    private static final int PAGE_SIZE = 20;
    private final IndexListViewProvider view;
    private NormGoodsListAdapter adapter;
    /**
     * Current sort order, sent with every load. It starts as the sales order and is replaced by
     * whatever the order bar reports.
     */
    private String order = GoodsListOrderByView.ORDER_SALES;

    public CategoryPresenterImpl(IndexListViewProvider view) {
        this.view = view;
    }

    @Override
    public void initListView() {
        adapter = new NormGoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        FloatButtonHelper.watch(view.getRecyclerView(), view.getFloatButtonLayout(), view.getCurrentNumText(),
                view.getTotalNumText());
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button and an order change both reload with the same load type,
                // 70002.
                loadGoodsList(70002);
            }
        });
    }

    @Override
    public void initOrderView() {
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String newOrder) {
                order = newOrder;
                loadGoodsList(70002);
            }
        });
    }

    @Override
    public void loadGoodsList(int loadType) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode("home/goods"));
        map.put("cid", view.getCategoryId());
        map.put("order", order);
        // Every call requests page 1 with PAGE_SIZE (20) items, whatever is already shown.
        map.put("page", 1);
        map.put("size", PAGE_SIZE);
        GoodsListLoader.load(view.getHostActivity(), map, loadType, adapter, view.getLoadingLayout(),
                view.getErrorLayout(), null, view.getSwipeToLoadLayout(), new Runnable() {
                    @Override
                    public void run() {
                        // The callback handed to GoodsListLoader resets the float button for
                        // position 1.
                        updateFloatButton(1);
                    }
                });
    }

    @Override
    public void updateFloatButton(int position) {
        FloatButtonHelper.update(view.getRecyclerView(), view.getFloatToTopLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), position);
    }
}
