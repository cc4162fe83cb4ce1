/*
 * Checks crash capture in three cases: ANR reports written when the main thread's tick goes stale,
 * reports for uncaught exceptions on worker threads, and a benchmark sampler that captures only
 * while the configured scene holds. Each test calls start with its own config. That starts a local
 * BugpunchServer, resets lifecycle and sampler statics through reflection, and starts the runtime
 * on an activity it then resumes. Reports are read from files in the crash directory, and uploads
 * are checked in the server's crashes and benchmarks maps.
 */
package au.com.elreza.bugpunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import bugpunch.server.BugpunchServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class BugpunchCrashTest {
    private BugpunchServer server;
    /**
     * The same application context the crash handler's directory is resolved from, so the test
     * reads the files the handler writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the runtime on a resumed activity, with the lifecycle and sampler state of this test alone. */
    private void start(JSONObject config) throws Exception {
        server = BugpunchServer.start(0, "key1");
        // These singleton and static fields persist across tests in the JVM; resetting installed,
        // resumed count, foreground and capturing keeps one test's state from reaching the next.
        setField(BugpunchAppLifecycle.getInstance(), "mInstalled", false);
        setField(BugpunchAppLifecycle.getInstance(), "mResumedCount", 0);
        setField(BugpunchAppLifecycle.getInstance(), "mForeground", true);
        setField(null, "sCapturing", false);
        // Only created here, so start, resume and visible run after BugpunchRuntime.start, with
        // the counters reset above.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        BugpunchRuntime.start(controller.get(), config.put("serverUrl", server.url()).put("apiKey", "key1").toString());
        controller.start().resume().visible();
    }

    private static void setField(Object owner, String name, Object value) throws Exception {
        // A null owner selects a static field of BugpunchBenchmarkSampler; otherwise the field
        // must be declared on the owner's own class, since getDeclaredField skips inherited ones.
        Field f = (owner == null ? BugpunchBenchmarkSampler.class : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Waits for a non-null value; the main looper runs nothing meanwhile. */
    private static <T> T await(Callable<T> what) throws Exception {
        // 500 tries of 20 ms give about 10 s. Only null means not yet, so a condition must yield
        // null rather than false to keep waiting, as the crash-file check below does.
        for (int i = 0; i < 500; i++) {
            T value = what.call();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private File[] crashFiles(String prefix) {
        // Matches files in the handler's directory by prefix, anr_ or crash_, and by the .crash
        // suffix.
        return BugpunchCrashHandler.crashDir(app).listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(".crash"));
    }

    @Test
    public void stalledMainThreadWritesAnrReportThatTheDrainUploads() throws Exception {
        start(new JSONObject().put("anrTimeoutMs", 500));
        // What the player did goes in the log (an earlier test's memory pressure may have dropped the start logs).
        BugpunchLogReader.uiBreadcrumb("BugpunchFeedbackActivity opened");
        // A minute passes and the main thread handles nothing: its tick goes stale.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        // The file can exist before its text reaches sample_timing_count, so the wait rereads it
        // until that field is present before checking the header and stack.
        String report = await(() -> {
            File[] anr = crashFiles("anr_");
            String text = anr.length == 0 ? "" : read(anr[0]);
            return text.contains("sample_timing_count:") ? text : null;
        });
        assertTrue(report.startsWith("BUGPUNCH_CRASH_V1\ntype:ANR\n"));
        // The configured anrTimeoutMs of 500 is written into the report.
        assertTrue(report.contains("\nanr_timeout_ms:500\n"));
        assertTrue(report.contains("\nbundle_id:" + app.getPackageName() + "\n"));
        assertTrue(report.contains("\n---STACK---\n"));

        // After the drain uploads it, the server holds the report with the root session id, the
        // local file goes away, and the upload carries a logs part.
        BugpunchCrashDrain.drainNow(app);
        BugpunchServer.Report crash = await(() -> server.crashes.values().stream().findFirst().orElse(null));
        assertEquals("ANR", crash.body.getString("type"));
        assertEquals(BugpunchRuntime.getRootSessionId(), crash.body.getString("session_id"));
        // Maps an empty list to true and anything else to null, because this await only retries on
        // null.
        await(() -> crashFiles("anr_").length == 0 ? true : null);
        assertTrue(crash.files.containsKey("logs"));
    }

    @Test
    public void uncaughtExceptionWritesCrashReport() throws Exception {
        start(new JSONObject());
        // The message holds a newline. The report's message field has it replaced by a space,
        // while the stack line keeps only the text before it.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom\nat level 3");
        }, "game-worker");
        worker.start();
        // join returns after the uncaught handler has run on the worker, so the file is checked at
        // once without await.
        worker.join();
        File[] crashes = crashFiles("crash_");
        assertEquals(1, crashes.length);
        String report = read(crashes[0]);
        assertTrue(report.startsWith("BUGPUNCH_CRASH_V1\ntype:EXCEPTION\n"));
        assertTrue(report.contains("\nthread:game-worker\nexception:java.lang.IllegalStateException\nmessage:boom at level 3\n"));
        assertTrue(report.contains("\n---STACK---\njava.lang.IllegalStateException: boom\n"));
        // The crashing flag is clear again after the handler returns.
        assertFalse(BugpunchCrashHandler.isCrashing());
    }

    private static void runFor(int seconds) throws InterruptedException {
        // Each step advances the main looper's clock by 250 ms, then sleeps 10 ms of real time for
        // background threads; runFor(8) is 32 steps, or 8 s of looper time.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
        }
    }

    @Test
    public void benchmarkSamplerCapturesOnceTheSceneHoldsAndNoneForAnotherScene() throws Exception {
        start(new JSONObject());
        // Scene Garage must hold for stableMs 2000 before a capture lasting durationMs 500.
        BugpunchBenchmarkSampler.configure(new JSONObject().put("scene", "Garage").put("stableMs", 2000).put("durationMs", 500));
        BugpunchRuntime.setMetadata("scene", "Menu");
        BugpunchBenchmarkSampler.arm("b1");
        // 8 s on scene Menu is four times stableMs, yet nothing for b1 reaches the server.
        runFor(8);
        assertNull(server.benchmarks.get("b1"));

        BugpunchRuntime.setMetadata("scene", "Garage");
        // Each try advances another second until the server holds samples for b1.
        List<JSONObject> samples = await(() -> {
            runFor(1);
            return server.benchmarks.get("b1");
        });
        // Five more seconds on Garage still leave a single sample, so one arm yields one capture.
        runFor(5);
        assertEquals(1, samples.size());
        assertEquals("Garage", samples.get(0).getString("scene"));
    }
}
