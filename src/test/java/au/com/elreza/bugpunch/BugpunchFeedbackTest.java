/*
 * Tests the feedback screen against a local BugpunchServer: the item list, opening an item by
 * launch id and going back, and submitting a new report. Each test opens a
 * BugpunchFeedbackActivity from an intent and searches its decor view, counting only shown views,
 * so a panel the activity has hidden does not match. Opened screens are torn down after each test,
 * before the server stops.
 */
package au.com.elreza.bugpunch;

import static au.com.elreza.bugpunch.BugpunchChatTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bugpunch.server.BugpunchServer;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BugpunchFeedbackTest {
    private BugpunchServer server;
    private Activity game;
    private final List<ActivityController<BugpunchFeedbackActivity>> opened = new ArrayList<>();

    @Before
    public void startRuntime() throws Exception {
        server = BugpunchServer.start(0, "key1");
        game = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = game;
        BugpunchRuntime.start(game, new JSONObject().put("serverUrl", server.url()).put("apiKey", "key1").toString());
    }

    @After
    public void stopServer() {
        // Each feedback screen pauses the recorder's ring until it is destroyed.
        for (ActivityController<BugpunchFeedbackActivity> c : opened) c.pause().stop().destroy();
        UnityPlayer.currentActivity = null;
        server.stop();
    }

    /** The shown view of the type (with the text, when given). */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // isShown is false when this view or any ancestor is hidden, so a hidden panel drops out
        // of the search at its root.
        if (!root.isShown()) return null;
        // With text given, the view is cast to TextView, so type must be a TextView kind.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    private View open(Intent intent) {
        // setup() takes the screen to resumed and visible.
        ActivityController<BugpunchFeedbackActivity> c = Robolectric.buildActivity(BugpunchFeedbackActivity.class, intent).setup();
        opened.add(c);
        return c.get().getWindow().getDecorView();
    }

    @Test
    public void launchWithAnItemOpensItAndBackReturnsToTheList() throws Exception {
        BugpunchServer.FeedbackItem item = server.addFeedback("Bridge is too slippery", "Trucks slide off", "ana@example.com", new JSONArray());
        // The intent carrying the item id is recorded on the game activity and is used below to
        // open the screen.
        BugpunchFeedbackActivity.launch(item.id);
        View screen = open(shadowOf(game).getNextStartedActivity());
        await(() -> find(screen, TextView.class, "Trucks slide off"));
        // The back control is found while the item view is shown.
        TextView back = find(screen, TextView.class, "\u2039");
        back.performClick();
        await(() -> find(screen, TextView.class, "Bridge is too slippery"));
        // After back, neither the item's body nor the back control is shown.
        assertEquals(null, find(screen, TextView.class, "Trucks slide off"));
        assertEquals(null, find(screen, TextView.class, "\u2039"));
    }

    @Test
    public void theListShowsTheServersItems() throws Exception {
        server.addFeedback("More monster trucks", "", "bo@example.com", new JSONArray());
        // One voter on this item shows as a count of 1 on the list.
        server.addFeedback("Night levels", "", "cy@example.com", new JSONArray()).voters.add("someone");
        // An intent with no extras opens the list.
        View screen = open(new Intent());
        await(() -> find(screen, TextView.class, "More monster trucks"));
        await(() -> find(screen, TextView.class, "Night levels"));
        await(() -> find(screen, TextView.class, "▲ 1"));
    }

    @Test
    public void submittingTheFormPostsAReportThatTheListShows() throws Exception {
        View screen = open(new Intent());
        find(screen, TextView.class, "+ New").performClick();
        // Lets the posted switch to the form run before its field is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        // The first shown EditText on the form is the title.
        EditText title = find(screen, EditText.class, null);
        title.setText("Crash on level 3");
        find(screen, TextView.class, "Submit").performClick();
        await(() -> server.feedback.size() == 1);
        // The title reaches the server in the report's fields.
        assertEquals("Crash on level 3", server.feedback.values().iterator().next().fields.getString("title"));
        // Back on the list (no field shown), which holds the new report.
        await(() -> find(screen, EditText.class, null) == null);
        await(() -> find(screen, TextView.class, "Crash on level 3"));
    }
}
