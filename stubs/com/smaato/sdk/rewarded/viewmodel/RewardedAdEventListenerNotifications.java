// Stand-in for Smaato's RewardedAdEventListenerNotifications (a rewarded ad's notifier; the ad
// network's SDK can't be had): keeps the app's listener.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.rewarded.EventListener;

public class RewardedAdEventListenerNotifications {
    private EventListener eventListener;

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }
}
