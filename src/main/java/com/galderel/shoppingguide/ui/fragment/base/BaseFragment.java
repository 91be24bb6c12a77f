/*
 * Tracks visibility from two sources: the pager's setUserVisibleHint and the host's pause and
 * resume. isFirstLoad lets onLazyShow run only on the first showing. isPausedWhileVisible makes
 * resume restore only a page that was on screen when it was paused. Because onVisible calls
 * lazyLoad, lazyLoad runs on every showing, not once, so subclasses must guard against repeat
 * loads themselves.
 */
package com.galderel.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载Fragment基类：创建视图时依次调用 initPresenter、initRootView、绑定控件、initView；
 * 可见性变化（含被其他页面遮住又回来）时调用 onVisible（其中 lazyLoad）或 onInvisible。
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity hostActivity;
    /**
     * 当前对用户可见
     */
    protected boolean isUserVisible;
    /**
     * 视图已准备好
     */
    protected boolean isPrepared;
    /**
     * 已上报页面开始
     */
    protected boolean isPageVisible;
    /**
     * 尚未显示过
     */
    protected boolean isFirstLoad = true;
    protected boolean isDataLoaded;
    /**
     * 页面在显示中被 onPause 遮住
     */
    private boolean isPausedWhileVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getAppContext relies on this, so it may only be called after attach.
        hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        initRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // onLazyShow runs before onVisible on the first showing; isFirstLoad is cleared
            // afterwards, so a later true hint skips it.
            if (isFirstLoad) {
                onLazyShow();
            }
            onVisible();
            isFirstLoad = false;
            isPageVisible = true;
        } else {
            // A false hint calls onInvisible even if the page was never shown.
            onInvisible();
            isPageVisible = false;
        }
    }

    /**
     * 另一个页面盖住时结束本页，回来时再开始
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only a page that is on screen is ended, so pausing the host leaves hidden pages
        // untouched.
        if (isUserVisible) {
            isPausedWhileVisible = true;
            onInvisible();
            isPageVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags must hold for a restart. If the pager moved to another page during the pause,
        // isUserVisible is false and nothing is called.
        if (isPausedWhileVisible && isUserVisible) {
            isPausedWhileVisible = false;
            onVisible();
            isPageVisible = true;
        }
    }

    public Context getAppContext() {
        return hostActivity.getApplicationContext();
    }

    public abstract void initPresenter();

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void onLazyShow() {
    }
}
