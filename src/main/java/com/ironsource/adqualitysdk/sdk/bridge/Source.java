package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class Source extends BaseCommand implements KeyEventHost<WebView, Activity> {
    public final WebViewMessageHandler primaryListener;
    public final WebViewMessageHandler secondaryListener;

    public Source(WebViewMessageHandler donutListener, WebViewMessageHandler gingerBreadListener) {
        super(16);
        this.primaryListener = donutListener;
        this.secondaryListener = gingerBreadListener;
    }

    @Override
    public final void onViewClick(final JSONObject  data, final WebView webView, final Activity activity) {
        this.primaryListener.onViewClick(data, webView, activity);
        TaskExecutor.submit(new KeyEventTask(this.secondaryListener, data, webView, activity));
    }

    @Override
    public final void onViewEvent(final JSONObject  data, final WebView webView, final WebViewEventHandler callbacks, final Activity activity) {
        this.primaryListener.onViewEvent(data, webView, callbacks, activity);
        TaskExecutor.submit(new ViewDialogTask(this.secondaryListener, data, webView, callbacks, activity));
    }

    @Override
    public final void onViewVisible(final JSONObject  data, final WebView webView, final Activity activity) {
        this.primaryListener.onViewVisible(data, webView, activity);
        TaskExecutor.submit(new ViewResumeTask(this.secondaryListener, data, webView, activity));
    }

    @Override
    public final void onViewNavigate(final JSONObject  data, final WebView webView, final DelegatingWebViewClient filter, final Activity activity) {
        this.primaryListener.onViewNavigate(data, webView, filter, activity);
        final DelegatingWebViewClient typeFilter = (DelegatingWebViewClient) filter;
        TaskExecutor.submit(new ViewHandledTask(this.secondaryListener, data, webView, typeFilter, activity));
    }

    @Override
    public final void onViewTouch(final JSONObject  data, final WebView webView, final Activity activity) {
        this.primaryListener.onViewTouch(data, webView, activity);
        TaskExecutor.submit(new ViewPauseTask(this.secondaryListener, data, webView, activity));
    }

    @Override
    public final void onWebViewNavigate(final JSONObject  data, final WebView webView, final DelegatingWebViewClient filter, final Activity activity) {
        this.primaryListener.onWebViewNavigate(data, webView, filter, activity);
        final DelegatingWebViewClient typeFilter = (DelegatingWebViewClient) filter;
        TaskExecutor.submit(new KeyEventDispatchTask(this.secondaryListener, data, webView, typeFilter, activity));
    }

    @Override
    public final void onViewAttached(final JSONObject  data, final WebView webView, final Activity activity) {
        this.primaryListener.onViewAttached(data, webView, activity);
        TaskExecutor.submit(new ViewStartTask(this.secondaryListener, data, webView, activity));
    }

    @Override
    public final void onWebViewLoad(final JSONObject  data, final WebView webView, final Activity activity) {
        this.primaryListener.onWebViewLoad(data, webView, activity);
        TaskExecutor.submit(new WebViewKeyTask(this.secondaryListener, data, webView, activity));
    }
}
