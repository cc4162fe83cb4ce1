package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import okhttp3.Headers;

public interface ResultExtractor {
    Object call(ArrayList<Object> args, Headers.Builder headers);
}
