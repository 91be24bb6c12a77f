/*
 * Drives a swipe-refreshable WebView whose address comes from the server. init enables JavaScript,
 * ties the progress bar to load progress, stops the refresh spinner when a page finishes, shows
 * the reload layer on page errors and wires the reload button to loadData. loadData fetches the
 * address on an IO thread and loads it on the main thread; refresh does the same.
 */
package com.galderel.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galderel.shoppingguide.model.response.BaseResponse;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.page.index.editor.IndexEditorViewHost;
import com.galderel.shoppingguide.util.common.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexEditorPresenterImpl implements IndexEditorPresenter {
    private final IndexEditorViewHost view;

    public IndexEditorPresenterImpl(IndexEditorViewHost view) {
        this.view = view;
    }

    /**
     * 网页进度条、加载结束与失败，重新加载按钮
     */
    @Override
    public void init() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                view.getProgressBar().setProgress(progress);
                // The bar shows while progress is below 100 and hides at exactly 100.
                view.getProgressBar().setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // After a successful fetch the spinner keeps running until this callback.
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Only shows the layer; it is hidden again when a later fetch succeeds.
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * 取网页地址并加载
     */
    @Override
    public void loadData() {
        // The clients set in init must already be installed for progress and page errors to show.
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL).getText(ParamUtil.buildParams("editor/page", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<String>>() {
            @Override
            public void call(BaseResponse<String> response) {
                // Cleared before loading, so an earlier error layer goes away even if the new page
                // later fails and shows it again.
                view.getErrorReloadLayout().setVisibility(View.GONE);
                view.getWebView().loadUrl(response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("IndexEditorPresenterImpl_loadData-->" + throwable);
                // Stops the spinner here because no page load follows to stop it.
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void refresh() {
        // Repeats the address request rather than reloading the WebView's current page.
        loadData();
    }
}
