// Stand-in for Pangle's resource ids (the ad network's SDK can't be had): a fresh view id for each name.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public final class R {
    public static final class id {
        public static final int tt_insert_ad_img = View.generateViewId();
    }
}
