/*
 * Robolectric tests for the profile picker, its Bugpunch and Google sign-in paths, and how kept
 * identities are restored or signed out when the runtime starts. Before each test two statics of
 * BugpunchProfilePicker are reset by reflection and a server is started. The runtime is then
 * started for project "p1" and awaited until the poller holds a device token. Remembered sign-ins
 * are written straight into the "bugpunch_profile" preferences as the JSON history the picker
 * reads, with session tokens issued by the server. Results are checked in the dialogs' views, in
 * those preferences, in the runtime's player fields and in the last message logged under
 * UnityPlayer's tag. After each test every shown dialog is dismissed and the fake Google
 * credential is cleared.
 */
package au.com.elreza.bugpunch;

import static au.com.elreza.bugpunch.BugpunchChatTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.credentials.CredentialProviderFrameworkImpl;
import androidx.credentials.CustomCredential;

import bugpunch.server.BugpunchServer;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BugpunchProfilePickerTest {
    private BugpunchServer server;
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void startRuntime() throws Exception {
        // The host activity of an earlier test may have left its picker open.
        Field showing = BugpunchProfilePicker.class.getDeclaredField("sShowing");
        showing.setAccessible(true);
        showing.set(null, false);
        // Each launch is a new process: the picker's auto-prompt has not run yet.
        Field prompted = BugpunchProfilePicker.class.getDeclaredField("sAutoPromptShownThisSession");
        prompted.setAccessible(true);
        prompted.set(null, false);
        server = BugpunchServer.start(0, "key1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        start(new JSONObject());
        // The same preferences file in which the picker keeps the sign-in history and auth_email.
        prefs = activity.getSharedPreferences("bugpunch_profile", Context.MODE_PRIVATE);
    }

    private void start(JSONObject config) throws Exception {
        // config is changed in place: the server URL, key and project id are added to whatever the
        // caller passed, such as googleWebClientId; awaiting the device token makes the test go on
        // only once the runtime has registered with the server.
        BugpunchRuntime.start(activity, config.put("serverUrl", server.url()).put("apiKey", "key1").put("projectId", "p1").toString());
        await(BugpunchPoller::getDeviceToken);
    }

    @After
    public void stopServer() {
        // Every dialog shown during the test is dismissed and the looper is run, so that the
        // dismiss callbacks finish before the next test.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // userChoice is the credential the credential-provider double answers to a sign-in
        // request; clearing it keeps one test's choice out of the next.
        CredentialProviderFrameworkImpl.userChoice = null;
        UnityPlayer.currentActivity = null;
        server.stop();
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; it answers null
     * when there is none, which the tests use to assert that a view is absent.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View view(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * showFromUnity posts its work to the main looper, and idling runs that work, so the latest
     * dialog is then the picker if one was shown.
     */
    private Dialog showPicker() {
        BugpunchProfilePicker.showFromUnity();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The profiles as kept by an earlier sign-in on this device. */
    private void rememberSignedIn(BugpunchServer.Profile... profiles) throws Exception {
        // Each entry copies a profile and adds an avatar URL on this server and a session token
        // the server issued for project "p1", so the server can check the token when the profile
        // is picked.
        JSONArray history = new JSONArray();
        for (BugpunchServer.Profile p : profiles) {
            history.put(new JSONObject().put("provider", p.provider).put("id", p.id).put("email", p.email)
                    .put("displayName", p.displayName).put("avatarUrl", server.url() + "/avatars/" + p.id).put("role", p.role)
                    .put("sessionToken", server.sessionToken(p, "p1")));
        }
        // commit writes synchronously, so the history is stored before the picker reads it.
        prefs.edit().putString("auth_history_json", history.toString()).commit();
    }

    private static String lastUnityMessage() {
        // Answers the text of the last message logged under Unity's tag; it throws if nothing was
        // logged.
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(UnityPlayer.TAG);
        return sent.get(sent.size() - 1).msg;
    }

    @Test
    public void opensInLoginModeAndPickingARememberedProfileSelectsIt() throws Exception {
        Dialog login = showPicker();
        // With no kept profiles the picker opens in login mode, and without a configured
        // googleWebClientId it offers no Google button.
        assertNotNull(find(view(login), "Login with Bugpunch"));
        assertNull(find(view(login), "Continue with Google"));
        login.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // addProfile registers the profile on the server, so the session token kept for it is
        // accepted.
        rememberSignedIn(server.addProfile(new BugpunchServer.Profile("bugpunch", "u1", "ann@example.com", "Ann")));
        Dialog picker = showPicker();
        assertNull(find(view(picker), "Login with Bugpunch"));
        ((View) find(view(picker), "Ann").getParent()).performClick();
        await(() -> !picker.isShowing());
        // Picking a profile sends OnProfilePicked with a JSON object to Unity, sets the runtime's
        // player email and keeps it as auth_email.
        assertTrue(lastUnityMessage().startsWith("BugpunchClient.OnProfilePicked({"));
        assertEquals("ann@example.com", BugpunchRuntime.getPlayerEmail());
        assertEquals("ann@example.com", prefs.getString("auth_email", ""));
    }

    @Test
    public void theBugpunchLoginHidesThePasswordOnly() {
        Dialog picker = showPicker();
        ((View) find(view(picker), "Login with Bugpunch").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first EditText of the login form is the email field, and the password field is taken
        // to be the next child of the same parent.
        EditText email = BugpunchChatTest.find(view(ShadowDialog.getLatestDialog()), EditText.class, null);
        ViewGroup card = (ViewGroup) email.getParent();
        EditText password = (EditText) card.getChildAt(card.indexOfChild(email) + 1);
        assertEquals("Password", password.getHint().toString());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(email.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aKeptTesterProfileOpensThePickerAtLaunchAKeptPlayerProfileDoesNot() throws Exception {
        BugpunchServer.Profile ann = server.addProfile(new BugpunchServer.Profile("bugpunch", "u1", "ann@example.com", "Ann"));
        // The identity and its history are kept, and the runtime is restarted, as on a new launch;
        // with the role the Profile constructor leaves, showIfNeeded shows no picker.
        BugpunchProfilePicker.rememberIdentityFromUnity(ann.provider, ann.id, ann.email, ann.displayName);
        rememberSignedIn(ann);
        start(new JSONObject());
        BugpunchProfilePicker.showIfNeededFromUnity();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // Making the same kept profile "internal" and writing the history again turns it into a
        // tester, so the next launch opens the picker and lists the profile.
        ann.role = "internal";
        rememberSignedIn(ann);
        start(new JSONObject());
        BugpunchProfilePicker.showIfNeededFromUnity();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(view(ShadowDialog.getLatestDialog()), "Ann"));
    }

    @Test
    public void anIdentityKeptByItsIdAloneIsRestoredAndNotAskedForAgain() throws Exception {
        // An identity kept with an empty email is restored by its id alone, and showIfNeeded then
        // shows no prompt for it.
        BugpunchProfilePicker.rememberIdentityFromUnity("game", "u5", "", "Dee");
        start(new JSONObject());
        assertEquals("u5", BugpunchRuntime.getPlayerAuthId());
        BugpunchProfilePicker.showIfNeededFromUnity();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRefusedSessionGoesBackToLoginWithAnError() throws Exception {
        // This profile is never added to the server, so its session token is refused when it is
        // picked.
        rememberSignedIn(new BugpunchServer.Profile("bugpunch", "u2", "bob@example.com", "Bob"));
        Dialog picker = showPicker();
        System.gc(); // what the open picker needs must outlive a collection
        ((View) find(view(picker), "Bob").getParent()).performClick();
        // A refused session keeps the picker open, shows this error, returns to login mode and
        // empties the kept history to "[]".
        TextView error = await(() -> find(view(picker), "Your saved login has expired — please sign in again."));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNotNull(find(view(picker), "Login with Bugpunch"));
        assertEquals("[]", prefs.getString("auth_history_json", ""));
    }

    @Test
    public void longPressRemovesTheProfile() throws Exception {
        // Two profiles from different providers are kept, so removing one leaves the other to be
        // checked.
        rememberSignedIn(new BugpunchServer.Profile("bugpunch", "u1", "ann@example.com", "Ann"),
                new BugpunchServer.Profile("google", "g2", "bob@example.com", "Bob"));
        Dialog picker = showPicker();
        ((View) find(view(picker), "Bob").getParent()).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(view(ShadowDialog.getLatestDialog()), "Remove").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getString("auth_history_json", "").contains("bob@"));
        // After the removal the picker is shown again as the latest dialog, listing only the
        // remaining profile.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertNotNull(find(view(again), "Ann"));
        assertNull(find(view(again), "Bob"));
    }

    @Test
    public void startupValidationSignsOutAnIdentityTheServerDoesNotKnow() throws Exception {
        BugpunchProfilePicker.rememberIdentityFromUnity("bugpunch", "u9", "cy@example.com", "Cy");
        // The restart checks the kept identity with the server; "u9" was never added there, so it
        // is signed out.
        start(new JSONObject());
        // Sign-out clears the kept identity, then the runtime's.
        await(() -> BugpunchRuntime.getPlayerAuthId().isEmpty());
        assertEquals("", prefs.getString("auth_email", ""));
    }

    @Test
    public void googleSignInNeedsAClientIdThenSignsInThroughTheServer() throws Exception {
        // A one-element array lets the anonymous callback store the message it receives.
        final String[] error = { null };
        BugpunchGoogleSignIn.start(activity, new BugpunchGoogleSignIn.Callback() {
            @Override public void onSuccess(JSONObject identity) { }
            @Override public void onError(String message) { error[0] = message; }
        });
        // With no googleWebClientId configured, start reports the error through onError before it
        // returns, since the assertion follows the call without waiting.
        assertEquals("googleWebClientId not configured", error[0]);

        // Restarting with a client id makes the picker offer "Continue with Google" and lets
        // sign-in proceed.
        start(new JSONObject().put("googleWebClientId", "web-client"));
        String claims = new JSONObject().put("sub", "g7").put("email", "gina@example.com").put("name", "Gina").toString();
        Bundle data = new Bundle();
        // The ID token has three dot-separated parts; the middle one carries the claims as
        // URL-safe base64 without padding, giving sub "g7", an email and a name.
        data.putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN,
                "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes()) + ".sig");
        // The credential double answers the next sign-in request with this Google ID token
        // credential.
        CredentialProviderFrameworkImpl.userChoice =
                new CustomCredential("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data);
        Dialog picker = showPicker();
        ((View) find(view(picker), "Continue with Google").getParent()).performClick();
        await(() -> !picker.isShowing());
        // The server keys profiles as "provider:id", so the sub claim "g7" signed in through
        // Google is stored under "google:g7".
        assertEquals("gina@example.com", server.profiles.get("google:g7").email);
        assertTrue(lastUnityMessage().contains("gina@example.com"));
        assertEquals("google", BugpunchRuntime.getPlayerAuthProvider());
    }
}
