/*
 * Shows a two-level product category screen: a vertical tab strip of top-level categories beside a
 * vertical pager whose pages hold each category's title, banner and subcategories. initRootView
 * inflates the layout, stores the tab strip, pager and activity in static fields, and calls
 * lazyLoad. lazyLoad fills the search box from the shared hot-search list. If the pager has no
 * adapter yet, it also fetches the categories on an IO thread and renders them on the main thread.
 * Listeners in both directions keep tabs and pages in step. A failed or null response shows a
 * reload panel that repeats the fetch, and onDestroyView clears the static fields and the bound
 * views.
 */
package com.galderel.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.galderel.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galderel.shoppingguide.page.index.category.util.StringUtil;
import com.galderel.shoppingguide.page.index.category1.adapter.CategoryLevel1TabAdapter;
import com.galderel.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.galderel.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.galderel.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.galderel.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.galderel.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.galderel.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.galderel.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.galderel.shoppingguide.page.search.GoodsSearchProActivity;
import com.galderel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galderel.shoppingguide.util.common.DensityUtil;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatEvents;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：【APP首页】分类Fragment
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener {

    /**
     * Static so that updateCategoryLevel2 can reach it. Every loadCategoryData call replaces it
     * with a new empty adapter, and onDestroyView sets it to null.
     */
    static CategoryLevel2FgAdapter categoryAdapter;

    /**
     * The generated view binder fills these eight fields, and ButterKnife.unbind in onDestroyView
     * sets them to null.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    /*顶部搜索框*/
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;

    /*加载中*/
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /* 分类基本框体 */
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;

    /*加载失败*/
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    /**
     * Assigned in initView and cleared in onDestroyView(); the static methods use whichever view
     * was inflated last.
     */
    static VerticalTabLayout tabLayout;
    /**
     * Page index i shows the subcategories of tab index i, because both lists are built from the
     * same response element.
     */
    static VerticalViewPager viewPager;

    /**
     * 搜索关键字
     */
    Goods_Search_Hot_New hotSearchWord;

    /**
     * Held statically for setupTabs, the search click and the adapter's fragment manager; cleared
     * in onDestroyView.
     */
    static FragmentActivity activity;

    public IndexCategoryPro1Fg() {
    }

    /**
     * Attaches an empty arguments bundle, so no state is passed in.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    protected void lazyLoad() {
        // Loads only when both flags hold. The search keyword is refreshed on every such call, but
        // category data is fetched only while the pager has no adapter. Retries go through the
        // reload button or onRefresh.
        if (isUserVisible && isPrepared) {
            //首次显示才自动开启线程请求数据
            initSearchKeyword();
            // Any exception here is only logged, for example when viewPager is null because
            // onDestroyView has already cleared it.
            try {
                // loadCategoryData installs an empty adapter before it sends the request. A
                // repeated call while that request is still pending therefore skips a second
                // fetch.
                if (viewPager.getAdapter() == null) {
                    loadCategoryData();
                }
            } catch (Exception e) {
                LogUtil.e("IndexFragments-error-->" + e.toString());
            }
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts page timing under the same name that onInvisible passes to onPageEnd, so the two
        // labels must stay identical.
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatEvents.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end event is sent only while isPageVisible holds. The try block keeps a failure,
        // such as a detached fragment's null activity, from escaping the visibility change.
        if (isPageVisible) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatEvents.onPageEnd();
            } catch (Exception e) {
                LogUtil.e("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /*初始化顶部搜索框*/
    private void initSearchKeyword() {
        // Skipped when the views are unbound. The hot-search list is read directly and its size is
        // logged, so it must already be non-null.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = IndexHomePresenter.hotSearchList;
            LogUtil.d("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            // Starts from a blank entry, then keeps the last entry whose assign is 1: with entries
            // assigned 0, 1, 1, the third wins. If none matches, the blank entry's name decides,
            // and an empty name shows the default text.
            hotSearchWord = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                if (gshn.getAssign() == 1) {
                    hotSearchWord = gshn;
                }
            }
            String name = hotSearchWord.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    @Override
    protected void initView() {
        /**
         * 顶部搜索布局的点击函数
         */
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                // Without a usable keyword, a default entry is built and stored in hotSearchWord,
                // so later clicks reuse it instead of rebuilding it. Either way the entry is sent
                // under the extra key intent_search_data_from.
                if (hotSearchWord == null || hotSearchWord.getName() == null || hotSearchWord.getName().equals("")) {
                    /**
                     * 热门搜索关键字为空时
                     */
                    hotSearchWord = new Goods_Search_Hot_New();
                    hotSearchWord.setDescribe("搜索");
                    hotSearchWord.setName("搜索");
                    hotSearchWord.setType(0);
                    hotSearchWord.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                } else {
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                }
                intent.putExtras(bundle);

                LogUtil.d("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearchWord.getDescribe());
                LogUtil.d("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearchWord.getName());

                activity.startActivity(intent);
            }
        });
        /**
         * 二级联动
         */
        setTabListeners();
    }

    /**
     * 二级联动
     */
    private void setTabListeners() {
        // Selecting tab n moves the pager to page n, and selecting page n marks tab n. This only
        // works because tabs and pages share indices. Both static fields must already be assigned
        // by initRootView.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabItemView tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabItemView tab, int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);

        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        activity = getActivity();
        // Views are marked ready before lazyLoad runs, because its guard needs isPrepared. A
        // fragment that is already user-visible therefore loads as soon as its layout exists.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why showErrorView and initSearchKeyword check for null
        // before using them.
        ButterKnife.unbind(this);
        // Clearing the statics makes updateCategoryLevel2 a no-op until loadCategoryData creates a
        // new adapter.
        categoryAdapter = null;
        tabLayout = null;
        viewPager = null;
        activity = null;
    }


    private void loadCategoryData() {
        // Shows the spinner, keeps the category area invisible and hides any earlier reload panel
        // until the response arrives.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        List<CategoryLevel2Base> category_two = new ArrayList<>();
        // An empty adapter goes in first, so the pager has one before the response arrives;
        // updateCategoryLevel2 later fills this same instance. Pages are separated by an 80dp
        // margin drawn in white.
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), category_two);
        viewPager.setAdapter(categoryAdapter);
        viewPager.setPageMargin(DensityUtil.dp2px(80));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        linearErrorReload.setVisibility(View.GONE);

        final Map<String, Object> map = new HashMap<>();
        // The route and the type are both encoded values, and buildParams then turns this map into
        // the request parameters.
        map.put("r", ParamUtil.encode("home/agg-class"));
        map.put("type", ParamUtil.encode("0"));

        // The network work runs on the IO scheduler, and both callbacks run on the main thread,
        // where touching views is allowed.
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL).getCategoryPro(ParamUtil.buildParams(map, getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseCategoryPro>() {
            @Override
            public void call(ResponseCategoryPro responseCategoryPro) {
                LogUtil.d("IndexCategoryProFragment--call---->" + (responseCategoryPro == null ? null : responseCategoryPro.getStatus()));
                // A null response shows the reload panel. Otherwise each element of data at index
                // i yields one tab and one page.
                if (responseCategoryPro != null) {
                    List<ResponseCategoryPro.DataBean> data = responseCategoryPro.getData();
                    List<CategoryLevel1> category_one = new ArrayList<>();
                    List<CategoryLevel2Base> category_two = new ArrayList<>();
                    CategoryLevel1 cl_one;
                    for (int i = 0; i < data.size(); i++) {
                        ResponseCategoryPro.DataBean dataBean = data.get(i);
                        cl_one = new CategoryLevel1();
                        cl_one.setC_id(dataBean.getCid());
                        cl_one.setTitle(dataBean.getName());
                        category_one.add(cl_one);
                        /*装载基础分类数组跟随位置*/
                        String category_level_two = dataBean.getName();
                        // Page items are added in a fixed order: a type 4 title item if the name
                        // is non-empty, a type 2 banner item if a banner is set, then one type 1
                        // item per subclass. A category with a name, a banner and three subclasses
                        // gives five items typed 4, 2, 1, 1, 1, all with parent position i.
                        CategoryLevel2Base cl_base = new CategoryLevel2Base();
                        List<CategoryLevel2> cl2_list = new ArrayList<>();
                        /*来自父级别*/
                        if (!StringUtil.isEmpty(category_level_two)) {
                            // Only this branch sets the page's id and name. A category with an
                            // empty name therefore gets a page without them and no title item.
                            cl_base.setC_id(dataBean.getCid());
                            cl_base.setC_name(category_level_two);
                            CategoryLevel2 cl_two = new CategoryLevel2();
                            cl_two.setParentPosition(i);
                            cl_two.setC_id(dataBean.getCid());
                            cl_two.setItem_type(4);
                            cl_two.setTitle(dataBean.getName());
                            cl_two.setJump_type(dataBean.getJump_type());
                            cl_two.setJump_value(dataBean.getJump_value());
                            cl2_list.add(cl_two);
                        }
                        /*装载二级分类的BANNER*/
                        String category_level_two_banner = dataBean.getBanner();
                        if (!StringUtil.isEmpty(category_level_two_banner)) {
                            CategoryLevel2 cl_two = new CategoryLevel2();
                            cl_two.setParentPosition(i);
                            cl_two.setC_id(dataBean.getCid());
                            cl_two.setItem_type(2);
                            cl_two.setTitle(dataBean.getName());
                            cl_two.setPic(category_level_two_banner);
                            cl_two.setJump_type(dataBean.getJump_type());
                            cl_two.setJump_value(dataBean.getJump_value());
                            cl2_list.add(cl_two);
                        }
                        /*装载二级分类的类别*/
                        for (ResponseCategoryPro.DataBean.SubClassBean bean : dataBean.getSub_class()) {
                            // Subclass items take their title, icon and jump settings from the
                            // subclass but keep the parent's id.
                            CategoryLevel2 cl_two = new CategoryLevel2();
                            cl_two.setParentPosition(i);
                            cl_two.setC_id(dataBean.getCid());
                            cl_two.setItem_type(1);
                            cl_two.setTitle(bean.getName());
                            cl_two.setPic(bean.getIcon());
                            cl_two.setJump_type(bean.getJump_type());
                            cl_two.setJump_value(bean.getJump_value());
                            cl2_list.add(cl_two);
                        }
                        cl_base.setCategoryLevel2(cl2_list);
                        category_two.add(cl_base);
                    }
                    // The spinner is hidden and the content shown before tabs and pages are
                    // installed. setupTabs creates a new tab adapter each time, while
                    // updateCategoryLevel2 refills the adapter created at the start of this call.
                    linearLoading.setVisibility(View.GONE);
                    linearCategoryBase.setVisibility(View.VISIBLE);
                    /*装载分类级别1*/
                    setupTabs(category_one);
                    /*装载分类级别2*/
                    updateCategoryLevel2(category_two);
                } else {
                    showErrorView();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any error emitted by the request lands here and shows the same reload panel as a
                // null response.
                showErrorView();
                LogUtil.d("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                LogUtil.e("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                throwable.printStackTrace();
            }
        });
    }

    /*加载失败*/
    private void showErrorView() {
        // Skipped once the views are unbound. The reload button gets a fresh listener on each
        // failure; clicking it reruns the whole load, which hides this panel again.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);

                        /*重新加载*/
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategoryData();
                }
            });
        }
    }

    /**
     * Tab height is 45dp converted to pixels. This needs tabLayout and activity to be non-null, so
     * it must run between initRootView and onDestroyView.
     */
    public static void setupTabs(List<CategoryLevel1> data) {
        tabLayout.setTabHeight(DensityUtil.dp2px(45));
        CategoryLevel1TabAdapter adapter = new CategoryLevel1TabAdapter(activity, data);
        tabLayout.setTabAdapter(adapter);
    }

    /**
     * Returns false only for the back key code and true for every other code; the event itself is
     * not consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing when no adapter exists, such as after onDestroyView.
     */
    public static void updateCategoryLevel2(List<CategoryLevel2Base> category_two) {
        if (categoryAdapter != null) {
            categoryAdapter.updateData(category_two);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full load, which first replaces the pager's adapter with an
        // empty one.
        loadCategoryData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
