package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;

import java.util.ArrayList;

import okhttp3.Headers;

// Sets the event listener passed as the second argument on the notifications interface passed as the first.
public final class EventListenerBinder implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder builder) {
        EventListenerNotificationsInterface eventListenerNotificationsInterface = (EventListenerNotificationsInterface) args.get(0);
        eventListenerNotificationsInterface.setEventListener((EventListener) args.get(1));
        return null;
    }
}
