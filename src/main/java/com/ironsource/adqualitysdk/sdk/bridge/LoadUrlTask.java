package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Loads the built script into the web view of the owning task.
 */
public final class LoadUrlTask extends EventListener2 {

    public final ScriptBuildTask owner;

    public final String script;

    public LoadUrlTask(ScriptBuildTask task,
                       final String script) {
        owner = task;
        this.script = script;
    }

    @Override
    public final void execute() {
        final WebView webView = owner.webView;
        final String tag = WebClientProvider.tag;
        if (webView != null && (webView.getHandler() != null || webView.getRootView() != null)) {
            StringBuilder code = new StringBuilder();
            StringUtils.appendDecrypted("", "", script, code);
            webView.loadUrl(code.append(StringFog.decrypt("", "")).toString());
        }
    }

}
