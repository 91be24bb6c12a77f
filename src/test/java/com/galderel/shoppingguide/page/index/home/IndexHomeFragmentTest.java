/*
 * Tests the home tab of the index activity on home.json: the order of what the pick page shows,
 * the search and footprint entries, the float ad, super-brand goods opening detail, the price and
 * newest orders of a category page, a push category id given at launch or delivered later, the
 * popup closed by back, and error and reload on the pick and category pages.
 */
package com.galderel.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.galderel.shoppingguide.Screen;
import com.galderel.shoppingguide.page.detail.GoodsDetailActivity;
import com.galderel.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galderel.shoppingguide.page.index.aindex.IndexActivity;
import com.galderel.shoppingguide.page.search.GoodsSearchProActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        screen = new Screen("src/test/resources/data/home.json");
    }

    @After
    public void tearDown() {
        screen.close();
    }

    /**
     * A non-null pushCid goes into the launch intent as the push category extra.
     */
    private void start(String pushCid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class);
        if (pushCid != null) {
            intent.putExtra(IndexActivity.INTENT_PUSH_CID, pushCid);
        }
        screen.launch(IndexActivity.class, intent);
    }

    /**
     * Each text must be shown and its first occurrence must come before that of the next; a
     * missing later text gives -1 and fails. E.g. shown [a, b, a] with (b, a) fails, since a first
     * shows at 0.
     */
    private void assertInOrder(String... texts) {
        List<String> shown = screen.texts();
        for (int i = 1; i < texts.length; i++) {
            assertTrue(shown.toString(), shown.indexOf(texts[i - 1]) >= 0 && shown.indexOf(texts[i - 1]) < shown.indexOf(texts[i]));
        }
    }

    @Test
    public void startShowsHotWordCategoriesAndPickRows() {
        start(null);
        assertInOrder("雨伞", "精选", "鞋包", "母婴", "[swipe_target: 3 items]", "大牌日", "五折起",
                "[recycler_super_bran_goods: 2 items]", "帆布鞋", "猜你喜欢", "4321", "首页");

        screen.click("linear_title_search_bac");
        assertTrue(screen.top() instanceof GoodsSearchProActivity);
        assertTrue(screen.texts().contains("雨伞"));
        // Each back returns from the opened activity to the index activity for the next step.
        screen.back();
        screen.click("linear_title_foot");
        assertTrue(screen.top() instanceof BrowseGoodsActivity);
        screen.back();

        // Closing the float ad takes its view off screen.
        screen.click("linear_float_close");
        assertNull(screen.find("drag_float_view_index_ad"));
    }

    @Test
    public void superBrandGoodsOpensDetailWithItsPictures() {
        start(null);
        RecyclerView strip = (RecyclerView) screen.find("recycler_super_bran_goods");
        // Tapping the second strip item stays on the index activity; only the first opens the
        // detail page.
        strip.getChildAt(1).performClick();
        screen.settle();
        assertTrue(screen.top() instanceof IndexActivity);

        strip.getChildAt(0).performClick();
        screen.settle();
        assertTrue(screen.top() instanceof GoodsDetailActivity);
        // The detail page shows the goods id s1 and a two-picture list.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("商品ID：s1", "[recycler_page_list: 2 items]")));
    }

    @Test
    public void categoryPageListsGoodsInTheChosenOrder() {
        start(null);
        IndexHomeFragment.pager.setCurrentItem(1);
        screen.settle();
        assertInOrder("双肩包", "帆布鞋", "皮鞋");
        // Price order moves the cheapest first and the dearest last with their prices shown;
        // newest order gives the default order reversed.
        screen.click("tv_order_price");
        assertInOrder("双肩包", "¥35", "帆布鞋", "皮鞋", "¥120");
        screen.click("tv_order_newest");
        assertInOrder("皮鞋", "帆布鞋", "双肩包");
    }

    @Test
    public void pushOpensTheNamedCategory() {
        // In this data the category with id "6" is at pager position 2; once it is opened the
        // pending push flag is cleared.
        start("6");
        assertEquals(2, IndexHomeFragment.pager.getCurrentItem());
        assertTrue(screen.texts().contains("纸尿裤"));
        assertFalse(IndexActivity.pushPending);
    }

    @Test
    public void pushWhenCategoriesCameWithoutDataOpensThePickPage() throws Exception {
        // The setup's server is stopped before a new Screen starts on data whose categories come
        // without data.
        screen.close();
        screen = new Screen("src/test/resources/data/home-no-categories.json");
        start(null);
        assertTrue(screen.texts().contains("重新加载"));
        screen.deliver(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra(IndexActivity.INTENT_PUSH_CID, "6"));
        assertFalse(IndexActivity.pushPending);
        // A push delivered while categories are missing still clears the flag but leaves the pick
        // page at position 0.
        assertEquals(0, IndexHomeFragment.pager.getCurrentItem());
    }

    @Test
    public void backKeyClosesThePopupBeforeLeaving() {
        start(null);
        screen.click("linear_today_deploy");
        GridView grid = (GridView) screen.find("grid_today_deploy_pop");
        assertEquals(3, grid.getAdapter().getCount());
        // Back with the popup open only closes it; the activity keeps running.
        screen.back();
        assertNull(screen.find("grid_today_deploy_pop"));
        assertFalse(screen.top().isFinishing());

        screen.click("linear_today_deploy");
        grid = (GridView) screen.find("grid_today_deploy_pop");
        // Picking the third grid entry opens category page 2.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        screen.settle();
        assertEquals(2, IndexHomeFragment.pager.getCurrentItem());
        assertTrue(screen.texts().contains("纸尿裤"));

        // With no popup open, back finishes the activity.
        screen.back();
        assertTrue(screen.top().isFinishing());
    }

    @Test
    public void failedLoadsShowErrorAndReloadLoadsAgain() {
        screen.online(false);
        start(null);
        assertTrue(screen.texts().contains("重新加载"));
        screen.online(true);
        screen.click("btn_error_reload");
        assertInOrder("鞋包", "帆布鞋");

        // A category page load can fail on its own after the pick page has loaded.
        screen.online(false);
        IndexHomeFragment.pager.setCurrentItem(2);
        screen.settle();
        assertTrue(screen.texts().contains("重新加载"));
        screen.online(true);
        screen.click("btn_error_reload");
        assertTrue(screen.texts().contains("纸尿裤"));
    }
}
