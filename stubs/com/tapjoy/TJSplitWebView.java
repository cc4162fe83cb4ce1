// Stand-in for Tapjoy's split web view (the ad network's SDK can't be had): the URL it shows last.
package com.tapjoy;

public class TJSplitWebView {
    private final String lastUrl;

    public TJSplitWebView(String lastUrl) {
        this.lastUrl = lastUrl;
    }

    public String getLastUrl() {
        return lastUrl;
    }
}
