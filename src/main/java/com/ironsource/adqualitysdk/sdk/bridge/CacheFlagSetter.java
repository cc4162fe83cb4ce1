package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CacheFlagSetter extends EventListener2 {
    public final SdkInitializer2 initializer;
    public final String key;

    public CacheFlagSetter(SdkInitializer2 initializer, String key) {
        this.initializer = initializer;
        this.key = key;
    }

    @Override
    public final void execute() {
        final ValidationRule rule = (ValidationRule) SdkSingleton.getInstance().getConfigMap().get(StringFog.decrypt("", ""));
        if (rule != null && rule.validate(this.key)) {
            initializer.state.shutdownInternal(true);
        }
    }
}
