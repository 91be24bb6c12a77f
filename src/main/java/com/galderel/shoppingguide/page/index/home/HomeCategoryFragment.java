/*
 * Shows a two-column, pull-to-refresh goods grid for one home category and hands its views to a
 * CategoryPresenter, which does the loading. The category id and name travel as string arguments
 * from newInstance and are read in initRootView. They name both the list request and the page
 * statistics. lazyLoad, called at the end of initView, does the first load only when the page is
 * user-visible and prepared; on later passes it only restores the float button for the current
 * scroll position. The float-button getters all call static methods on IndexHomeFragment, so every
 * category page is handed views from the same source.
 */
package com.galderel.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.galderel.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.galderel.shoppingguide.ui.fragment.base.BaseFragment;
import com.galderel.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galderel.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galderel.shoppingguide.util.EventTracker;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.core.StatEvents;

/**
 * Goods list for one home category. Arguments come only from newInstance. The float-button views
 * it hands out belong to IndexHomeFragment; the error and loading views belong to this layout.
 */
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexListViewProvider
{
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Created in initView. The else branch of lazyLoad reads its first visible position, so it
     * must exist before lazyLoad runs.
     */
    private GridLayoutManager layoutManager;
    private CategoryPresenter presenter;
    /**
     * Both stay empty strings when the argument is missing or empty, because initRootView replaces
     * them only with non-empty values.
     */
    private String categoryId = "";
    private String categoryName = "";

    public HomeCategoryFragment() {
    }

    /**
     * The int id is stored as its decimal string (12 becomes "12") because initRootView reads both
     * values with getString under these same keys.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId + "");
        bundle.putString("category_name", categoryName + "");

        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 当不可见时调用
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only when the base class marks the page as shown. This keeps it
        // paired with the onPageStart calls in onVisible under the same categoryName.
        if (isPageVisible) {
            StatEvents.onPageEnd();
            StatService.onPageEnd(hostActivity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is set in initView, so nothing loads before the list has its layout manager,
        // even if the page is already user-visible.
        if (isUserVisible && isPrepared) {
            presenter.updateFloatButton(1);
            // A null adapter means the list was never set up in this view. The presenter then
            // builds the list and the sort bar and loads with 70002, a different code from the
            // 70001 passed by onRefresh. Otherwise the position-1 float button is replaced by the
            // real first visible item.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initListView();
                presenter.initOrderView();
                presenter.loadGoodsList(70002);
            } else {
                presenter.updateFloatButton(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Must be set before lazyLoad, or its guard skips the first load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // lazyLoad, initView and onRefresh all call the presenter, so it must exist before
        // initView runs.
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // Returns what IndexHomeFragment's static getter holds, not a view of this layout, so each
        // category page is given the same one.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super returns fills the @Bind fields from the returned view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getDividerView();
    }

    /**
     * 当可见时调用
     */
    @Override
    protected void onVisible() {
        super.onVisible();

        // The two stat services get different page names: StatEvents a fixed prefix plus the
        // category name, StatService the bare category name. onInvisible ends the page under
        // categoryName.
        StatEvents.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(hostActivity.getApplicationContext(), categoryName);
        EventTracker.onEvent(getContext(), categoryName);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // A missing or empty value keeps the field's empty default, so getCategoryId never returns
        // null.
        String categoryId = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(categoryId)) {
            this.categoryId = categoryId;
        }

        String categoryName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(categoryName)) {
            this.categoryName = categoryName;
        }

        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryID-->" + this.categoryId);
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryName-->" + this.categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the view fields, so anything still holding this fragment
        // must not touch them until the view is recreated.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with code 70001, unlike the first load in lazyLoad.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
