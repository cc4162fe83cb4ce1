// Stand-in for Unity Ads' web view event category (the ad network's SDK can't be had): the kinds of event its web app gets.
package com.unity3d.services.core.webview;

public enum WebViewEventCategory {
    ADUNIT, BROADCAST, CACHE, CONNECTIVITY, LIFECYCLE, REQUEST, RESOLVE, STORAGE, VIDEOPLAYER
}
