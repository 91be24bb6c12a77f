/*
 * Checks the index activity's nine tab under Robolectric, with a Screen set up from nine.json.
 * setUp launches IndexActivity and tearDown closes the screen. Each test clicks tv_index_tab_nine
 * and then checks screen.texts() and views looked up with screen.find(). The tests cover both
 * category pages, two back presses, pull-to-refresh with the app bar open and collapsed, and the
 * error view with its reload button.
 */
package com.galderel.shoppingguide.page.index.nine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galderel.shoppingguide.Screen;
import com.galderel.shoppingguide.page.index.aindex.IndexActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        screen = new Screen("src/test/resources/data/nine.json");
        screen.launch(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void tabShowsNavigationTabsAndGoodsUpTo9_9OfEachCategory() {
        screen.click("tv_index_tab_nine");
        // Bracketed entries name a list by its id and item count; passing the texts as the message
        // shows what was on screen when the check fails.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("[recycler_nine_new_top_navigation: 2 items]",
                "包邮专区", "限时抢", "零食", "日用", "[recycler_nine_goods: 2 items]", "薯片", "辣条")));
        // This order check only means something after the containsAll above, because indexOf gives
        // -1 for a missing text.
        assertTrue(screen.texts().indexOf("薯片") < screen.texts().indexOf("辣条"));

        ((ViewPager) screen.find("viewpager")).setCurrentItem(1);
        // settle() runs between the page switch and the check, so the second category's single
        // item is what gets read.
        screen.settle();
        assertTrue(screen.texts().containsAll(List.of("[recycler_nine_goods: 1 items]", "牙刷")));

        // The first back is expected to return to the home tab without finishing the activity, and
        // the nine tab's top navigation list should no longer be found.
        screen.back();
        assertFalse(screen.top().isFinishing());
        assertTrue(screen.find("tv_index_tab_home").isSelected());
        assertNull(screen.find("recycler_nine_new_top_navigation"));

        // The second back leaves the page, after which the fragment's static fields must be null
        // so they keep nothing of the activity.
        screen.back();
        assertNull(IndexNineNewFragment.swipeLayout);
        assertNull(IndexNineNewFragment.getFloatButtonLayout());
    }

    @Test
    public void pullRefreshesOnlyWhileAppBarIsOpen() {
        screen.click("tv_index_tab_nine");
        AppBarLayout appBar = (AppBarLayout) screen.find("app_bar_layout");
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) screen.find("swipeToLoadLayout");
        // Offline, any refresh that reaches the listener fails and shows 重新加载. The stub
        // SwipeToLoadLayout drops setRefreshing(true) while refresh is off, and the collapsed stub
        // AppBarLayout reports minus its height. The missing prompt therefore shows that no
        // refresh ran.
        screen.online(false);
        appBar.setExpanded(false);
        swipe.setRefreshing(true);
        screen.settle();
        assertFalse(screen.texts().contains("重新加载"));

        appBar.setExpanded(true);
        swipe.setRefreshing(true);
        screen.settle();
        assertTrue(screen.texts().contains("重新加载"));
        // The page is expected to end the refresh itself after the failed load.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoadsAgain() {
        screen.online(false);
        screen.click("tv_index_tab_nine");
        assertTrue(screen.texts().contains("重新加载"));

        screen.online(true);
        screen.click("btn_error_reload");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("包邮专区", "零食", "薯片")));
    }
}
