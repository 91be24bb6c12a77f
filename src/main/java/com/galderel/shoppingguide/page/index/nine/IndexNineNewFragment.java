/*
 * Shows a tabbed page with a top navigation list, a tab strip, a view pager, a loading view and an
 * error-reload view, while IndexNineNewPresenter fills them with content. initView needs
 * initRootView to have run first. initRootView inflates the layout and fills the static
 * SwipeToLoadLayout, CoordinatorLayout and AppBarLayout fields. initView then adds the tab strip,
 * wires pull-to-refresh and the float-button views, marks the fragment prepared and calls
 * lazyLoad. lazyLoad asks the presenter for data only while the page is visible and prepared and
 * the pager has no adapter. The presenter reaches the views through the IndexNineView getters, and
 * onDestroyView releases the bound and static views.
 */
package com.galderel.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.galderel.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.galderel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galderel.shoppingguide.ui.widget.HackyViewPager;
import com.galderel.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galderel.shoppingguide.util.EventTracker;
import com.xckj.stat.sdk.core.StatEvents;

public class IndexNineNewFragment extends BaseChildFragment implements
        View.OnClickListener, OnRefreshListener, IndexNineView {

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    /**
     * Static so other classes can reach them. Each call to initRootView overwrites them, so they
     * always point at the most recently inflated layout; onDestroyView() clears them.
     */
    public static SwipeToLoadLayout swipeLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar listener in initView: 0 when fully expanded,
     * negative once scrolled, e.g. -120 after the bar moves up 120 px.
     */
    public static int scrollOffset=0;// 偏移量

    @Bind(R.id.linear_loading) LinearLayout linearLoading;

    @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload) Button btnErrorReload;
    @Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;
    /**
     * Set from rootView in initView and nulled in onDestroyView, so the static getters below
     * return null before initView and after the view is destroyed.
     */
    private static RelativeLayout floatButtonLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView floatBtnCurrentText;
    private static TextView floatBtnTotalText;

    /**
     * Created in initPresenter; lazyLoad and onRefresh call it, so both need initPresenter to have
     * run first.
     */
    IndexNinePresenter presenter ;
    /**
     * Found inside indicatorBase during initView, not bound, so it is null until then.
     */
    private CustomTabLayout tabLayout;

    public IndexNineNewFragment() {
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static TextView getFloatBtnCurrentText() {
        return floatBtnCurrentText;
    }

    public static TextView getFloatBtnTotalText() {
        return floatBtnTotalText;
    }

    /**
     * True for every key except back, e.g. KEYCODE_MENU gives true; the event argument is not
     * read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores the tag in the arguments Bundle under the key "tag". The empty public constructor is
     * kept because Android recreates fragments through it and restores their arguments.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags come from the base class. isPrepared is set only at the end of initView, so a
        // call before the views exist does nothing.
        if (isUserVisible && isPrepared){
            try {
                // A null adapter counts as not loaded yet; once the pager has an adapter, later
                // calls skip loadData. Any exception thrown here is dropped.
                if (viewpager.getAdapter() == null){
                    presenter.loadData(70002);
                }
            }catch (Exception e){}
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the class's simple name, an underscore and a fixed label, so it changes
        // if the class is renamed.
        StatEvents.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        EventTracker.onEvent(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Calls StatEvents.onPageEnd() only when the page was started, so an end call never comes
        // without a start.
        if (isPageVisible)
            StatEvents.onPageEnd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initView() {
        // Inflated with attachToRoot false and then added by hand, so the findViewById call below
        // can find the tab inside indicatorBase.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        // swipeLayout and appBarLayout are set in initRootView, so this must run after it.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        //addOnOffsetChangedListener,列表滑动事件
        final SwipeToLoadLayout refreshLayout = swipeLayout;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
                // Refresh is allowed only while the app bar is fully expanded: offset 0 enables
                // it, and -1 or lower disables it.
                if (scrollOffset >= 0) {
                    refreshLayout.setRefreshEnabled(true);
                } else {
                    refreshLayout.setRefreshEnabled(false);
                }
            }
        });
        // Must be set before the call below, or lazyLoad skips loading.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
            return activity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the static layouts that initView later reads.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Uses the child manager, so fragments added through it follow this fragment's lifecycle
        // rather than the activity's.
        return getChildFragmentManager();
    }

    /**
     * Does nothing, so a click routed to this fragment is ignored.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the static views. tabLayout keeps its reference.
        ButterKnife.unbind(this);
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatButtonLayout = null;
        floatBtnNumLayout = null;
        floatBtnToTopLayout = null;
        floatBtnCurrentText = null;
        floatBtnTotalText = null;
    }

    @Override
    public void onRefresh() {
        // Reached when SwipeToLoadLayout triggers a pull refresh, which the app bar listener
        // allows only while the bar is expanded.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override public Button getErrorReloadButton(){
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
