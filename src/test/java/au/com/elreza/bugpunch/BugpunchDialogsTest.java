/*
 * Tests the runtime's native dialogs and helpers: the two-button alert, the debug consent dialog
 * with its revoke chip, and the image loader with its cache. Each test starts a local
 * BugpunchServer, starts the runtime on a plain activity set as UnityPlayer.currentActivity, waits
 * until the poller holds a device token, and then takes the server's record for this device.
 * Consent decisions are checked on that record and in the messages sent to Unity, which are read
 * back from the log. Native graphics mode lets Bitmap encoding and decoding work on real pixels.
 */
package au.com.elreza.bugpunch;

import static au.com.elreza.bugpunch.BugpunchChatTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bugpunch.server.BugpunchServer;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BugpunchDialogsTest {
    private BugpunchServer server;
    private Activity activity;
    private BugpunchServer.Device device;

    @Before
    public void startRuntime() throws Exception {
        server = BugpunchServer.start(0, "key1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        BugpunchRuntime.start(activity, new JSONObject().put("serverUrl", server.url()).put("apiKey", "key1").toString());
        // A device token means registration has reached the server, so the device record looked up
        // next exists.
        await(BugpunchPoller::getDeviceToken);
        // The server files devices under the deviceId metadata value.
        device = server.devices.get(BugpunchRuntime.getMetadata("deviceId"));
    }

    @After
    public void stopServer() {
        UnityPlayer.currentActivity = null;
        server.stop();
    }

    private static void click(View root, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            // A match is clicked and not searched further, but its siblings still are, so every
            // matching view in the tree gets clicked.
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    private static String lastUnityMessage() {
        // Messages sent to Unity land in the log under UnityPlayer.TAG, so the newest entry is the
        // last message sent; an empty log makes the index -1 and throws.
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(UnityPlayer.TAG);
        return sent.get(sent.size() - 1).msg;
    }

    @Test
    public void alertShowsItsButtonsAndRunsTheChosenOne() {
        // A one-element array, so the lambdas can record which callback ran.
        final String[] ran = { null };
        BugpunchAlert.show(activity, "Delete?", "Gone for good", "Delete", () -> ran[0] = "delete",
                "Keep", () -> ran[0] = "keep");
        // Lets the posted show run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clicking Keep runs its callback and dismisses the dialog.
        click(dialog.getWindow().getDecorView(), "Keep");
        assertEquals("keep", ran[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void consentAllowAndNotNowReachTheServerAndUnityAndTheChipRevokes() throws Exception {
        BugpunchDebugConsentDialog.present("crash on level 3", "next_idle");
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Allow");
        // Allow sends accept to the server, reports accept to Unity through OnDebugConsentResult,
        // and shows the debug chip.
        await(() -> device.debugDecisions.contains("accept"));
        assertEquals("BugpunchClient.OnDebugConsentResult(accept)", lastUnityMessage());
        assertTrue(BugpunchDebugChip.isShowing());

        // The chip is the last view added to the activity's window manager; clicking it revokes
        // the consent and hides the chip.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        windows.get(windows.size() - 1).performClick();
        await(() -> device.debugDecisions.contains("revoke"));
        assertFalse(BugpunchDebugChip.isShowing());

        // A null reason and an empty second argument still show the dialog.
        BugpunchDebugConsentDialog.present(null, "");
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not now");
        // Three decisions so far: accept, revoke, and this decline.
        await(() -> device.debugDecisions.size() == 3);
        assertEquals("decline", device.debugDecisions.get(2));
        assertEquals("BugpunchClient.OnDebugConsentResult(decline)", lastUnityMessage());

        // With no current activity nothing is clicked, yet a fourth decision, decline, reaches the
        // server.
        UnityPlayer.currentActivity = null;
        BugpunchDebugConsentDialog.present("x", "");
        await(() -> device.debugDecisions.size() == 4);
        assertEquals("decline", device.debugDecisions.get(3));
    }

    @Test
    public void imageLoaderFetchesFromTheServerThenServesItsCache() throws Exception {
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40 by 20 PNG, uploaded with BugpunchHttp's multipart helper and base headers; the
            // server's JSON reply names the stored path.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String path = new JSONObject(BugpunchHttp.multipartUpload(server.url() + "/api/files",
                BugpunchHttp.baseHeaders(activity), png, "file", "avatar.png", "image/png", 5000, 5000).body).getString("path");
        ImageView first = new ImageView(activity);
        final boolean[] done = { false };
        // The image's 40-pixel width is asserted unchanged after loading with 64 passed.
        BugpunchImageLoader.load(activity, path, first, 64, () -> done[0] = true);
        // done flips in the callback, and await sees it after idling the main looper.
        await(() -> done[0]);
        Bitmap loaded = ((BitmapDrawable) first.getDrawable()).getBitmap();
        assertEquals(40, loaded.getWidth());

        // With the server's files emptied, the second load can only succeed from the loader's
        // cache.
        server.files.clear();
        ImageView second = new ImageView(activity);
        BugpunchImageLoader.load(activity, path, second, 64, null);
        // The same Bitmap object, checked at once without waiting, so the cached image is set
        // synchronously.
        assertSame(loaded, ((BitmapDrawable) second.getDrawable()).getBitmap());
    }
}
