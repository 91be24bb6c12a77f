/*
 * Coordinates the home screen through an IndexHomeViewProvider. loadData fetches the category list
 * and the hot search words in two independent RxJava requests, run on the io scheduler and handled
 * on the main thread. On the first success it builds the tab pages from the categories, and it
 * fills the search box. Both lists live in public static fields so other pages can read them, and
 * each successful response replaces the list object. finishInit fetches a floating ad, toSearch
 * opens the search page with the chosen hot word, and initDeployGrid lists the category names for
 * the popup from whatever todayClassifyList holds at that moment.
 */
package com.galderel.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galderel.shoppingguide.model.db.Today_Classify;
import com.galderel.shoppingguide.model.response.BaseResponse;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.index.aindex.IndexActivity;
import com.galderel.shoppingguide.page.index.home.HomeCategoryFragment;
import com.galderel.shoppingguide.page.index.home.HomePickFragment;
import com.galderel.shoppingguide.page.index.home.IndexHomeViewProvider;
import com.galderel.shoppingguide.page.index.home.bean.FloatAdBean;
import com.galderel.shoppingguide.page.search.GoodsSearchProActivity;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页：分类标签与页面、热门搜索词、分类弹出层、悬浮广告
 */
public class IndexHomePresenter {

    /**
     * 热门搜索词（分类页也读取）
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    /**
     * 首页分类，第一项为精选页，顺序与页面一致
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final IndexHomeViewProvider view;
    /**
     * Hot word shown in the search box, or null when no word has assign 1; toSearch passes it on.
     */
    private Goods_Search_Hot_New hotSearchWord;

    public IndexHomePresenter(IndexHomeViewProvider view) {
        this.view = view;
    }

    /**
     * Hides the floating ad and the error layout until loadData or finishInit decides to show
     * them.
     */
    public void initViews() {
        view.getDragFloatView().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
    }

    /**
     * 加载首页分类与热门搜索词
     */
    public void loadData() {
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getClassifyList(ParamUtil.buildParams("home/category", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<List<Today_Classify>>>() {
            @Override
            public void call(BaseResponse<List<Today_Classify>> response) {
                // Replaces the shared list object with the server's data, so code that reads
                // todayClassifyList afterwards sees the new list.
                todayClassifyList = response.getData();
                view.getErrorReloadLayout().setVisibility(View.GONE);
                // Pages are built only while the pager has no adapter. A later successful reload
                // updates the shared list but keeps the existing tabs and fragments.
                if (view.getViewPager().getAdapter() == null) {
                    setupPages();
                }
                ((IndexActivity) view.getHostActivity()).refreshHomeData();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("IndexHomePresenter_loadData-->" + throwable);
                // A failed category load shows the error layout, whose button calls loadData again
                // (see initEvents). The hot-word request is separate, and its failure only logs.
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getSearchHot(ParamUtil.buildParams("home/hot-search", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<List<Goods_Search_Hot_New>>>() {
            @Override
            public void call(BaseResponse<List<Goods_Search_Hot_New>> response) {
                hotSearchList = response.getData();
                hotSearchWord = null;
                // Scans every word and keeps the last one with assign 1; for example, assigns [0,
                // 1, 1] pick the third word. With no match the box shows 搜索.
                for (Goods_Search_Hot_New word : hotSearchList) {
                    if (word.getAssign() == 1) {
                        hotSearchWord = word;
                    }
                }
                view.getSearchKeywordView().setText(hotSearchWord == null ? "搜索" : hotSearchWord.getName());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("IndexHomePresenter_hotSearch-->" + throwable);
            }
        });
    }

    /**
     * Builds one tab and one page per category. Position 0 is a HomePickFragment, and every later
     * position is a HomeCategoryFragment for that category's name and cid. The adapter captures
     * the list object present now, so later replacements of todayClassifyList do not change the
     * pages.
     */
    private void setupPages() {
        final List<Today_Classify> classifyList = todayClassifyList;
        String[] titles = new String[classifyList.size()];
        // Starts at 1 because title 0 is set to an empty string just below, while page 0 still
        // uses category 0.
        for (int i = 1; i < titles.length; i++) {
            titles[i] = classifyList.get(i).getName();
        }
        titles[0] = "";
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Today_Classify classify = classifyList.get(position);
                if (position == 0) {
                    return HomePickFragment.newInstance(classify.getName());
                }
                return HomeCategoryFragment.newInstance(classify.getName(), classify.getCid());
            }

            @Override
            public int getCount() {
                return classifyList.size();
            }
        });
        // Binds the tabs after the adapter is set, with titles in the same order as the pages.
        view.getTabLayout().setViewPager(view.getViewPager(), titles);
    }

    /**
     * Wires the error layout's reload button to loadData and the float close area to hide the
     * floating ad. Another finishInit call can show the ad again.
     */
    public void initEvents() {
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载悬浮广告，有广告时显示
     */
    public void finishInit() {
        // The ad view stays hidden when the response has no data or an empty image. A failed
        // request only logs, so nothing is shown.
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getFloatAd(ParamUtil.buildParams("home/float-ad", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<FloatAdBean>>() {
            @Override
            public void call(BaseResponse<FloatAdBean> response) {
                FloatAdBean ad = response.getData();
                if (ad != null && !TextUtils.isEmpty(ad.getImage())) {
                    view.getDragFloatView().setVisibility(View.VISIBLE);
                    PicLoader.load(view.getHostActivity(), ad.getImage(), view.getFloatImageView());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("IndexHomePresenter_floatAd-->" + throwable);
            }
        });
    }

    /**
     * 打开搜索页，带上搜索框中的热门词
     */
    public void toSearch() {
        // Without a marked hot word, a word named and described 搜索 with assign 1 is built, so the
        // search page always receives a word.
        Goods_Search_Hot_New word = hotSearchWord;
        if (word == null) {
            word = new Goods_Search_Hot_New();
            word.setDescribe("搜索");
            word.setName("搜索");
            word.setAssign(1);
        }
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(activity, GoodsSearchProActivity.class);
        Bundle bundle = new Bundle();
        // The word is passed as a Serializable extra under the key intent_search_data_from.
        bundle.putSerializable("intent_search_data_from", word);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 分类弹出层：各分类名称，位置与页面一致
     */
    public void initDeployGrid() {
        // Names follow todayClassifyList order, so grid position i matches pager page i. Called
        // before any category load succeeds, the grid is empty, because the list starts empty.
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_home_deploy_grid, names));
    }
}
