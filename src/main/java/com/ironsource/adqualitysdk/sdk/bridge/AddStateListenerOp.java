package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.util.StateMachine;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AddStateListenerOp implements ResultExtractor {
    @Override
    public final Object call(ArrayList values, Headers.Builder headersBuilder) {
        ((AdInteractor) values.get(0)).addStateListener((StateMachine.Listener) values.get(1));
        return null;
    }
}
