/*
 * Hosts the home screen: a pager of category pages under a header with a search box, a footprint
 * link, a tab strip and a popup grid of categories that opens and closes with animations.
 * initRootView inflates the layout and keeps the pager, popup and float-button views in static
 * fields, and onCreateView binds the other fields with ButterKnife on the view the base class
 * returns. initView then builds the tab strip, drives the presenter and wires the click listeners.
 * The presenter, also held statically, reaches the views through the IndexHomeViewProvider getters
 * this fragment implements. Static helpers such as handleBackKey, handlePushNavigation and
 * refreshPresenter act on the latest instance, and onDestroyView clears that shared state.
 */
package com.galderel.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.cache.push.CategoryIdStore;
import com.galderel.shoppingguide.model.db.Today_Classify;
import com.galderel.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galderel.shoppingguide.page.index.aindex.IndexActivity;
import com.galderel.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.galderel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galderel.shoppingguide.ui.widget.DragFloatView;
import com.galderel.shoppingguide.ui.widget.HackyViewPager;
import com.galderel.shoppingguide.ui.widget.MyGridView;
import com.galderel.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galderel.shoppingguide.util.common.DensityUtil;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatEvents;

import java.util.List;

/**
 * 首页今日上新
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViewProvider {

    /**
     * 是否正在处理推送跳转
     */
    public static boolean todayPushActive = false;
    /**
     * These static views are assigned in initRootView and shared by every instance, so the static
     * methods act on the views of the most recently created fragment. onDestroyView() clears them.
     */
    public static HackyViewPager pager;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine;
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static Animation deployIconAnimation;
    private static Animation popAnimation;
    private static Animation layoutDismissAnimation;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * 0 means the category popup is closed and 1 means it is open; only toggleTodayPop and
     * initView write it.
     */
    private static int popState;
    private static LinearLayout linearTitleTodayNew;
    /**
     * Created in initPresenter and nulled in onDestroyView; refreshPresenter and initView call it
     * without a null check.
     */
    private static IndexHomePresenter presenter;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    /**
     * 今日上新界面显示可见性接口
     */
    private PageVisibilityListener pageVisibilityListener;
    /**
     * Set in initView from the inflated custom tab layout, so getTabLayout returns null before
     * initView runs.
     */
    private CustomTabLayout tabLayout;
    /**
     * ButterKnife fields are package-private, not private, because the generated binder in this
     * package assigns them directly.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;

    /**
     * 返回键处理，弹出层显示时先收起
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts true; only a back press while the popup is hidden sets it to false.
        boolean isBackKeyDown = true;
        // Back with the popup shown collapses it and returns true; back with the popup hidden
        // returns false so the caller handles it. layoutTodayPop is read unchecked, so initRootView
        // must already have run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                isBackKeyDown = false;
            }
        }
        return isBackKeyDown;
    }

    /**
     * 分割线
     */
    public static View getDividerView() {
        // Like the other static getters below, this returns the view from the latest initRootView,
        // or null before any instance has inflated or after onDestroyView.
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static void refreshPresenter() {
        // presenter is read unchecked, so call this only while a fragment instance is alive, after
        // initPresenter and before onDestroyView.
        presenter.loadData();
    }

    /**
     * 处理推送通知
     */
    public static void handlePushNavigation() {

        // Acts only when the popup view exists and IndexActivity has flagged a pending push;
        // otherwise nothing changes and the flag stays false.
        todayPushActive = layoutTodayPop != null && IndexActivity.pushPending;
        if (todayPushActive) {
            toggleTodayPop(false);
            // The category list is shared statically by the presenter; if it is null or empty the
            // target page stays 0.
            List<Today_Classify> todayClassifyList = IndexHomePresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + (todayClassifyList == null ? 0 : todayClassifyList.size()));
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cid = CategoryIdStore.getCid();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    // Appending "" turns the category id into a String for the compare. The loop
                    // never breaks, so the last match wins: cids 3, 7, 7 with stored "7" gives
                    // page 2, and no match keeps page 0.
                    String tmpCid = todayClassifyList.get(i).getCid() + "";
                    if (tmpCid.equals(cid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            // Clearing the flag makes repeat calls do nothing until IndexActivity sets it again.
            IndexActivity.pushPending = false;
            pager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * 页面选择
     */
    private void selectPage(int position) {
        // The popup is collapsed first, so the page change happens with the grid hidden.
        toggleTodayPop(false);
        pager.setCurrentItem(position, true);
    }

    /**
     * 点击gridview某一个标题栏
     */
    private void initGridClick() {
        // The grid is refilled by the presenter before the listener is set, and this runs each
        // time the popup is opened from the deploy button.
        presenter.initDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager index, so grid items must be in
                // the same order as the pages.
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * search按钮点击跳转
     */
    private void onSearchClicked() {
        // The analytics event is sent before the popup collapses and the presenter opens search.
        StatEvents.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        //收起
        toggleTodayPop(false);
        //搜索
        presenter.toSearch();
    }

    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;

    /**
     * 点击足迹按钮
     */
    private void onFootClicked() {
        StatEvents.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        //收起
        toggleTodayPop(false);
        // The intent is built from getContext() but started through the base class's activity
        // field.
        Intent newIntent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(newIntent);
    }

    /**
     * 创建带tag参数的Fragment
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag goes into the arguments bundle, which Android keeps when it recreates the
        // fragment.
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换今日界面gridview弹出状态
     */
    private static void toggleTodayPop(boolean state) {
        // true always opens, even when already open, restarting both animations; false acts only
        // while the popup is shown, so closing twice is harmless.
        if (state) {
            //开启显示
            deployIconAnimation.reset();
            deployIconAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployIconAnimation);

            // The layout is made visible before the grid's show animation starts on it.
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnimation);

            tvTodayChoseType.setVisibility(View.VISIBLE);
            // popState 1 makes the next tap on the deploy button close the popup.
            popState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else if (layoutTodayPop.isShown()) {
            //隐藏
            deployIconAnimation.reset();
            deployIconAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(deployIconAnimation);

            popAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(popAnimation);

            layoutDismissAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_layout_dismiss);
            popAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    // The layout is hidden only once the grid has finished its dismiss animation.
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // popState drops to 0 at once, before the dismiss animation ends.
            popState = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        // The presenter is static, so creating a new fragment replaces the presenter that every
        // static helper uses.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page timing started here is ended by StatEvents.onPageEnd in onInvisible.
        StatEvents.onPageStart(getClass().getSimpleName() + "_首页");
        com.galderel.shoppingguide.util.EventTracker.onEvent(getContext(), "首页");
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");

        if (pageVisibilityListener != null) {
            pageVisibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (pageVisibilityListener != null) {
            pageVisibilityListener.onVisibilityChanged(false);
        }

        // onPageEnd is sent only while the base class's isPageVisible flag is set.
        if (isPageVisible) {
            StatEvents.onPageEnd();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridView() {
        return gridTodayDeployPop;
    }

    /**
     * 绑定ButterKnife
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = super.onCreateView(inflater, container, state);
        // Binding works on the view returned by super.onCreateView, so it must come after that
        // call.
        ButterKnife.bind(this, view);

        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    /**
     * 搜索框关键词
     */
    @Override
    public TextView getSearchKeywordView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 获得DragFloatView
     */
    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    protected void initView() {
        // 添加自定义Tab布局
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        // 设置Tab滚动偏移
        int indicatorOffset = -DensityUtil.dp2px(28.0);
        tabLayout.setScrollOffset(indicatorOffset);

        // tabLayout is assigned above before the presenter runs, so getTabLayout already returns
        // it; these presenter calls run once per view creation in this order.
        presenter.initViews();
        presenter.loadData();
        presenter.initEvents();
        presenter.finishInit();

        // Both header views share this fragment's onClick, which dispatches on the view id.
        linearTitleSearchBac.setOnClickListener(this);

        linearTitleFoot.setOnClickListener(this);

        // popState is static, so it is reset to closed here in case a previous instance left it at
        // 1.
        popState = 0;
        // Tapping the close area or the popup layout itself collapses the popup.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap first loads and sets a rotation, so toggleTodayPop always has a
                // non-null deployIconAnimation to reset.
                deployIconAnimation = AnimationUtils.loadAnimation(activity,
                        R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployIconAnimation);
                // Closed (0) refills the grid and opens it; open (1) closes it and makes the pager
                // unfocusable.
                if (popState == 0) {

                    initGridClick();

                    toggleTodayPop(true);
                } else if (popState == 1) {
                    toggleTodayPop(false);
                    pager.setFocusable(false);
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pick tab outside the strip stands for page 0, so its text takes one color
                // when page 0 is selected and the normal title color for any other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab strip scrolls back to its start, then page 0 is selected, which also
                // collapses the popup.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;

    /**
     * 关闭悬浮框按钮
     */
    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;

    /**
     * 悬浮框图标
     */
    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }

    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * 初始化UI组件
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only these views are looked up here and kept in static fields; the remaining fields are
        // bound by ButterKnife in onCreateView.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        // Stored statically so the static helpers and getViewPager reach this pager.
        pager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // The child manager is returned because the pager's pages live inside this fragment.
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return pager;
    }

    /**
     * 注销butterknife
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the ButterKnife fields through the generated binder; the static views are
        // cleared separately below.
        ButterKnife.unbind(this);
        // Overwrites the stored category id that handlePushNavigation compares against.
        CategoryIdStore.saveCid("-1");
        todayPushActive = false;
        // After these are nulled, handleBackKey and refreshPresenter fail if called, since they
        // read the statics unchecked.
        pager = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        viewCutLine = null;
        layoutTodayPop = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        linearTitleTodayNew = null;
        presenter = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    /**
     * Tablayout接口提供者
     */
    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * 设置控件点击
     */
    @Override
    public void onClick(View v) {
        // Only the search box and footprint views register this listener; any other id is ignored.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClicked();
                break;
            case R.id.linear_title_foot:
                onFootClicked();
                break;
            default:
                break;
        }
    }

    /**
     * 接口 可见性
     */
    public interface PageVisibilityListener {

        /**
         * onVisible passes true and onInvisible passes false, each only when a listener is set.
         */
        void onVisibilityChanged(boolean visible);
    }
}
