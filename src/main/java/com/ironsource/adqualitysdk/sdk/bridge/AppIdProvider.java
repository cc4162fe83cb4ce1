package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.comm.managers.status.APPStatus;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AppIdProvider implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder en) {
        APPStatus info = (APPStatus) args.get(0);
        return info.getAPPID();
    }
}
