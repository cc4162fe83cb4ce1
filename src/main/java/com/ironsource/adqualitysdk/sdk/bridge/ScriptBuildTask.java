package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

/**
 * Builds the script from its template and queues it for loading.
 */
public final class ScriptBuildTask extends EventListener2 {

    public final ScriptConfig template;

    public final WebView webView;

    public ScriptBuildTask(ScriptConfig config,
                           WebView webView) {
        template = config;
        this.webView = webView;
    }

    @Override
    public final void execute() {
        String script = ScriptConfig.placeholders.template;
        try {
            String placeholder = StringFog.decrypt("", "");
            SdkSettings settings = SdkSingleton.getInstance();
            JSONObject values;
            synchronized (settings) {
                values = (JSONObject) settings.type;
            }
            script = script.replace(placeholder,
                                    values.optString(StringFog.decrypt("", ""),
                                                     settings.defaultValue));
            script = script.replace(
                    StringFog.decrypt("", ""),
                    ScriptConfig.placeholders.idValue);
            if (template.debugEnabled) {
                script = script.replace(
                        StringFog.decrypt("", ""),
                        ScriptConfig.placeholders.debugValue);
            } else {
                script = script.replace(
                        StringFog.decrypt("", ""),
                        "");
            }
            script = script.replace(
                    StringFog.decrypt("", ""),
                    template.appKey);
        } catch (Throwable th) {
            ErrorLogger.logError(ScriptConfig.TAG,
                    (StringFog.decrypt("", "") +
                     th.getLocalizedMessage()));
        }
        script = StringUtils.encode(script.getBytes());
        TaskExecutor.submit(new LoadUrlTask(this, script));
    }

}
