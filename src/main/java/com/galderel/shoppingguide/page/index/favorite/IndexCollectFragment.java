/*
 * Shows the user's saved goods list as a child page and hands the list, selection, count and
 * delete views to a CollectPresenter through the CollectView getters. initRootView inflates the
 * layout into rootView, and onCreateView binds the views of the view returned by the base class.
 * initView then reads those bound fields to wire pull-to-refresh, set the header title and start
 * the presenter. It needs initPresenter to have run first, since presenter is only assigned there.
 * Each time the page becomes visible to the user, it requests data again, runs a one-time login
 * check and records an analytics event. onDestroyView unbinds the views.
 */
package com.galderel.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.favorite.CollectView;
import com.galderel.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.galderel.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.galderel.shoppingguide.page.personal.login.UserLoginActivity;
import com.galderel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galderel.shoppingguide.util.EventTracker;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.common.LoginUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * 描述：收藏，显示是否废弃、批量删除功能的商品列表碎片
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    /**
     * Every bound field below is filled by IndexCollectFragment$$ViewBinder during onCreateView
     * and set back to null in onDestroyView. None can be private, and none should be read outside
     * that window.
     */
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    /**
     * Bound from id swipe_target, not from an id named after the field.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    /**
     * Typed TextView despite its name, so the binding accepts a Button or any other TextView at
     * this id.
     */
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    protected CompositeSubscription subscriptions;
    /**
     * Serves both as the header text and as the analytics event name in onVisible. It holds the
     * placeholder until initView replaces it.
     */
    private String title = "Title";
    /**
     * Null until initPresenter runs. initView, onVisible and onRefresh all call through it without
     * a check.
     */
    private CollectPresenter presenter;

    /**
     * The string is stored in the arguments Bundle under key "tag". The framework restores those
     * arguments when it recreates the fragment.
     */
    public static IndexCollectFragment newInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", s);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binding must follow super so the root view exists. The bound fields stay null until this
     * call returns.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(layoutInflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container does not receive the view from this call. New
        // subscriptions are created each time the view is inflated.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        subscriptions = new CompositeSubscription();
    }

    /**
     * Unbinding after super leaves every bound field null, so each CollectView getter returns null
     * from here until the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Step order matters: the prepared flag is set before lazyLoad, and the presenter is started
     * before its first request.
     */
    @Override
    protected void initView() {
        // Must be true before lazyLoad runs below, or that call changes nothing.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        // Fails with a NullPointerException if initPresenter has not run, since presenter is still
        // null.
        presenter.start();
        // Startup requests with 70002, while onVisible and onRefresh both request with 70001.
        presenter.requestData(70002);
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * getActivity returns null while the fragment is not attached, so callers get null in that
     * state.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Flips isDataLoaded only once and only after initView has set isPrepared. Any later call is a
     * no-op. Example: a call before initView leaves both flags false.
     */
    @Override
    protected void lazyLoad() {
        if (!isDataLoaded && isPrepared) {
            try {
                isDataLoaded = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Runs on every visibility change handled by the base class. Only when isUserVisible holds
     * does it request 70001, check login and log the event.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isUserVisible) {
            presenter.requestData(70001);
            LogUtil.info("IndexPersonalFragment-onVisible->");
            // 检测登录，未登录时跳转登录页
            checkLogin();
            // The event name is title, so it matches the header only after initView has run.
            EventTracker.onEvent(getAppContext(), title);
        }
    }

    /**
     * Once set, it stays true for this instance. The login screen therefore opens at most once per
     * fragment, whatever the login state later.
     */
    private boolean isChecked = false;

    /**
     * Both branches set isChecked, so the check happens on the first visible call only; the
     * branches differ just in launching the login activity. getActivity must be non-null here,
     * which holds while the page is visible.
     */
    private void checkLogin() {
        if (!isChecked) {
            if (!LoginUtils.isLoggedIn(getAppContext())) {
                Intent intentToLogin = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intentToLogin);
                isChecked = true;
            } else {
                isChecked = true;
            }
        }
    }

    /**
     * Only logs. Unlike onVisible, it makes no request.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isUserVisible) {
            LogUtil.info("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * Registered as the SwipeToLoadLayout listener in initView. A pull triggers the same 70001
     * request as becoming visible.
     */
    @Override
    public void onRefresh() {
        presenter.requestData(70001);
    }

    /**
     * Each CollectView getter returns its bound field directly. The presenter must call them only
     * between onCreateView and onDestroyView, or it gets null.
     */
    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1Text() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2Text() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public TextView getAllBracket1Text() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracket2Text() {
        return tv_collect_all_bracket2;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    /**
     * Only logs. Data requests come from initView, onVisible and onRefresh, not from resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isUserVisible) {
        }
        LogUtil.info("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info("IndexPersonalFragment-onPause->");
    }


}
