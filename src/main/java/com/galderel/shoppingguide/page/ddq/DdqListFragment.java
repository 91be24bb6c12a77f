/*
 * Shows the goods list for one RushBuyRoundBean round in a pull-to-refresh recycler view and
 * leaves loading to DdqListPresenter. That presenter gets this fragment as its IndexDdqListView
 * and reaches the list, swipe, empty, error and loading views through the getters. newInstance
 * stores the round in the arguments, initRootView inflates the layout and reads the round back,
 * and onCreateView binds the views. initView, which needs the bound views, sets up the list and
 * marks the fragment prepared. lazyLoad starts the first load only once the fragment is both
 * prepared and visible to the user; later calls just update the position. The floating buttons,
 * coordinator and app bar come from DdqActivity or, on any other host, from IndexDdqNewFragment's
 * static getters.
 */
package com.galderel.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.RushBuyRoundBean;
import com.galderel.shoppingguide.page.ddq.presenter.DdqListPresenter;
import com.galderel.shoppingguide.page.index.ddq.IndexDdqListView;
import com.galderel.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.galderel.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.galderel.shoppingguide.ui.fragment.base.BaseFragment;
import com.galderel.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galderel.shoppingguide.util.EventTracker;
import com.galderel.shoppingguide.util.recycler.SpaceItemDecoration;

public class DdqListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqListView {

    /**
     * A placeholder until initRootView replaces it with the round from the arguments.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    /**
     * Created in initView. lazyLoad asks it for the first visible row once the list has an
     * adapter.
     */
    private LinearLayoutManager layoutManager;
    private int lastPosition = 0;
    /**
     * Created in initPresenter with this fragment as the view, so it works on the views returned
     * by the getters below.
     */
    private IndexDdqListPresenter presenter;
    /**
     * Static, so every instance shares one value. onResume() sets it to 1 and onPause() resets it
     * to 0.
     */
    public static int pageState = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //加载失败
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

    //空白
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    int pageNum = 0;
    int loadCount = 0;

    @Override
    public void initPresenter() {
        presenter = new DdqListPresenter(this);
    }

    /**
     * The round goes into the bundle under "rushBuyRound", the key initRootView reads back.
     * Create instances here so that key is present.
     */
    public static DdqListFragment newInstance(RushBuyRoundBean roundBean) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", roundBean);
        DdqListFragment fragment = new DdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageState = 0;
    }

    @Override
    protected void onLazyShow() {
        super.onLazyShow();

        if (isUserVisible && rushBuyRound.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. initView also calls this method, so whichever of
        // visibility or preparation comes last triggers the load.
        if (isUserVisible && isPrepared) {
            // Position 1 is set first. When the list already exists, the call below overrides it
            // with the first visible row: for example 5 when the sixth item is at the top, or -1
            // if no row is shown.
            presenter.updatePosition(1);

            // A missing adapter means the list was never built, so this is the first load. With
            // hostActivity null nothing loads here until a later lazyLoad call finds it set.
            if (recyclerGoodsList.getAdapter() == null) {
                if (hostActivity != null) {
                    presenter.initList();
                    // The first load passes 70004, while onRefresh passes 70001 for a
                    // pull-to-refresh.
                    presenter.loadGoods(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // Tells the recycler that its own size does not depend on its content, so item changes do
        // not force a relayout of the list view itself.
        recyclerGoodsList.setHasFixedSize(true);
        //列表
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);//添加layoutManager

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10023, 15));

        // Set before the call so that lazyLoad's check can pass.
        isPrepared = true;
        lazyLoad();

        //刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadGoods(70001);
    }

    @Override
    public void onItemClick(int position) {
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
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    /**
     * This and the next four getters return the views of the host: DdqActivity's own on that
     * page, IndexDdqNewFragment's static ones on the index tab.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return hostActivity instanceof DdqActivity ? ((DdqActivity) hostActivity).getFloatBtnLayout() : IndexDdqNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return hostActivity instanceof DdqActivity ? ((DdqActivity) hostActivity).getFloatBtnNumLayout() : IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return hostActivity instanceof DdqActivity ? ((DdqActivity) hostActivity).getFloatBtnToTopLayout() : IndexDdqNewFragment.getFloatToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return hostActivity instanceof DdqActivity ? ((DdqActivity) hostActivity).getCoordinatorLayout() : IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return hostActivity instanceof DdqActivity ? ((DdqActivity) hostActivity).getAppBarLayout() : IndexDdqNewFragment.getAppBarLayout();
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
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Logged only when the fragment is visible to the user and its round has a non-null
        // round_show.
        if (isUserVisible && rushBuyRound.getRound_show() != null) {
            EventTracker.onEvent(getContext(), "咚咚抢");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        Bundle args = getArguments();
        // Replaces the placeholder round. The arguments must hold the rushBuyRound key, which
        // newInstance puts there.
        rushBuyRound = (RushBuyRoundBean) args.getSerializable("rushBuyRound");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view inflated by super first. onDestroyView() undoes it.
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super, so the bound views are released once the view hierarchy is torn
        // down. They stay null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageState = 1;
    }


}
