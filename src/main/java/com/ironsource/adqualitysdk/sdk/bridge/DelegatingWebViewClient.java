package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Passes every callback to the primary client first, then to the delegate
 * WebViewClient, or to the default implementation when there is no delegate.
 */
public final class DelegatingWebViewClient extends WebViewClient implements NativeApiCall {

    public static final String logTag = StringFog.decrypt("", "");

    public static final String addListenerMethod = StringFog.decrypt("", "");

    public static final String removeListenerMethod = StringFog.decrypt("", "");

    public final WebViewClient delegate;

    public final WebViewClient primaryClient;

    public DelegatingWebViewClient(WebViewClient delegate,
                                   WebViewClient primaryClient) {
        this.delegate = delegate;
        this.primaryClient = primaryClient;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        try {
            primaryClient.doUpdateVisitedHistory(webView, str, z);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.doUpdateVisitedHistory(webView, str, z);
        } else {
            super.doUpdateVisitedHistory(webView, str, z);
        }
    }

    @Override
    public final void onFormResubmission(WebView webView, Message message, Message message2) {
        String str = logTag;
        try {
            primaryClient.onFormResubmission(webView, message, message2);
        } catch (Throwable th) {
            StringUtils.logError(str, StringFog.decrypt("", ""), th, false);
        }
        try {
            if (delegate != null) {
                delegate.onFormResubmission(webView, message, message2);
            } else {
                super.onFormResubmission(webView, message, message2);
            }
        } catch (Error e) {
            StringUtils.logError(str, StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onLoadResource(WebView webView, String str) {
        try {
            primaryClient.onLoadResource(webView, str);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onLoadResource(webView, str);
        } else {
            super.onLoadResource(webView, str);
        }
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String str) {
        try {
            primaryClient.onPageCommitVisible(webView, str);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onPageCommitVisible(webView, str);
        } else {
            super.onPageCommitVisible(webView, str);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        try {
            primaryClient.onPageFinished(webView, str);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onPageFinished(webView, str);
        } else {
            super.onPageFinished(webView, str);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        try {
            primaryClient.onPageStarted(webView, str, bitmap);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onPageStarted(webView, str, bitmap);
        } else {
            super.onPageStarted(webView, str, bitmap);
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        String str = logTag;
        try {
            primaryClient.onReceivedClientCertRequest(webView, clientCertRequest);
        } catch (Throwable th) {
            StringUtils.logError(str, StringFog.decrypt("", ""), th, false);
        }
        try {
            if (delegate != null) {
                delegate.onReceivedClientCertRequest(webView, clientCertRequest);
            } else {
                super.onReceivedClientCertRequest(webView, clientCertRequest);
            }
        } catch (Throwable th2) {
            StringUtils.logError(str, StringFog.decrypt("", ""), th2, false);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        try {
            primaryClient.onReceivedError(webView, i, str, str2);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onReceivedError(webView, i, str, str2);
        } else {
            super.onReceivedError(webView, i, str, str2);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        try {
            primaryClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onReceivedError(webView, webResourceRequest, webResourceError);
        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        try {
            primaryClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        } else {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        try {
            primaryClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } else {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override
    public final void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        try {
            primaryClient.onReceivedLoginRequest(webView, str, str2, str3);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onReceivedLoginRequest(webView, str, str2, str3);
        } else {
            super.onReceivedLoginRequest(webView, str, str2, str3);
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            primaryClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        try {
            primaryClient.onRenderProcessGone(webView, renderProcessGoneDetail);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            return delegate.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
        return true;
    }

    @Override
    public final void onScaleChanged(WebView webView, float f, float f2) {
        try {
            primaryClient.onScaleChanged(webView, f, f2);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onScaleChanged(webView, f, f2);
        } else {
            super.onScaleChanged(webView, f, f2);
        }
    }

    @Override
    public final void onTooManyRedirects(WebView webView, Message message, Message message2) {
        try {
            primaryClient.onTooManyRedirects(webView, message, message2);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onTooManyRedirects(webView, message, message2);
        } else {
            super.onTooManyRedirects(webView, message, message2);
        }
    }

    @Override
    public final void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            primaryClient.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            delegate.onUnhandledKeyEvent(webView, keyEvent);
        } else {
            super.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            primaryClient.shouldInterceptRequest(webView, webResourceRequest);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            return delegate.shouldInterceptRequest(webView, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        try {
            primaryClient.shouldInterceptRequest(webView, str);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            return delegate.shouldInterceptRequest(webView, str);
        }
        return super.shouldInterceptRequest(webView, str);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            primaryClient.shouldOverrideKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            StringUtils.logError(logTag, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            return delegate.shouldOverrideKeyEvent(webView, keyEvent);
        }
        return super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideRequest(webView, webResourceRequest, false);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return shouldOverrideUrl(webView, str, false);
    }

    @Override
    public final Object invoke2(EventItem executionContext, String methodName, ArrayList arrayList, Headers.Builder builder, EvalContext evalContext) {
        try {
            String str = "";
            switch (methodName.hashCode()) {
                case 381550901:
                    if (methodName.equals(addListenerMethod)) {
                        str = "0";
                        break;
                    }
                    break;
                case 368095040:
                    if (methodName.equals(removeListenerMethod)) {
                        str = "1";
                        break;
                    }
                    break;
            }
            switch (str) {
                case "0":
                    return delegate;
                case "1":
                    return primaryClient;
                default:
                    new TaskWithMessage(executionContext, evalContext, logTag, methodName).report(executionContext.buildKey());
                    break;
            }
        } catch (Exception e) {
            String name = executionContext.buildKey();
            StringBuilder message = new StringBuilder();
            StringUtils.appendDecrypted("",
                    "", methodName, message);
            ErrorLogger.logError(
                    name,
                    StringUtils.finishDecrypted(message, "", ""),
                    e,
                    null
            );
        }
        return null;
    }

    /**
     * @param webView the WebView that is initiating the callback.
     * @param request the Object containing the details of the request.
     * @param force   return true even when the primary client does not override the loading
     * @return whether the url loading is overridden.
     */
    public final boolean shouldOverrideRequest(WebView webView,
                                               WebResourceRequest request,
                                               boolean force) {
        String str = logTag;
        boolean shouldOverride = false;
        try {
            shouldOverride = primaryClient.shouldOverrideUrlLoading(webView, request);
            if (shouldOverride || force) {
                if (delegate instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) delegate).shouldOverrideRequest(webView, request, true);
                }
                return true;
            }
        } catch (Throwable th) {
            StringUtils.logError(str, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null) {
            try {
                return delegate.shouldOverrideUrlLoading(webView, request);
            } catch (Throwable th2) {
                StringUtils.logError(str, StringFog.decrypt("", ""), th2, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }

    /**
     * @param webView the WebView that is initiating the callback.
     * @param url     the raw url to be loaded into the webview.
     * @param force   return true even when the primary client does not override the loading
     * @return whether the url loading is overridden.
     */
    public final boolean shouldOverrideUrl(WebView webView,
                                           String url,
                                           boolean force) {
        String str = logTag;
        boolean shouldOverride = false;
        try {
            shouldOverride = primaryClient.shouldOverrideUrlLoading(webView, url);
            if (shouldOverride || force) {
                if (delegate instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) delegate).shouldOverrideUrl(webView, url, true);
                }
                return true;
            }
        } catch (Throwable th) {
            StringUtils.logError(str, StringFog.decrypt("", ""), th, false);
        }
        if (delegate != null && !delegate.getClass().equals(WebViewClient.class)) {
            try {
                return delegate.shouldOverrideUrlLoading(webView, url);
            } catch (Throwable th2) {
                StringUtils.logError(str, StringFog.decrypt("", ""), th2, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

}
