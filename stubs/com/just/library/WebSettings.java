// Stand-in for AgentWeb's WebSettings (com.just.library), written for this project.
package com.just.library;

import android.webkit.WebView;

public interface WebSettings {
    WebSettings toSetting(WebView webView);
}
