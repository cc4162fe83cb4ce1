package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class DualWebViewTracker extends BaseCommand implements KeyEventHost<WebView, View> {
    public final WebViewTrackingHandler primaryListener;
    public final WebViewTrackingHandler secondaryListener;

    public DualWebViewTracker(WebViewTrackingHandler donutListener, WebViewTrackingHandler gingerBreadListener) {
        super(4);
        this.primaryListener = donutListener;
        this.secondaryListener = gingerBreadListener;
    }

    @Override
    public final void onWebViewLoad(final JSONObject  data, final WebView webView, final View adView) {
        this.primaryListener.onWebViewLoad(data, webView, adView);
        TaskExecutor.submit(new WebViewKeyTask(this.secondaryListener, data, webView, adView));
    }

    @Override
    public final void onWebViewNavigate(final JSONObject  data, final WebView webView, final DelegatingWebViewClient typeFilter, final View adView) {
        this.primaryListener.onWebViewNavigate(data, webView, typeFilter, adView);
        TaskExecutor.submit(new KeyEventDispatchTask(this.secondaryListener, data, webView, typeFilter, adView));
    }

    @Override
    public final void onViewTouch(final JSONObject  data, final WebView webView, final View adView) {
        this.primaryListener.onViewTouch(data, webView, adView);
        TaskExecutor.submit(new ViewPauseTask(this.secondaryListener, data, webView, adView));
    }

    @Override
    public final void onViewAttached(final JSONObject  data, final WebView webView, final View adView) {
        this.primaryListener.onViewAttached(data, webView, adView);
        TaskExecutor.submit(new ViewStartTask(this.secondaryListener, data, webView, adView));
    }

    @Override
    public final void onViewVisible(final JSONObject  data, final WebView webView, final View adView) {
        this.primaryListener.onViewVisible(data, webView, adView);
        TaskExecutor.submit(new ViewResumeTask(this.secondaryListener, data, webView, adView));
    }

    @Override
    public final void onViewEvent(final JSONObject  data, final WebView webView, final WebViewEventHandler callbacks, final View adView) {
        this.primaryListener.onViewEvent(data, webView, callbacks, adView);
        TaskExecutor.submit(new ViewDialogTask(this.secondaryListener, data, webView, callbacks, adView));
    }

    @Override
    public final void onViewNavigate(final JSONObject  data, final WebView webView, final DelegatingWebViewClient typeFilter, final View adView) {
        this.primaryListener.onViewNavigate(data, webView, typeFilter, adView);
        TaskExecutor.submit(new ViewHandledTask(this.secondaryListener, data, webView, typeFilter, adView));
    }

    @Override
    public final void onViewClick(final JSONObject  data, final WebView webView, final View adView) {
        this.primaryListener.onViewClick(data, webView, adView);
        TaskExecutor.submit(new KeyEventTask(this.secondaryListener, data, webView, adView));
    }
}
