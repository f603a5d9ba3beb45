// Stand-in for AgentWeb's ChromeClientCallbackManager (com.just.library), written for this project.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
