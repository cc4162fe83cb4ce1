/*
 * Exercises the ad layer's Java side under Robolectric. Each test either calls a bind_ entry
 * point, which answers by queuing a Runnable for the native thread, or calls a plain Java API
 * whose lambdas record into events. nativeReply drains that queue and runs the reply; the callN_
 * method it reaches fails to link in the test JVM, and the error names it. A local HttpServer
 * serves a small PNG, an audio body and an echo endpoint. waitFor polls while idling the main
 * looper, so work posted to the UI thread can finish.
 */
package alteto.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;

import alteto.bind.Support;
import alteto.support.resource.Resource;
import alteto.support.video.VideoResource;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

/** The ad layer's device queries, images and audio, as the native side and the engine call them. */
@RunWith(RobolectricTestRunner.class)
public class AltetoSupportTest {
    Activity activity;
    HttpServer server;
    String base;
    byte[] png;
    /**
     * What the Java-side callbacks report, in arrival order. Tests compare it as a list, so the
     * order of delivery matters.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // What Alteto.bind does once the native library is loaded.
        Support.setUseNativeRunnableStack(true);
        Support.setContext(activity);
        Support.init();
        // Support.init may queue native runnables. Draining them here keeps a test's first
        // nativeReply from reading a leftover.
        while (Support.nextNativeRunnable() != null) { }

        // An 8x4 PNG. The image test asks for 4x4 and gets 4x2, which keeps the 2:1 ratio.
        BufferedImage image = new BufferedImage(8, 4, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream pngOut = new ByteArrayOutputStream();
        ImageIO.write(image, "png", pngOut);
        png = pngOut.toByteArray();
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /echo answers 201 with the request method and body, so the HTTP test can check both.
            // Any other unknown path gets 404, and a length of -1 sends no body.
            byte[] body = path.equals("/ad.png") ? png : path.equals("/ad.mp3") ? "sound".getBytes()
                    : path.equals("/echo") ? (exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes())).getBytes()
                    : null;
            exchange.sendResponseHeaders(body == null ? 404 : path.equals("/echo") ? 201 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The reply queued for the native thread, as "method values...": the values it carries, then
     * the native method it ends in when run.
     */
    static String nativeReply() throws Exception {
        // A one-element array, so the polling lambda can store the runnable it took.
        Runnable[] reply = new Runnable[1];
        waitFor(() -> (reply[0] = Support.nextNativeRunnable()) != null);
        StringBuilder values = new StringBuilder();
        // The reply's captured values are its declared fields. Outer-instance references
        // (this$...) and HObject handles are skipped, so only data values remain, as in
        // "callN_BooleanStringVoid 1 null" for a release.
        for (Field field : reply[0].getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(reply[0]);
            if (!field.getName().startsWith("this$") && !(value instanceof Support.HObject)) {
                values.append(' ').append(value);
            }
        }
        // Running the reply reaches a native callN_ method that cannot link here. The regex pulls
        // that method's name out of the error message.
        try {
            reply[0].run();
        } catch (UnsatisfiedLinkError e) {
            Matcher method = Pattern.compile("\\.(callN_\\w+)\\(").matcher(e.getMessage());
            assertTrue(e.getMessage(), method.find());
            return method.group(1) + values;
        }
        // A reply that returns normally never reached native code, which counts as a failure.
        throw new AssertionError("the reply did not reach the native side");
    }

    Void log(String event) {
        events.add(event);
        return null;
    }

