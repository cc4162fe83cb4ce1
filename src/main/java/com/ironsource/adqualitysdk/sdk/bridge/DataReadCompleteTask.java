package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import androidx.work.Data$Builder;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Posts a data write when the read value is empty, then submits a diagnostics task.
 */
public final class DataReadCompleteTask extends EventListener2 {
    public final DataReadTask reader;
    public final String key;

    public DataReadCompleteTask(DataReadTask reader, String key) {
        this.reader = reader;
        this.key = key;
    }

    @Override
    public final void execute() {
        InitCallbackAdapter owner = this.reader.callback;
        boolean failed = TextUtils.isEmpty(this.key);
        if (failed) {
            Data$Builder writer = ((InitDoneCallback) owner.value).parentTask.settings.callback.preferences;
            Data$Builder.backgroundHandler().post(new DataPutTask(writer, StringFog.decrypt("", ""), StringFog.decrypt("", "")));
        }

        TaskExecutor.submit(new DiagnosticsSendTask(owner, failed));
    }
}
