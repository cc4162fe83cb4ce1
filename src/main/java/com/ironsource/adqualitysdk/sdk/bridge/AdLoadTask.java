package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoadTask extends EventListener2 {
    public final AdLoadOperation owner;

    public AdLoadTask(AdLoadOperation module) {
        this.owner = module;
    }

    @Override
    public final void execute() {
        final InitCheck initCheck;
        if (owner.manager.containsRequest(owner.adHolder.settings.key) || (initCheck = owner.manager.initCheck) == null) {
            return;
        }
        TaskExecutor.submit(new SetStateTask(initCheck, owner.adHolder.settings.key, ErrorType.DEFAULT));
        final JSONObject object = AdQualityController.buildEventJson(owner.manager, owner.adHolder);
        try {
            object.put(StringFog.decrypt("", ""), false);
        } catch (final JSONException ignored) {
        }

        owner.manager.setEventData(owner.adHolder.settings.key, object);

        final String message;
        final ConnectionStateLogger connectionStateLogger = initCheck.getStateLogger(owner.adHolder.settings.key);
        if (connectionStateLogger != null) {
            message = connectionStateLogger.describeError(connectionStateLogger.getErrorReason());
        } else {
            message = null;
        }

        owner.manager.setRequest(owner.adHolder.settings.key, message);

        if (owner.adHolder.isReady()) {
            final StringBuilder builder = new StringBuilder();
            builder.append(owner.adHolder.settings.name);
            builder.append(StringFog.decrypt("", ""));
            builder.append(owner.adHolder.dataSource.getVersion());
            builder.append(StringFog.decrypt("", ""));
            builder.append(owner.adHolder.resolveVersion());
            builder.append(StringFog.decrypt("", ""));
            owner.manager.getInitCallback().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, builder.toString());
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
