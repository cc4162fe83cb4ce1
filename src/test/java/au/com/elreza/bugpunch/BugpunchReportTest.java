/*
 * Robolectric tests that send bug reports through the running client to a local BugpunchServer and
 * check what arrives there. Tests that need the runtime call start. It brings up the server on a
 * free port with API key "key1", builds an activity with a fake accelerometer, and starts
 * BugpunchRuntime against that server. The staging tests call BugpunchReportAttachments.stage
 * directly and leave server null. Uploads run on BugpunchUploader's queue, so every assertion
 * about the server comes after drainUploader. The server and the recorder singleton are stopped
 * after every test.
 */
package au.com.elreza.bugpunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.MediaCodec;
import android.os.Looper;

import bugpunch.server.BugpunchServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class BugpunchReportTest {
    /**
     * Stays null in tests that never call start, which is why stopServer checks it before
     * stopping.
     */
    private BugpunchServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Port 0 lets the server take any free port. server.url() then carries the chosen port into
     * the runtime config, together with the same key the server was started with.
     */
    private Activity start(boolean shake) throws Exception {
        server = BugpunchServer.start(0, "key1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The accelerometer must be registered before BugpunchRuntime.start, because the shake
        // test later reaches the listeners through getDefaultSensor for this sensor type.
        shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        BugpunchRuntime.start(activity, new JSONObject().put("serverUrl", server.url()).put("apiKey", "key1")
                .put("shakeToReport", shake).toString());
        // Runs whatever start posted to the main thread, so the runtime is fully set up when the
        // test continues.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        // The recorder is a process-wide singleton; stopping it keeps a recording started in one
        // test from carrying into the next.
        BugpunchRecorder.getInstance().stop();
    }

    /** Waits until the uploader has run every job queued so far. */
    private static void drainUploader() throws InterruptedException {
        // The latch job joins the same queue, behind any report upload already queued. The
        // 20-second bound turns a stuck queue into a failed assertion instead of a hung test.
        CountDownLatch done = new CountDownLatch(1);
        BugpunchUploader.enqueue(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    /**
     * Creating the parent folders first lets callers write nested paths such as logs/sub/b.log in
     * a single call.
     */
    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * A sorted set makes the comparison independent of the order in which entries were written
     * into the zip.
     */
    private static TreeSet<String> entryNames(InputStream zipped) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        try (ZipInputStream zip = new ZipInputStream(zipped)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) names.add(e.getName());
        }
        return names;
    }

    @Test
    public void reportWithAttachmentsReachesTheServerAndIsRecent() throws Exception {
        // Shake is off, so the only report the server sees is the one filed below.
        start(false);
        File root = Files.createTempDirectory("bp").toFile();
        File notes = write(new File(root, "notes.txt"), "note");
        File logs = new File(root, "logs");
        write(new File(logs, "a.log"), "A");
        write(new File(logs, "sub/b.log"), "B");
        // one.json gets an old modification time and empty.json gets no bytes. The assertions
        // expect the glob to still deliver one.json, and to list empty.json in attachmentStatuses.
        write(new File(root, "saves/one.json"), "{}").setLastModified(1_000_000_000L);
        write(new File(root, "saves/empty.json"), "");
        // Three request kinds: a single file, a whole folder, and a glob with an explicit field
        // name. The first two take their field names from the file, so notes.txt becomes notes and
        // the logs folder arrives as a zip under logs_file.
        JSONArray requests = new JSONArray()
                .put(new JSONObject().put("path", notes.getPath()))
                .put(new JSONObject().put("path", logs.getPath()))
                .put(new JSONObject().put("path", root + "/saves/*.json").put("name", "saves"));

        // A codec-config buffer at time 0, then a key frame stamped with the current time in
        // microseconds, give the recorder video to hand to the report. The video field and the
        // preview video checked below depend on it.
        BugpunchRecorder.getInstance().startGpu(app, 640, 480, 1_000_000, 30, 30);
        BugpunchRecorderTest.feed(new byte[] {0, 0, 0, 1, 0x67}, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
        BugpunchRecorderTest.feed("keyframe".getBytes(StandardCharsets.US_ASCII), System.nanoTime() / 1000,
                MediaCodec.BUFFER_FLAG_KEY_FRAME);

        // reportAttachments travels inside the extra JSON. The report body keeps the other extra
        // keys, such as level, but not that one.
        BugpunchReportingService.reportBug("bug", "Truck stuck", "It fell through the ramp",
                new JSONObject().put("level", 3).put("reportAttachments", requests).toString());
        drainUploader();

        // Exactly one report is expected, so the first value is the one just filed.
        BugpunchServer.Report report = server.reports.values().iterator().next();
        assertEquals("It fell through the ramp", report.body.getString("description"));
        assertEquals(3, report.body.getJSONObject("extra").getInt("level"));
        assertFalse(report.body.getJSONObject("extra").has("reportAttachments"));
        // Only the attachment that could not be sent gets a status, so index 0 is empty.json,
        // named after its request.
        JSONObject status = report.body.getJSONArray("attachmentStatuses").getJSONObject(0);
        assertEquals("saves", status.getString("name"));
        assertTrue(status.getString("reason").startsWith("empty file"));
        // screenshot and video come from the runtime itself; the other three are the requested
        // attachments.
        assertEquals(new TreeSet<>(List.of("screenshot", "video", "notes", "logs_file", "saves")), report.files.keySet());
        assertEquals("note", new String(report.files.get("notes").bytes, StandardCharsets.UTF_8));
        assertEquals("one.json", report.files.get("saves").name);
        // Zip entry names keep the folder's own name and its subfolders.
        assertEquals(new TreeSet<>(List.of("logs/a.log", "logs/sub/b.log")),
                entryNames(new ByteArrayInputStream(report.files.get("logs_file").bytes)));

        // Filing also records the report locally under the id the server returned, with its
        // preview image and video written to disk.
        BugpunchRecentReports.Entry recent = BugpunchRecentReports.recentCommentable().get(0);
        assertEquals(report.id, recent.getIssueId());
        assertEquals("It fell through the ramp", recent.getDescription());
        assertTrue(new File(recent.getPreviewImagePath()).length() > 0);
        assertTrue(new File(recent.getPreviewVideoPath()).length() > 0);
    }

    @Test
    public void missingAttachmentIsReportedInTheStatuses() throws Exception {
        File root = Files.createTempDirectory("bp").toFile();
        File kept = write(new File(root, "kept.txt"), "kept");
        BugpunchReportAttachments.Staged staged = BugpunchReportAttachments.stage(app, new JSONArray()
                .put(new JSONObject().put("path", root + "/gone.txt"))
                .put(new JSONObject().put("path", kept.getPath())));
        JSONObject status = staged.statuses.getJSONObject(0);
        assertEquals("gone", status.getString("name"));
        assertEquals("not found: " + root + "/gone.txt", status.getString("reason"));
        assertEquals(1, staged.files.size());
        assertEquals("kept", staged.files.get(0).field);
    }

    @Test
    public void folderReachedThroughALinkedPathKeepsItsSubfolders() throws Exception {
        File root = Files.createTempDirectory("bp").toFile();
        write(new File(root, "real/logs/sub/b.log"), "B");
        File link = Files.createSymbolicLink(new File(root, "link").toPath(), new File(root, "real").toPath()).toFile();
        BugpunchReportAttachments.Staged staged = BugpunchReportAttachments.stage(app, new JSONArray()
                .put(new JSONObject().put("path", link + "/logs")));
        assertEquals(new TreeSet<>(List.of("logs/sub/b.log")),
                entryNames(Files.newInputStream(new File(staged.files.get(0).path).toPath())));
    }

    @Test
    public void twoShakesFileOneReportAndAThirdInTheCooldownNone() throws Exception {
        Activity activity = start(true);
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        SensorEvent jab = SensorEventBuilder.newBuilder(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[] { 30f, 0f, 0f }).build();
        sensors.sendSensorEventToListeners(jab);
        sensors.sendSensorEventToListeners(jab);
        drainUploader();
        assertEquals(1, server.reports.size());
        sensors.sendSensorEventToListeners(jab);
        sensors.sendSensorEventToListeners(jab);
        drainUploader();
        assertEquals(1, server.reports.size());
    }
}
