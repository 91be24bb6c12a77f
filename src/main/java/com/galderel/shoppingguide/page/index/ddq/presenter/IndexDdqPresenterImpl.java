/*
 * Loads the rush-buy rounds and builds one pager page per round. loadData shows the loading layer,
 * requests the rounds on an IO thread and handles the result on the main thread: success hides
 * loading, shows the tab background and calls setupPages; failure logs and shows the error layer,
 * whose retry button runs loadData again. setupPages builds the titles and a FragmentPagerAdapter
 * over the rounds, selects the current round and binds the indicator.
 */
package com.galderel.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.galderel.shoppingguide.model.RushBuyRoundBean;
import com.galderel.shoppingguide.model.response.BaseResponse;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.ddq.DdqListFragment;
import com.galderel.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.galderel.shoppingguide.util.common.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢（DdqActivity 与首页标签共用）：加载场次，每个场次一页商品，选中当前场次
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqHostView view;

    public IndexDdqPresenterImpl(IndexDdqHostView view) {
        this.view = view;
    }

    @Override
    public void init() {
        loadData();
    }

    @Override
    public void loadData() {
        // Set on every load; setOnClickListener replaces the previous listener, so repeated
        // retries do not stack.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // Hidden before the request so a retry clears the earlier failure.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getDdqRounds(ParamUtil.buildParams("ddq/rounds", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<List<RushBuyRoundBean>>>() {
            @Override
            public void call(BaseResponse<List<RushBuyRoundBean>> response) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getTabBackgroundLayout().setVisibility(View.VISIBLE);
                setupPages(response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("IndexDdqPresenterImpl_loadData-->" + throwable);
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupPages(final List<RushBuyRoundBean> rounds) {
        String[] titles = new String[rounds.size()];
        // Stays at the first round when none is flagged; if several are, the last flagged wins.
        // Flags 0, 1, 0 give 1.
        int current = 0;
        for (int i = 0; i < titles.length; i++) {
            titles[i] = rounds.get(i).getRound_show();
            if (rounds.get(i).getIs_current() == 1) {
                current = i;
            }
        }
        // Pages are built from the captured rounds list, which getCount also uses, so an empty
        // response gives an empty pager.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return DdqListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // The current round is selected before the indicator receives the pager and titles.
        view.getViewPager().setCurrentItem(current);
        view.getIndicatorView().setViewPager(view.getViewPager(), titles);
    }
}
