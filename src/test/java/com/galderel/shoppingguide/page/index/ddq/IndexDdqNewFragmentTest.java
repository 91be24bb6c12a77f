/*
 * Tests the sale tab inside the index activity on ddq.json: its rounds and goods, the float button
 * after scrolling and its hiding after back-to-top, and that back leaves the tab without closing
 * the activity.
 */
package com.galderel.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
public class IndexDdqNewFragmentTest {
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        screen = new Screen("src/test/resources/data/ddq.json");
        screen.launch(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void tabShowsRoundsAndGoodsWithItsFloatButtonAndBackGoesHome() {
        screen.click("tv_index_tab_ddq");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("[recycler_indicator: 4 items]",
                "10:00", "[swipe_target: 7 items]", "杯子1", "咚咚抢")));

        // A 5000px scroll reaches the list end, which shows the float button with a total of 7.
        screen.find("swipe_target").scrollBy(0, 5000);
        screen.settle();
        assertEquals(View.VISIBLE, screen.find("relative_float_btn").getVisibility());
        assertEquals("7", ((TextView) screen.find("tv_float_btn_num_total")).getText().toString());
        screen.click("linear_float_btn_to_top");
        // After back-to-top the float button is off screen, so find returns null.
        assertNull(screen.find("relative_float_btn"));

        // Back on this tab switches away from it and keeps the activity open.
        screen.back();
        assertNull(screen.find("recycler_indicator"));
        assertFalse(screen.top().isFinishing());
    }
}
