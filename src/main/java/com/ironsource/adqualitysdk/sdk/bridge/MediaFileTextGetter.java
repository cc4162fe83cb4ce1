package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;

import okhttp3.Headers;

public final class MediaFileTextGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((MediaFile) arrayList.get(0)).getText();
    }
}
