package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoadTask extends EventListener2 {
    public final AdLoadTask3 owner;

    public AdLoadTask(AdLoadTask3 module) {
        this.owner = module;
    }

    @Override
    public final void execute() {
        final InitCheck initCheck;
        if (owner.controller.pendingRequests.containsKey(owner.manager.settings.tag) || (initCheck = owner.controller.initCheck) == null) {
            return;
        }
        TaskExecutor.submit(new SetStateTask(initCheck, owner.manager.settings.tag, ErrorType.DEFAULT));
        final JSONObject object = AdQualityController.buildEventJson(owner.controller, owner.manager);
        try {
            object.put(StringFog.decrypt("", ""), false);
        } catch (final JSONException ignored) {
        }

        synchronized (owner.controller) {
            owner.controller.eventData.put(owner.manager.settings.tag, object);
        }

        final String message;
        final ConnectionStateLogger connectionStateLogger = initCheck.getState(owner.manager.settings.tag);
        if (connectionStateLogger != null) {
            message = connectionStateLogger.describeError(connectionStateLogger.errorReason);
        } else {
            message = null;
        }

        owner.controller.pendingRequests.put(owner.manager.settings.tag, message);

        if (owner.manager.dataSource.isBannerUnit()) {
            final StringBuilder builder = new StringBuilder();
            builder.append(owner.manager.settings.tag);
            builder.append(StringFog.decrypt("", ""));
            builder.append(owner.manager.dataSource.getName());
            builder.append(StringFog.decrypt("", ""));
            builder.append(owner.manager.resolveVersion());
            builder.append(StringFog.decrypt("", ""));
            owner.controller.initCallback.adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, builder.toString());
        }
        StringUtils.log(
                StringFog.decrypt("", ""),
                message,
                null,
                true,
                true,
                false
        );
    }
}
