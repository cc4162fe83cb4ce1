package com.ironsource.adqualitysdk.sdk.bridge;

// EventListener2: stores an error reason on the entry for the key and moves it into the ERROR state
public final class SetStateTask extends EventListener2 {
    public final InitCheck store;
    public final String key;
    public final ErrorType state;

    public SetStateTask(InitCheck store, String key, ErrorType state) {
        this.store = store;
        this.key = key;
        this.state = state;
    }

    @Override
    public void execute() {
        ConnectionStateLogger cs = store.getState(key);
        if (cs == null) {
            return;
        }
        cs.errorReason = state;
        cs.setState(EventType.ERROR);
        InitCheck.notifyChanged(store, cs);
    }
}
