package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

public final class ActivateTask extends EventListener2 {
    public final ActionTask parent;

    public ActivateTask(ActionTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        NetworkStateReceiver.setConnected(parent.controller, true);
        HashSet<Listener3> listeners;
        synchronized (parent.controller) {
            listeners = new HashSet<Listener3>(parent.controller.listeners);
        }
        for (Listener3 listener : listeners) {
            listener.run();
        }
    }
}
