/*
 * Builds the ranking page. init fetches the category list off the main thread and, back on it,
 * hands the result to setupPages. setupPages makes one pager page and one tab per category, in the
 * same order. Each page is a SnapUpListFragment for that category's cid, and each tab title is the
 * category's name. A failed request is only logged, which leaves the pager with no adapter.
 */
package com.galderel.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.galderel.shoppingguide.model.db.Today_Classify;
import com.galderel.shoppingguide.model.response.BaseResponse;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.rank.SnapUpActivityView;
import com.galderel.shoppingguide.page.rank.SnapUpListFragment;
import com.galderel.shoppingguide.util.common.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SnapUpPresenterImpl implements SnapUpPresenter {
    private final SnapUpActivityView view;

    public SnapUpPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // The request runs on the io scheduler, and the result is delivered on the main thread
        // because setupPages touches views.
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getClassifyList(ParamUtil.buildParams("rank/category", view.getBaseActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<List<Today_Classify>>>() {
            @Override
            public void call(BaseResponse<List<Today_Classify>> response) {
                setupPages(response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("SnapUpPresenterImpl_init-->" + throwable);
            }
        });
    }

    /**
     * The adapter captures the categories list, so its order fixes both the page order and the tab
     * order. An empty list gives a pager with no pages and no tabs.
     */
    private void setupPages(final List<Today_Classify> categories) {
        String[] titles = new String[categories.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = categories.get(i).getName();
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return SnapUpListFragment.newInstance(categories.get(position).getCid());
            }

            @Override
            public int getCount() {
                return categories.size();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager(), titles);
    }
}
