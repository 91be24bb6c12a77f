/*
 * Shows a list for one category id in a vertical recycler and leaves every data load to
 * SnapUpListPresenterImpl, which receives the fragment as a SnapUpListView. The id goes into the
 * arguments in newInstance and is read back in initRootView, where the host is also cast to
 * SnapUpNewActivity so the floating count and back-to-top views can be taken from it. initView
 * prepares the recycler, marks the fragment prepared and calls lazyLoad. lazyLoad starts the first
 * load only when the fragment is visible and has no adapter yet; later calls just report the first
 * visible position.
 */
package com.galderel.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.galderel.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.galderel.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.galderel.shoppingguide.ui.fragment.base.BaseFragment;
import com.galderel.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galderel.shoppingguide.util.EventTracker;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.recycler.SpaceItemDecoration;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, SnapUpListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Stays -1 until initRootView reads the "cid" argument, so getCategoryId() returns -1 if asked
     * earlier.
     */
    private int categoryId = -1;
    /**
     * The host activity, set in initRootView; the float views come from it.
     */
    SnapUpNewActivity activity;

    private SnapUpListPresenter presenter;
    private int pageNumber = 0;
    private LinearLayoutManager layoutManager;

    /**
     * Static, so every instance shares one value: 1 after onResume(), 0 after onPause().
     */
    public static int listVisible = 0;


    /**
     * Stored with putSerializable and read back with getInt in initRootView, which finds the boxed
     * Integer; a fragment made without these arguments fails there, because getArguments() is then
     * null.
     */
    public static SnapUpListFragment newInstance(int cid) {
        final Bundle args = new Bundle();
        args.putSerializable("cid", cid);
        final SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        listVisible = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFirstLoad) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isUserVisible);
        // Both flags must hold; isPrepared is set only in initView once the recycler has its
        // layout manager, so an earlier call does nothing.
        if (isUserVisible && isPrepared) {
            // Position 1 is kept on the first load; when an adapter already exists it is replaced
            // by the first visible item position.
            presenter.updatePosition(1);
            // A null adapter means no list has been set up yet, so this branch calls initList and
            // then loadData(70004); it is skipped while hostActivity is null.
            if (recyclerGoodsList.getAdapter() == null) {
                if (hostActivity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }

            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);

        // Created before lazyLoad runs below, because its else branch and getLayoutManager() read
        // this field.
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));

        // Must come before lazyLoad, which loads nothing while isPrepared is false.
        isPrepared = true;
        lazyLoad();
        // With refresh disabled, the pull gesture does not start a refresh, so onRefresh's
        // loadData(70001) is not reached through it.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //禁止刷新
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The @Bind fields stay null until bind fills them from the view that super.onCreateView
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // Throws if activity is still null, and returns null before the host's onCreate has looked
        // the view up.
        return activity.getFloatButtonLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return activity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return activity.getTotalNumText();
    }

    /**
     * Called when the Fragment is visible to the user.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // The category log line is written only on the first load; the event fires once on every
        // call.
        if (isFirstLoad) {

            EventTracker.onEvent(getContext(), "榜单");
            LogUtil.debug("SnapUpListFragment_onVisible---->" + categoryId);
        } else {
            EventTracker.onEvent(getContext(), "榜单");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // Throws ClassCastException unless the host is a SnapUpNewActivity; the five float getters
        // depend on this reference.
        activity = (SnapUpNewActivity) hostActivity;

        //获取界面传值
        categoryId = getArguments().getInt("cid");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards the bound fields are null, so getRecyclerView(), getSwipeLayout() and the
        // other own-layout getters return null until the view is rebuilt.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return activity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return activity.getFloatToTopLayout();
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
    public void onResume() {
        super.onResume();
        listVisible = 1;
    }
}
