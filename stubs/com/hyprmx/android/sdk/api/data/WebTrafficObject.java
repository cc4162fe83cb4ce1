// Stand-in for HyprMX's web traffic offer (the ad network's SDK can't be had): the pages it shows.
package com.hyprmx.android.sdk.api.data;

import java.util.List;

public class WebTrafficObject {
    public final List<String> urls;

    public WebTrafficObject(List<String> urls) {
        this.urls = urls;
    }
}
