package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.constraintlayout.core.SolverVariable$Type$EnumUnboxingSharedUtility;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ReportEventTask extends EventListener2
{
    public final ErrorReporter reporter;
    public final String event;
    public final JSONObject params;

    public ReportEventTask(ErrorReporter paramErrorReporter, String paramString, JSONObject paramJSONObject)
    {
        reporter = paramErrorReporter;
        event = paramString;
        params = paramJSONObject;
    }

    @Override
    public final void execute()
    {
        String event = this.event;
        JSONObject params = this.params;

        if(this.reporter.inProgress == true) {
            return;
        }

        SdkConfig reportManager = ((AdCallback2)this.reporter.writer.subWriter).eventSender;

        if(reportManager == null) {
            ErrorLogger.logError(AdCallback2.logTag, SolverVariable$Type$EnumUnboxingSharedUtility.m(event).append(StringFog.decrypt("","")).toString());
            return;
        }
        reportManager.track(event, params, null, null);
    }
}
