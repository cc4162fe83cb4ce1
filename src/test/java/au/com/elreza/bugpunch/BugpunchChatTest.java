/*
 * Exercises the chat screen end to end against a local BugpunchServer. Each test starts the server
 * on a free port, starts the runtime on a plain Activity set as UnityPlayer.currentActivity, and
 * keeps the server's chat thread for this device's stable id. Tests open chat activities through
 * Robolectric and search the window's decor view for views by type and text. They poll with await
 * until the server's thread or the screen reaches the expected state. The static await and find
 * helpers are package-visible, so other test classes import them.
 */
package au.com.elreza.bugpunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import bugpunch.server.BugpunchServer;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BugpunchChatTest {
    private BugpunchServer server;
    private Activity game;
    private BugpunchServer.ChatThread chat;
    /**
     * Every chat activity opened through open(), so the teardown can destroy each one.
     */
    private final List<ActivityController<BugpunchChatActivity>> opened = new ArrayList<>();

    @Before
    public void startRuntime() throws Exception {
        // Port 0 lets the server pick a free port, and server.url() carries that port into the
        // runtime config below.
        server = BugpunchServer.start(0, "key1");
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the runtime starts so code that reaches the game through UnityPlayer finds
        // this activity; the launch test reads its started intent from it.
        UnityPlayer.currentActivity = game;
        BugpunchRuntime.start(game, new JSONObject().put("serverUrl", server.url()).put("apiKey", "key1").toString());
        // The server keys chat threads by the game activity's stable device id; tests read
        // messages and unread counts from this thread.
        chat = server.chatOf(BugpunchIdentity.getStableDeviceId(game));
    }

    @After
    public void stopServer() {
        // Each chat screen pauses the recorder's ring until it is destroyed.
        for (ActivityController<BugpunchChatActivity> c : opened) c.pause().stop().destroy();
        // Cleared so a later test does not see this test's activity through the static.
        UnityPlayer.currentActivity = null;
        server.stop();
    }

    /** Waits up to 20 s: past the poller's 15 s between tries, should its first miss on a loaded machine. */
    static <T> T await(Supplier<T> what) throws InterruptedException {
        // 1000 tries, each sleeping at least 20 ms, give the 20 s bound.
        for (int i = 0; i < 1000; i++) {
            // Runs queued main-thread work on each try, so UI updates posted from background
            // network threads reach the views before the check.
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            // Null and Boolean.FALSE mean not yet; any other value, including true from a boolean
            // condition, ends the wait and is returned.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Searches depth-first from root for the first view of the given type, matching its text when
     * text is non-null. When text is given the view is cast to TextView, so type must be a
     * TextView kind. Returns null when nothing matches, which await treats as not yet.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    private ActivityController<BugpunchChatActivity> open() {
        // setup() runs create, start, resume and visible, so the screen is resumed and begins
        // loading at once.
        ActivityController<BugpunchChatActivity> c = Robolectric.buildActivity(BugpunchChatActivity.class).setup();
        opened.add(c);
        return c;
    }

    private static View content(ActivityController<BugpunchChatActivity> c) {
        // The decor view spans the whole window, so find searches every view the activity shows.
        return c.get().getWindow().getDecorView();
    }

    @Test
    public void launchOpensTheChatOnThatThread() {
        // The intent is recorded on the game activity, which is UnityPlayer.currentActivity, not
        // on a chat screen.
        BugpunchChatActivity.launch("t1");
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(BugpunchChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t1", started.getStringExtra(BugpunchChatActivity.EXTRA_THREAD_ID));
    }

    @Test
    public void chatIsVisibleWhileResumed() {
        // Built directly rather than through open(), because this test destroys it itself at the
        // end.
        ActivityController<BugpunchChatActivity> c = Robolectric.buildActivity(BugpunchChatActivity.class).setup();
        assertTrue(BugpunchChatActivity.isChatVisible());
        // Visibility follows resume and pause: pausing clears it, resuming sets it again, and
        // destroying leaves it clear.
        c.pause();
        assertFalse(BugpunchChatActivity.isChatVisible());
        c.resume();
        assertTrue(BugpunchChatActivity.isChatVisible());
        c.pause().stop().destroy();
        assertFalse(BugpunchChatActivity.isChatVisible());
    }

    @Test
    public void theTeamsMessagesRenderAndAreMarkedRead() throws Exception {
        // The message is on the server before the screen opens, so the screen has to fetch it.
        server.teamSays(BugpunchIdentity.getStableDeviceId(game), "Ana", "Which level crashed?", null);
        ActivityController<BugpunchChatActivity> c = open();
        await(() -> find(content(c), TextView.class, "Which level crashed?"));
        assertTrue(find(content(c), TextView.class, "Ana") != null);
        // Showing the team's message is expected to mark the thread read on the server, dropping
        // its unread count to zero.
        await(() -> chat.unread() == 0);
    }

    @Test
    public void sendingWithTheKeyboardPostsTheMessageAndShowsIt() throws Exception {
        ActivityController<BugpunchChatActivity> c = open();
        // The first EditText in the window is the message box.
        EditText input = find(content(c), EditText.class, null);
        input.setText("Level 3 crashes on the bridge");
        // The IME send action alone sends; no button is pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> chat.messages.size() == 1);
        // Messages from the device are stored with sender player.
        assertEquals("player", chat.messages.get(0).getString("sender"));
        assertEquals("Level 3 crashes on the bridge", chat.messages.get(0).getString("body"));
        // The box is already empty once the post is seen on the server.
        assertEquals("", input.getText().toString());
        await(() -> find(content(c), TextView.class, "Level 3 crashes on the bridge"));
    }

    @Test
    public void aMessageTheServerDidntGetStaysNotSentAndRetrySendsIt() throws Exception {
        ActivityController<BugpunchChatActivity> c = open();
        // Keeps the port so a new server can come back at the same URL the runtime was configured
        // with.
        int port = java.net.URI.create(server.url()).getPort();
        // With the server down the post fails, and the screen marks the message Not sent with a
        // Retry control.
        server.stop();
        EditText input = find(content(c), EditText.class, null);
        input.setText("Anyone there?");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TextView retry = await(() -> find(content(c), TextView.class, "Retry"));
        assertTrue(find(content(c), TextView.class, "Not sent") != null);

        // A new server starts with no chat history, so its thread is fetched again below rather
        // than reusing chat.
        server = BugpunchServer.start(port, "key1");
        retry.performClick();
        BugpunchServer.ChatThread back = server.chatOf(BugpunchIdentity.getStableDeviceId(game));
        await(() -> back.messages.size() == 1);
        assertEquals("Anyone there?", back.messages.get(0).getString("body"));
        // Once the retried post lands, the Not sent label goes away.
        await(() -> find(content(c), TextView.class, "Not sent") == null);
    }
}
