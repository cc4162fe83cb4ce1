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
        SdkConfig reportManager = ((RequestRunner) wrapper.runnable).request.loadTask.callback.reportManager;
        String eventName = StringFog.decrypt("", "");
        DeferredLoadTask loadTask = ((RequestRunner) wrapper.runnable).request.loadTask;
        String pixelId = loadTask.isDebug ? loadTask.placement != null ? loadTask.placement : StringFog.decrypt("", "") : null;

        AdQualityController qualityController = ((RequestRunner) wrapper.runnable).request.loadTask.callback.controller;

        new ContextInitializer(((RequestRunner) wrapper.runnable).request.loadTask.callback.context);
        SdkSettings sdkSettings = ((RequestRunner) wrapper.runnable).request.loadTask.callback;
        boolean sendAll = this.sendAll;
        AdSdkState sdkState;

        synchronized (sdkSettings) {
            sdkState = sdkSettings.state;
        }

        processEvents(eventName, reportManager, pixelId, qualityController, sendAll, sdkState);
        DeferredLoadTask loadTask2 = ((RequestRunner) wrapper.runnable).request.loadTask;
        if (loadTask2.isLimited) {
            SdkConfig config = loadTask2.callback.reportManager;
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
            long startTime = ConfigStore.getInstance().startTime;
            if (startTime > 0) {
                String timingTag = SessionTimer.TAG;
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
