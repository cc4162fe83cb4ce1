/*
 * Robolectric tests for BugpunchRuntime and the helpers it starts. They cover keeping its JSON
 * config, registering the device, BugpunchHttp's JSON, multipart and signed-file requests,
 * BugpunchAppLifecycle's foreground and background tracking, and messages to Unity. Before each
 * test a local BugpunchServer starts with key "key1", and the runtime starts against it with a
 * project id and a build tag; the server is stopped afterwards. The lifecycle tests reset the
 * lifecycle singleton through reflection, because it keeps its install flag and resumed count
 * across tests.
 */
package au.com.elreza.bugpunch;

import static au.com.elreza.bugpunch.BugpunchChatTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import bugpunch.server.BugpunchServer;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BugpunchRuntimeTest {
    private BugpunchServer server;
    private Activity activity;
    private Application app;

    @Before
    public void startRuntime() throws Exception {
        // The server checks requests against "key1", so the apiKey in the config below must match
        // it. Requests without that key get 401, as httpRequestsReachTheServerAndReturnItsAnswer
        // shows.
        server = BugpunchServer.start(0, "key1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        app = RuntimeEnvironment.getApplication();
        BugpunchRuntime.start(activity, new JSONObject().put("serverUrl", server.url()).put("apiKey", "key1")
                .put("projectId", "p1").put("tags", new JSONObject().put("build", "qa")).toString());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startKeepsConfigAndRegistersTheDevice() throws Exception {
        // The runtime keeps the application as its context, not the activity it was started with;
        // the activity is kept separately.
        assertSame(app, BugpunchRuntime.getAppContext());
        assertSame(activity, BugpunchRuntime.getAttachedActivity());
        assertEquals(server.url(), BugpunchRuntime.getServerUrl());
        assertEquals("p1", BugpunchRuntime.getProjectId());
        assertEquals("qa", BugpunchRuntime.getTagsSnapshot().get("build"));
        // bundleId is the package name, and deviceId is the same stable id that BugpunchIdentity
        // derives for the application.
        assertEquals(app.getPackageName(), BugpunchRuntime.getMetadata("bundleId"));
        String deviceId = BugpunchRuntime.getMetadata("deviceId");
        assertEquals(BugpunchIdentity.getStableDeviceId(app), deviceId);
        // The token comes back from registration with the server, so it is awaited rather than
        // read at once. It must equal the token the server stored for this device.
        String token = await(BugpunchPoller::getDeviceToken);
        assertEquals(server.devices.get(deviceId).token, token);
    }

    @Test
    public void httpRequestsReachTheServerAndReturnItsAnswer() throws Exception {
        // Registering directly with the chosen device id "d9" shows that the token in the answer
        // is the one the server keeps for that id.
        String body = new JSONObject().put("deviceId", "d9").toString();
        BugpunchHttp.Result ok = BugpunchHttp.jsonRequest("POST", server.url() + "/api/devices/register",
                BugpunchHttp.baseHeaders(app), body, 5000, 5000);
        assertTrue(ok.ok);
        assertEquals(server.devices.get("d9").token, new JSONObject(ok.body).getString("token"));
        // Null headers send no API key, so the server refuses with 401 and puts its error text in
        // the body.
        BugpunchHttp.Result refused = BugpunchHttp.jsonRequest("POST", server.url() + "/api/devices/register",
                null, body, 5000, 5000);
        assertEquals(401, refused.code);
        assertTrue(refused.body.contains("bad API key"));

        File file = File.createTempFile("shot", ".txt");
        Files.write(file.toPath(), "pixels".getBytes(StandardCharsets.UTF_8));
        // The server answers with a path of the form /api/files/<key>. Stripping the prefix gives
        // the key under which it stored the uploaded bytes.
        BugpunchHttp.Result up = BugpunchHttp.multipartUpload(server.url() + "/api/files", BugpunchHttp.baseHeaders(app),
                file, "file", "shot.txt", "text/plain", 5000, 5000);
        assertTrue(up.ok);
        String key = new JSONObject(up.body).getString("path").substring("/api/files/".length());
        assertEquals("pixels", new String(server.files.get(key).bytes, StandardCharsets.UTF_8));
        // Uploading a file that does not exist yields a result with code 0 instead of an
        // exception.
        assertEquals(0, BugpunchHttp.multipartUpload(server.url() + "/api/files", null, new File(file + ".gone"),
                "file", "x", "text/plain", 5000, 5000).code);
    }

    @Test
    public void openServerFileSignsTheUrlAndOpensIt() throws Exception {
        File file = File.createTempFile("log", ".txt");
        Files.write(file.toPath(), "log lines".getBytes(StandardCharsets.UTF_8));
        String path = new JSONObject(BugpunchHttp.multipartUpload(server.url() + "/api/files",
                BugpunchHttp.baseHeaders(app), file, "file", "log.txt", "text/plain", 5000, 5000).body).getString("path");
        // A plain GET of the stored path is refused with 403, so reading it needs the signing that
        // openServerFile does.
        assertEquals(403, BugpunchHttp.jsonRequest("GET", server.url() + path, null, null, 5000, 5000).code);

        // openServerFile starts an ACTION_VIEW activity carrying a signed URL. The intent is
        // awaited because it need not be started by the time the call returns; fetching its URL
        // returns the stored text.
        BugpunchHttp.openServerFile(app, server.url() + path);
        Intent view = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        BugpunchHttp.Result opened = BugpunchHttp.jsonRequest("GET", view.getDataString(), null, null, 5000, 5000);
        assertEquals("log lines", opened.body);
    }

    @Test
    public void lifecycleReportsForegroundAndBackground() throws Exception {
        BugpunchAppLifecycle lifecycle = freshlyInstalledLifecycle();
        final List<String> seen = new ArrayList<>();
        BugpunchAppLifecycle.Listener listener = recorder(seen);
        lifecycle.addListener(listener);
        // Clearing after addListener drops whatever the listener heard while being added, so only
        // the transitions below count.
        seen.clear();
        org.robolectric.android.controller.ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(lifecycle.isForeground());
        // Pausing and stopping the only started activity sends the app to the background.
        c.pause().stop();
        assertFalse(lifecycle.isForeground());
        c.start().resume();
        lifecycle.removeListener(listener);
        // Only the last two events matter: background from the stop, then foreground from the
        // restart.
        assertEquals("background", seen.get(seen.size() - 2));
        assertEquals("foreground", seen.get(seen.size() - 1));
    }

    /**
     * The lifecycle is a singleton, so activities from earlier tests would still be counted.
     * Resetting mInstalled to false and mResumedCount to 0 lets install register afresh, counting
     * from zero.
     */
    private BugpunchAppLifecycle freshlyInstalledLifecycle() throws Exception {
        BugpunchAppLifecycle lifecycle = BugpunchAppLifecycle.getInstance();
        for (String name : new String[] { "mInstalled", "mResumedCount" }) {
            Field f = BugpunchAppLifecycle.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(lifecycle, name.equals("mInstalled") ? (Object) false : (Object) 0);
        }
        lifecycle.install(app);
        return lifecycle;
    }

    private static BugpunchAppLifecycle.Listener recorder(final List<String> seen) {
        return new BugpunchAppLifecycle.Listener() {
            @Override public void onForeground() { seen.add("foreground"); }
            @Override public void onBackground() { seen.add("background"); }
        };
    }

    @Test
    public void switchingScreensStaysInTheForeground() throws Exception {
        BugpunchAppLifecycle lifecycle = freshlyInstalledLifecycle();
        org.robolectric.android.controller.ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        final List<String> seen = new ArrayList<>();
        BugpunchAppLifecycle.Listener listener = recorder(seen);
        lifecycle.addListener(listener);
        seen.clear();
        // The second activity is set up between the first one's pause and stop, as when one screen
        // replaces another. The app never leaves the foreground, so the listener hears nothing.
        first.pause();
        Robolectric.buildActivity(Activity.class).setup();
        first.stop();
        lifecycle.removeListener(listener);
        assertEquals(new ArrayList<String>(), seen);
        assertTrue(lifecycle.isForeground());
    }

    @Test
    public void sendUnityMessageReachesUnityPlayer() {
        // The message is read back from the log entries under UnityPlayer.TAG. The last entry must
        // name BugpunchClient, the method and its argument.
        BugpunchRuntime.sendUnityMessage("OnTest", "hello");
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(UnityPlayer.TAG);
        assertNotNull(sent);
        assertEquals("BugpunchClient.OnTest(hello)", sent.get(sent.size() - 1).msg);
    }
}
