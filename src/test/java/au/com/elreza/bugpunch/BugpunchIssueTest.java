/*
 * Robolectric tests for the issue detail dialog, the inbox, the tester tool strip, the crash
 * screen and the report chooser, all run against an in-process BugpunchServer. Before each test a
 * fresh server starts and a plain activity is built as the game. UnityPlayer.currentActivity is
 * pointed at that activity, and BugpunchRuntime starts with the server's URL and key. Most tests
 * first file a report through fileReport, which waits for the upload and then looks up the issue
 * id the server gave it, so later steps can open that issue by id. UI checks poll with the await
 * and find helpers of BugpunchChatTest, because the views fill in only after network loads.
 */
package au.com.elreza.bugpunch;

import static au.com.elreza.bugpunch.BugpunchChatTest.await;
import static au.com.elreza.bugpunch.BugpunchChatTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import bugpunch.server.BugpunchServer;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BugpunchIssueTest {
    private BugpunchServer server;
    private Activity game;

    @Before
    public void startRuntime() throws Exception {
        // Port 0 lets the server pick a free port; the runtime is then given server.url(), so both
        // agree, and "key1" must match the apiKey passed to the runtime.
        server = BugpunchServer.start(0, "key1");
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // The runtime reaches the host activity through this static, so it is set before the
        // runtime starts.
        UnityPlayer.currentActivity = game;
        BugpunchRuntime.start(game, new JSONObject().put("serverUrl", server.url()).put("apiKey", "key1").toString());
    }

    @After
    public void stopServer() {
        // Cleared so that a later test never sees this test's activity as the current one.
        UnityPlayer.currentActivity = null;
        server.stop();
    }

    /** Files a report the program's way and answers its issue id. */
    private String fileReport(String title, String description) throws Exception {
        BugpunchReportingService.reportBug("bug", title, description, null);
        CountDownLatch done = new CountDownLatch(1);
        // The latch is counted down by a task queued after the report, so waiting on it, for up to
        // 20 seconds, waits until the uploader has reached the report.
        BugpunchUploader.enqueue(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Reports are matched by description, because one test files an empty title; descriptions
        // must therefore differ between reports, and if none matches, the test fails with "report
        // not filed".
        for (BugpunchServer.Report r : server.reports.values()) {
            if (r.body.getString("description").equals(description)) return r.id;
        }
        throw new AssertionError("report not filed");
    }

    private static View shownDialog() {
        // Answers the decor view only while the latest dialog is showing, else null, so callers
        // polling with await keep retrying until a dialog is up.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    @Test
    public void theDialogShowsTheIssueAndItsComments() throws Exception {
        String id = fileReport("Truck stuck", "It fell through the ramp");
        // The comment is added on the server before the dialog opens, so it must appear from the
        // dialog's first load.
        server.commentOnIssue(id, "team", "Dana", "Which level was it?", new JSONArray());
        BugpunchIssueDetailDialog.show(game, id);
        View dialog = shownDialog();
        // Each text is awaited on its own, since the dialog fills its views in after it loads the
        // issue.
        await(() -> find(dialog, TextView.class, "Truck stuck"));
        await(() -> find(dialog, TextView.class, "It fell through the ramp"));
        await(() -> find(dialog, TextView.class, "Which level was it?"));
    }

    @Test
    public void sendingACommentPostsItAndShowsIt() throws Exception {
        String id = fileReport("Sky is black", "No sky on level 2");
        BugpunchIssueDetailDialog.show(game, id);
        View dialog = shownDialog();
        await(() -> find(dialog, TextView.class, "No sky on level 2"));
        // With null text, find answers the first EditText in the dialog, which is the comment
        // input.
        EditText input = find(dialog, EditText.class, null);
        input.setText("Level 2, at night");
        // The comment is sent through the keyboard's send action, not through a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> server.reports.get(id).comments.size() == 1);
        assertEquals("Level 2, at night", server.reports.get(id).comments.get(0).getString("body"));
        // The input is cleared only after the send, and the sent comment is then listed in the
        // dialog.
        await(() -> input.getText().length() == 0);
        await(() -> find(dialog, TextView.class, "Level 2, at night"));
    }

    @Test
    public void anImagePickedWhileACommentIsSentStaysForTheNext() throws Exception {
        String id = fileReport("Mud everywhere", "Mud on level 4");
        BugpunchIssueDetailDialog issue = BugpunchIssueDetailDialog.show(game, id);
        View dialog = shownDialog();
        await(() -> find(dialog, TextView.class, "Mud on level 4"));
        EditText input = find(dialog, EditText.class, null);
        input.setText("Level 4");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Polls up to 1000 times at 20 ms, about 20 seconds, until the server holds the comment,
        // so that the image below is picked while the send is finishing; unlike await, this loop
        // does not fail on a timeout.
        for (int i = 0; i < 1000 && server.reports.get(id).comments.isEmpty(); i++) Thread.sleep(20);
        File shot = File.createTempFile("shot", ".png");
        // Hands the temp file's path to the dialog's picked-image callback, as the image picker
        // would.
        new BugpunchIssueDetailDialog$$ExternalSyntheticLambda26(issue).onPicked(shot.getPath());
        await(() -> input.getText().length() == 0);
        // The attachment chip shows the file name between a leading and a trailing mark; finding
        // it after the input was cleared shows that the pick outlived the send's clean-up.
        assertNotNull(find(dialog, TextView.class, "\uD83D\uDDBC " + shot.getName() + " \u2715"));
    }

    @Test
    public void theInboxListsWhatTheServerHoldsAndOpensAnIssue() throws Exception {
        String id = fileReport("Horn is silent", "No sound from the horn");
        server.commentOnIssue(id, "team", "Dana", "Fixed in the next update", new JSONArray());
        // The team's chat message is addressed by the device's stable id, which is the id the
        // runtime uses for this game.
        server.teamSays(BugpunchIdentity.getStableDeviceId(game), "Dana", "Hello from the team", null);
        BugpunchInboxActivity.launch();
        // launch only starts an intent, which Robolectric records on the game's shadow; the test
        // builds the inbox activity from that intent itself.
        Activity inbox = Robolectric.buildActivity(BugpunchInboxActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        View screen = inbox.getWindow().getDecorView();
        await(() -> find(screen, TextView.class, "Fixed in the next update"));
        await(() -> find(screen, TextView.class, "Hello from the team"));
        ((View) find(screen, TextView.class, "Horn is silent  ●1").getParent()).performClick();
        // shownDialog is called again on each poll, because the issue dialog appears only some
        // time after the click.
        await(() -> shownDialog() != null && find(shownDialog(), TextView.class, "No sound from the horn") != null);
    }

    @Test
    public void theTestersToolsShowEachOnOneLine() throws Exception {
        // Auto-recording in debug mode puts a floating handle over the game's window; await waits
        // until it is laid out.
        BugpunchDebugMode.startAutoRecording(game);
        View decor = game.getWindow().getDecorView();
        TextView handle = await(() -> find(decor, TextView.class, "\uD83D\uDC1E"));
        handle.performClick();
        // Running the main looper lets the tool strip lay out, so each button has a real width.
        shadowOf(Looper.getMainLooper()).idle();
        for (String tool : new String[] { "Report a bug", "Inbox", "Chat", "Feedback" }) {
            TextView button = find(decor, TextView.class, tool);
            assertTrue(button.isShown());
            // Each button must be at least as wide as its side padding plus its measured label, so
            // the label fits on one line; the label is the assertion message when this fails.
            assertTrue(tool, button.getWidth() >= button.getPaddingLeft() + button.getPaddingRight() + button.getPaint().measureText(tool));
        }
        handle.performClick(); // the tools stay over later screens: closed
    }

    @Test
    public void aTestersCrashOpensTheCrashScreenWithItsReport() throws Exception {
        // With the local tester role set to "internal", an uncaught crash opens the crash screen;
        // finally resets the role to "" so later tests run without it even if this part throws.
        BugpunchTunnel.setTesterRoleLocal("internal");
        try {
            // The exception escapes a thread named "game-worker", so it reaches the
            // uncaught-exception handling, which records that name in the report.
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom");
            }, "game-worker");
            worker.start();
            // join returns only after the thread's uncaught-exception handling has run, so the
            // crash screen's intent has been started by then.
            worker.join();
        } finally {
            BugpunchTunnel.setTesterRoleLocal("");
        }
        // The crash screen is started from the application, so its intent is read from the
        // application's shadow and not from the game's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        View screen = Robolectric.buildActivity(BugpunchCrashActivity.class, started).setup().get().getWindow().getDecorView();
        assertTrue(find(screen, TextView.class, "java.lang.IllegalStateException: boom") != null);
        // The whole report text is passed as an extra and shown in one TextView, which must
        // include the line "thread:game-worker".
        TextView report = find(screen, TextView.class, started.getStringExtra(BugpunchCrashActivity.EXTRA_REPORT));
        assertTrue(report.getText().toString().contains("\nthread:game-worker\n"));
    }

    @Test
    public void theReportChooserListsRecentReportsAndOpensOne() throws Exception {
        // An empty title is used here, so the chooser entry is found by its description.
        fileReport("", "Wheels fall off");
        // showIfRecent answers true when a recent report made it show the chooser; the empty
        // callback is never reached in this test.
        assertTrue(BugpunchReportChooser.showIfRecent(game, () -> { }));
        View chooser = shownDialog();
        TextView entry = await(() -> find(chooser, TextView.class, "Wheels fall off"));
        ((View) entry.getParent()).performClick();
        // The issue dialog must be a new dialog, not the chooser, and it must show the chosen
        // report's description.
        await(() -> shownDialog() != null && shownDialog() != chooser
                && find(shownDialog(), TextView.class, "Wheels fall off") != null);
    }
}
