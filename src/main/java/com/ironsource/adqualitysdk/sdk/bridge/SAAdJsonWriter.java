package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import okhttp3.Headers;

import tv.superawesome.lib.samodelspace.saad.SAAd;

public final class SAAdJsonWriter implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder config) {
        return ((SAAd) args.get(0)).writeToJson();
    }
}
