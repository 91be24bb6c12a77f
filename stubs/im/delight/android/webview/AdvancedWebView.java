/*
 * Stand-in for the AdvancedWebView library's web view: a plain WebView; the app calls only
 * WebView's own members (loadUrl, onResume, onPause, the clients).
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
