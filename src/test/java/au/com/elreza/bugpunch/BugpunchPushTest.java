/*
 * Robolectric tests for push: registering a Firebase Messaging token with the server once, showing
 * notifications the server holds on a "bugpunch" channel and acknowledging them, and routing a
 * tapped notification's deep link to a screen. Before each test a server starts, the device's
 * stable id is read, and two process-wide statics of BugpunchPush are reset by reflection.
 * startRuntime builds a fresh activity and starts the runtime against this server with whatever
 * extra config the test passes.
 */
package au.com.elreza.bugpunch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import bugpunch.server.BugpunchServer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BugpunchPushTest {
    private BugpunchServer server;
    private Application app;
    private String deviceId;

    @Before
    public void startServer() throws Exception {
        server = BugpunchServer.start(0, "key1");
        app = RuntimeEnvironment.getApplication();
        // The server keeps devices, their push tokens and their pending notifications under this
        // id.
        deviceId = BugpunchIdentity.getStableDeviceId(app);
        // Push is set up once per process; each test starts from a process that hasn't.
        for (String name : new String[] { "sInitialised", "sLastRegisteredToken" }) {
            Field f = BugpunchPush.class.getDeclaredField(name);
            f.setAccessible(true);
            // sInitialised is set to false and sLastRegisteredToken to null, as in a process where
            // push has not yet been set up.
            f.set(null, name.equals("sInitialised") ? (Object) false : null);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void startRuntime(JSONObject config) throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        BugpunchRuntime.start(game, config.put("serverUrl", server.url()).put("apiKey", "key1").toString());
    }

    @Test
    public void aPushConfigRegistersTheTokenWithTheServerOnce() throws Exception {
        // The push config lists one Android app entry for this app's package name, with its
        // Firebase ids and keys.
        JSONObject push = new JSONObject().put("androidApps", new JSONArray().put(new JSONObject()
                .put("packageName", app.getPackageName()).put("appId", "1:42:android:abc").put("apiKey", "fb-key")
                .put("senderId", "42").put("projectId", "p1")));
        startRuntime(new JSONObject().put("push", push));
        // Polls until the server holds at least one push token for the device and answers that
        // live list, so a later extra registration would show up in it.
        List<String> tokens = BugpunchChatTest.await(() -> server.devices.containsKey(deviceId)
                && !server.devices.get(deviceId).pushTokens.isEmpty() ? server.devices.get(deviceId).pushTokens : null);
        // The token issued by the Firebase app named "bugpunch"; the server must hold exactly that
        // one token.
        String token = FirebaseApp.getInstance("bugpunch").get(FirebaseMessaging.class).getToken().getResult();
        assertEquals(Arrays.asList(token), tokens);
        // The SDK keeps the token as registered once the server's answer is in, a moment after the server has it.
        Field registered = BugpunchPush.class.getDeclaredField("sLastRegisteredToken");
        registered.setAccessible(true);
        // await keeps polling while the field is still null; the reflection error is wrapped
        // unchecked because the lambda cannot throw a checked exception.
        BugpunchChatTest.await(() -> {
            try {
                return registered.get(null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });

        // Applying the same config again and registering the same token must not add a second
        // entry; the 300 ms sleep gives a stray upload time to arrive before the list is checked.
        BugpunchPush.applyPushConfig(push);
        BugpunchPush.registerToken(token);
        Thread.sleep(300);
        assertEquals(1, tokens.size());
    }

    @Test
    public void pendingNotificationsShowOnTheBugpunchChannelAndAreAcknowledged() throws Exception {
        // The notification is queued on the server before the runtime starts, so the runtime
        // fetches it when it starts.
        server.notificationsOf(deviceId).add(new JSONObject().put("id", "n1").put("title", "New reply")
                .put("body", "The team answered").put("deeplink", "{\"screen\":\"chat\"}"));
        startRuntime(new JSONObject());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification shown = BugpunchChatTest.await(() -> shadowOf(nm).getAllNotifications().isEmpty()
                ? null : shadowOf(nm).getAllNotifications().get(0));
        assertEquals("bugpunch", shown.getChannelId());
        assertEquals("New reply", shadowOf(shown).getContentTitle().toString());
        // The tap intent carries the deep link string unchanged under EXTRA_DEEPLINK.
        assertEquals("{\"screen\":\"chat\"}", shadowOf(shown.contentIntent).getSavedIntent()
                .getStringExtra(BugpunchPush.EXTRA_DEEPLINK));
        // Once the notification is shown, the runtime acknowledges it and the server's pending
        // list becomes empty.
        BugpunchChatTest.await(() -> server.notificationsOf(deviceId).isEmpty());
    }

    /**
     * Builds the intent a notification tap delivers to the host activity, with the deep link as an
     * extra.
     */
    private static Intent tap(String deepLink) {
        return new Intent(RuntimeEnvironment.getApplication(), UnityPlayerActivity.class)
                .putExtra(BugpunchPush.EXTRA_DEEPLINK, deepLink);
    }

    @Test
    public void tappingADeepLinkOpensItsScreenOrBringsTheAppForward() {
        // The host's SDK may reach a server on its configured port (a Start run): no permission prompt then.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<UnityPlayerActivity> host = Robolectric.buildActivity(UnityPlayerActivity.class,
                tap("{\"screen\":\"chat\",\"params\":{\"threadId\":\"t1\"}}")).setup();
        // A "chat" link starts BugpunchChatActivity and passes the link's threadId as
        // EXTRA_THREAD_ID.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(BugpunchChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("t1", chat.getStringExtra(BugpunchChatActivity.EXTRA_THREAD_ID));

        // newIntent delivers a later tap to the host that is already running, as when the app is
        // in front.
        host.newIntent(tap("{\"screen\":\"feedback\",\"params\":{\"feedbackItemId\":\"fb7\"}}"));
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(BugpunchFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("fb7", feedback.getStringExtra("bp_feedback_item_id"));

        // A screen with no handler here, "settings", only brings the host activity forward.
        host.newIntent(tap("{\"screen\":\"settings\"}"));
        Intent forward = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), forward.getComponent().getClassName());
        // The host is torn down so that it does not outlive the test.
        host.pause().stop().destroy();
    }
}
