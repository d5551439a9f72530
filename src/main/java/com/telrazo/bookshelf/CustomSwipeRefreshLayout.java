/*
 * Pull-to-refresh container that, once a WebView is registered through setWebView, starts a
 * refresh gesture only when that page is scrolled to its very top. With no WebView set, it uses
 * the default child scroll check.
 */
package com.telrazo.bookshelf;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    private WebView webView;

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean canChildScrollUp() {
        if (webView != null) {
            return webView.getScrollY() > 0;
        }
        return super.canChildScrollUp();
    }
}
