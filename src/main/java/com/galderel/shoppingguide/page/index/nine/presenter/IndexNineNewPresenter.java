/*
 * Loads the 9.9 page with one RxJava request and rebuilds it from the result. The result gives a
 * horizontal navigation strip and one pager page per category, each a NineGoodsListFragment for
 * that category's cid. The loading, error and refresh views are switched around the request. A
 * failure shows the error layout, whose button retries. refresh is loadData with 70001, the type
 * that skips the loading layout.
 */
package com.galderel.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galderel.shoppingguide.model.db.Today_Classify;
import com.galderel.shoppingguide.model.response.BaseResponse;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.index.nine.IndexNineView;
import com.galderel.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.galderel.shoppingguide.page.index.nine.adapter.RecNineNavigationAdapter;
import com.galderel.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.galderel.shoppingguide.util.common.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexNineNewPresenter implements IndexNinePresenter {
    private final IndexNineView view;

    public IndexNineNewPresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * 加载导航与分类，并重建各分类页；下拉刷新 70001 不显示加载中
     */
    @Override
    public void loadData(int loadType) {
        // Every other type, such as the retry's 70002, shows the loading layout. The error layout
        // is hidden on every call, so a retry does not keep showing the old error.
        if (loadType != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getNineIndex(ParamUtil.buildParams("nine/index", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<NineIndexBean>>() {
            @Override
            public void call(BaseResponse<NineIndexBean> response) {
                // The loading layout and the swipe spinner are both cleared on success and on
                // failure, whichever of them started the load.
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                // A new layout manager and a new adapter are set on every success, which replaces
                // the previous strip instead of updating it.
                view.getNavigationRecycler().setLayoutManager(
                        new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
                view.getNavigationRecycler().setAdapter(
                        new RecNineNavigationAdapter(view.getHostActivity(), response.getData().getNavigation()));
                setupPages(response.getData().getCategories());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("IndexNineNewPresenter_loadData-->" + throwable);
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // The retry listener is set again on each failure. setOnClickListener replaces the
                // old listener, so one click still triggers a single reload.
                view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(70002);
                    }
                });
            }
        });
    }

    @Override
    public void refresh() {
        loadData(70001);
    }

    /**
     * Titles and pages follow category order: for example, categories [A, B] give tabs A and B,
     * and page 1 shows B's cid. A new FragmentPagerAdapter is set on every successful load.
     */
    private void setupPages(final List<Today_Classify> categories) {
        String[] titles = new String[categories.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = categories.get(i).getName();
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragments are created only when the pager asks for a position.
                // FragmentPagerAdapter can reuse a fragment it already holds for that position
                // instead of calling this again.
                return NineGoodsListFragment.newInstance(categories.get(position).getCid());
            }

            @Override
            public int getCount() {
                return categories.size();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager(), titles);
    }
}
