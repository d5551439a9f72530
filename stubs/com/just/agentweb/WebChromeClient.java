/* Stand-in for AgentWeb's WebChromeClient (no registry serves AgentWeb): the platform's as it is. */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
