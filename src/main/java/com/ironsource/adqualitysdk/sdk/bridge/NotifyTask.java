package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class NotifyTask extends Action2 {

    public final EventItem channelManager;
    public final String name;
    public final List items;

    public NotifyTask(EventItem channelManager,
                      String name,
                      List items) {
        this.channelManager = channelManager;
        this.name = name;
        this.items = items;
    }

    @Override
    public final void run() {
        EventItem.dispatchEntry(
                channelManager,
                this.name,
                false,
                false,
                this.items);
    }

}
