/*
 * Tests the editor tab of the index activity on editor.json, whose content is a web view held in
 * the fragment's static webView field. It drives the web view's chrome and view clients by hand
 * through Robolectric shadows to check progress, refresh, pause on leaving, clearing on back, and
 * the error view and reload.
 */
package com.galderel.shoppingguide.page.index.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galderel.shoppingguide.Screen;
import com.galderel.shoppingguide.page.index.aindex.IndexActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {
    /**
     * The page url the tab is expected to load.
     */
    private static final String PAGE = "http://m.test/editor.html";
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        screen = new Screen("src/test/resources/data/editor.json");
        screen.launch(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void tabLoadsThePageWithProgressRefreshAndPause() {
        screen.click("tv_index_tab_editor");
        // The title, then the web view as Screen reports it, with its url.
        assertEquals(Arrays.asList("小编说", "[web " + PAGE + "]"), screen.texts().subList(0, 2));
        assertTrue(shadowOf(IndexEditorSayFragment.webView).wasOnResumeCalled());

        // Reports 40% progress as the web view would mid-load; the progress bar must then show.
        shadowOf(IndexEditorSayFragment.webView).getWebChromeClient().onProgressChanged(IndexEditorSayFragment.webView, 40);
        screen.settle();
        View progress = screen.find("progress_webview_editor_say");
        assertEquals(View.VISIBLE, progress.getVisibility());

        shadowOf(IndexEditorSayFragment.webView).performSuccessfulPageLoadClientCallbacks();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) screen.find("swipeToLoadLayout");
        // With the load finished, a refresh started here ends once the looper settles, and the
        // progress bar is hidden.
        swipe.setRefreshing(true);
        screen.settle();
        assertFalse(swipe.isRefreshing());
        assertEquals(View.GONE, progress.getVisibility());

        // Leaving the tab pauses the web view.
        screen.click("tv_index_tab_home");
        assertTrue(shadowOf(IndexEditorSayFragment.webView).wasOnPauseCalled());

        screen.click("tv_index_tab_editor");
        // Back from the editor tab sets the static webView to null.
        screen.back();
        assertNull(IndexEditorSayFragment.webView);
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoadsAgain() {
        screen.online(false);
        screen.click("tv_index_tab_editor");
        assertTrue(screen.texts().contains("重新加载"));
        screen.online(true);
        screen.click("btn_error_reload");
        assertEquals("[web " + PAGE + "]", screen.texts().get(1));
        assertFalse(screen.texts().contains("重新加载"));

        // An error from the web view client, with the network up, also shows the error view, and
        // reload clears it.
        shadowOf(IndexEditorSayFragment.webView).getWebViewClient().onReceivedError(IndexEditorSayFragment.webView, -2, "", PAGE);
        assertTrue(screen.texts().contains("重新加载"));
        screen.click("btn_error_reload");
        assertFalse(screen.texts().contains("重新加载"));
    }
}
