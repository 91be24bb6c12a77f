/*
 * Fragment hosting the ddq page: it inflates its layout, hands its views to a presenter that loads
 * the page data, and reports page visibility to statistics services. initRootView inflates the
 * layout and publishes the floating-button, coordinator and app-bar views through static fields
 * and getters. initView then listens to app-bar offsets, marks the fragment prepared and calls
 * lazyLoad, which asks the presenter made in initPresenter to load while the pager has no adapter.
 * The presenter reads views back through the IndexDdqHostView getters, and onDestroyView releases
 * both the bound and the static views.
 */
package com.galderel.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.galderel.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.galderel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galderel.shoppingguide.ui.widget.HackyViewPager;
import com.galderel.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.galderel.shoppingguide.util.EventTracker;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatEvents;

/**
 * The static view fields are reassigned by every initRootView call, so they hold the most recently
 * inflated views and stay null before the first one and after onDestroyView().
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqHostView {

    public static CoordinatorLayout coordinatorLayout; //底层容器
    private static LinearLayout floatToTopLayout; //浮动置顶容器
    private static TextView floatBtnNumCurrent; //浮动按钮 当前数量
    private static TextView floatBtnNumTotal; //浮动按钮 总数量
    public static AppBarLayout appBarLayout; //ddq
    private static RelativeLayout floatBtnLayout; //浮动按钮 层
    private static LinearLayout floatBtnNumLayout; //浮动按钮 数量 层
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac; //标签背景层
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator; //标签容器
    @Bind(R.id.viewpager)
    HackyViewPager viewpager; //ddq容器
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; //加载层
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder; //刷新提醒
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder; //刷新提醒文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload; //刷新按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload; //出错时的重载

    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses, e.g. -120 after collapsing 120 pixels; it is static and not reset in
     * onDestroyView, so it keeps its last value across instances.
     */
    public static int scrollOffset = 0; //当前滚动偏移量
    /**
     * Created by initPresenter and needed before lazyLoad runs; without it loadData throws and the
     * exception is only logged.
     */
    private IndexDdqPresenter presenter;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout(){
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout(){
        return appBarLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument is
     * not consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return true;
    }

    /**
     * Keeps the tag in the arguments bundle under the key "tag", which the framework restores when
     * it re-creates the fragment through its no-argument constructor.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        // These IndexDdqHostView getters return bound fields, which are null before binding and
        // after onDestroyView.
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only after initView has run and while visible. An adapter already on the pager
        // means data is loaded, so repeat calls do nothing.
        if (isUserVisible && isPrepared) {
            try {
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Any exception from the load, including one from a missing presenter, is logged
                // here instead of propagating out of the visibility callback.
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Page start is reported to both statistics services, and a tracking event is sent, every
        // time the page becomes visible.
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatEvents.onPageStart(this.getClass().getSimpleName() + "_咚咚抢");
        EventTracker.onEvent(getContext(), "咚咚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Unlike onVisible, the end events are guarded by the base class isPageVisible flag and
        // are skipped while it is false.
        if (isPageVisible) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatEvents.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // appBarLayout is assigned in initRootView, which must run before this or the call throws.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Stores the offset in the static field so code without a reference to this
                // fragment can read the current collapse state.
                scrollOffset = verticalOffset;
            }
        });

        // Set before lazyLoad so its guard can pass; if the fragment is not yet user-visible,
        // nothing loads at this point.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the framework attaches the view
        // returned for a fragment itself.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // findViewById gives null for an id missing from this layout, and each cast fails if the
        // layout declares a different view type.
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @Bind fields (see the binder's unbind) and the static views.
        ButterKnife.unbind(this);
        coordinatorLayout = null;
        floatToTopLayout = null;
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
        appBarLayout = null;
        floatBtnLayout = null;
        floatBtnNumLayout = null;
    }

    @Override
    public RelativeLayout getTabBackgroundLayout() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Uses the child fragment manager, so fragments created for the pages are nested in this
        // fragment and follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
