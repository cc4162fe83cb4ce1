package com.ironsource.adqualitysdk.sdk.bridge;

// EventListener2: sets a new state on the entry stored for the key and reports the change
public final class EventDispatchTask extends EventListener2 {
    public final InitCheck store;
    public final String key;
    public final EventType value;

    public EventDispatchTask(InitCheck store, String key, EventType value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public void execute() {
        ConnectionStateLogger cs = store.getState(key);
        if (cs == null) {
            return;
        }
        cs.setState(value);
        InitCheck.notifyChanged(store, cs);
    }
}
