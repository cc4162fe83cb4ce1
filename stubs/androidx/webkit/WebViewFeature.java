package androidx.webkit;

/**
 * Stand-in for androidx.webkit's WebViewFeature: no WebView provider here offers optional
 * features, so none is supported.
 */
public class WebViewFeature {
    public static final String DOCUMENT_START_SCRIPT = "DOCUMENT_START_SCRIPT";

    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
