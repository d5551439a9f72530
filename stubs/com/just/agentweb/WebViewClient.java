/* Stand-in for AgentWeb's WebViewClient (no registry serves AgentWeb): the platform's as it is. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
