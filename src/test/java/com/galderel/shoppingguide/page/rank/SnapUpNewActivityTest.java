/*
 * Checks SnapUpNewActivity under Robolectric, with a Screen set up from rank.json; setUp launches
 * the activity and tearDown closes the screen. The tests cover the first category's ranked list,
 * the back control, whether a closed page can be collected, the floating position button, the
 * error view with reload, and a category with no goods.
 */
package com.galderel.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galderel.shoppingguide.Screen;

import java.lang.ref.WeakReference;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        screen = new Screen("src/test/resources/data/rank.json");
        screen.launch(SnapUpNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class));
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void showsTabsAndRankedGoodsOfFirstCategory() {
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("数码", "图书", "空类", "[swipe_target: 12 items]")));
        assertTrue(texts.indexOf("数码11") < texts.indexOf("数码10"));
        assertTrue(texts.contains("¥21"));
        assertTrue(texts.contains("已售1200"));

        // The page's own back control must finish the activity.
        screen.click("linear_snap_up_back");
        assertTrue(screen.top().isFinishing());
    }

    @Test
    public void closedPageIsFreed() throws Exception {
        // A second instance is launched so that top() returns it, and only a weak reference is
        // kept. Screen.freed is then expected to report it collectable, which any remaining strong
        // reference elsewhere would prevent.
        screen.launch(SnapUpNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class));
        WeakReference<Activity> closed = new WeakReference<>(screen.top());
        screen.click("linear_snap_up_back");
        assertTrue(Screen.freed(closed));
    }

    @Test
    public void floatButtonShowsPositionAndGoesToTop() {
        // The 5000-pixel scroll is expected to reach the last of the 12 items, so the button reads
        // 12 of 12.
        screen.find("swipe_target").scrollBy(0, 5000);
        screen.settle();
        assertEquals(View.VISIBLE, screen.find("relative_float_btn").getVisibility());
        assertEquals("12", ((TextView) screen.find("tv_float_btn_num_current")).getText().toString());
        assertEquals("12", ((TextView) screen.find("tv_float_btn_num_total")).getText().toString());

        screen.click("linear_float_btn_to_top");
        // After going to the top, the floating button is no longer found and the first item, 数码11,
        // is shown again.
        assertEquals(null, screen.find("relative_float_btn"));
        assertTrue(screen.texts().contains("数码11"));
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoadsAgain() {
        // Offline, moving to the second page makes its load fail. Back online, the reload button
        // must fetch that page's goods, whose title 小说 and coupon text 券7.5元 then appear.
        screen.online(false);
        ((SnapUpNewActivity) screen.top()).viewPager.setCurrentItem(1);
        screen.settle();
        assertTrue(screen.texts().toString(), screen.texts().contains("重新加载"));

        screen.online(true);
        screen.click("btn_error_reload");
        assertTrue(screen.texts().contains("小说"));
        assertTrue(screen.texts().contains("券7.5元"));
    }

    /**
     * The third page is expected to hold no goods and to show 暂无商品 instead of a list.
     */
    @Test
    public void emptyCategoryShowsEmptyView() {
        ((SnapUpNewActivity) screen.top()).viewPager.setCurrentItem(2);
        screen.settle();
        assertTrue(screen.texts().toString(), screen.texts().contains("暂无商品"));
    }
}
