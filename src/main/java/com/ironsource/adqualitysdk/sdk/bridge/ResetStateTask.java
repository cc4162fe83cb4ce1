package com.ironsource.adqualitysdk.sdk.bridge;

public final class ResetStateTask extends EventListener2 {
    public final ActionTask parent;

    public ResetStateTask(ActionTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        NetworkStateReceiver.setConnected(parent.controller, false);
        parent.controller.notifyListeners();
    }
}
