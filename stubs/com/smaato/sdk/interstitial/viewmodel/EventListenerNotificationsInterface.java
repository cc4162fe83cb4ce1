// Stand-in for Smaato's EventListenerNotificationsInterface (what takes an interstitial's listener;
// the ad network's SDK can't be had): the SDK's objects implement it.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;

public interface EventListenerNotificationsInterface {
    void setEventListener(EventListener eventListener);
}
