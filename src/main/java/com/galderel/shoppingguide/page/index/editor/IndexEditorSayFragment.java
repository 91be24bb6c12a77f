package com.galderel.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.galderel.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.galderel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatEvents;

import im.delight.android.webview.AdvancedWebView;

/**
 * 首页--编辑说
 */

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexEditorViewHost {

    // P层
    private static IndexEditorPresenter presenter;

    /**
     * These fields are filled by the ViewBinder and set back to null in onDestroyView(), so they
     * are only usable between those two points.
     */
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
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
     * Not bound by ButterKnife. It is looked up in initRootView instead and cleared in
     * onDestroyView(). It is static and therefore shared by every instance.
     */
    static AdvancedWebView webView;

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void lazyLoad() {
        if (isUserVisible && !isPrepared) {
        }
    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);

        // Must run before initView hands the view to the presenter, because getWebView returns
        // this field.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);

        // isPrepared has to be true before lazyLoad runs, because lazyLoad checks it.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Needs initPresenter to have run already. init is called before loadData so the presenter is
     * set up before the first load.
     */
    @Override
    protected void initView() {
        tvWebTitle.setText("小编说");

        mSwipeToLoadLayout.setOnRefreshListener(this);

        presenter.init();
        presenter.loadData();
    }

    /**
     * The page name passed here has to match the one in onInvisible, so both calls time the
     * same page.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        {
            // 百度统计
            StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
            StatEvents.onPageStart(getClass().getSimpleName() + "_小编说");
            // Null until initRootView has run, so this is skipped if the view was never created.
            if (webView != null) webView.onResume();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Any exception while ending the statistics or pausing the web view is logged and not
        // rethrown, so hiding the page still finishes.
        try {
            StatService.onPageEnd(getActivity(), "小编说");
            StatEvents.onPageEnd();
            if (webView != null) webView.onPause();
        } catch (Exception e) {
            LogUtil.error("IndexPersonalFragment-->" + e.toString());
        }
    }

    /**
     * Triggered by the swipe layout. This fragment is registered as its listener in initView.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Calls super first and then unbinds, which sets every bound view field back to null. webView
     * and the presenter, which are static, are released here too.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        webView = null;
        presenter = null;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }
}
