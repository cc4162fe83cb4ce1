/*
 * Runs Google sign-in through Android Credential Manager and trades the resulting Google ID token
 * for a server sign-in. start reads the web client id from the runtime config and builds a request
 * with a single Google ID option. It picks a credential provider by API level and asks it for a
 * credential on a one-thread executor. The provider's answer goes to handleResponse, which checks
 * the credential, extracts the ID token and passes it to BugpunchPostSsoSignIn.submit. Outcomes
 * reach the caller only through its Callback, and failures become short display messages.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.CancellationSignal;
import android.text.TextUtils;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.CredentialProviderFactory;
import androidx.credentials.CredentialProviderFrameworkImpl;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class BugpunchGoogleSignIn {

    /**
     * Receives the outcome of start: onSuccess with the JSON from the server sign-in step, or
     * onError with a short message meant for display.
     */
    public interface Callback {
        void onSuccess(JSONObject bundle);
        void onError(String message);
    }

    public static final String CONFIG_KEY = "googleWebClientId";
    private static final String TAG = "[Bugpunch.GoogleSignIn]";

    private BugpunchGoogleSignIn() {}

    /**
     * True only when the runtime config exists and holds a non-empty googleWebClientId; start
     * reports an error instead of prompting when this is false.
     */
    public static boolean isConfigured() {
        return !TextUtils.isEmpty(readClientId());
    }

    private static String readClientId() {
        JSONObject cfg = BugpunchRuntime.getConfig();
        // A missing config yields "", the same value as an absent key.
        if (cfg == null) return "";
        return cfg.optString(CONFIG_KEY, "");
    }

    public static void start(final Activity activity, final Callback cb) {
        // With no activity or no callback nothing is reported at all; each other failure goes to
        // cb.onError.
        if (activity == null || cb == null) return;
        String clientId = readClientId();
        // Fails on the caller's thread, before any credential work starts.
        if (TextUtils.isEmpty(clientId)) {
            cb.onError("googleWebClientId not configured");
            return;
        }
        final GetGoogleIdOption option;
        try {
            // Each call passes a fresh random UUID string alongside the client id. Catching
            // Throwable also covers errors, not just exceptions, so a build or device where this
            // option cannot be created reports "Google sign-in unavailable" instead of crashing.
            option = new GetGoogleIdOption(clientId, UUID.randomUUID().toString());
        } catch (Throwable e) {
            BugpunchLog.w(TAG, "GetGoogleIdOption build failed", e);
            cb.onError("Google sign-in unavailable");
            return;
        }
        ArrayList<CredentialOption> list = new ArrayList<CredentialOption>();
        list.add(option);
        // The request carries just this one option, converted to a Kotlin List for the request
        // constructor.
        final GetCredentialRequest req = new GetCredentialRequest(CollectionsKt.toList(list));
        // Handed to the provider for its callback work; each handler callback and the catch block
        // shut it down so its thread does not outlive the request.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            final CancellationSignal signal = new CancellationSignal();
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> handler =
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override public void onResult(GetCredentialResponse r) {
                        executor.shutdown();
                        handleResponse(activity, r, cb);
                    }
                    @Override public void onError(GetCredentialException e) {
                        executor.shutdown();
                        BugpunchLog.w(TAG, "Credential Manager error: " + e.getType() + " " + e.getMessage());
                        cb.onError(friendlyError(e));
                    }
                };
            executor.getClass();
            CredentialProvider provider;
            CredentialProviderFactory factory = new CredentialProviderFactory(activity);
            // On API 34 and later the platform credential framework is used when the device
            // reports it available, falling back to tryCreatePreUOemProvider; on 33 and below only
            // tryCreatePreUOemProvider is tried.
            if (Build.VERSION.SDK_INT >= 34) {
                CredentialProviderFrameworkImpl frameworkImpl = new CredentialProviderFrameworkImpl(activity);
                provider = frameworkImpl.isAvailableOnDevice() ? frameworkImpl : null;
                if (provider == null) {
                    provider = factory.tryCreatePreUOemProvider();
                }
            } else if (Build.VERSION.SDK_INT <= 33) {
                provider = factory.tryCreatePreUOemProvider();
            } else {
                provider = null;
            }
            // With no usable provider the error goes through handler.onError, so the executor is
            // shut down, the error is logged and friendlyError maps it like any provider error.
            if (provider == null) {
                handler.onError(new GetCredentialProviderConfigurationException(
                        "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
                return;
            }
            // The result is delivered later through handler rather than returned here.
            provider.onGetCredential(activity, req, signal, executor, handler);
        } catch (Throwable e) {
            BugpunchLog.w(TAG, "getCredentialAsync threw", e);
            executor.shutdown();
            cb.onError("Google sign-in unavailable");
        }
    }

    /**
     * Checks the response step by step, each rejection ending in its own cb.onError message: a
     * null response, a credential that is not a CustomCredential, a type other than the Google ID
     * token type, data that cannot be parsed, or an empty token.
     */
    private static void handleResponse(Activity activity, GetCredentialResponse resp, final Callback cb) {
        if (resp == null) { cb.onError("Empty credential"); return; }
        Credential cred = resp.getCredential();
        if (!(cred instanceof CustomCredential)) {
            cb.onError("Unexpected credential type");
            return;
        }
        CustomCredential custom = (CustomCredential) cred;
        if (!"com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(custom.getType())) {
            cb.onError("Non-Google credential returned");
            return;
        }
        String idToken;
        try {
            GoogleIdTokenCredential gid = GoogleIdTokenCredential.Companion.createFrom(custom.getData());
            idToken = gid.getIdToken();
        } catch (Throwable e) {
            BugpunchLog.w(TAG, "GoogleIdTokenCredential.createFrom failed", e);
            cb.onError("Couldn't read Google credential");
            return;
        }
        if (TextUtils.isEmpty(idToken)) {
            cb.onError("Google returned no id_token");
            return;
        }
        // Only a non-empty ID token gets here; it is sent tagged "google" with the application
        // context rather than the activity, and the server's JSON goes straight to the caller.
        Context ctx = activity.getApplicationContext();
        BugpunchPostSsoSignIn.submit(ctx, "google", idToken, new BugpunchPostSsoSignIn.Callback() {
            @Override public void onSuccess(JSONObject b) { cb.onSuccess(b); }
            // A null server error message is replaced, so the caller gets readable text.
            @Override public void onError(String m) { cb.onError(m == null ? "Server rejected Google sign-in" : m); }
        });
    }

    /**
     * Maps an error to display text by substring checks on its type, in order: a type containing
     * "Cancel" or "Interrupted" gives "Cancelled", and "NoCredential" gives "No Google account
     * available". Only then is the message checked for "Developer console", which gives the
     * configuration hint. Anything else, including a null error or type, becomes "Google sign-in
     * failed".
     */
    private static String friendlyError(GetCredentialException e) {
        if (e == null) return "Google sign-in failed";
        String type = e.getType();
        if (type == null) return "Google sign-in failed";
        if (type.contains("Cancel")) return "Cancelled";
        if (type.contains("Interrupted")) return "Cancelled";
        if (type.contains("NoCredential")) return "No Google account available";
        String msg = e.getMessage();
        if (msg != null && msg.contains("Developer console")) {
            return "Google sign-in misconfigured — googleWebClientId must be the OAuth Web application client ID (not Android), and an Android client with this APK's package + SHA-1 must be registered in Cloud Console.";
        }
        return "Google sign-in failed";
    }
}
