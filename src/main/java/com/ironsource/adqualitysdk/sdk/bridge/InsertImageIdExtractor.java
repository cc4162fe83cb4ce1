package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.R;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Returns the tt_insert_ad_img resource id.
 */
public final class InsertImageIdExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        return R.id.tt_insert_ad_img;
    }
}
