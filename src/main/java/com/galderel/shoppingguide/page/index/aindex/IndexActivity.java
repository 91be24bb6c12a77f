/*
 * Hosts the main screen. Bottom tab views are collected by their numeric tags, and selectTab adds
 * each tab's fragment on first use and afterwards only hides and shows it, so fragments keep their
 * state. A push category id in the starting Intent or a later one is stored in CategoryIdStore,
 * sets pushPending and switches to the home tab; for a later Intent, refreshHomeData then asks
 * IndexHomeFragment to act on it. The back key goes to the home fragment on tab 0, returns tabs 1
 * to 3 to home, and gets the default handling elsewhere.
 */
package com.galderel.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.cache.push.CategoryIdStore;
import com.galderel.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galderel.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.galderel.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.galderel.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.galderel.shoppingguide.page.index.home.IndexHomeFragment;
import com.galderel.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galderel.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 首页：底部标签切换各页面
 */
public class IndexActivity extends BaseActivity {

    /**
     * 推送指定分类id的Intent参数
     */
    public static final String INTENT_PUSH_CID = "intent_push_cid";

    /**
     * 有待处理的推送跳转
     */
    public static boolean pushPending = false;

    /**
     * 底部标签，按 tag 中的位置存放
     */
    private final View[] tabViews = new View[6];
    /**
     * Created lazily by selectTab and indexed like tabViews; a null slot means that tab has not
     * been opened yet.
     */
    private final Fragment[] fragments = new Fragment[6];
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ViewGroup tabBar = (ViewGroup) findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Each child's tag must be a String from 0 to 5. A missing or non-numeric tag throws
            // NumberFormatException, and a larger number falls outside the array.
            tabViews[Integer.parseInt((String) tabBar.getChildAt(i).getTag())] = tabBar.getChildAt(i);
        }
        // Opens the home tab at start.
        selectTab(0);
    }

    @Override
    protected void initData() {
        // A push extra in the starting Intent is handled here; savePush's selectTab(0) does
        // nothing if home is already current.
        savePush(intent);
    }

    @Override
    protected void initListener() {
        for (View tab : tabViews) {
            // Indexes with no tab view stay null and get no listener.
            if (tab != null) {
                tab.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked tab's tag gives the tab index.
        selectTab(Integer.parseInt((String) v.getTag()));
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        savePush(newIntent);
        // Only a new Intent triggers refreshHomeData here, and it runs even when the Intent has no
        // push extra.
        refreshHomeData();
    }

    private void savePush(Intent pushIntent) {
        String cid = pushIntent.getStringExtra(INTENT_PUSH_CID);
        // An Intent without the extra leaves the stored id and pushPending unchanged.
        if (cid != null) {
            CategoryIdStore.saveCid(cid);
            pushPending = true;
            selectTab(0);
        }
    }

    private void selectTab(int position) {
        // Reselecting the current tab does nothing.
        if (position == currentTab) {
            return;
        }
        if (currentTab >= 0) {
            getSupportFragmentManager().hide(fragments[currentTab]);
            tabViews[currentTab].setSelected(false);
        }
        if (fragments[position] == null) {
            fragments[position] = newTabFragment(position);
            // Each tab's fragment is registered in the manager under the tag tab:N, for example
            // tab:3 for the rush-buy tab.
            getSupportFragmentManager().add(R.id.frame_index_content, fragments[position], "tab:" + position);
        } else {
            getSupportFragmentManager().show(fragments[position]);
        }
        // Only the selected tab view is marked selected, because the previous one was cleared
        // above.
        tabViews[position].setSelected(true);
        currentTab = position;
    }

    /**
     * 底部标签依次为：首页、分类、9块9、咚咚抢、小编说、收藏
     */
    private Fragment newTabFragment(int position) {
        switch (position) {
            case 1:
                return IndexCategoryPro1Fg.newInstance();
            case 2:
                return IndexNineNewFragment.newInstance("tab_nine");
            case 3:
                return IndexDdqNewFragment.newInstance("tab_ddq");
            case 4:
                return new IndexEditorSayFragment();
            case 5:
                return IndexCollectFragment.newInstance("tab_collect");
            default:
                return IndexHomeFragment.newInstance("tab_home");
        }
    }

    /**
     * 首页刷新后：底部标签回到首页
     */
    public void refreshHomeState() {
        selectTab(0);
    }

    /**
     * 首页数据就绪后：处理待处理的推送，打开推送的分类
     */
    public void refreshHomeData() {
        IndexHomeFragment.handlePushNavigation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // For example, on tab 2 a back key makes backToHome switch to home and return true, so
        // super is skipped; any other key returns false and reaches super.onKeyDown.
        switch (currentTab) {
            case 0:
                handled = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = backToHome(IndexCategoryPro1Fg.isNotBackKey(keyCode, event));
                break;
            case 2:
                handled = backToHome(IndexNineNewFragment.isNotBackKey(keyCode, event));
                break;
            case 3:
                handled = backToHome(IndexDdqNewFragment.isNotBackKey(keyCode, event));
                break;
            // Tabs 4 and 5 keep the default back handling.
            default:
                handled = false;
                break;
        }
        return handled || super.onKeyDown(keyCode, event);
    }

    /**
     * 其他标签按返回键时回到首页
     */
    private boolean backToHome(boolean isNotBackKey) {
        // A key that is not back is left to super.
        if (isNotBackKey) {
            return false;
        }
        selectTab(0);
        return true;
    }
}
