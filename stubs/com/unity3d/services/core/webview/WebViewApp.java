// Stand-in for Unity Ads' web app (the ad network's SDK can't be had): keeps the current web app.
package com.unity3d.services.core.webview;

public class WebViewApp {
    private static WebViewApp currentApp;

    public static WebViewApp getCurrentApp() {
        return currentApp;
    }

    public static void setCurrentApp(WebViewApp app) {
        currentApp = app;
    }
}
