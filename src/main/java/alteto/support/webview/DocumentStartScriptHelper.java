/*
 * Registers a JavaScript snippet to run at the start of every document a WebView loads, when the
 * WebView supports that feature.
 */
package alteto.support.webview;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import java.util.Collections;

/**
 * Installs a script that runs at document start when the WebView supports it.
 */
final class DocumentStartScriptHelper {

    private DocumentStartScriptHelper() {}

    /**
     * Returns false when the feature is unsupported or any Throwable is caught.
     */
    public static boolean install(WebView webView, String js) {
        try {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
                // The single "*" rule matches every origin.
                WebViewCompat.addDocumentStartJavaScript(
                        webView, js, Collections.singleton("*"));
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
