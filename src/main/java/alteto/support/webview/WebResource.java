package alteto.support.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.PointerIcon;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import alteto.support.Audio;
import alteto.support.Native;
import alteto.support.resource.RenderBitmapResource;
import alteto.support.resource.Resource;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * References the state of a web page resource loaded into the webview
 */
public class WebResource extends Resource implements RenderBitmapResource {

    /**
     * Listener for WebResource
     */
    public interface Listener {
        void onBitmapReady(Bitmap.Config bitmapConfig, int width, int height);
        void onDestroyWebView();
        /**
         * Codes used in this class are 1 when the target URL itself fails to load and 3 when the
         * WebView could not be created or has already failed.
         */
        void onError(String message, int code);
        void onImpression(String event);
        void onPageClick(String url);
        void onPageLoaded();
        void onReset();
        void onWarning(String message);
    }

    /**
     * Custom WebView
     */
    public class WebResourceWebView extends WebView {
        public WebResourceWebView(Context context) {
            super(context);
        }

        /**
         * Calls onDraw directly so the page is painted into the bitmap-backed canvas on a timer,
         * without waiting for the view system to draw; it does nothing until a bitmap canvas
         * exists.
         */
        @SuppressLint("WrongCall")
        public void explicitDraw() {
            if ( mCanvas!=null ) {
                super.onDraw(mCanvas);
            }
        }

        /**
         * View.dispatchTouchEvent drops any event for which this returns false, so touches get
         * through only during the 300 ms window opened by click(); touches from the real screen at
         * other times are discarded.
         */
        @Override
        public boolean onFilterTouchEventForSecurity(MotionEvent event) {
            return mIsClicking;
        }

