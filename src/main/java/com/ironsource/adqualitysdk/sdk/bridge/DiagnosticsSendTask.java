package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class DiagnosticsSendTask extends EventListener2 {

    public final InitCallbackAdapter wrapper;
    public final boolean sendAll;

    public DiagnosticsSendTask(InitCallbackAdapter wrapper, boolean sendAll) {
        this.wrapper = wrapper;
        this.sendAll = sendAll;
    }

    @Override
    public final void execute() {
        SdkConfig reportManager = ((InitDoneCallback) wrapper.value).parentTask.settings.callback.eventSender;
        String eventName = StringFog.decrypt("", "");
        DeferredLoadTask loadTask = ((InitDoneCallback) wrapper.value).parentTask.settings;
        String pixelId = loadTask.isDebug ? loadTask.placement != null ? loadTask.placement : StringFog.decrypt("", "") : null;

        AdQualityController qualityController = ((InitDoneCallback) wrapper.value).parentTask.settings.callback.sessionManager;

        
        AdCallback2 sdkSettings = ((InitDoneCallback) wrapper.value).parentTask.settings.callback;
        boolean sendAll = this.sendAll;
        AdSdkState sdkState;

        synchronized (sdkSettings) {
            sdkState = sdkSettings.userData;
        }

        processEvents(eventName, reportManager, pixelId, qualityController, sendAll, sdkState);
        DeferredLoadTask loadTask2 = ((InitDoneCallback) wrapper.value).parentTask.settings;
        if (loadTask2.isLimited) {
            SdkConfig config = loadTask2.callback.eventSender;
            TaskExecutor.submit(new ClickEventSender(config));
        }
    }

    private static void processEvents(String str, SdkConfig reportManager, String placement, AdQualityController controller, boolean sendAll2, AdSdkState sdkState) {
        String placement4 = placement;
        String tag = ErrorLogger.TAG;
        JSONObject diagnosticsData = new JSONObject();
        try {
            if (sendAll2) {
                diagnosticsData.put(StringFog.decrypt("", ""), true);
            }
            if (sdkState.loadingInProgress) {
                diagnosticsData.put(StringFog.decrypt("", ""), true);
            }
            diagnosticsData.put(StringFog.decrypt("", ""), placement4);
            long startTime = SessionTracker.getInstance().startTime;
            if (startTime > 0) {
                String timingTag = SessionTracker.TAG;
                diagnosticsData.put(StringFog.decrypt("", ""), SystemClock.elapsedRealtime() - startTime);
            }
        } catch (JSONException e) {
            String str2 = ErrorLogger.TAG;
            ErrorLogger.logErrorDetailed(str2, str2, StringFog.decrypt("", ""), e, null, false);
        }

        JsonUtils.mergeInto(diagnosticsData, controller.getEventDataJson(), false);

        JSONObject errorsData = new JSONObject();
        JSONObject errorsAndWarnings = new JSONObject();
        try {
            HashMap<String, String> pendingRequests;
            synchronized (controller) {
                pendingRequests = controller.pendingRequests;
            }
            Set<String> keys = pendingRequests.keySet();
            // Iterate over a copy, the map is re-read under the lock for each key.
            for (String key : new HashSet<>(keys)) {
                HashMap<String, String> currentRequests;
                synchronized (controller) {
                    currentRequests = controller.pendingRequests;
                }
                errorsAndWarnings.put(key, currentRequests.get(key));
            }
            errorsData.put(StringFog.decrypt("", ""), errorsAndWarnings);
        } catch (JSONException e2) {
            String str3 = AdQualityController.TAG;
            ErrorLogger.logErrorDetailed(str3, str3, StringFog.decrypt("", ""), e2, null, false);
        }
        JsonUtils.mergeInto(diagnosticsData, errorsData, false);

        reportManager.track(str, diagnosticsData, null, null);
    }
}
