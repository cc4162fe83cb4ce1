package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdUnitRequestTask extends EventListener2 {
    public final AdQualityController manager;
    public final String placement;
    public final Context context;
    public final String source;
    public final List requests;
    public final InitCallback callback;

    public AdUnitRequestTask(AdQualityController manager, String placement, Context context, String source, List requests, InitCallback callback) {
        this.manager = manager;
        this.placement = placement;
        this.context = context;
        this.source = source;
        this.requests = requests;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ErrorLogger.logDebug(StringFog.decrypt("", ""),
                StringFog.decrypt("", "") + placement);
        try {
            AtomicBoolean done = new AtomicBoolean(false);
            InitCallbackWrapper sharedCallback = new InitCallbackWrapper(done, callback);
            for (EventSource request : (List<EventSource>) requests) {
                manager.reportEvent(context, source, placement, request, sharedCallback);
            }
        } catch (Throwable t) {
            InitCheck checker = manager.initCheck;
            if (checker != null) {
                TaskExecutor.execute(new SetStateTask(checker, placement, ErrorType.REQUEST_FAILED));
            }
            HashMap pendingRequests;
            synchronized (manager) {
                pendingRequests = manager.pendingRequests;
            }
            // report the root cause of the failure
            Throwable error = t;
            while (error.getCause() != null) {
                error = error.getCause();
            }
            pendingRequests.put(source, error.toString());
            StringUtils.logError(StringFog.decrypt("", ""),
                    StringFog.decrypt("", "") + placement, t, true, true, false);
        }
    }
}
