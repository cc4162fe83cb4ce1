package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import okhttp3.Dispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SendReportTask extends EventListener2 {
    public final boolean isVisible;
    public final JSONArray events;
    public final TimedJsonReport owner;
    public final Dispatcher dispatcher;

    public SendReportTask(TimedJsonReport timedJsonReport, boolean z, JSONArray jSONArray, Dispatcher
        dispatcher) {
        this.owner = timedJsonReport;
        this.isVisible = z;
        this.events = jSONArray;
        this.dispatcher = dispatcher;
    }


    @Override
    public final void execute() throws JSONException {
        JSONObject jsonReport = owner.fillDeviceInfo(null, isVisible, false, false);
        try {
            jsonReport.put(StringFog.decrypt("", ""), events);
        } catch (JSONException e) {
            String tag = StringFog.decrypt("", "");
            ErrorLogger.logErrorDetailed(tag, tag, StringFog.decrypt("", ""), e, null, false);

        }
        TaskExecutor.submit(new SendReportRunnable(this, jsonReport));
    }
}
