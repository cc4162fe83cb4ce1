package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class DualWebViewTracker extends BaseCommand {
    public final WebViewTrackingHandler primaryListener;
    public final WebViewTrackingHandler secondaryListener;

    public DualWebViewTracker(WebViewTrackingHandler donutListener, WebViewTrackingHandler gingerBreadListener) {
        super(4);
        this.primaryListener = donutListener;
        this.secondaryListener = gingerBreadListener;
    }

    @Override
    public final void onClick(final JSONObject  data, final WebView webView, final View adView) {
        this.primaryListener.onClick(data, webView, adView);
        TaskExecutor.submit(new WebViewKeyTask(this.secondaryListener, data, webView, adView));
    }

    @Override
    public final void onClick(final JSONObject  data, final WebView webView, final TypeFilter typeFilter, final View adView) {
        this.primaryListener.onClick(data, webView, typeFilter, adView);
        TaskExecutor.submit(new KeyEventDispatchTask(this.secondaryListener, data, webView, typeFilter, adView));
    }

    @Override
    public final void onClose(final JSONObject  data, final WebView webView, final View adView) {
        this.primaryListener.onClose(data, webView, adView);
        TaskExecutor.submit(new ViewPauseTask(this.secondaryListener, data, webView, adView));
    }

    @Override
    public final void onImpression(final JSONObject  data, final WebView webView, final View adView) {
        this.primaryListener.onImpression(data, webView, adView);
        TaskExecutor.submit(new ViewStartTask(this.secondaryListener, data, webView, adView));
    }

    @Override
    public final void onLoad(final JSONObject  data, final WebView webView, final View adView) {
        this.primaryListener.onLoad(data, webView, adView);
        TaskExecutor.submit(new ViewResumeTask(this.secondaryListener, data, webView, adView));
    }

    @Override
    public final void onLoad(final JSONObject  data, final WebView webView, final WebViewEventHandler callbacks, final View adView) {
        this.primaryListener.onLoad(data, webView, callbacks, adView);
        TaskExecutor.submit(new ViewDialogTask(this.secondaryListener, data, webView, callbacks, adView));
    }

    @Override
    public final void onLoad(final JSONObject  data, final WebView webView, final TypeFilter typeFilter, final View adView) {
        this.primaryListener.onLoad(data, webView, typeFilter, adView);
        TaskExecutor.submit(new ViewHandledTask(this.secondaryListener, data, webView, typeFilter, adView));
    }

    @Override
    public final void onShow(final JSONObject  data, final WebView webView, final View adView) {
        this.primaryListener.onShow(data, webView, adView);
        TaskExecutor.submit(new KeyEventTask(this.secondaryListener, data, webView, adView));
    }
}
