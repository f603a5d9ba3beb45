// Stand-in for AgentWeb's WebDefaultSettingsManager (com.just.library), written for this project.
package com.just.library;

import android.webkit.WebView;

public class WebDefaultSettingsManager implements WebSettings {
    private android.webkit.WebSettings webSettings;

    @Override
    public WebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        // Only JavaScript is enabled; AgentWeb's sets many more.
        webSettings.setJavaScriptEnabled(true);
        return this;
    }

    public android.webkit.WebSettings getWebSettings() {
        return webSettings;
    }
}
