package alteto.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;

import alteto.bind.Support;
import alteto.support.resource.Resource;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

/** The ad layer's device queries, images and audio, as the native side and the engine call them. */
@RunWith(RobolectricTestRunner.class)
public class AltetoSupportTest {
    Activity activity;
    HttpServer server;
    String base;
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // What Alteto.bind does once the native library is loaded.
        Support.setUseNativeRunnableStack(true);
        Support.setContext(activity);
        Support.init();
        while (Support.nextNativeRunnable() != null) { }

        BufferedImage image = new BufferedImage(8, 4, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().equals("/ad.png") ? png.toByteArray()
                    : exchange.getRequestURI().getPath().equals("/ad.mp3") ? "sound".getBytes() : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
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

    /** Runs the reply queued for the native thread: it ends in the named native method. */
    static String nativeReply() throws InterruptedException {
        Runnable[] reply = new Runnable[1];
        waitFor(() -> (reply[0] = Support.nextNativeRunnable()) != null);
        try {
            reply[0].run();
        } catch (UnsatisfiedLinkError e) {
            return e.getMessage();
        }
        throw new AssertionError("the reply did not reach the native side");
    }

    Void log(String event) {
        events.add(event);
        return null;
    }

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
        assertTrue(nativeReply().contains("callN_StringVoid"));

        Native.requestBundleId(id -> log(id));
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G991B");
        Native.requestDeviceModel(model -> log(model));
        Native.requestStorageDirectories((files, cache) -> log(files + "|" + cache));
        assertEquals(List.of(activity.getPackageName(), "Samsung SM-G991B",
                activity.getFilesDir().getAbsolutePath() + "|" + activity.getCacheDir().getAbsolutePath()), events);

        Native.requestScreenMetrics((width, height, dpi) -> {
            assertTrue(width > 0 && height > 0 && dpi > 0);
            return null;
        });

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        events.clear();
        Native.detectMobileConnection(m -> log(String.valueOf(m)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(List.of("true", "true"), events);

        events.clear();
        Native.requestGdprConsentString(consent -> log(consent));
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("IABTCF_TCString", "CPx").commit();
        Native.requestGdprConsentString(consent -> log(consent));
        assertEquals(java.util.Arrays.asList(null, "CPx"), events);
    }

    @Test
    public void imageFromLocalServerRendersToALockableBitmap() throws Exception {
        Image.load(1, base + "/ad.png", 4, 4, Resource.ALTETO_BITMAP_FORMAT_ARGB_8888,
                () -> log("loaded"),
                (format, width, height) -> log("ready " + format + " " + width + "x" + height),
                null, (error, code) -> log(error));
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("loaded", "ready 4 4x2"), events);

        Bitmap bitmap = Resource.tryLockBitmap(1);
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        assertNull(Resource.tryLockBitmap(1));
        Resource.unlockBitmap(1, false);
        assertNotNull(Resource.tryLockBitmap(1));
        Resource.unlockBitmap(1, false);

        bind_Image.release(1, "cb#2");
        assertTrue(nativeReply().contains("callN_BooleanStringVoid"));
        assertNull(Resource.getInstance(1));
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void badImageUrlReportsItsError() throws Exception {
        Image.load(2, base + "/missing.png", 4, 4, 1, null, null, null, (error, code) -> log(code + " " + error));
        waitFor(() -> events.size() == 1);
        assertEquals("1 Failed to download bitmap from url: " + base + "/missing.png", events.get(0));
        assertNull(Resource.tryLockBitmap(2));
    }

    @Test
    public void audioLoadsPlaysPausesAndReportsProgressAndVolume() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("MediaDataSource"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Audio.load(4, base + "/ad.mp3", false,
                (playing, complete, position, duration) -> log(playing + " " + complete + " " + position + " " + duration),
                null, (error, code) -> log(error));
        waitFor(() -> events.size() == 1);
        Audio.play(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Audio.pause(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("false false 0.0 3.0", events.get(0));
        assertEquals("true false 0.0 3.0", events.get(1));
        assertTrue(events.contains("false false 1.0 3.0"));

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setStreamMaxVolume(10);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        bind_Audio.resolveDeviceAudioVolume("cb#1");
        assertTrue(nativeReply().contains("callN_DoubleVoid"));
        assertEquals(0.4, bind_Audio.getSLastResolvedAudioVolume(), 1e-6);

        bind_Audio.release(4, "cb#2");
        assertTrue(nativeReply().contains("callN_BooleanStringVoid"));
        assertNull(Resource.getInstance(4));
    }
}