    /**
     * Up to 500 polls 10 ms apart, about five seconds. The main looper is idled each round so that
     * callbacks posted by background loader threads get delivered.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void deviceQueriesAnswerThroughTheUIThreadAndTheNativeQueue() throws Exception {
        Thread engine = new Thread(() -> bind_Native.requestBundleId("cb#1"));
        engine.start();
        engine.join();
        assertNull(Support.nextNativeRunnable());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("callN_StringVoid " + activity.getPackageName(), nativeReply());

        // These calls answer straight into events in call order. The manufacturer comes back
        // capitalised ("samsung" becomes "Samsung") and joined to the model by a space.
        Native.requestBundleId(id -> log(id));
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G991B");
        Native.requestDeviceModel(model -> log(model));
        Native.requestStorageDirectories((files, cache) -> log(files + "|" + cache));
        Native.requestScreenMetrics((width, height, dpi) -> log(width > 0 && height > 0 && dpi > 0 ? "screen" : "no screen"));
        assertEquals(List.of(activity.getPackageName(), "Samsung SM-G991B",
                activity.getFilesDir().getAbsolutePath() + "|" + activity.getCacheDir().getAbsolutePath(), "screen"), events);

        // With a cellular transport set on the active network's capabilities, the test expects two
        // "true" reports within 2.5 seconds of looper time.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        events.clear();
        Native.detectMobileConnection(m -> log(String.valueOf(m)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(List.of("true", "true"), events);

        events.clear();
        // Without the IABTCF_TCString preference the consent is null. Once it is committed to the
        // default shared preferences, the same call reads it back.
        Native.requestGdprConsentString(consent -> log(consent));
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("IABTCF_TCString", "CPx").commit();
        Native.requestGdprConsentString(consent -> log(consent));
        assertEquals(java.util.Arrays.asList(null, "CPx"), events);
    }

    @Test
    public void imageFromLocalServerRendersToALockableBitmap() throws Exception {
        // The callbacks run in order: loaded, then ready with the format and the fitted size.
        // waitFor lets the download finish off the main thread.
        Image.load(1, base + "/ad.png", 4, 4, Resource.ALTETO_BITMAP_FORMAT_ARGB_8888,
                () -> log("loaded"),
                (format, width, height) -> log("ready " + format + " " + width + "x" + height),
                null, (error, code) -> log(error));
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("loaded", "ready 4 4x2"), events);

        // tryLockBitmap hands the bitmap out once until unlockBitmap is called, so a second lock
        // returns null and only one holder has it at a time.
        Bitmap bitmap = Resource.tryLockBitmap(1);
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        assertNull(Resource.tryLockBitmap(1));
        Resource.unlockBitmap(1, false);
        assertNotNull(Resource.tryLockBitmap(1));
        Resource.unlockBitmap(1, false);

        // release replies with success 1 and a null message. After that the resource is gone and
        // its bitmap is recycled.
        bind_Image.release(1, "cb#2");
        assertEquals("callN_BooleanStringVoid 1 null", nativeReply());
        assertNull(Resource.getInstance(1));
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void badImageUrlReportsItsError() throws Exception {
        // A 404 from the server reaches the error callback with code 1 and a message naming the
        // URL, and no bitmap is left to lock.
        Image.load(2, base + "/missing.png", 4, 4, 1, null, null, null, (error, code) -> log(code + " " + error));
        waitFor(() -> events.size() == 1);
        assertEquals("1 Failed to download bitmap from url: " + base + "/missing.png", events.get(0));
        assertNull(Resource.tryLockBitmap(2));
    }

    @Test
    public void audioLoadsPlaysPausesAndReportsProgressAndVolume() throws Exception {
        // The audio is registered under the key the shadow uses for a MediaDataSource, not under
        // the URL. The 3000 ms duration is reported as 3.0 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("MediaDataSource"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Audio.load(4, base + "/ad.mp3", false,
                (playing, complete, position, duration) -> log(playing + " " + complete + " " + position + " " + duration),
                null, (error, code) -> log(error));
        waitFor(() -> events.size() == 1);
        // The first two events are the load report (not playing) and the play report. After a
        // second of looper time, progress reaches position 1.0.
        Audio.play(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Audio.pause(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("false false 0.0 3.0", events.get(0));
        assertEquals("true false 0.0 3.0", events.get(1));
        assertTrue(events.contains("false false 1.0 3.0"));

        // The volume is the music stream level over its maximum: 4 of 10 gives 0.4. It is passed
        // as a float, so the reply prints 0.4000000059604645. The last resolved value stays
        // readable through getSLastResolvedAudioVolume.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setStreamMaxVolume(10);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        bind_Audio.resolveDeviceAudioVolume("cb#1");
        assertEquals("callN_DoubleVoid 0.4000000059604645", nativeReply());
        assertEquals(0.4, bind_Audio.getSLastResolvedAudioVolume(), 1e-6);

        bind_Audio.release(4, "cb#2");
        assertEquals("callN_BooleanStringVoid 1 null", nativeReply());
        assertNull(Resource.getInstance(4));
    }

    @Test
    public void videoLoadsAndReportsItsSizeAndAnotherSizeIsRefused() throws Exception {
        String url = base + "/ad.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Progress starts only once the texture is available. The first reply is progress (not
        // playing, duration 5.0), and the first frame brings the ready reply with the format value
        // it was loaded with and the 32x16 size.
        bind_Video.load(5, 32, 16, Resource.ALTETO_BITMAP_FORMAT_RGBA_8888, url, 1, "progress", "ready", null, "error");
        TextureView view = ((VideoResource) Resource.getInstance(5)).getTextureView();
        SurfaceTexture texture = new SurfaceTexture(0);
        // What the texture view does once it is laid out, then when the first frame arrives.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 32, 16);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("callN_BooleanBooleanDoubleDoubleVoid 1 0 0.0 5.0", nativeReply());
        view.getSurfaceTextureListener().onSurfaceTextureUpdated(texture);
        assertEquals("callN_IntegerIntegerIntegerVoid 2 32 16", nativeReply());

        // Loading id 5 again at another size queues no reply and keeps the first 32-pixel width.
        bind_Video.load(5, 64, 16, Resource.ALTETO_BITMAP_FORMAT_RGBA_8888, url, 1, "progress", "ready", null, "error");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(Support.nextNativeRunnable());
        assertEquals(32, ((VideoResource) Resource.getInstance(5)).getWidth());

        bind_Video.release(5, "released");
        assertEquals("callN_BooleanStringVoid 1 null", nativeReply());
    }

    @Test
    public void videoPlayedToItsEndReportsItsCompletionAsItEnds() throws Exception {
        String url = base + "/once.mp4";
        // An 1100 ms video. Two seconds of looper time run it to the end, and completion must
        // arrive reported as playing and complete at 1.1 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1100, 0));
        VideoResource video = new VideoResource(6, activity, 32, 16);
        video.loadVideo(url, false, true, new VideoResource.Listener() {
            public void onBitmapReady(Bitmap.Config config, int width, int height) { }
            public void onProgress(boolean playing, boolean complete, double position, double duration) {
                log(playing + " " + complete + " " + position);
            }
            public void onError(String message, int code) { log("error " + message); }
            public void onReset() { }
        });
        video.getTextureView().getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 32, 16);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The player's completion reports it while still playing; the 250 ms progress check would
        // find the player already stopped.
        assertTrue(events.toString(), events.contains("true true 1.1"));
        video.destroy();
    }

    @Test
    public void videoDestroyedBeforeItsTextureStopsWaitingForIt() throws Exception {
        // Destroying before any texture arrives must cancel the wait for it. A next scheduled task
        // time of zero means nothing is left on the main looper.
        VideoResource video = new VideoResource(7, activity, 32, 16);
        video.loadVideo(base + "/never.mp4", true, true, null);
        video.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void webAdLoadsHtmlAndReportsPageLoadedAndExposure() throws Exception {
        // The availability check replies 1. The ad is then loaded from inline HTML, and its
        // WebView is attached as the decor view's last child, which is how the test finds it.
        bind_Web.testWebviewAvailability("available");
        assertEquals("callN_BooleanVoid 1", nativeReply());
        String html = "<html><head></head><body>ad</body></html>";
        bind_Web.load(6, null, html, 0, 64, 32, 320, 160, Resource.ALTETO_BITMAP_FORMAT_ARGB_8888,
                "loaded", "ready", "impression", "click", "destroyed", "warning", "error");
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        WebView webView = (WebView) root.getChildAt(root.getChildCount() - 1);
        ShadowWebView page = shadowOf(webView);
        assertEquals(html, page.getLastLoadDataWithBaseURL().data);
        // Simulating the page finishing brings the loaded reply, which carries no values.
        page.getWebViewClient().onPageFinished(webView, "about:blank");
        assertEquals("callN_Void", nativeReply());

        // The page's bridge script starts the ad's state, then the engine reports what is seen.
        Object bridge = page.getJavascriptInterface("AltetoNativeBridgeAndroid");
        bridge.getClass().getMethod("boot").invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        // A last argument of 0.25 appears as 75.000000 in the setExposure call sent to the page.
        bind_Web.setVisibility(6, 0, 0, 0.25);
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().startsWith("window.gadsmebridge.setExposure(75.000000, "));

        bind_Web.release(6, "released");
        assertEquals("callN_BooleanStringVoid 1 null", nativeReply());
    }

    @Test
    public void webAdPageFetchedForTheBridgeAddonKeepsItsCharset() throws Exception {
        // A Latin-1 page served with its charset in Content-Type. The intercepted response, read
        // back as UTF-8, must still contain é, so the page is decoded with the declared charset
        // before the addon script is injected.
        server.createContext("/latin1.html", exchange -> {
            byte[] body = "<html><head></head><body>caf\u00e9</body></html>".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=ISO-8859-1");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        bind_Web.load(8, base + "/latin1.html", null, 0, 64, 32, 320, 160, Resource.ALTETO_BITMAP_FORMAT_ARGB_8888,
                "loaded", "ready", "impression", "click", "destroyed", "warning", "error");
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        WebView webView = (WebView) root.getChildAt(root.getChildCount() - 1);
        android.net.Uri pageUrl = android.net.Uri.parse(base + "/latin1.html");
        // A minimal main-frame GET request, as the WebView would pass it to
        // shouldInterceptRequest.
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return pageUrl; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        bind_Web.setAltetoBridgeJsAddon("var addon = 1;");
        try {
            android.webkit.WebResourceResponse page = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request);
            String html = new String(page.getData().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<script type=\"text/javascript\">var addon = 1;</script>"));
            assertTrue(html, html.contains("caf\u00e9"));
        } finally {
            // The addon is static state. Clearing it in finally keeps it from reaching other
            // tests.
            bind_Web.setAltetoBridgeJsAddon(null);
        }

        bind_Web.release(8, "released");
        assertEquals("callN_BooleanStringVoid 1 null", nativeReply());
    }

    @Test
    public void rewardedVideoShowsInItsDialogAndClosingEarlyIsNotRewarded() throws Exception {
        String url = base + "/reward.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // The close icon arrives Base64-encoded, and the 1 reply is its success. load answers
        // first with an empty reply, then with a progress report for the 30-second video, not yet
        // playing.
        bind_RewardedVideo.setupCloseIcon(Base64.getEncoder().encodeToString(png), "icon");
        assertEquals("callN_BooleanVoid 1", nativeReply());
        bind_RewardedVideo.load(7, url, 0, 2, 5.0, null, null, 0, 0, 0, "progress", "ready", "closed", "warning", "error", "click");
        assertEquals("callN_Void", nativeReply());
        assertEquals("callN_BooleanBooleanDoubleDoubleVoid 0 0 0.0 30.0", nativeReply());

        // show opens a dialog on the UI thread. Closing it early replies with 0, which this test
        // takes as no reward.
        bind_RewardedVideo.show(7);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        bind_RewardedVideo.close(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("callN_BooleanVoid 0", nativeReply());

        bind_RewardedVideo.destroy(7, "destroyed");
        assertEquals("callN_BooleanStringVoid 1 null", nativeReply());
    }

    @Test
    public void httpRequestReturnsStatusAndBodyAndDownloadWritesTheFile() throws Exception {
        // The request is a JSON string. The reply's map prints as JSON, so it is parsed back after
        // the method prefix to read the status and body.
        bind_Http.sendHttpRequest("{\"url\": \"" + base + "/echo\", \"method\": \"POST\", \"body\": \"hi\"}", "done");
        JSONObject response = new JSONObject(nativeReply().substring("callN_MapVoid ".length()));
        assertEquals(201, response.getInt("status"));
        assertEquals("POST hi", response.getString("body"));

        // The ads directory is not created beforehand, and the reply is the written file's path.
        File target = new File(activity.getCacheDir(), "ads/ad.png");
        bind_Http.download("{\"url\": \"" + base + "/ad.png\"}", target.getPath(), "done");
        assertEquals("callN_StringVoid " + target.getPath(), nativeReply());
        assertEquals(png.length, target.length());
    }

    @Test
    public void failedDownloadKeepsTheFileAlreadyThere() throws Exception {
        File target = new File(activity.getCacheDir(), "ads/kept.png");
        target.getParentFile().mkdirs();
        java.nio.file.Files.write(target.toPath(), png);
        int closedPort;
        // A port taken from a socket that is closed at once refuses connections. The download then
        // replies with a null path and leaves the existing file at its size.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        bind_Http.download("{\"url\": \"http://127.0.0.1:" + closedPort + "/ad.png\"}", target.getPath(), "done");
        assertEquals("callN_StringVoid null", nativeReply());
        assertEquals(png.length, target.length());
    }

    @Test
    public void userAgentIsNotEmpty() throws Exception {
        // The reply must carry a user agent that is neither empty nor null.
        bind_UserAgent.requestUserAgent("done");
        String reply = nativeReply();
        assertTrue(reply, reply.matches("callN_StringVoid .+") && !reply.endsWith(" null"));
    }

    @Test
    public void advertisingIdReportsUnavailable() throws Exception {
        // Only the start of the reply is checked: a null id followed by the value 1.
        bind_AdvertisingId.requestAdvertisingId("done");
        assertTrue(nativeReply().startsWith("callN_StringIntegerStringVoid null 1 "));
    }
}
