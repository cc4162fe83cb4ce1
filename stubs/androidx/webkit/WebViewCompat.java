package androidx.webkit;

import android.webkit.WebView;

import java.util.Set;

/**
 * Stand-in for androidx.webkit's WebViewCompat: document-start scripts need a feature that
 * WebViewFeature reports as unsupported, so adding one fails.
 */
public class WebViewCompat {
    public static Object addDocumentStartJavaScript(WebView webView, String script, Set<String> allowedOriginRules) {
        throw new UnsupportedOperationException(WebViewFeature.DOCUMENT_START_SCRIPT + " is not supported");
    }
}
