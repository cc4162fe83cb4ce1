// Stand-in for DT Exchange (Fyber Marketplace)'s resource ids (the ad network's SDK can't be had): a fresh view id for each name.
package com.fyber.inneractive.sdk;

import android.view.View;

public final class R {
    public static final class id {
        public static final int inneractive_webview_mraid = View.generateViewId();
    }
}
