/*
 * Tests the category tab of the index activity on category.json: the first-level tabs, the
 * second-level list of the shown page, and the fragment's static tabLayout and viewPager staying
 * in step. It also checks each page's item view types, error and reload, and the start and end
 * reports recorded in StatService.events when the tab is shown, covered by the search activity,
 * and left.
 */
package com.galderel.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.galderel.shoppingguide.Screen;
import com.galderel.shoppingguide.page.index.aindex.IndexActivity;
import com.galderel.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.galderel.shoppingguide.page.search.GoodsSearchProActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        screen = new Screen("src/test/resources/data/category.json");
    }

    @After
    public void tearDown() {
        screen.close();
    }

    /**
     * Launches the index activity and taps the category tab, which every test does before reading
     * the fragment's static fields.
     */
    private void openTab() {
        screen.launch(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        screen.click("tv_index_tab_category");
    }

    private TabItemView tab(int position) {
        // Child 0 of tabLayout holds the tab views, indexed left to right.
        return (TabItemView) ((ViewGroup) IndexCategoryPro1Fg.tabLayout.getChildAt(0)).getChildAt(position);
    }

    @Test
    public void tabShowsTreeAndKeepsTabsAndPagesInStep() {
        openTab();
        // The first nine shown texts: three tabs, the level-2 list with four items, then its texts
        // and the bottom bar labels.
        assertEquals(List.of("围巾", "数码", "运动", "[recycler_category_level2: 4 items]", "数码", "耳机", "充电器",
                "首页", "分类"), screen.texts().subList(0, 9));

        tab(2).performClick();
        screen.settle();
        // Tapping a tab moves the pager to the same position, and the page then shows its own
        // one-item list.
        assertEquals(2, IndexCategoryPro1Fg.viewPager.getCurrentItem());
        assertEquals(List.of("围巾", "数码", "运动", "[recycler_category_level2: 1 items]", "运动", "首页", "分类"),
                screen.texts().subList(0, 7));
        // The other direction: moving the pager checks the matching tab and unchecks the old one.
        IndexCategoryPro1Fg.viewPager.setCurrentItem(0);
        screen.settle();
        assertTrue(tab(0).isChecked());
        assertFalse(tab(2).isChecked());

        screen.click("linear_title_search_bac");
        assertTrue(screen.top() instanceof GoodsSearchProActivity);
        assertTrue(screen.texts().contains("围巾"));
        // The first back leaves search; the second, on the category tab, keeps the activity open
        // but takes the tab off screen.
        screen.back();
        screen.back();
        assertFalse(screen.top().isFinishing());
        assertNull(screen.find("tab_layout_category_level1"));
    }

    @Test
    public void pageListsNameBannerAndSubClassesThatItHas() {
        openTab();
        List<List<Integer>> types = new ArrayList<>();
        for (int page = 0; page < 3; page++) {
            IndexCategoryPro1Fg.viewPager.setCurrentItem(page);
            screen.settle();
            RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.find("recycler_category_level2")).getAdapter();
            List<Integer> pageTypes = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                pageTypes.add(adapter.getItemViewType(i));
            }
            types.add(pageTypes);
        }
        // Page 0 holds items of types 4, 2, 1, 1, while pages 1 and 2 each hold one item, of type
        // 1 and 4.
        assertEquals(List.of(List.of(4, 2, 1, 1), List.of(1), List.of(4)), types);
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoadsAgain() {
        screen.online(false);
        openTab();
        assertTrue(screen.texts().contains("重新加载"));
        // While the error view shows, the category content is not on screen at all.
        assertNull(screen.find("linear_category_base"));
        screen.online(true);
        screen.click("btn_error_reload");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("数码", "运动", "耳机")));
        // After a good reload the error layout is gone as well.
        assertNull(screen.find("linear_error_reload"));
    }

    @Test
    public void pageReportsStartAndEndWhenShownCoveredAndHidden() {
        StatService.events.clear();
        openTab();
        // Only the last recorded event is checked at each step, so earlier events from other
        // screens do not matter.
        assertEquals("start:超级分类", StatService.events.get(StatService.events.size() - 1));
        screen.click("linear_title_search_bac");
        assertEquals("end:超级分类", StatService.events.get(StatService.events.size() - 1));
        screen.back();
        assertEquals("start:超级分类", StatService.events.get(StatService.events.size() - 1));
        screen.click("tv_index_tab_home");
        assertEquals("end:超级分类", StatService.events.get(StatService.events.size() - 1));
    }
}
