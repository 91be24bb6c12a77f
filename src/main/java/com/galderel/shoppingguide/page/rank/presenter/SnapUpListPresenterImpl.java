/*
 * Drives one ranking list. initList puts a NormGoodsListAdapter on the view's RecyclerView and
 * wires up the floating counter and the reload button. loadData then asks GoodsListLoader for the
 * first page of the view's category and loads it into that adapter. When a load finishes, the
 * counter is reset to position 1. initList must run before loadData, because loadData passes the
 * adapter field, which is null until initList sets it.
 */
package com.galderel.shoppingguide.page.rank.presenter;

import android.view.View;

import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.rank.SnapUpListView;
import com.galderel.shoppingguide.ui.adapter.NormGoodsListAdapter;
import com.galderel.shoppingguide.util.recycler.FloatButtonHelper;
import com.galderel.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {
    /**
     * Items requested per load; loadData always asks for page 1 only.
     */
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
                // The reload button reuses loadData, handing 70004 to GoodsListLoader as the load
                // type.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        Map<String, Object> map = new HashMap<>();
        // The route goes through ParamUtil.encode under the key r, while category, page and size
        // are sent as plain values.
        map.put("r", ParamUtil.encode("rank/goods"));
        map.put("cid", view.getCategoryId());
        map.put("page", 1);
        map.put("size", PAGE_SIZE);
        GoodsListLoader.load(view.getHostActivity(), map, loadType, adapter, view.getLoadingLayout(),
                view.getErrorLayout(), view.getEmptyLayout(), view.getSwipeLayout(), new Runnable() {
                    @Override
                    public void run() {
                        // Once loading finishes, the counter shows the first item against the new
                        // total.
                        updatePosition(1);
                    }
                });
    }

    /**
     * Shows the position over the adapter's item count and points the back-to-top view at this
     * list.
     */
    @Override
    public void updatePosition(int position) {
        FloatButtonHelper.update(view.getRecyclerView(), view.getFloatToTopLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), position);
    }
}
