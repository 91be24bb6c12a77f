/*
 * Drives the round-based sale activity through Screen on ddq.json. It checks the round strip and
 * the goods of the chosen round, the pager and strip keeping in step, the float counter and
 * back-to-top button, freeing of a closed activity, error and retry for each round, and the empty
 * view of a round without goods.
 */
package com.galderel.shoppingguide.page.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
public class DdqActivityTest {
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        screen = new Screen("src/test/resources/data/ddq.json");
    }

    @After
    public void tearDown() {
        screen.close();
    }

    private void start() {
        screen.launch(DdqActivity.class, new Intent(RuntimeEnvironment.getApplication(), DdqActivity.class));
    }

    /**
     * Taps the child at this position in the round strip and settles, so the round's load has
     * ended before the caller reads the screen.
     */
    private void chooseRound(int position) {
        ((RecyclerView) screen.find("recycler_indicator")).getChildAt(position).performClick();
        screen.settle();
    }

    @Test
    public void showsRoundsAndGoodsOfTheCurrentRound() {
        start();
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("[recycler_indicator: 4 items]", "09:00",
                "10:00", "12:00", "[swipe_target: 7 items]", "杯子2", "¥12.5", "券2.5元", "已售102", "10:00开抢")));
        ViewPager pager = (ViewPager) screen.find("viewpager");
        RecyclerView indicator = (RecyclerView) screen.find("recycler_indicator");
        // The activity opens on the second round, and that round's strip item is the selected one.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(indicator.getChildAt(1).isSelected());

        chooseRound(0);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(screen.texts().containsAll(List.of("台灯", "09:00开抢")));
        // Moving the pager by hand must move the strip's selection back as well.
        pager.setCurrentItem(1);
        screen.settle();
        assertTrue(indicator.getChildAt(1).isSelected());

        // Scrolling far past the end makes the counter show the last of the 7 items.
        screen.find("swipe_target").scrollBy(0, 5000);
        screen.settle();
        assertEquals("7", ((TextView) screen.find("tv_float_btn_num_current")).getText().toString());
        screen.click("linear_float_btn_to_top");
        assertTrue(screen.texts().contains("杯子1"));

        screen.click("linear_left_back");
        assertTrue(screen.top().isFinishing());
    }

    @Test
    public void closedPageIsFreed() throws Exception {
        start();
        // Two launches, so the one closed is not the bottom of the stack; Screen then destroys it
        // and drops its controller.
        start();
        WeakReference<Activity> closed = new WeakReference<>(screen.top());
        screen.click("linear_left_back");
        // freed runs up to ten collections and reports whether the reference has cleared.
        assertTrue(Screen.freed(closed));
    }

    @Test
    public void failedLoadsShowErrorAndRetryLoadsAgain() {
        // Offline before the start, so the first load fails; the retry then runs with the server
        // back.
        screen.online(false);
        start();
        assertTrue(screen.texts().toString(), screen.texts().contains("重新加载"));
        screen.online(true);
        screen.click("btn_error_reload");
        assertTrue(screen.texts().contains("杯子1"));

        // A failure on another round shows the error again, and that round's retry loads its own
        // goods.
        screen.online(false);
        chooseRound(2);
        assertTrue(screen.texts().contains("重新加载"));
        screen.online(true);
        screen.click("btn_error_reload");
        assertTrue(screen.texts().contains("台灯"));
    }

    @Test
    public void roundWithoutGoodsShowsEmptyView() {
        start();
        chooseRound(3);
        assertTrue(screen.texts().toString(), screen.texts().contains("暂无商品"));
    }
}
