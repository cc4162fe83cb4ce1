package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class Source extends BaseCommand {
    public final WebViewMessageHandler primaryListener;
    public final WebViewMessageHandler secondaryListener;

    public Source(WebViewMessageHandler donutListener, WebViewMessageHandler gingerBreadListener) {
        super(16);
        this.primaryListener = donutListener;
        this.secondaryListener = gingerBreadListener;
    }

    @Override
    public final void notifyCompleted(final JSONObject  data, final WebView webView, final Activity activity) {
        this.primaryListener.notifyCompleted(data, webView, activity);
        TaskExecutor.submit(new KeyEventTask(this.secondaryListener, data, webView, activity));
    }

    @Override
    public final void notifyCompletedWithCallback(final JSONObject  data, final WebView webView, final WebViewEventHandler callbacks, final Activity activity) {
        this.primaryListener.notifyCompletedWithCallback(data, webView, callbacks, activity);
        TaskExecutor.submit(new ViewDialogTask(this.secondaryListener, data, webView, callbacks, activity));
    }

    @Override
    public final void notifyLoaded(final JSONObject  data, final WebView webView, final Activity activity) {
        this.primaryListener.notifyLoaded(data, webView, activity);
        TaskExecutor.submit(new ViewResumeTask(this.secondaryListener, data, webView, activity));
    }

    @Override
    public final void notifyLoadedWith(final JSONObject  data, final WebView webView, final Object filter, final Activity activity) {
        this.primaryListener.notifyLoadedWith(data, webView, filter, activity);
        final TypeFilter typeFilter = (TypeFilter) filter;
        TaskExecutor.submit(new ViewHandledTask(this.secondaryListener, data, webView, typeFilter, activity));
    }

    @Override
    public final void notifyPaused(final JSONObject  data, final WebView webView, final Activity activity) {
        this.primaryListener.notifyPaused(data, webView, activity);
        TaskExecutor.submit(new ViewPauseTask(this.secondaryListener, data, webView, activity));
    }

    @Override
    public final void notifyResumed(final JSONObject  data, final WebView webView, final Object filter, final Activity activity) {
        this.primaryListener.notifyResumed(data, webView, filter, activity);
        final TypeFilter typeFilter = (TypeFilter) filter;
        TaskExecutor.submit(new KeyEventDispatchTask(this.secondaryListener, data, webView, typeFilter, activity));
    }

    @Override
    public final void notifyStarted(final JSONObject  data, final WebView webView, final Activity activity) {
        this.primaryListener.notifyStarted(data, webView, activity);
        TaskExecutor.submit(new ViewStartTask(this.secondaryListener, data, webView, activity));
    }

    @Override
    public final void notifyStopped(final JSONObject  data, final WebView webView, final Activity activity) {
        this.primaryListener.notifyStopped(data, webView, activity);
        TaskExecutor.submit(new WebViewKeyTask(this.secondaryListener, data, webView, activity));
    }
}
