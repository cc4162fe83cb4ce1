/*
 * Robolectric tests for GPU video capture: BugpunchRecorder's start, pause and dump, the ring
 * filled through BugpunchCrashHandler's video calls, its remux to MP4, and how the memory and
 * thermal governors throttle capture. The recorder is one shared instance, so it is stopped before
 * and after each test and no test inherits a running capture. Encoded samples are fed straight
 * into the ring with feed, without an encoder, so their byte strings can be searched for in the
 * written MP4. Messages to Unity are read back from the log under UnityPlayer's tag with unity.
 */
package au.com.elreza.bugpunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaCodec;
import android.os.PowerManager;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class BugpunchRecorderTest {
    /**
     * getInstance answers the shared recorder, so state can carry over between tests unless it is
     * stopped.
     */
    private final BugpunchRecorder recorder = BugpunchRecorder.getInstance();
    private Application app;

    @Before
    public void stopLeftovers() {
        app = RuntimeEnvironment.getApplication();
        recorder.stop();
    }

    @After
    public void stopRecorder() {
        recorder.stop();
    }

    /**
     * Collects the argument text of each logged call to "BugpunchClient.<method>(...)", dropping
     * the prefix and the final parenthesis; "BugpunchClient.OnGpuCapturePause(1)" gives "1".
     */
    private static List<String> unity(String method) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            String prefix = "BugpunchClient." + method + "(";
            if (item.msg.startsWith(prefix)) found.add(item.msg.substring(prefix.length(), item.msg.length() - 1));
        }
        return found;
    }

    /**
     * Wraps the bytes as one sample at ptsUs microseconds with the given flags, as an encoder's
     * output would be described, and appends it to the ring.
     */
    static void feed(byte[] bytes, long ptsUs, int flags) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, bytes.length, ptsUs, flags);
        BugpunchCrashHandler.videoAppendSample(ByteBuffer.wrap(bytes), info);
    }

    @Test
    public void startClampsTheSizeAndTellsUnity() {
        // A 1920x1080 request is clamped to 1280x720, and Unity is told the width, height, a frame
        // rate of 30 and the bitrate.
        assertTrue(recorder.startGpu(app, 1920, 1080, 4_000_000, 30, 60));
        assertEquals(1280, recorder.getWidth());
        assertEquals(720, recorder.getHeight());
        assertEquals(List.of("1280,720,30,4000000"), unity("OnGpuCaptureStart"));
        // Starting creates the ring file bp_video.dat in the cache dir.
        assertTrue(new File(app.getCacheDir(), "bp_video.dat").exists());
    }

    @Test
    public void failedRingInitLeavesTheRecorderStopped() throws Exception {
        // A plain file given as the cache dir means the ring file cannot be created there, so
        // start fails.
        File notADir = File.createTempFile("cache", ".file");
        Context noCache = new ContextWrapper(app) {
            @Override public File getCacheDir() { return notADir; }
        };
        assertFalse(recorder.startGpu(noCache, 640, 480, 1_000_000, 30, 30));
        assertFalse(recorder.isRunning());
        // The failure is recorded as "init_error" metadata and sends no start message, so the
        // later successful start is the only message to Unity.
        assertEquals("init_error", BugpunchRuntime.getMetadata("videoStatus"));
        assertTrue(recorder.startGpu(app, 640, 480, 1_000_000, 30, 30));
        assertEquals(1, unity("OnGpuCaptureStart").size());
    }

    @Test
    public void pauseTwiceResumeOnceStaysPaused() {
        recorder.startGpu(app, 640, 480, 1_000_000, 30, 30);
        // Pauses are counted: after two pauses one resume leaves the ring paused, a second resume
        // unpauses it, and only the first pause is reported to Unity, as "1".
        recorder.pauseRing();
        recorder.pauseRing();
        recorder.resumeRing();
        assertTrue(recorder.isRingPaused());
        assertEquals(List.of("1"), unity("OnGpuCapturePause"));
        recorder.resumeRing();
        assertFalse(recorder.isRingPaused());
    }

    @Test
    public void dumpWritesAnMp4FromTheRing() throws Exception {
        recorder.startGpu(app, 640, 480, 1_000_000, 30, 30);
        File out = new File(app.getFilesDir(), "clips/report.mp4");
        out.getParentFile().mkdirs();
        // A codec config sample and then a delta before any keyframe leave nothing playable in the
        // ring, so dump fails.
        feed(new byte[] {0, 0, 0, 1, 0x67}, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
        feed("delta-before-key".getBytes(StandardCharsets.US_ASCII), 900, 0);
        assertFalse(recorder.dump(out.getPath()));
        // The playable samples are stamped from the current clock in microseconds, with the delta
        // 33 ms later, about one frame at 30 fps.
        long now = System.nanoTime() / 1000;
        feed("keyframe-one".getBytes(StandardCharsets.US_ASCII), now, MediaCodec.BUFFER_FLAG_KEY_FRAME);
        feed("delta-two".getBytes(StandardCharsets.US_ASCII), now + 33_000, 0);
        assertTrue(recorder.hasFootage());
        assertTrue(recorder.dump(out.getPath()));
        String mp4 = new String(Files.readAllBytes(out.toPath()), StandardCharsets.US_ASCII);
        // The sample payloads are written back to back into the MP4, and the delta fed before the
        // first keyframe is left out.
        assertTrue(mp4.contains("keyframe-onedelta-two"));
        assertFalse(mp4.contains("delta-before-key"));
    }

    @Test
    public void theRingKeepsTheNewestFramesFromAKeyframeAndSkipsPausedOnes() throws Exception {
        File ring = new File(app.getCacheDir(), "small.dat");
        // A small ring is set up directly, and 0 means the setup succeeded; each sample below is
        // 10 bytes, so older samples are dropped as newer ones arrive.
        assertEquals(0, BugpunchCrashHandler.videoInit(ring.getPath(), 36, 4, 64, 64, 30, 0, 0, 30));
        int key = MediaCodec.BUFFER_FLAG_KEY_FRAME;
        feed("K1aaaaaaaa".getBytes(StandardCharsets.US_ASCII), 1, key);
        feed("D1bbbbbbbb".getBytes(StandardCharsets.US_ASCII), 2, 0);
        feed("K2cccccccc".getBytes(StandardCharsets.US_ASCII), 3, key);
        feed("D2dddddddd".getBytes(StandardCharsets.US_ASCII), 4, 0);
        BugpunchCrashHandler.videoSetPaused(true);
        // D3 is fed while the ring is paused and is not kept.
        feed("D3eeeeeeee".getBytes(StandardCharsets.US_ASCII), 5, 0);
        BugpunchCrashHandler.videoSetPaused(false);
        // D4, the first delta after the resume, is not kept either, as it follows a gap with no
        // keyframe; K3 is kept.
        feed("D4ffffffff".getBytes(StandardCharsets.US_ASCII), 6, 0);
        feed("K3gggggggg".getBytes(StandardCharsets.US_ASCII), 7, key);
        // The ring is closed before remuxing, so its file is complete when it is read.
        BugpunchCrashHandler.videoClose();
        BugpunchVideoRingRemuxer.Result r = BugpunchVideoRingRemuxer.remux(ring.getPath(), app.getFilesDir());
        String mp4 = new String(Files.readAllBytes(new File(r.path).toPath()), StandardCharsets.US_ASCII);
        // The output starts from the oldest kept keyframe, K2, and runs K2, D2, K3 in order.
        assertTrue(mp4.contains("K2ccccccccD2ddddddddK3gggggggg"));
        for (String gone : new String[] {"K1", "D1", "D3", "D4"}) assertFalse(gone, mp4.contains(gone));
    }

    @Test
    public void criticalMemoryPressurePausesTheRingAndTellsUnity() throws Exception {
        BugpunchMemoryGovernor.start(app);
        recorder.startGpu(app, 640, 480, 1_000_000, 30, 30);
        // A critical system memory reading makes the governor pause the ring and report pressure
        // level "2" to Unity.
        BugpunchMemoryGovernor.onSystemMemory(20f, true);
        // Polls up to 250 times at 20 ms, about 5 seconds, because the pressure message reaches
        // Unity asynchronously.
        for (int i = 0; i < 250 && unity("OnNativeMemoryPressure").isEmpty(); i++) Thread.sleep(20);
        assertEquals(List.of("2"), unity("OnNativeMemoryPressure"));
        assertTrue(recorder.isRingPaused());

        // The clock is moved 11 seconds on before the recovery readings; with that, a headroom
        // reading and three non-critical readings bring the level back to NORMAL, and the ring
        // resumes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        BugpunchMemoryGovernor.onHeadroom(1000f);
        for (int i = 0; i < 3; i++) BugpunchMemoryGovernor.onSystemMemory(1000f, false);
        assertEquals(BugpunchMemoryGovernor.NORMAL, BugpunchMemoryGovernor.getLevel());
        for (int i = 0; i < 250 && recorder.isRingPaused(); i++) Thread.sleep(20);
        assertFalse(recorder.isRingPaused());
    }

    @Test
    public void severeThermalStatusLowersBitrateAndFrameRate() {
        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // A severe thermal status scales the bitrate by 0.6, so 1,000,000 becomes 600,000 in the
        // start message, and the capture pace drops to 24 fps while the start message still
        // reports 30.
        shadowOf(pm).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        assertTrue(recorder.startGpu(app, 640, 480, 1_000_000, 30, 30));
        assertEquals(0.6f, BugpunchFpsGovernor.getInstance().getCurrentBitrateScale(), 0.001f);
        assertEquals(24, BugpunchFpsGovernor.getInstance().getCurrentFps());
        assertEquals(List.of("640,480,30,600000"), unity("OnGpuCaptureStart"));
        assertEquals(List.of("24"), unity("OnGpuCapturePace"));
    }
}
