package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;

public final class ViewRemovedNotifier extends EventListener2 {

    public final View view;
    public final ViewListUpdater2 owner;

    public ViewRemovedNotifier(ViewListUpdater2 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override 
    public final void execute() {
        CacheManager cache = owner.owner.holder;
        View removedView = view;
        CacheManager shared = CacheManager.instance;
        synchronized (cache) {
            ArrayList listeners = cache.listeners;
            int size = listeners.size();
            int index = 0;
            while (index < size) {
                Object listener = listeners.get(index);
                index++;
                ((Callback) listener).onViewRemoved(removedView);
            }
        }
    }
}
