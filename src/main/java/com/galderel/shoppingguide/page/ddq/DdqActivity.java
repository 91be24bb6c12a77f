/*
 * Activity that shows a tab indicator and a view pager with loading and error layouts, and hands
 * all of them to IndexDdqPresenterImpl through the IndexDdqHostView getters. initPresenter creates
 * the presenter with this activity as its host. initView needs both that presenter and the
 * ButterKnife-bound fields: it looks up the views ButterKnife does not bind, tracks the app bar
 * offset and then calls presenter.init(). A DdqListFragment hosted here fetches the float button
 * views, the coordinator and the app bar from this activity through the public getters. The back
 * layout finishes the activity.
 */
package com.galderel.shoppingguide.page.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.galderel.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.galderel.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.galderel.shoppingguide.ui.activity.base.BaseActivity;
import com.galderel.shoppingguide.ui.widget.HackyViewPager;
import com.galderel.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.galderel.shoppingguide.util.EventTracker;

/**
 * 咚咚抢
 */
public class DdqActivity extends BaseActivity implements IndexDdqHostView{

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;

    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    //error
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private String title = "Title";

    /**
     * DdqListFragment reaches these views through the getters of its host activity. initView
     * assigns them.
     */
    private LinearLayout floatBtnNumLayout;//按钮浮动效果
    private RelativeLayout floatBtnLayout;
    private LinearLayout floatBtnToTopLayout;

    private TextView currentNumText;
    private TextView totalNumText;

    public LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Null until initPresenter runs. initView calls init on it, so initPresenter has to come
     * first.
     */
    private IndexDdqPresenter presenter;

    @Override
    public void initPresenter() {
        // Passing this activity as the host lets the presenter reach the tab, pager, loading and
        // error views through the getters at the end of this class.
        presenter = new IndexDdqPresenterImpl(this);
    }

    /**
     * Shared with the list fragments through the getters, the same way as the float button views.
     */
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * Static, so it holds the last offset reported by any DdqActivity instance and outlives the
     * activity. The listener in initView writes it, for example 0 with the app bar fully expanded
     * and -120 after the bar is pushed up by 120 pixels.
     */
    public static int verticalOffset = 0;

    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    @Override
    protected void initData() {
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // These fields are not bound by ButterKnife, so they are looked up by id here.
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);

        // Both stay null until this point, so a list fragment that calls getCoordinatorLayout or
        // getAppBarLayout before initView runs gets null.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffsetValue) {
                DdqActivity.verticalOffset = verticalOffsetValue;
            }
        });

        // linear_left_back is a ButterKnife field, so binding must already have happened or this
        // call fails on null.
        linear_left_back.setOnClickListener(this);

        // Runs last so the presenter sees every view above already assigned.
        presenter.init();
    }

    @Override
    protected void initListener() {


    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on each resume, including returns from other screens, not only on the first
        // display.
        EventTracker.onEvent(this.getApplicationContext(), "咚咚抢");
    }

    @Override
    public void onClick(View v) {
        // Only the back layout registers this activity as its click listener here. Any other id
        // falls to default and is ignored.
        switch (v.getId()) {
            case R.id.linear_left_back://返回
                goBack();
                break;
            default:
                break;
        }
    }

    public void goBack() {
        finish();
    }

    @Override
    public RelativeLayout getTabBackgroundLayout() {
        return relativeTabBac;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

}
