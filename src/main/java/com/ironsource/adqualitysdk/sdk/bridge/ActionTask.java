package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ActionTask extends EventListener2 {
    public final NetworkStateReceiver controller;
    public final Intent intent;
    public final Context context;

    public ActionTask(NetworkStateReceiver controller, Intent intent, Context context) {
        this.controller = controller;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void execute() {
        try {
            if (intent.getAction().equals(StringFog.decrypt("", ""))) {
                ErrorLogger.logDebug(NetworkStateReceiver.TAG, StringFog.decrypt("", ""));

                if (intent.getBooleanExtra(StringFog.decrypt("", ""), false)) {
                    ErrorLogger.logDebug(NetworkStateReceiver.TAG, StringFog.decrypt("", ""));
                    TaskExecutor.submit(new DeactivateTask(this));
                } else if (NetworkStateReceiver.checkConnection(controller, context)) {
                    TaskExecutor.submit(new ActivateTask(this));
                } else {
                    TaskExecutor.submit(new ResetStateTask(this));
                }
            }
        } catch (Exception e) {
            StringUtils.logException(NetworkStateReceiver.TAG, StringFog.decrypt("", ""), e, false);
        }
    }
}
