/*
 * Runs the favorites page. start builds the adapter, wires the page's buttons and leaves manage
 * mode off, and requestData then loads collect/list for a logged-in user. Loading and deleting
 * both go through request and GoodsListLoader, and after each load the callback recounts all and
 * invalid goods and switches manage mode off. Manage mode shows the selection rows and the delete
 * button and puts the adapter into select mode. start must run before requestData because every
 * path uses the adapter.
 */
package com.galderel.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.NormGoodsBean;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.favorite.CollectView;
import com.galderel.shoppingguide.page.personal.login.UserLoginActivity;
import com.galderel.shoppingguide.ui.adapter.NormGoodsListAdapter;
import com.galderel.shoppingguide.util.common.LoginUtils;
import com.galderel.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;
    private NormGoodsListAdapter adapter;
    /**
     * True while the selection rows and delete button are shown; the manage button toggles it.
     */
    private boolean manageMode;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void start() {
        adapter = new NormGoodsListAdapter(view.getHostActivity());
        view.getGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsList().setAdapter(adapter);
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManageMode(!manageMode);
            }
        });
        view.getInvalidCbxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row layout, not the checkbox itself, takes the tap; select then flips the
                // box and applies the new state.
                select(view.getCheckboxCollectInvalid(), true);
            }
        });
        view.getAllCbxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(view.getCheckboxCollectAll(), false);
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adapter.getSelectedIds().isEmpty()) {
                    // Selected ids are joined with commas, so 12 and 34 become 12,34, and are sent
                    // through the same request with load type 70002. Nothing is sent when no ids
                    // are selected.
                    request("collect/delete", 70002, String.join(",", adapter.getSelectedIds()));
                }
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(70002);
            }
        });
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
        // Sets the initial off state so the manage text and the hidden selection rows match
        // manageMode.
        setManageMode(false);
    }

    private void setManageMode(boolean on) {
        manageMode = on;
        view.getCollectManageText().setText(on ? "完成" : "管理");
        int visibility = on ? View.VISIBLE : View.GONE;
        view.getInvalidCbxLayout().setVisibility(visibility);
        view.getAllCbxLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        // Both boxes are unchecked on every switch, so entering or leaving manage mode starts with
        // nothing ticked.
        view.getCheckboxCollectInvalid().setChecked(false);
        view.getCheckboxCollectAll().setChecked(false);
        adapter.setSelectMode(on);
    }

    /**
     * 勾选或取消：失效商品（invalidOnly）或全部商品
     */
    private void select(CheckBox checkBox, boolean invalidOnly) {
        // The box is flipped first and its new state is then applied: an unchecked box becomes
        // checked and calls selectAll(invalidOnly, true).
        checkBox.setChecked(!checkBox.isChecked());
        adapter.selectAll(invalidOnly, checkBox.isChecked());
    }

    @Override
    public void requestData(int loadType) {
        boolean loggedIn = LoginUtils.isLoggedIn(view.getHostActivity());
        // While the user is logged out, the not-login layout shows, any refresh spinner stops, and
        // no request is made.
        view.getNotLoginLayout().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        request("collect/list", loadType, "");
    }

    private void request(String route, int loadType, String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode(route));
        map.put("token", ParamUtil.encode(LoginUtils.getToken(view.getHostActivity())));
        // token and ids are always sent; a list load sends an empty ids value.
        map.put("ids", ParamUtil.encode(ids));
        // No empty layout is passed, so GoodsListLoader has none to show on this page.
        GoodsListLoader.load(view.getHostActivity(), map, loadType, adapter, view.getLoadingLayout(),
                view.getErrorReloadLayout(), null, view.getSwipeToLoadLayout(), new Runnable() {
                    @Override
                    public void run() {
                        // Counts come from whatever the adapter holds when the callback runs:
                        // invalid flags 0, 1, 1 give 2 invalid and 3 in all.
                        List<NormGoodsBean> list = adapter.getData();
                        int invalid = 0;
                        for (NormGoodsBean goods : list) {
                            invalid += goods.getInvalid();
                        }
                        view.getAllNumText().setText(String.valueOf(list.size()));
                        view.getInvalidNumText().setText(String.valueOf(invalid));
                        // Leaving manage mode here clears the selections after every load,
                        // including a delete.
                        setManageMode(false);
                    }
                });
    }
}
