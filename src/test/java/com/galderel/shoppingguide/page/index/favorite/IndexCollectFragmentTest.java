/*
 * Tests the favourites tab of the index activity on collect.json. Opening the tab while signed out
 * starts the login activity; the tests sign in, go back without signing in, or sign in and then
 * fail a refresh, and check the list, its total and invalid counts, manage-and-delete, and error
 * and reload.
 */
package com.galderel.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galderel.shoppingguide.Screen;
import com.galderel.shoppingguide.page.index.aindex.IndexActivity;
import com.galderel.shoppingguide.page.personal.login.UserLoginActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        screen = new Screen("src/test/resources/data/collect.json");
        screen.launch(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        screen.click("tv_index_tab_collect");
    }

    @After
    public void tearDown() {
        screen.close();
    }

    /**
     * Text of the shown TextView with this id name; fails with a cast or null error if the view is
     * missing or of another kind.
     */
    private String text(String idName) {
        return ((TextView) screen.find(idName)).getText().toString();
    }

    @Test
    public void signInListsFavoritesWithCountsAndDeletesTheChosen() {
        assertTrue(screen.top() instanceof UserLoginActivity);
        // Signing in returns to the index activity with the favourites list loaded.
        screen.click("btn_login");
        assertTrue(screen.top() instanceof IndexActivity);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("我的收藏", "[swipe_target: 3 items]", "已失效")));
        assertEquals("3", text("tv_collect_all_num"));
        assertEquals("1", text("tv_collect_invalid_num"));

        screen.click("linear_collect_manage");
        assertEquals("完成", text("tv_collect_manage"));
        // In manage mode, selecting the invalid items and deleting them drops the one invalid item
        // out of three.
        screen.click("linear_invalid_cbx");
        screen.click("linear_collect_delete");
        assertTrue(screen.texts().contains("[swipe_target: 2 items]"));
        assertEquals("0", text("tv_collect_invalid_num"));

        ((SwipeToLoadLayout) screen.find("swipeToLoadLayout")).setRefreshing(true);
        // A pull refresh reloads the counts, and the total now also reads 2.
        screen.settle();
        assertEquals("2", text("tv_collect_all_num"));
    }

    @Test
    public void signedOutShowsNotLoginAndOpensLoginOnlyOnce() {
        // Backing out of login leaves the tab on its not-logged-in view.
        screen.back();
        assertTrue(screen.top() instanceof IndexActivity);
        assertTrue(screen.texts().contains("去登录"));
        // Switching away and back must not start login again; only the button does.
        screen.click("tv_index_tab_home");
        screen.click("tv_index_tab_collect");
        assertTrue(screen.top() instanceof IndexActivity);

        screen.click("btn_to_login");
        assertTrue(screen.top() instanceof UserLoginActivity);
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoadsAgain() {
        screen.click("btn_login");
        // Signed in first, then offline, so the refresh triggered below fails.
        screen.online(false);
        ((SwipeToLoadLayout) screen.find("swipeToLoadLayout")).setRefreshing(true);
        screen.settle();
        assertTrue(screen.texts().contains("重新加载"));
        screen.online(true);
        screen.click("btn_error_reload");
        assertTrue(screen.texts().contains("[swipe_target: 3 items]"));
    }
}
