package com.ironsource.adqualitysdk.sdk.bridge;

public final class DeactivateTask extends EventListener2 {
    public final ActionTask parent;

    public DeactivateTask(ActionTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        parent.controller.notifyListeners();
        NetworkStateReceiver.setConnected(parent.controller, false);
    }
}
