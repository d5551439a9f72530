/*
 * Checks that CustomSwipeRefreshLayout.canChildScrollUp follows the ordinary callback until a
 * WebView is set. After that it follows only that WebView's scroll position.
 */
package com.telrazo.bookshelf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomSwipeRefreshLayoutTest {
    @Test
    public void webViewDecidesOnceSetAndDefaultCheckOtherwise() {
        CustomSwipeRefreshLayout layout = new CustomSwipeRefreshLayout(RuntimeEnvironment.getApplication(), null);
        // the default check asks this callback
        layout.setOnChildScrollUpCallback((parent, child) -> true);
        assertTrue(layout.canChildScrollUp());

        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        layout.setWebView(webView);
        // With the WebView at the top the answer is false although the callback still says true,
        // so the WebView alone decides.
        assertFalse(layout.canChildScrollUp());
        // Once scrolled 40 px down, the WebView can scroll up, so the answer turns true.
        webView.scrollTo(0, 40);
        assertTrue(layout.canChildScrollUp());
    }
}