        /**
         * Mouse, hover and pointer-icon input is ignored, so only the synthetic taps from click()
         * can reach the page.
         */
        @Override
        public boolean onGenericMotionEvent(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onHoverEvent(MotionEvent event) {
            return false;
        }

        @Override
        public PointerIcon onResolvePointerIcon(MotionEvent event, int pointerIndex) {
            return null;
        }

        /**
         * Once a bitmap canvas exists, the platform canvas passed in is ignored and the page is
         * drawn into the bitmap instead; each such draw asks for the post-render step, which hides
         * the view and reports the bitmap.
         */
        @Override
        public void onDraw(Canvas canvas) {
            if (mCanvas != null) {
                super.onDraw(mCanvas);
                schedulePostRenderWebViewRunnable();
            } else {
                super.onDraw(canvas);
            }
        }

        /**
         * Without the click window the page never sees the touch, so the WebView cannot scroll or
         * follow links on its own.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return (mIsClicking ? super.onTouchEvent(event) : false);
        }
    }

    /**
     * Event bridge using MRAID
     */
    public class MraidBridge {
        private MraidBridge() {}

        /**
         * Called from page JavaScript on a WebView thread, so the work is posted to the main
         * looper; it runs once per load, because mMraidStateReady stays true until reset() clears
         * it.
         */
        @JavascriptInterface
        public void boot() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mMraidStateReady) {
                        mMraidStateReady = true;
                        mraidSetScreenMetrics();
                        startAudioVolumeMonitoring();
                        startOrientationMonitoring();

                        // The version call is prepended only when a version string exists; the
                        // page is then put in the default state and told the bridge is ready.
                        String version = "";
                        if (Native.ALTETO_SDK_VERSION!=null) {
                            version = "window.gadsmebridge.setHostSDKVersion('" + Native.ALTETO_SDK_VERSION + "'); ";
                        }
                        String js = version +
                            "window.gadsmebridge.setState('default'); " +
                            "window.gadsmebridge.notifyReadyEvent(); ";
                        if (mWebView != null) {
                            mWebView.evaluateJavascript(js, null);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void consoleLog(String message) {
            Log.d("ALTETO", "console.log: "+message);
        }

        /**
         * Forwards the page's impression event to the listener on the main looper.
         */
        @JavascriptInterface
        public void impression(final String event) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onImpression(event);
                    }
                }
            });
        }

        /**
         * Only one command has an effect: "open" with arguments ["url", address], and only after
         * click() has set mIsClicked. Malformed JSON is printed and otherwise ignored.
         */
        @JavascriptInterface
        public void runCommand(final String command, final String jsonArguments) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONArray args = new JSONArray(jsonArguments);
                        if (mIsClicked) {
                            if ("open".equals(command) && args.length() >= 2 && "url".equals(args.getString(0))) {
                                String url = args.getString(1);
                                if (url != null) {
                                    openClickUrl(url);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * WebViewClient that implements custom functionality
     */
    private WebViewClient getWebViewClient() {
        // A new client is made each time a WebView is created; every callback reads and changes
        // the fields of the enclosing WebResource.
        return new WebViewClient() {

            // Returning true tells the platform that the loss of the renderer was handled, so the
            // app process keeps running, but this WebView is then unusable and has to be
            // destroyed. The warning is sent only when the system killed the renderer (didCrash
            // false); a crash takes the same cleanup without the warning.
            private boolean handleRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                if (!detail.didCrash()) {
                    if (mListener != null) {
                        mListener.onWarning("Render process was killed by the system, webview will be recreated on next load");
                    }
                }
                // With mWebView null and mIsLoaded false, the next loadInternal call builds a new
                // WebView through initWebView.
                mWebViewVisible.set(false);
                mWebViewDestroyed = true;
                mIsLoaded = false;
                mPageLoading = false;
                if (mParent != null) {
                    mParent.removeView(view);
                }
                view.destroy();
                mWebView = null;
                if (mListener != null) {
                    mListener.onDestroyWebView();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page counts as loaded at the first finish after loadInternal started it,
                // provided the target URL has not failed; errors in sub-resources (mHasPageError)
                // do not block it. The target URL and content become the loaded ones.
                if (!mIsLoaded && !mHasTargetUrlError) {
                    if (mPageLoading) {
                        mPageLoading = false;
                        mIsLoaded = true;
                        mLoadedContent = mTargetContent;
                        mLoadedUrl = mTargetUrl;
                        if (mListener != null) {
                            mListener.onPageLoaded();
                        }
                    }
                }
            }

            // Older error callback: any error during a load marks a page error, but the load fails
            // only when the failing URL equals the target URL. Markup loads have a null target
            // URL, so for them only mHasPageError is set.
            @Override
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mPageLoading) {
                    mHasPageError = true;
                    if (mTargetUrl != null && mTargetUrl.equals(failingUrl)) {
                        mPageLoading = false;
                        mHasTargetUrlError = true;
                        if (mListener != null) {
                            mListener.onError("Failed to load target url: " + mTargetUrl, 1);
                        }
                    }
                }
            }

            // Newer variant of the same rule, comparing the request's URL in string form with the
            // target URL.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (mPageLoading) {
                    mHasPageError = true;
                    if (mTargetUrl != null) {
                        Uri uri = request.getUrl();
                        if (uri != null && mTargetUrl.equals(uri.toString())) {
                            mPageLoading = false;
                            mHasTargetUrlError = true;
                            if (mListener != null) {
                                mListener.onError("Failed to load target url: " + mTargetUrl, 1);
                            }
                        }
                    }
                }
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                return handleRenderProcessGone(view, detail);
            }

            // Called on a WebView worker thread, not the main looper, which is why the bridge flag
            // is an AtomicBoolean.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (sAltetoBridgeJavascript != null && request.getUrl().toString().endsWith("mraid.js")) {
                    // The first mraid.js request of a load gets the bridge script, with the addon
                    // in front when one is set; later requests get an empty script, so the bridge
                    // is defined only once. When loadInternal already spliced the bridge into the
                    // markup, the flag is set and every mraid.js request gets the empty script.
                    if (!mAltetoBridgeInserted.getAndSet(true)) {
                        String mraidOverride = sAltetoBridgeJavascript;
                        if (sAltetoBridgeJavascriptAddon!=null) mraidOverride = sAltetoBridgeJavascriptAddon+" "+mraidOverride;
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(mraidOverride.getBytes(StandardCharsets.UTF_8));
                        return new WebResourceResponse("text/javascript", "UTF-8", inputStream);
                    } else {
                        ByteArrayInputStream inputStream = new ByteArrayInputStream("".getBytes(StandardCharsets.UTF_8));
                        return new WebResourceResponse("text/javascript", "UTF-8", inputStream);
                    }
                } else if (sAltetoBridgeJavascriptAddon!=null && "GET".equals(request.getMethod().toUpperCase())) {
                    HttpURLConnection connection = null;
                    try {
                        URL url = new URL(request.getUrl().toString());
                        connection = (HttpURLConnection)url.openConnection();
                        for (Map.Entry<String, String> requestHeader : request.getRequestHeaders().entrySet()) {
                            connection.setRequestProperty(
                                requestHeader.getKey(),
                                requestHeader.getValue()
                            );
                        }
                        connection.setRequestMethod(request.getMethod());
                        // Reading the content type makes the connection send the request and
                        // receive the response headers.
                        String contentType = connection.getContentType();
                        // Only responses whose content type starts with text/html are rewritten,
                        // for example "text/html; charset=ISO-8859-1".
                        if (contentType!=null && contentType.toLowerCase().startsWith("text/html")) {
                            Map<String, String> webResourceResponseHeaders = new HashMap<>();
                            for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
                                if (e.getKey() != null && !e.getValue().isEmpty()) {
                                    String key = e.getKey();
                                    // The returned body is decoded text, re-encoded as UTF-8, so
                                    // the server's encoding and length headers would not describe
                                    // it and are left out; for repeated header names only the
                                    // first value is kept.
                                    if (!key.equalsIgnoreCase("Content-Encoding") &&
                                        !key.equalsIgnoreCase("Content-Length") &&
                                        !key.equalsIgnoreCase("Transfer-Encoding")) {
                                        webResourceResponseHeaders.put(key, e.getValue().get(0));
                                    }
                                }
                            }
                            StringBuilder html = new StringBuilder(8192);
                            // The body is decoded with the charset named in the content type, or
                            // UTF-8 when none is named.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), getContentTypeCharset(contentType)), 8192);
                            char[] buffer = new char[4096];
                            int n;
                            while ((n = reader.read(buffer)) != -1) {
                                html.append(buffer, 0, n);
                            }
                            reader.close();
                            String htmlWithAltetoBridgeAddon = insertAltetoBridgeAddonInHtml(
                                html.toString()
                            );
                            // The MIME type keeps only the part before the first semicolon, so
                            // "text/html; charset=ISO-8859-1" becomes "text/html", and the
                            // encoding is given as UTF-8 to match the re-encoded bytes.
                            return new WebResourceResponse(
                                contentType.split(";")[0],
                                "UTF-8",
                                200,
                                "OK",
                                webResourceResponseHeaders,
                                new ByteArrayInputStream(htmlWithAltetoBridgeAddon.getBytes(StandardCharsets.UTF_8))
                            );
                        } else {
                            // For non-HTML responses the connection is closed and the WebView
                            // fetches the resource again on its own.
                            connection.disconnect();
                        }
                    } catch(Throwable t){
                        // Any failure during the fetch is logged, and the request falls through to
                        // the WebView's default handling.
                        Log.w("ALTETO", "Failed to fetch page for bridge addon", t);
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = null;
                Uri uri = request.getUrl();
                if (uri != null) {
                    url = uri.toString();
                }
                // Links are handed to openClickUrl only after a click on a loaded page; every
                // other navigation proceeds in the WebView as usual.
                if (url != null && mIsClicked && mIsLoaded) {
                    return openClickUrl(url);
                }
                return false;
            }

            // Older platform variant of the same rule, given the URL string directly.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && mIsClicked && mIsLoaded) {
                    return openClickUrl(url);
                }
                return false;
            }
        };
    }

    /**
     * Bridge script shared by all instances; once set, it is served for mraid.js requests, spliced
     * into markup loads and registered as a document-start script.
     */
    private static String sAltetoBridgeJavascript = null;

    /**
     * Extra script shared by all instances; it is put in front of the bridge script and, when set,
     * is also injected into every fetched HTML page.
     */
    private static String sAltetoBridgeJavascriptAddon = null;

    /**
     * Activity instance
     */
    private Activity mActivity = null;

    /**
     * Canvas used for drawing the webview
     */
    private Canvas mCanvas;

    /**
     * Tracks clicked state (e.g. user clicked on link)
     */
    private boolean mIsClicked;

    /**
     * True if user is clicking (e.g. touching)
     */
    private boolean mIsClicking;

    /**
     * Content height in pixels
     */
    private int mContentHeight;

    /**
     * Content width in pixels
     */
    private int mContentWidth;

    /**
     * Id of the current load, taken from mNextLoadRequestId; reset() sets it back to -1.
     */
    private int mCurrentLoadRequestId;

    private boolean mDestroyed = false;

    private boolean mWebViewDestroyed = false;

    /**
     * Set when a render is requested and cleared in onPostRenderWebView.
     */
    private boolean mDidRequestBitmapRender;

    /**
     * Stays true once set, so registration is tried at most once per instance.
     */
    private boolean mDocStartRegistered = false;

    /**
     * True once the bridge script has reached the current page; reset() clears it at the start of
     * each load.
     */
    private AtomicBoolean mAltetoBridgeInserted;

    /**
     * Main-looper handler; timers, bridge callbacks and render steps all run through it, so they
     * do not run at the same time.
     */
    private Handler mHandler;

    private int mHeight;

    private boolean mHardwareAccelerated;

    private boolean mHasPageError;

    private boolean mHasTargetUrlError;

    private boolean mHasWebViewError;

    private boolean mHasVisitedClick;

    private boolean mIsLoaded;

    private boolean mPageLoading;

    private Listener mListener;

    private String mLoadedContent;

    private String mLoadedUrl;

    private String mTargetContent;

    private String mTargetUrl;

    private Bitmap mBitmap;

    private Bitmap.Config mBitmapConfig;

    /**
     * Lock on mBitmap, held between tryLockBitmap and unlockBitmap; destroyBitmap waits for it
     * before recycling.
     */
    private AtomicBoolean mBitmapBusy;

    /**
     * True after onBitmapReady has been sent; it is never cleared, so the listener hears of the
     * bitmap only once.
     */
    private boolean mBitmapReady;

    /**
     * Seconds between timer draws; zero or less disables the timer.
     */
    private double mExplicitDrawInterval;

    private Runnable mExplicitDrawRunnable;

    private ViewGroup mParent;

    /**
     * Lets several onDraw calls in one frame post only a single post-render step.
     */
    private boolean mPostRenderWebViewScheduled;

    private Runnable mPostFetchPixelsRunnable;

    private Runnable mPostRenderWebViewRunnable;

    private Runnable mRequestBitmapRenderRunnable;

    private int mNextLoadRequestId = 1;

    private boolean mMraidStateReady = false;
    private float mMraidAdWidth = 0;
    private float mMraidAdHeight = 0;

    private int mMraidScreenWidth = 0;
    private int mMraidScreenHeight = 0;

    private float mMraidExposedPercentage = 0;
    private String mMraidVisibleRectangle = null;

    private float mCurrentAudioVolume = 1f;

    private String mCurrentOrientation = "portrait";
    private boolean mOrientationLocked = false;

    private boolean mVolumeMonitoringStarted = false;
    private boolean mOrientationMonitoringStarted = false;

    private Runnable mVolumeMonitoringRunnable = null;
    private OrientationEventListener mOrientationListener = null;

    /**
     * Set when the consumer reports changed pixels, and cleared after the next render, so each
     * frame is handed out at most once.
     */
    private AtomicBoolean mDidFetchBitmapPixels;

    /**
     * Current target resource bitmap format
     */
    private int mTargetBitmapFormat = 0;

    private WebResourceWebView mWebView;

    /**
     * Visible means a render is in progress; canFetchBitmap refuses the bitmap while it is true.
     */
    private AtomicBoolean mWebViewVisible;

    private int mWidth;

    /**
     * Whether to flip bitmap vertically
     */
    private boolean mVerticalFlip = false;

    /**
     * Uses the window's root view as the parent.
     */
    public WebResource(int resourceId, Activity activity, boolean hardwareAccelerated, int width, int height, double explicitDrawInterval) {
        this(resourceId, activity, hardwareAccelerated, width, height, explicitDrawInterval, null);
    }

    /**
     * width and height are the bitmap size in pixels; the content size passed at load time is
     * scaled to fit it.
     */
    public WebResource(int resourceId, Activity activity, boolean hardwareAccelerated, int width, int height, double explicitDrawInterval, ViewGroup parent) {
        super(resourceId);
        mActivity = activity;
        mWidth = width;
        mHeight = height;
        mContentWidth = 0;
        mContentHeight = 0;
        mTargetContent = null;
        mTargetUrl = null;
        mLoadedContent = null;
        mLoadedUrl = null;
        mWebView = null;
        mWebViewVisible = new AtomicBoolean(false);
        mDidFetchBitmapPixels = new AtomicBoolean(false);
        // Bound to the main looper so that posted work touches views on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mIsClicked = false;
        mIsLoaded = false;
        mHasVisitedClick = false;
        mListener = null;
        mHasWebViewError = false;
        mCurrentLoadRequestId = -1;
        mPageLoading = false;
        mHasPageError = false;
        mHasTargetUrlError = false;
        mAltetoBridgeInserted = new AtomicBoolean(false);
        mWebViewDestroyed = false;
        mDestroyed = false;
        mVerticalFlip = false;
        mDidRequestBitmapRender = false;
        mExplicitDrawInterval = explicitDrawInterval;
        mExplicitDrawRunnable = null;
        mHardwareAccelerated = hardwareAccelerated;
        mParent = (parent==null ? (ViewGroup)mActivity.getWindow().getDecorView().getRootView() : parent);
        mCanvas = null;
        mBitmap = null;
        mBitmapBusy = new AtomicBoolean(false);
        mBitmapReady = false;
        // The three runnables are made once here and posted again on every frame, so each post
        // reuses the same object.
        initRequestBitmapRenderRunnable();
        initPostRenderWebViewRunnable();
        initPostFetchPixelsRunnable();
    }

    /**
     * Returns the charset named in a content type, or UTF-8 if none is named or it is unsupported.
     */
    private static String getContentTypeCharset(String contentType) {
        // Scans each semicolon-separated parameter for charset=; the first supported name wins.
        // For example, "text/html; charset=\"ISO-8859-1\"" yields ISO-8859-1 after the quotes are
        // removed.
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.US).startsWith("charset=")) {
                String name = p.substring(8).trim().replace("\"", "");
                try {
                    // Malformed names make isSupported throw IllegalArgumentException; that
                    // parameter is skipped and the scan goes on.
                    if (Charset.isSupported(name)) return name;
                } catch (IllegalArgumentException e) {
                }
            }
        }
        return "UTF-8";
    }

    /**
     * Returns an empty string when no bridge script is set, which makes tryRegisterDocStartScript
     * install nothing.
     */
    private String buildDocStartPayload() {
        String vendorScript = sAltetoBridgeJavascript;
        if (vendorScript == null) return "";

        // The addon goes in front only when it is non-empty, matching the order used for mraid.js
        // responses.
        if (sAltetoBridgeJavascriptAddon != null && sAltetoBridgeJavascriptAddon.length() > 0) {
            vendorScript = sAltetoBridgeJavascriptAddon + " " + vendorScript;
        }

        return vendorScript;
    }

    /**
     * Returns the index of the first "<head" outside HTML comments, matched case-insensitively, or
     * -1. For "<!-- <head> --><HEAD>", the commented tag is skipped and 15 is returned.
     */
    private int findHtmlHeadIndex(String html) {
        int len = html.length();
        boolean inComment = false;
        for (int i = 0; i < len; i++) {
            char c = html.charAt(i);
            if (inComment) {
                // Inside a comment only "-->" matters; the index then jumps past it, so the
                // characters of the closing marker are not scanned again.
                if (c == '-' && html.substring(i, Math.min(i + 3, len)).equals("-->")) {
                    inComment = false;
                    i += 2;
                }
                continue;
            }
            if (c == '<') {
                // Skipping the opening "<!--" keeps a commented-out head tag from being taken as
                // the real one.
                if (html.substring(i, Math.min(i + 4, len)).equals("<!--")) {
                    inComment = true;
                    i += 3;
                } else if (html.substring(i, Math.min(i + 5, len)).toLowerCase().equals("<head")) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Pushes the metrics now, then again every 100 ms on the main looper until the resource is
     * destroyed. Each push is a no-op until boot has run, and it sends JavaScript only when the
     * values have changed.
     */
    private void mraidBindScreenMetrics() {
        mraidSetScreenMetrics();
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed) {
                    mraidBindScreenMetrics();
                }
            }
        }, 100);
    }

    /**
     * Scales the display size by the larger of two ratios, content width over display height and
     * content height over display width. For example, with a display of 1024 wide and 2048 high
     * and content of 512 by 128, the ratios are 0.25 and 0.125, so the scaled values become 512
     * and 256, and they are passed in that order to setScreenSize and setMaxSize.
     */
    private void mraidSetScreenMetrics() {
        if (mMraidStateReady && mWebView != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            if (height > 0 && width > 0) {
                // Scale the screen size into content space
                float aspectRatio = Math.max(
                    (float)mContentWidth/(float)height,
                    (float)mContentHeight/(float)width
                );
                height = (int)Math.ceil((float)height*aspectRatio);
                width = (int)Math.ceil((float)width*aspectRatio);
                // Values are cached, so the JavaScript runs only when the scaled size changes;
                // reset() zeroes the cache so the next boot sends it again.
                if ( mMraidScreenWidth!=height || mMraidScreenHeight!=width ) {
                    mMraidScreenWidth = height;
                    mMraidScreenHeight = width;
                    String js = "window.gadsmebridge.setScreenSize("+height+","+width+"); "+
                        "window.gadsmebridge.setMaxSize("+height+","+width+");";
                    mWebView.evaluateJavascript(js, null);
                }
            }

            // When the ad covers less than 1.6 % of the scaled screen area, its size is scaled up
            // to that share for the change check. The stored and sent position still uses the
            // unscaled content size.
            if (mContentWidth>0 && mHeight>0) {
                int adWidth = mContentWidth;
                int adHeight = mContentHeight;
                if (adHeight > 0) {
                    // Ratio of the ad area to the scaled screen area.
                    float adResolution = ((float)adWidth*(float)adHeight)/((float)height*(float)width);
                    if ( adResolution < 0.016 ) {
                        float adScale = (float)height*width*0.016f/((float)adWidth*(float)adHeight);
                        adWidth = Math.round(adWidth * adScale);
                        adHeight = Math.round(adHeight * adScale);
                    }
                }
                // On a change, the default and current positions and the visible rectangle are set
                // to the content size at the origin, and the exposure is sent again with the new
                // rectangle.
                if ( adWidth!=mMraidAdWidth || adHeight!=mMraidAdHeight ) {
                    mMraidAdWidth = mContentWidth;
                    mMraidAdHeight = mContentHeight;
                    mMraidVisibleRectangle = "{x:0,y:0,width:"+mMraidAdWidth+",height:"+mMraidAdHeight+"}";
                    String js = "window.gadsmebridge.setDefaultPosition(0,0,"+mMraidAdWidth+","+mMraidAdHeight+"); "+
                        "window.gadsmebridge.setCurrentPosition(0,0,"+mMraidAdWidth+","+mMraidAdHeight+");";
                    mWebView.evaluateJavascript(js, null);
                    mraidSetExposure(mMraidExposedPercentage);
                }
            }

        }
    }

    /**
     * Helper for opening a click url
     */
    private boolean openClickUrl(String url) {
        // Only http, https and market links are handled, and only after a click on a loaded page.
        // Returning true stops the WebView from navigating; returning false lets it load the URL
        // itself.
        if ( mWebView!=null && url != null && mIsClicked && mIsLoaded && (
            url.startsWith("http://") ||
            url.startsWith("https://") ||
            url.startsWith("market://")
        )) {
            // Within one click the listener is told only about the first URL; click() clears
            // mHasVisitedClick to allow the next one.
            if ( !mHasVisitedClick ) {
                mHasVisitedClick = true;
                if (mListener!=null) {
                    mListener.onPageClick(url);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Static, so every instance uses the new script on its next load or intercepted request.
     */
    public static void setAltetoBridgeJavascript(String js) {
        sAltetoBridgeJavascript = js;
    }

    public static void setAltetoBridgeJavascriptAddon(String js) {
        sAltetoBridgeJavascriptAddon = js;
    }

    /**
     * Starts audio volume monitoring
     */
    private void startAudioVolumeMonitoring() {
        // Polls the last resolved volume, shared through a static in Audio, every 970 ms and
        // pushes it to the page each time; stopAudioVolumeMonitoring or destroy ends the loop.
        if (mVolumeMonitoringStarted) return;
        mVolumeMonitoringStarted = true;
        mVolumeMonitoringRunnable = new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mVolumeMonitoringStarted) {
                    float volume = (float)Audio.sLastResolvedAudioVolume;
                    updateAudioVolume(volume);
                    mHandler.postDelayed(mVolumeMonitoringRunnable, 970);
                }
            }
        };
        // The first run is immediate, so the page gets the volume right after boot.
        mVolumeMonitoringRunnable.run();
    }

    /**
     * Starts a click timeframe that discards touch events outside of dispatched touch events
     */
    private void startClickTimeFrame() {
        // Opens a 300 ms window in which onFilterTouchEventForSecurity and onTouchEvent let events
        // through; the delayed runnable closes it.
        mIsClicking = true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsClicking = false;
            }
        }, 300);
    }

    /**
     * Starts orientation monitoring
     */
    private void startOrientationMonitoring() {
        // Pushes the current orientation once, then on each change reported by the sensor; the
        // listener is enabled only when the device can detect orientation.
        if (!mOrientationMonitoringStarted) {
            mOrientationMonitoringStarted = true;
            updateOrientation();
            mOrientationListener = new OrientationEventListener(mActivity) {
                @Override
                public void onOrientationChanged(int i) {
                    updateOrientation();
                }
            };
            if (mOrientationListener.canDetectOrientation()) {
                mOrientationListener.enable();
            }
        }
    }

    /**
     * Clearing the flag also stops a run that is already queued, because the runnable checks it
     * before posting itself again.
     */
    private void stopAudioVolumeMonitoring() {
        mVolumeMonitoringStarted = false;
        if (mVolumeMonitoringRunnable != null) {
            mHandler.removeCallbacks(mVolumeMonitoringRunnable);
            mVolumeMonitoringRunnable = null;
        }
    }

    private void stopOrientationMonitoring() {
        mOrientationMonitoringStarted = false;
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
    }

    /**
     * The flag is set before the null check, so a later call does nothing even when no WebView
     * existed at the first call. Exceptions from the install are swallowed, and the bridge can
     * still arrive through mraid.js interception or through the markup.
     */
    private void tryRegisterDocStartScript() {
        if (mDocStartRegistered) return;
        mDocStartRegistered = true;
        if (mWebView == null) return;
        String payload = buildDocStartPayload();
        if (payload != null && !payload.isEmpty()) {
            try {
                DocumentStartScriptHelper.install(mWebView, payload);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Remembers and sends the volume only once the bridge is ready and a WebView exists.
     */
    private void updateAudioVolume(float volume) {
        if (mMraidStateReady && mWebView != null) {
            mCurrentAudioVolume = volume;
            String js = "window.gadsmebridge.setAudioVolume("+volume+");";
            mWebView.evaluateJavascript(js, null);
        }
    }

    /**
     * Rotations of 0 and 180 count as portrait, the others as landscape. The orientation counts as
     * locked when auto-rotate is off (ACCELEROMETER_ROTATION is 0), and a setting that cannot be
     * read counts as unlocked.
     */
    private void updateOrientation() {
        String orientation;
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            orientation = "portrait";
        } else {
            orientation = "landscape";
        }
        boolean orientationLocked = false;
        try {
            int value = Settings.System.getInt(
                mActivity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION,
                1
            );
            orientationLocked = value == 0;
        } catch (Exception e) {
        }
        // Sends only on a change from the cached values, which start as portrait and unlocked, so
        // a first call in portrait with auto-rotate on sends nothing.
        if ( !mCurrentOrientation.equals(orientation) || mOrientationLocked != orientationLocked ) {
            mCurrentOrientation = orientation;
            mOrientationLocked = orientationLocked;
            if (mMraidStateReady && mWebView != null) {
                String js =
                "window.gadsmebridge.setAppOrientation('"+orientation+"', "+orientationLocked+");";
                mWebView.evaluateJavascript(js, null);
            }
        }
    }

    /**
     * The consumer may read the bitmap only when no render is in progress and it has not yet taken
     * the current frame.
     */
    public boolean canFetchBitmap() {
        return (
            !mWebViewVisible.get() &&
            !mDidFetchBitmapPixels.get()
        );
    }

    /**
     * Performs a click on the webpage at the specified coordinates
     */
    public void click(final int x, final int y) {
        // Marks the click, opens the touch window and sends a down and an up event at the same
        // point; both use now as the down time and now plus 100 ms as the event time, which the
        // page sees as a tap.
        if (mWebView != null) {
            mIsClicked = true;
            mHasVisitedClick = false;
            startClickTimeFrame();
            final long now = SystemClock.uptimeMillis();
            final long after = SystemClock.uptimeMillis() + 100;
            mWebView.dispatchTouchEvent(MotionEvent.obtain(now, after, MotionEvent.ACTION_DOWN, x, y, 0));
            mWebView.dispatchTouchEvent(MotionEvent.obtain(now, after, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /**
     * The unload event is sent before mDestroyed is set, because mraidNotifyUnload does nothing
     * once the resource is destroyed; a second call returns at once.
     */
    public void destroy() {
        if (mDestroyed) {
            return;
        }
        mraidNotifyUnload();
        mDestroyed = true;
        stopAudioVolumeMonitoring();
        stopOrientationMonitoring();
        removeInstance(mResourceId);
        mPageLoading = false;
        mIsLoaded = false;
        mWebViewVisible.set(false);
        if (mWebView != null) {
            if (mParent != null) {
                mParent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        destroyBitmap();
    }

    /**
     * When the consumer holds the lock, the recycle is retried every 100 ms until the lock is
     * free, so a bitmap being read is never recycled.
     */
    public void destroyBitmap() {
        if (mBitmap == null) return;
        if (!mBitmapBusy.compareAndSet(false, true)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    destroyBitmap();
                }
            }, 100);
            return;
        }
        mBitmap.recycle();
        mBitmap = null;
        mBitmapBusy.set(false);
    }

    public int getContentHeight() {
        return mContentHeight;
    }

    public int getContentWidth() {
        return mContentWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Returns the resource target bitmap format
     */
    @Override
    public int getTargetBitmapFormat() {
        return mTargetBitmapFormat;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * The target format is always updated, but an existing bitmap is returned as it is and the new
     * config is ignored. The bitmap has the output size, not the content size.
     */
    public Bitmap initBitmap(Bitmap.Config bitmapConfig, int targetBitmapFormat) {
        mTargetBitmapFormat = targetBitmapFormat;
        if (mBitmap != null) {
            return mBitmap;
        }
        mBitmapConfig = bitmapConfig;
        mBitmap = Bitmap.createBitmap(mWidth, mHeight, bitmapConfig);
        return mBitmap;
    }

    public void initPostFetchPixelsRunnable() {
        mPostFetchPixelsRunnable = new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed) {
                    onPostFetchPixels();
                }
            }
        };
    }

    /**
     * The post-render runnable clears the schedule flag first, so a draw during it can schedule
     * the next step.
     */
    public void initPostRenderWebViewRunnable() {
        mPostRenderWebViewScheduled = false;
        mPostRenderWebViewRunnable = new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed) {
                    mPostRenderWebViewScheduled = false;
                    onPostRenderWebView();
                }
            }
        };
    }

    public void initRequestBitmapRenderRunnable() {
        mRequestBitmapRenderRunnable = new Runnable() {
            @Override
            public void run() {
                requestBitmapRender();
            }
        };
    }

    /**
     * Builds the WebView, sets it up, puts it in the parent and starts the metric loop and the
     * optional draw timer. Any failure leaves mHasWebViewError set, which is never cleared, so
     * every later load reports error code 3.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        try {
            mWebView = new WebResourceWebView(mActivity);
            if (mHardwareAccelerated) {
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            // 100 gives a 1:1 initial zoom; scrollbars are off so none appear in the rendered
            // frames.
            mWebView.setInitialScale(100);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setWebViewClient(getWebViewClient());
            mWebView.setFilterTouchesWhenObscured(true);
            // The page reaches the bridge methods through the global name
            // AltetoNativeBridgeAndroid.
            mWebView.addJavascriptInterface(new MraidBridge(), "AltetoNativeBridgeAndroid");
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mMraidStateReady = false;
            // Starts a new 100 ms metric loop; its pushes do nothing until boot sets the ready
            // flag.
            mraidBindScreenMetrics();
            CookieManager.getInstance().setAcceptCookie(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            // A positive interval also draws on a timer; for example, 0.5 becomes a 500 ms delay.
            // An older timer is removed first so that only one runs.
            if (mExplicitDrawInterval > 0) {
                mParent.addView(mWebView);
                if (mExplicitDrawRunnable != null) mHandler.removeCallbacks(mExplicitDrawRunnable);
                mExplicitDrawRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (mIsLoaded && mWebView!=null) {
                            mWebView.explicitDraw();
                        }
                        // The timer posts itself again even when not loaded, until the resource is
                        // destroyed.
                        if (!mDestroyed) {
                            mHandler.postDelayed(this, Math.round(mExplicitDrawInterval*1000));
                        }
                    }
                };
                mHandler.postDelayed(mExplicitDrawRunnable, Math.round(mExplicitDrawInterval*1000));
            } else {
                mParent.addView(mWebView);
            }
            // The bitmap canvas is made only when initBitmap has already run, and loadInternal
            // calls setMatrix on it, so the bitmap has to exist before the first load.
            if (mCanvas==null && mBitmap!=null) mCanvas = new Canvas(mBitmap);
            mWebViewVisible.set(true);
            mWebViewDestroyed = false;
        } catch(Throwable t) {
            mHasWebViewError = true;
            mWebView = null;
            if (mListener != null) {
                mListener.onError("Failed to initialize webview", 3);
            }
        }
    }

    /**
     * Markup takes precedence: when content is non-null the URL is ignored.
     */
    public void load(String url, String content, int contentWidth, int contentHeight, Listener listener) {
        if (content != null) {
            loadContent(content, contentWidth, contentHeight, listener);
        } else {
            loadUrl(url, contentWidth, contentHeight, listener);
        }
    }

    public void loadContent(String content, int contentWidth, int contentHeight, Listener listener) {
        loadInternal(null, content, contentWidth, contentHeight, listener);
    }

    /**
     * Does nothing after destroy. Otherwise it resets the previous load, which calls onReset on
     * the old listener and drops it, before storing the new listener.
     */
    public void loadInternal(String url, String content, int contentWidth, int contentHeight, Listener listener) {
        if (mDestroyed) {
            return;
        }
        reset();
        mCurrentLoadRequestId = (mNextLoadRequestId++);
        mListener = listener;
        // When the WebView has failed before, only a non-null listener hears of it; with a null
        // listener the call does nothing.
        if (mHasWebViewError) {
            if (listener != null) {
                listener.onError("Cannot load content because web resource has errors", 3);
                return;
            }
        } else {
            if (mWebView == null) {
                initWebView();
            }
            if (!mHasWebViewError && mWebView != null) {
                mTargetContent = content;
                mTargetUrl = url;
                mContentWidth = contentWidth;
                mContentHeight = contentHeight;
                mPageLoading = true;
                Rect contentRect = new Rect(0, 0, mContentWidth, mContentHeight);
                // The WebView is laid out and measured at the content size, so the page renders at
                // that size whatever the bitmap size is.
                ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(
                    contentRect.width(),
                    contentRect.height()
                );
                layoutParams.setMargins(contentRect.left, contentRect.top, 0, 0);
                mWebView.setLayoutParams(layoutParams);
                mWebView.measure(
                    View.MeasureSpec.makeMeasureSpec(mContentWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mContentHeight, View.MeasureSpec.EXACTLY)
                );
                Matrix matrix = new Matrix();
                matrix.reset();
                // Maps content pixels to bitmap pixels; for example, content of 1024 by 512 into a
                // bitmap of 512 by 256 scales both axes by 0.5. With a zero content dimension the
                // identity matrix is kept.
                if (mContentWidth > 0 && mContentHeight > 0) {
                    matrix.setScale(
                        (float)((float)mWidth / (float)mContentWidth),
                        (float)((float)mHeight / (float)mContentHeight)
                    );
                }
                // The flip mirrors the image about the bitmap's horizontal centre line.
                if (mVerticalFlip) {
                    matrix.postScale(1, -1, (float)(mWidth * 0.5), (float)(mHeight * 0.5));
                }
                mCanvas.setMatrix(matrix);
                tryRegisterDocStartScript();
                if (content != null) {
                    // For markup, the bridge goes inline into the head and the flag is set, so
                    // intercepted mraid.js requests then get an empty script.
                    if (!mAltetoBridgeInserted.get() && sAltetoBridgeJavascript != null) {
                        mAltetoBridgeInserted.set(true);
                        content = insertAltetoBridgeJavascriptInHtml(content);
                    }
                    setWebViewVisibility(true);
                    // Making the view visible starts the first render; with a null base URL the
                    // markup loads as about:blank.
                    mWebView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "UTF-8", null);
                } else {
                    setWebViewVisibility(true);
                    // For URLs, the bridge comes through mraid.js interception or the
                    // document-start script.
                    mWebView.loadUrl(url);
                }
            }
        }
    }

    public void loadUrl(String url, int contentWidth, int contentHeight, Listener listener) {
        loadInternal(url, null, contentWidth, contentHeight, listener);
    }

    /**
     * Puts the addon in a script element right after the '>' of the head start tag. For example,
     * in "<html><head lang=x><title>" it goes before "<title>". Without a head tag, the HTML is
     * returned unchanged.
     */
    private String insertAltetoBridgeAddonInHtml(String html) {
        if (sAltetoBridgeJavascriptAddon!=null) {
            int headIndex = findHtmlHeadIndex(html);
            if ( headIndex!=-1 ) {
                int startTagIndex = html.indexOf('>', headIndex);
                if (startTagIndex!=-1) {
                    startTagIndex += 1;
                    return html.substring(0, startTagIndex)+
                        "<script type=\"text/javascript\">"+sAltetoBridgeJavascriptAddon+"</script>" +
                        html.substring(startTagIndex);
                }
            }
        }
        return html;
    }

    private String insertAltetoBridgeJavascriptInHtml(String html) {
        if (sAltetoBridgeJavascript!=null) {
            int headIndex = findHtmlHeadIndex(html);
            if ( headIndex!=-1 ) {
                int startTagIndex = html.indexOf('>', headIndex);
                if (startTagIndex!=-1) {
                    startTagIndex += 1;
                    return html.substring(0, startTagIndex)+
                        "<script type=\"text/javascript\">"+sAltetoBridgeJavascript+"</script>" +
                        html.substring(startTagIndex);
                }
            }
        }
        return html;
    }

    /**
     * Tells the page it is being unloaded, only while the resource is live, the bridge is ready
     * and a WebView exists.
     */
    public void mraidNotifyUnload() {
        if (!mDestroyed && mMraidStateReady && mWebView!=null) {
            String js = "window.gadsmebridge.notifyUnloadEvent();";
            mWebView.evaluateJavascript(js, null);
        }
    }

    /**
     * Sends the exposure with the visible rectangle, or null before the first position update, and
     * an empty occlusion list.
     */
    public void mraidSetExposure(float exposure) {
        if (!mDestroyed && mMraidStateReady && mWebView!=null) {
            mMraidExposedPercentage = exposure;
            String exposedRectangle = (mMraidVisibleRectangle==null ? "null" : mMraidVisibleRectangle);
            String occlusionRects = "[]";
            // Fixed locale keeps a dot as decimal separator in the generated javascript
            String js = String.format(Locale.US, "window.gadsmebridge.setExposure(%f, %s, %s);", exposure, exposedRectangle, occlusionRects);
            mWebView.evaluateJavascript(js, null);
        }
    }

    /**
     * Runs after the consumer has taken a changed frame, to start rendering the next one.
     */
    public void onPostFetchPixels() {
        requestBitmapRender();
    }

    /**
     * Ends a render by hiding the WebView and allowing the next fetch; the first time a bitmap
     * exists, onBitmapReady is sent with its config and size.
     */
    public void onPostRenderWebView() {
        mDidRequestBitmapRender = false;
        mDidFetchBitmapPixels.set(false);
        setWebViewVisibility(false);
        if (mBitmap != null) {
            if (!mBitmapReady) {
                mBitmapReady = true;
                if (mListener != null) {
                    mListener.onBitmapReady(mBitmapConfig, mWidth, mHeight);
                }
            }
        }
    }

    /**
     * Only makes the view visible; the next onDraw then paints into the bitmap and schedules the
     * post-render step.
     */
    @Override
    public void requestBitmapRender() {
        if (mBitmap != null) {
            mDidRequestBitmapRender = true;
            setWebViewVisibility(true);
        }
    }

    /**
     * Clears per-load state so the next page starts fresh: the bridge must boot again, and cached
     * metrics are zeroed so they are resent. The WebView and the bitmap are kept.
     */
    public void reset() {
        if (mIsLoaded && mMraidStateReady) {
            mraidNotifyUnload();
        }
        if (mVolumeMonitoringStarted) {
            stopAudioVolumeMonitoring();
        }
        if (mOrientationMonitoringStarted) {
            stopOrientationMonitoring();
        }
        if (mListener != null) {
            mListener.onReset();
            mListener = null;
        }
        mPageLoading = false;
        mTargetUrl = null;
        mTargetContent = null;
        mHasPageError = false;
        mHasTargetUrlError = false;
        mIsClicked = false;
        mIsLoaded = false;
        mHasVisitedClick = false;
        mMraidScreenWidth = 0;
        mMraidScreenHeight = 0;
        mMraidAdWidth = 0;
        mMraidAdHeight = 0;
        // The bridge flag is cleared so that the next page gets the bridge script again.
        mMraidStateReady = false;
        mAltetoBridgeInserted.set(false);
        mCurrentLoadRequestId = -1;
    }

    public void schedulePostFetchPixelsRunnable() {
        mHandler.post(mPostFetchPixelsRunnable);
    }

    /**
     * Coalesces several draws into a single post-render step until that step has run.
     */
    public void schedulePostRenderWebViewRunnable() {
        if (!mPostRenderWebViewScheduled) {
            mPostRenderWebViewScheduled = true;
            mHandler.post(mPostRenderWebViewRunnable);
        }
    }

    /**
     * Updates the view only when the flag actually changes. INVISIBLE keeps the layout but stops
     * drawing, so the visibility decides whether a render happens.
     */
    public void setWebViewVisibility(boolean visible) {
        if (!mDestroyed) {
            if (mWebViewVisible.getAndSet(visible) != visible) {
                if (mWebView != null) {
                    mWebView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Returns null when rendering is in progress, when the frame was already taken, or when
     * another holder has the lock; a non-null result has to be released with unlockBitmap.
     */
    @Override
    public Bitmap tryLockBitmap() {
        if (canFetchBitmap()) {
            if (!mBitmapBusy.getAndSet(true)) {
                return mBitmap;
            }
        }
        return null;
    }

    /**
     * With changed true, the frame counts as taken and the next render is posted; the lock is
     * always released.
     */
    @Override
    public void unlockBitmap(boolean changed) {
        if (changed) {
            mDidFetchBitmapPixels.set(true);
            schedulePostFetchPixelsRunnable();
        }
        mBitmapBusy.set(false);
    }
}
