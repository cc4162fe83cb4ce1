package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.work.Data$Builder;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InitDoneCallback extends EventListener2 {
    public final InitTask2 parentTask;

    public InitDoneCallback(InitTask2 initTask2) {
        this.parentTask = initTask2;
    }

    @Override
    public final void execute() {
        Data$Builder builder = parentTask.settings.callback.preferences;
        String str = StringFog.decrypt("", "");
        InitCallbackAdapter initCallbackAdapter = new InitCallbackAdapter(this, 28);
        Data$Builder.backgroundHandler().post(new DataReadTask(builder, str, initCallbackAdapter));
    }
}
