/*
 * Shows the home pick page: a two-column, pull-to-refresh grid whose content a PickPresenter
 * loads, with float-button and divider views taken from IndexHomeFragment's static getters. The
 * first load happens in lazyLoad once the page is user-visible and initView has run; later passes
 * only restore the float button for the current scroll position. A refresh reloads this page,
 * IndexHomeFragment's presenter and the host IndexActivity's home state and data together. The
 * visibility callbacks report page start and end to two stat services under a fixed page name and
 * keep isShowTop in step with what is shown.
 */
package com.galderel.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.aindex.IndexActivity;
import com.galderel.shoppingguide.page.index.home.presenter.PickPresenter;
import com.galderel.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.galderel.shoppingguide.ui.fragment.base.BaseFragment;
import com.galderel.shoppingguide.util.EventTracker;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.core.StatEvents;

public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, IndexRecyclerViewProvider {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Read from the arguments in initView, not in initRootView, and used only as the event name in
     * onVisible.
     */
    private String pageName;

    private GridLayoutManager layoutManager;
    private PickPresenter presenter;

    /**
     * All three flags are set true once lazyLoad passes its guard. Only isShowTop is cleared
     * again, in onInvisible, and set again in onVisible.
     */
    private boolean isOtherBuyTimerStart = false;
    private boolean isShowTop = false;
    private boolean isLoaded = false;

    public HomePickFragment() {
    }

    /**
     * The name is stored under the key that initView reads back.
     */
    public static HomePickFragment newInstance(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);

        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + this.isShowTop + "_" + this.isOtherBuyTimerStart);
    }

    /*
     * 当不可见时调用
     */
    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + this.isShowTop + "_" + this.isOtherBuyTimerStart);
        super.onInvisible();
        // Cleared before the stat check, so it drops even when there is no host activity.
        isShowTop = false;
        // Both stat services need the host context here. StatService ends the same fixed name that
        // onVisible starts.
        if (isPageVisible && hostActivity != null) {
            StatEvents.onPageEnd();
            StatService.onPageEnd(hostActivity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        if (isUserVisible && isPrepared) {
            presenter.updateFloatButton(1);
            isOtherBuyTimerStart = true;
            isLoaded = true;
            isShowTop = true;
            // A null adapter means nothing was loaded in this view yet. Otherwise the position-1
            // float button is replaced by the real first visible item.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                presenter.updateFloatButton(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        pageName = getArguments().getString("page_name");

        // Two columns with HomeSpaceItemDecoration. layoutManager must exist before lazyLoad,
        // because its else branch reads it.
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // Set before lazyLoad, or the guard skips the first load. The refresh listener is
        // registered only after that first request.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new PickPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getCutLineView() {
        // Hands out the same divider that category pages get from getDividerView.
        return IndexHomeFragment.getDividerView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super returns fills the @Bind fields from the returned view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * 当可见时调用
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + this.isShowTop + "_" + this.isOtherBuyTimerStart);
        // Guarded because the stat calls use the host's application context; isShowTop is set only
        // when a host exists.
        if (hostActivity != null) {
            isShowTop = true;


            // StatEvents gets a fixed list name, while StatService gets the fixed page name that
            // onInvisible also ends.
            StatEvents.onPageStart("首页列表_精选");
            StatService.onPageStart(hostActivity.getApplicationContext(), "首页");
            EventTracker.onEvent(getContext(), pageName);
        }

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; unlike the category page, arguments are read later in
        // initView.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after super, so nothing here keeps them past the view's lifetime.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Refresh order: IndexHomeFragment's presenter first, then this page's data, then the host
        // activity's home state and data.
        IndexHomeFragment.refreshPresenter();

        presenter.loadData();

        // The cast throws ClassCastException unless the host is an IndexActivity, so a refresh
        // only works inside that activity.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.refreshHomeState();
        activity.refreshHomeData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + this.isShowTop + "_" + this.isOtherBuyTimerStart);
    }
}
