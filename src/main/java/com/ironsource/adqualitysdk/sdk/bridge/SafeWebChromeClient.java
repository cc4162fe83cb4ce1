package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Wraps a WebChromeClient: every callback is first forwarded to the wrapped client, any error it throws
 * is logged and swallowed, and then the default implementation runs; a callback that returns a value, and
 * the permission request, end with the wrapped client's answer and run the default only when it throws.
 */
public final class SafeWebChromeClient extends WebChromeClient implements NativeApiCall {

    public static final String logTag = StringFog.decrypt("",
            "");

    public static final String keyFirst = StringFog.decrypt("",
            "");
    public static final String keySecond = StringFog.decrypt("",
            "");

    public final WebChromeClient delegate;

    public SafeWebChromeClient(WebChromeClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        try {
            return delegate.getDefaultVideoPoster();
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public final View getVideoLoadingProgressView() {
        try {
            return delegate.getVideoLoadingProgressView();
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        return super.getVideoLoadingProgressView();
    }

    @Override
    public final void getVisitedHistory(ValueCallback<String[]> callback) {
        try {
            delegate.getVisitedHistory(callback);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.getVisitedHistory(callback);
    }

    @Override
    public final void onCloseWindow(WebView window) {
        try {
            delegate.onCloseWindow(window);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onCloseWindow(window);
    }

    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceID) {
        try {
            delegate.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            return delegate.onConsoleMessage(consoleMessage);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            delegate.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        try {
            delegate.onGeolocationPermissionsHidePrompt();
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public final void onHideCustomView() {
        try {
            delegate.onHideCustomView();
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onHideCustomView();
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            return delegate.onJsAlert(view, url, message, result);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            return delegate.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            return delegate.onJsConfirm(view, url, message, result);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            return delegate.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public final boolean onJsTimeout() {
        try {
            delegate.onJsTimeout();
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        return super.onJsTimeout();
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        try {
            delegate.onPermissionRequest(request);
            return;
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        try {
            super.onPermissionRequest(request);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
    }

    @Override
    public final void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            delegate.onPermissionRequestCanceled(request);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        try {
            super.onPermissionRequestCanceled(request);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        try {
            delegate.onProgressChanged(view, newProgress);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            delegate.onReceivedIcon(view, icon);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onReceivedIcon(view, icon);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        try {
            delegate.onReceivedTitle(view, title);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onReceivedTitle(view, title);
    }

    @Override
    public final void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            delegate.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public final void onRequestFocus(WebView view) {
        try {
            delegate.onRequestFocus(view);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onRequestFocus(view);
    }

    @Override
    public final void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        try {
            delegate.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            delegate.onShowCustomView(view, callback);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        super.onShowCustomView(view, callback);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        try {
            return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable e) {
            BaseCommand.log(logTag, StringFog.decrypt("",
                    ""), e, false);
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    // keyFirst yields null, keySecond the wrapped client; any other name goes to a NetworkRequestError.
    @Override
    public final Object invoke2(EventItem event, String methodName, ArrayList args, Headers.Builder headers, EvalContext evalContext) {
        try {
            if (methodName.equals(keyFirst)) {
                return null;
            }
            if (methodName.equals(keySecond)) {
                return delegate;
            }
            new NetworkRequestError(event, evalContext, logTag, methodName).report(event.buildKey());
            return null;
        } catch (Exception e) {
            String eventName = event.buildKey();
            StringBuilder message = new StringBuilder();
            BaseCommand.appendDecrypted("",
                    "", methodName, message);
            ErrorLogger.logError(eventName, BaseCommand.appendDecryptedAndBuild(message, "rw==\n", "iEzpkQTDyWU=\n"), e, null);
            return null;
        }
    }

}
