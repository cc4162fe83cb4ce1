package com.ironsource.adqualitysdk.sdk.bridge;

// The app changed its user while activities are showing: the old user's session ends (its reports go out).
public final class UserChangedTask extends EventListener2 {
    public final SdkConfig sender;

    public UserChangedTask(SdkConfig sender) {
        this.sender = sender;
    }

    @Override
    public final void execute() {
        sender.pause();
    }
}
