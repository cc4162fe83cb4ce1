package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ClassLoadTask extends EventListener2 {

    public final ActivityLifecycleHandler owner;

    public ClassLoadTask(ActivityLifecycleHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {

        try {
            owner.targetClass = Class.forName(owner.config2.className);
            TaskExecutor.submit(new ListenerRegistration(this));
        } catch (ClassNotFoundException e) {
            ErrorLogger.logError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + owner.config2.className + StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }
}
