package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Native profile picker: a per-device sign-in prompt with Google / Apple /
 * Bugpunch login and a history of previous accounts the player can pick from.
 *
 * <p>Unity is notified through {@code UnitySendMessage}, invoked reflectively.
 */
public final class BugpunchProfilePicker {

    private static final String TAG = "[Bugpunch.ProfilePicker]";

    // ── SharedPreferences keys ─────────────────────────────────────────────
    // The picker persists the identity of the last successful sign-in, plus
    // the rolling history used for the profile grid. History is appended to
    // (dedup by id-or-email, capped at 5) on every successful sign-in.
    static final String PREFS_FILE         = "bugpunch_profile";
    static final String KEY_AUTH_PROVIDER  = "auth_provider";   // e.g. "internal" | "google" | "apple" | "game"
    static final String KEY_AUTH_ID        = "auth_id";         // `id` (or `sub`) from the identity payload
    static final String KEY_AUTH_EMAIL     = "auth_email";
    static final String KEY_AUTH_NAME      = "auth_name";
    static final String KEY_AUTH_AVATAR    = "auth_avatar_url";
    static final String KEY_AUTH_HISTORY   = "auth_history_json";
    static final int    HISTORY_MAX        = 5;

    // ── Profile-select endpoint ────────────────────────────────────────────
    private static final String PATH_PROFILE_SELECT = "/api/v1/projects/:projectId/profiles/select";
    private static final int SELECT_CONNECT_TIMEOUT_MS = 8000;
    private static final int SELECT_READ_TIMEOUT_MS = 8000;

    // ── Reentrancy guard ───────────────────────────────────────────────────
    private static volatile boolean sShowing = false;

    // ── Custom-auth (BYO) wiring ───────────────────────────────────────────
    // With custom auth on, the picker is not shown; instead Unity gets a
    // UnitySendMessage('BugpunchClient', 'OnCustomAuthTokenRequest') and
    // answers through signInWithCustomToken.
    private static volatile boolean sCustomAuthEnabled = false;
    private static volatile Runnable sOnAuthSuccessOneShot = null;

    // ── Active-surface state (for re-render + error push + dismiss) ────────
    // The currently-open picker's re-render closure, shared error label,
    // switch-to-login closure and activity. Captured when `renderDialog`
    // runs; cleared on dialog dismiss. Lets paths that run off the UI thread
    // push errors or fresh state into the open dialog.
    private static volatile WeakReference<Activity> sOpenActivity = null;
    private static volatile WeakReference<Runnable> sOpenRerender = null;
    private static volatile WeakReference<TextView> sSharedError = null;
    private static volatile WeakReference<Runnable> sSwitchToLogin = null;

    private BugpunchProfilePicker() {}

    // ── Public API ─────────────────────────────────────────────────────────

    /** Show the picker now, regardless of any prompt flag or persisted identity. */
    public static void show(final Activity activity) {
        if (activity == null) return;
        // This reentrancy guard is set before the UI-thread post. If rendering fails, the catch
        // below resets it.
        if (sShowing) return;
        sShowing = true;

        // Back-fill the per-profile history from the persisted single-identity
        // keys when no history exists yet.
        migratePersistedToHistory(activity);
        // Snapshot the list now so the rendered tile row doesn't shift between
        // open and the user's pick.
        final List<Profile> profiles = new ArrayList<>(pruneExpiredHistory(activity, null));

        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    renderDialog(activity, profiles);
                } catch (Throwable t) {
                    BugpunchLog.w(TAG, "renderDialog failed", t);
                    sShowing = false;
                }
            }
        });
    }

    /** Auto-prompt entry: shows the picker unless it was already shown this
     *  session and an identity is persisted; runs {@code onSuccess} after sign-in. */
    public static void showForAutoPrompt(final Activity activity, Runnable onSuccess) {
        if (activity == null) return;
        // Skip the UI only when both are true: the auto-prompt already ran this session and an
        // identity is saved.
        if (sAutoPromptShownThisSession && hasPersistedIdentity(activity)) {
            // Already prompted-and-signed-in this session — run the callback
            // straight away.
            if (onSuccess != null) activity.runOnUiThread(onSuccess);
            return;
        }

        // With custom auth on and no saved identity, the game supplies the token. The callback
        // waits until signInWithCustomToken succeeds.
        if (sCustomAuthEnabled && !hasPersistedIdentity(activity)) {
            sOnAuthSuccessOneShot = onSuccess;
            sendCustomAuthTokenRequest();
            return;
        }

        sAutoPromptShownThisSession = true;
        sOnAuthSuccessOneShot = onSuccess;
        show(activity);
    }
    private static volatile boolean sAutoPromptShownThisSession = false;

    /** Show iff no identity is currently persisted. Safe to call unconditionally from init. */
    public static void showIfNeeded(Activity activity) {
        if (activity == null) return;
        if (sShowing) return;
        if (hasPersistedIdentity(activity)) return;
        if (sCustomAuthEnabled) {
            sendCustomAuthTokenRequest();
            return;
        }
        show(activity);
    }

    /** Unity-callable: showIfNeeded. */
    public static void showIfNeededFromUnity() {
        Activity a = BugpunchRuntime.getAttachedActivity();
        if (a == null) a = BugpunchUnity.currentActivity();
        if (a == null) return;
        final Activity activity = a;
        a.runOnUiThread(new Runnable() {
            @Override public void run() { showIfNeeded(activity); }
        });
    }

    /** Unity-callable: show the picker now. */
    public static void showFromUnity() {
        Activity a = BugpunchRuntime.getAttachedActivity();
        if (a == null) a = BugpunchUnity.currentActivity();
        if (a == null) {
            BugpunchLog.w(TAG, "showFromUnity: no Activity available");
            return;
        }
        final Activity activity = a;
        a.runOnUiThread(new Runnable() {
            @Override public void run() { show(activity); }
        });
    }

    /**
     * Player-initiated "Need Help?" entry point. Opens the picker and, after
     * the next successful sign-in, either starts a debug recording (testers)
     * or opens the request-help report form (everyone else).
     */
    public static void requestHelpFromUnity() {
        Activity a = BugpunchRuntime.getAttachedActivity();
        if (a == null) a = BugpunchUnity.currentActivity();
        if (a == null) {
            BugpunchLog.w(TAG, "requestHelpFromUnity: no Activity available");
            return;
        }
        final Activity activity = a;
        sOnAuthSuccessOneShot = new Runnable() {
            @Override public void run() {
                String role = BugpunchTunnel.getTesterRole();
                if ("internal".equals(role) || "external".equals(role)) {
                    BugpunchDebugMode.startAutoRecording(activity);
                    return;
                }
                // Non-tester: open the report form directly.
                BugpunchReportOverlay.showRequestHelpNative(activity);
            }
        };
        a.runOnUiThread(new Runnable() {
            @Override public void run() { show(activity); }
        });
    }

    /** Unity-callable: clear all persisted identity prefs. */
    public static void signOutFromUnity() {
        // Falls back to a no-op on prefs if no application context is attached.
        Context ctx = BugpunchRuntime.getAppContext();
        if (ctx != null) {
            try {
                SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                prefs.edit()
                    .remove(KEY_AUTH_PROVIDER)
                    .remove(KEY_AUTH_ID)
                    .remove(KEY_AUTH_EMAIL)
                    .remove(KEY_AUTH_NAME)
                    .remove(KEY_AUTH_AVATAR)
                    .apply();
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "signOutFromUnity: clear prefs failed", t);
            }
        } else {
            BugpunchLog.w(TAG, "signOutFromUnity: no app context — skipping prefs clear");
        }
        // Clear the runtime's player identity too.
        try {
            BugpunchRuntime.setPlayerIdentity("", "", "", "", "");
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "signOutFromUnity: setPlayerIdentity clear failed", t);
        }
        // Reset the auto-prompt session flag so the picker can be shown
        // again after sign-out.
        sAutoPromptShownThisSession = false;
        BugpunchLog.i(TAG, "signOutFromUnity — cleared persisted identity");
    }

    /** Unity-callable: store an identity the game already knows, without UI. */
    public static void rememberIdentityFromUnity(String provider, String userId, String email, String displayName) {
        try {
            Context ctx = BugpunchRuntime.getAppContext();
            if (ctx == null) return;
            String prov = (provider == null || provider.isEmpty()) ? "game" : provider;
            String id   = userId != null ? userId : "";
            String mail = email != null ? email : "";
            // An identity with neither an id nor an email is ignored, because no history key could
            // be built for it.
            if (id.isEmpty() && mail.isEmpty()) return;
            // When the display name is empty, the email is used as the name.
            String name = (displayName != null && !displayName.isEmpty()) ? displayName : mail;
            persistIdentity(ctx, prov, id, mail, name, "");
            appendToHistory(ctx, prov, id, mail, name, "", "", "");
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "rememberIdentityFromUnity failed", t);
        }
    }

    /** Push the persisted identity (if any) into the runtime. */
    public static void restoreIdentityIntoRuntime(Context ctx) {
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String email = prefs.getString(KEY_AUTH_EMAIL, "");
            // A persisted identity exists only if there is a saved id or email. This matches
            // hasPersistedIdentity.
            String savedId = prefs.getString(KEY_AUTH_ID, "");
            if ((email == null || email.isEmpty()) && (savedId == null || savedId.isEmpty())) return;
            BugpunchRuntime.setPlayerIdentity(
                prefs.getString(KEY_AUTH_PROVIDER, ""),
                prefs.getString(KEY_AUTH_ID, ""),
                email,
                prefs.getString(KEY_AUTH_NAME, ""),
                prefs.getString(KEY_AUTH_AVATAR, ""));
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "restoreIdentityIntoRuntime failed", t);
        }
    }

    public static boolean isCustomAuthEnabled() {
        return sCustomAuthEnabled;
    }

    /** Unity-callable: caller flips the BYO-JWT (custom-auth) flag on or off. */
    public static void setCustomAuthEnabled(boolean enabled) {
        sCustomAuthEnabled = enabled;
        BugpunchLog.i(TAG, "setCustomAuthEnabled " + enabled);
    }

    /** Unity-callable: caller hands us a custom-auth token to submit for
     *  verification; applies the returned identity on success. */
    public static void signInWithCustomToken(String idToken) {
        if (idToken == null || idToken.isEmpty()) {
            BugpunchLog.w(TAG, "signInWithCustomToken: empty token");
            return;
        }
        Activity a = BugpunchRuntime.getAttachedActivity();
        if (a == null) a = BugpunchUnity.currentActivity();
        if (a == null) {
            BugpunchLog.w(TAG, "signInWithCustomToken: no Activity available");
            return;
        }
        final Activity activity = a;
        BugpunchPostSsoSignIn.submitCustom(
            a.getApplicationContext(),
            idToken,
            new BugpunchPostSsoSignIn.Callback() {
                @Override public void onSuccess(final JSONObject payload) {
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() { applyIdentity(activity, payload); }
                    });
                }
                @Override public void onError(String message) {
                    BugpunchLog.w(TAG, "signInWithCustomToken failed: " + message);
                }
            });
    }

    /** Ask the Unity side for a custom-auth token. */
    private static void sendCustomAuthTokenRequest() {
        try {
            UnityPlayer.class.getMethod("UnitySendMessage", String.class, String.class, String.class)
                .invoke(null, "BugpunchClient", "OnCustomAuthTokenRequest", "");
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "UnitySendMessage(OnCustomAuthTokenRequest) failed", t);
        }
    }

    // ── Rendering ──────────────────────────────────────────────────────────

    private static void renderDialog(final Activity activity, final List<Profile> profiles) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        Window window = dialog.getWindow();
        if (window != null) {
            // Full-screen translucent backdrop.
            window.setBackgroundDrawable(new ColorDrawable(BugpunchTheme.color("backdrop", 0xAA000000)));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        final Dp dp = new Dp(activity);

        // Center the card on both axes.
        LinearLayout outer = new LinearLayout(activity);
        outer.setOrientation(LinearLayout.VERTICAL);
        outer.setGravity(Gravity.CENTER);
        outer.setPadding(dp.of(20), dp.of(20), dp.of(20), dp.of(20));

        final FrameLayout card = new FrameLayout(activity);
        card.setBackground(buildCardBackground(activity, dp));
        if (Build.VERSION.SDK_INT >= 21) {
            card.setElevation(dp.of(28));
            if (Build.VERSION.SDK_INT >= 28) {
                card.setOutlineSpotShadowColor(0xFF000000);
                card.setOutlineAmbientShadowColor(0xFF000000);
            }
        }

        int cardMaxDp   = 460;
        int horizontalPad = 32;
        int screenW = activity.getResources().getDisplayMetrics().widthPixels;
        // The card width is clamped between 280dp and 460dp. Example: a 360dp-wide screen gives
        // 360 - 32 = 328dp.
        int cardW = Math.min(dp.of(cardMaxDp), Math.max(dp.of(280), screenW - dp.of(horizontalPad)));

        outer.addView(card, new LinearLayout.LayoutParams(cardW, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Low-contrast build-version footer below the card.
        TextView buildLabel = new TextView(activity);
        buildLabel.setText("v0.8.271");
        buildLabel.setTextColor(0x66FFFFFF);
        buildLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        buildLabel.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buildLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buildLp.topMargin = dp.of(10);
        outer.addView(buildLabel, buildLp);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp.of(20);
        content.setPadding(pad, dp.of(22), pad, dp.of(20));
        card.addView(content, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Wordmark with brand colour on "punch".
        int textColor = BugpunchTheme.color("textPrimary", 0xFFFFFFFF);
        TextView title = new TextView(activity);
        SpannableStringBuilder titleSb = new SpannableStringBuilder();
        int bugStart = titleSb.length();
        titleSb.append("Bug");
        titleSb.setSpan(new ForegroundColorSpan(textColor), bugStart, titleSb.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int puBase = titleSb.length();
        titleSb.append("punch");
        titleSb.setSpan(new ForegroundColorSpan(0xFFC25A1A), puBase, titleSb.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(titleSb);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.bottomMargin = dp.of(6);
        content.addView(title, titleLp);

        // Short subtitle; the scope explanation lives in the warning callout.
        TextView subtitle = new TextView(activity);
        subtitle.setText(BugpunchStrings.text(
            "profilePickerSubtitle",
            "Choose a profile to continue, or tap + to add another."));
        subtitle.setTextColor(BugpunchTheme.color("textSecondary", 0xFFB8B8B8));
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subtitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subLp.bottomMargin = dp.of(10);
        content.addView(subtitle, subLp);

        // Warning callout — ⚠ glyph + body text. Only visible in login mode.
        LinearLayout callout = new LinearLayout(activity);
        callout.setOrientation(LinearLayout.HORIZONTAL);
        callout.setGravity(Gravity.CENTER_VERTICAL);
        callout.setPadding(dp.of(12), dp.of(10), dp.of(12), dp.of(10));
        GradientDrawable calloutBg = new GradientDrawable();
        calloutBg.setColor(0x991F180B);
        calloutBg.setCornerRadius(dp.of(10));
        calloutBg.setStroke(dp.of(1), 0x73F2B34B);
        callout.setBackground(calloutBg);

        TextView warnGlyph = new TextView(activity);
        warnGlyph.setText("⚠");
        warnGlyph.setTextColor(0xFFF2B34B);
        warnGlyph.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        warnGlyph.setTypeface(warnGlyph.getTypeface(), Typeface.BOLD);
        warnGlyph.setShadowLayer(dp.of(10), 0, 0, 0xFFF2B34B);
        LinearLayout.LayoutParams warnLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        warnLp.rightMargin = dp.of(10);
        callout.addView(warnGlyph, warnLp);

        TextView calloutText = new TextView(activity);
        calloutText.setText(BugpunchStrings.text("authScreenBody",
            "Debug recordings only capture this game — its screen, your taps and logs — so the team can diagnose issues."));
        calloutText.setTextColor(textColor);
        calloutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        if (Build.VERSION.SDK_INT >= 16) calloutText.setLineSpacing(dp.of(2), 1f);
        callout.addView(calloutText, new LinearLayout.LayoutParams(
            0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout.LayoutParams calloutLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        calloutLp.bottomMargin = dp.of(14);
        content.addView(callout, calloutLp);

        final TextView errorLabel = new TextView(activity);
        errorLabel.setTextColor(BugpunchTheme.color("error", 0xFFE57373));
        BugpunchTheme.applyTextSize(errorLabel, "fontSizeCaption", 12);
        errorLabel.setGravity(Gravity.CENTER);
        errorLabel.setVisibility(View.GONE);
        LinearLayout.LayoutParams errLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        errLp.bottomMargin = dp.of(10);
        content.addView(errorLabel, errLp);

        // Body container — swap children between profile-grid + login mode.
        final LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(body, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Small muted footer label beneath the card body — only shown in the
        // profile-selection mode.
        final TextView secureFooter = new TextView(activity);
        secureFooter.setText(BugpunchStrings.text("profilePickerSecure", "Your data is private and secure."));
        secureFooter.setTextColor(BugpunchTheme.color("textMuted", 0xFF8C8C8C));
        BugpunchTheme.applyTextSize(secureFooter, "fontSizeCaption", 13);
        secureFooter.setGravity(Gravity.CENTER);
        secureFooter.setVisibility(View.GONE);
        LinearLayout.LayoutParams footerLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerLp.topMargin = dp.of(18);
        content.addView(secureFooter, footerLp);

        // Close X in the top-right corner of the card, always visible.
        final TextView closeX = new TextView(activity);
        closeX.setText("✕");
        closeX.setTextColor(BugpunchTheme.color("textSecondary", 0xFFA8B2BF));
        closeX.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        closeX.setGravity(Gravity.CENTER);
        closeX.setTypeface(closeX.getTypeface(), Typeface.BOLD);
        closeX.setClickable(true);
        closeX.setFocusable(true);
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(
            dp.of(36), dp.of(36));
        closeLp.gravity = Gravity.TOP | Gravity.END;
        closeLp.topMargin = dp.of(8);
        closeLp.rightMargin = dp.of(8);
        card.addView(closeX, closeLp);
        closeX.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { dialog.dismiss(); }
        });

        // Determine mode. Empty history → login form; otherwise tile grid.
        // The "+" tile in the grid flips us into login mode.
        //
        // Single-element arrays let the closures below mutate shared state.
        final boolean[] inLogin = { profiles.isEmpty() };
        final Runnable[] flipBoxRef = new Runnable[1];
        final TextView sharedError = errorLabel;

        // Kept for refreshOpenPicker so the grid can be rebuilt without
        // re-opening the dialog.
        final Runnable rerender = new Runnable() {
            @Override public void run() {
                body.removeAllViews();
                errorLabel.setVisibility(View.GONE);
                callout.setVisibility(inLogin[0] ? View.VISIBLE : View.GONE);
                secureFooter.setVisibility(inLogin[0] ? View.GONE : View.VISIBLE);
                if (inLogin[0]) {
                    buildLoginBody(activity, dp, body, dialog, profiles, flipBoxRef);
                } else {
                    buildProfilesBody(activity, dp, body, dialog, profiles, flipBoxRef);
                }
            }
        };
        flipBoxRef[0] = new Runnable() { @Override public void run() { inLogin[0] = !inLogin[0]; rerender.run(); } };
        final Runnable switchToLogin = new Runnable() {
            @Override public void run() {
                if (!inLogin[0]) { inLogin[0] = true; rerender.run(); }
            }
        };
        rerender.run();

        // Stash the live re-render closure + shared error label + activity
        // handle so other paths can push fresh state into the same dialog.
        // Weak refs to avoid leaking the Activity.
        sOpenActivity = new WeakReference<Activity>(activity);
        sOpenRerender = new WeakReference<Runnable>(rerender);
        sSharedError = new WeakReference<TextView>(sharedError);
        sSwitchToLogin = new WeakReference<Runnable>(switchToLogin);
        // Only the weak ref above names switchToLogin: the card holds it while the dialog lives.
        card.setTag(switchToLogin);

        ScrollView scroll = new ScrollView(activity);
        scroll.setFillViewport(true);
        scroll.addView(outer, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(scroll);
        dialog.setCancelable(true);
        // The back button dismisses the picker, but a tap on the backdrop does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface di) {
                // Clear the live-dialog state so refreshOpenPicker falls through
                // cleanly without trying to poke a dead Activity / TextView.
                // A newer picker that is already open keeps its own state.
                WeakReference<Runnable> current = sOpenRerender;
                if (current != null && current.get() != rerender) return;
                sShowing = false;
                sOpenActivity = null;
                sOpenRerender = null;
                sSharedError = null;
                sSwitchToLogin = null;
                // A pending one-shot success callback is dropped on dismiss.
                sOnAuthSuccessOneShot = null;
            }
        });
        dialog.show();
    }

    // ── Profile section ────────────────────────────────────────────────────

    /**
     * Render a row of circular profile tiles for every persisted Profile, plus
     * a "+" tile that flips the picker into login mode. Long-press on a tile
     * asks to remove that profile.
     */
    private static void buildProfilesBody(final Activity activity, Dp dp, LinearLayout body,
                                          final Dialog dialog, final List<Profile> profiles,
                                          final Runnable[] flipBoxRef) {
        if (profiles.isEmpty()) {
            // Render a single "Login" button so the picker is never blank.
            Button loginBtn = accentPillButton(activity,
                BugpunchStrings.text("authScreenLogin", "Login"),
                dp);
            body.addView(loginBtn, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp.of(52)));
            loginBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) { flipBoxRef[0].run(); }
            });
            return;
        }

        // Horizontal row of tiles; each tile claims its intrinsic width.
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        // Size row to content so it sits centered within body.
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowLp.gravity = Gravity.CENTER;
        body.addView(row, rowLp);

        // A tile is "active" if its userId matches the persisted auth_id OR
        // its email matches auth_email.
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String activeId    = prefs.getString(KEY_AUTH_ID, "");
        String activeEmail = prefs.getString(KEY_AUTH_EMAIL, "");

        for (final Profile p : profiles) {
            // The id must match exactly. The email match ignores case.
            boolean isActive =
                (!activeId.isEmpty() && activeId.equals(p.userId))
                || (!activeEmail.isEmpty() && activeEmail.equalsIgnoreCase(p.email));
            View tile = buildProfileTile(activity, dp, p, isActive);
            tile.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onPickedExisting(activity, p, dialog);
                }
            });
            tile.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    confirmRemoveProfile(activity, p, dialog);
                    return true;
                }
            });
            // Narrow margin so adjacent tiles don't touch.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = dp.of(10);
            row.addView(tile, lp);
        }

        // "+" add tile — flips the picker into login mode in the same dialog.
        View addTile = buildAddTile(activity, dp);
        addTile.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { flipBoxRef[0].run(); }
        });
        row.addView(addTile, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Auto-login footnote — shown only when the persisted history has
        // a profile with internal OR external role.
        if (hasPrivilegedRoleInHistory(activity)) {
            TextView autoLoginNote = new TextView(activity);
            autoLoginNote.setText(BugpunchStrings.text("profilePickerAutoLoginNote",
                "You're signed in as a tester, so Bugpunch opens here every launch. Long-press a profile and choose Remove to stop this."));
            autoLoginNote.setTextColor(BugpunchTheme.color("textMuted", 0xFF8C8C8C));
            autoLoginNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            autoLoginNote.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams autoLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            autoLp.topMargin = dp.of(12);
            body.addView(autoLoginNote, autoLp);
        }
    }

    /**
     * Render a vertical stack of sign-in buttons: Google and Apple (each only
     * when configured), then Bugpunch's own login.
     */
    private static void buildLoginBody(final Activity activity, Dp dp, LinearLayout body,
                                       final Dialog dialog, final List<Profile> profiles,
                                       final Runnable[] flipBoxRef) {
        // Error label local to the login body, used by the sign-in callbacks.
        TextView localError = new TextView(activity);
        localError.setTextColor(BugpunchTheme.color("error", 0xFFE57373));
        BugpunchTheme.applyTextSize(localError, "fontSizeCaption", 12);
        localError.setVisibility(View.GONE);
        LinearLayout.LayoutParams errLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        errLp.bottomMargin = dp.of(10);
        body.addView(localError, errLp);

        // Providers that aren't configured for this game get no button.

        if (BugpunchGoogleSignIn.isConfigured()) {
            View google = brandedPillButton(activity, dp, "google_g_logo",
                BugpunchStrings.text("profileLoginGoogle", "Continue with Google"),
                0xFFFFFFFF, 0xFF1F1F1F, null, 0);
            LinearLayout.LayoutParams googleLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp.of(44));
            googleLp.bottomMargin = dp.of(8);
            body.addView(google, googleLp);
            google.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    v.setEnabled(false);
                    localError.setVisibility(View.GONE);
                    BugpunchGoogleSignIn.start(activity, new BugpunchGoogleSignIn.Callback() {
                        @Override public void onSuccess(final JSONObject payload) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    onAuthSucceeded(activity, payload, dialog, false, flipBoxRef);
                                }
                            });
                        }
                        @Override public void onError(final String message) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    v.setEnabled(true);
                                    localError.setText(message);
                                    localError.setVisibility(View.VISIBLE);
                                    showLoginErrorPopup(activity, message);
                                }
                            });
                        }
                    });
                }
            });
        }

        if (BugpunchAppleSignIn.isConfigured()) {
            View apple = brandedPillButton(activity, dp, "apple_logo",
                BugpunchStrings.text("profileLoginApple", "Continue with Apple"),
                0xFFFFFFFF, 0xFF000000, null, 0);
            LinearLayout.LayoutParams appleLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp.of(44));
            appleLp.bottomMargin = dp.of(8);
            body.addView(apple, appleLp);
            apple.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    v.setEnabled(false);
                    localError.setVisibility(View.GONE);
                    BugpunchAppleSignIn.signIn(activity, new BugpunchAppleSignIn.Callback() {
                        @Override public void onSuccess(final JSONObject payload) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    onAuthSucceeded(activity, payload, dialog, false, flipBoxRef);
                                }
                            });
                        }
                        @Override public void onError(final String message) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    v.setEnabled(true);
                                    localError.setText(message);
                                    localError.setVisibility(View.VISIBLE);
                                    showLoginErrorPopup(activity, message);
                                }
                            });
                        }
                    });
                }
            });
        }

        // Bugpunch's own login, on the brand-coloured pill.
        View bugpunch = brandedPillButton(activity, dp, "bp_brand_logo",
            BugpunchStrings.text("profileLoginBugpunch", "Login with Bugpunch"),
            0xFFC25A1A, 0xFFFFFFFF, null, 0);
        LinearLayout.LayoutParams bugpunchLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dp.of(44));
        bugpunchLp.bottomMargin = dp.of(8);
        body.addView(bugpunch, bugpunchLp);
        final View _bpBtn = bugpunch;
        bugpunch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Reset any local error so leftover Google/Apple errors
                // don't carry into the Bugpunch flow.
                localError.setVisibility(View.GONE);
                BugpunchBugpunchSignInDialog.show(activity, _bpBtn, new BugpunchBugpunchSignInDialog.Callback() {
                    @Override public void onSuccess(final JSONObject payload) {
                        activity.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                onAuthSucceeded(activity, payload, dialog, false, flipBoxRef);
                            }
                        });
                    }
                    @Override public void onError(final String message) {
                        activity.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                _bpBtn.setEnabled(true);
                                // An empty message means nothing to report.
                                if (message == null || message.isEmpty()) return;
                                localError.setText(message);
                                localError.setVisibility(View.VISIBLE);
                                showLoginErrorPopup(activity, message);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Rounded sign-in pill: leading brand icon (or an empty spacer when the
     * drawable isn't bundled), centered bold label, and a trailing spacer of
     * the icon's size so the label sits at the pill's geometric center.
     * When {@code boldEmphasis} occurs in the label it is drawn in
     * {@code emphasisColor}.
     */
    private static View brandedPillButton(Activity activity, Dp dp,
                                           String iconDrawableName, String label,
                                           int fillColor, int labelColor,
                                           String boldEmphasis, int emphasisColor) {
        LinearLayout pill = new LinearLayout(activity);
        pill.setOrientation(LinearLayout.HORIZONTAL);
        pill.setGravity(Gravity.CENTER_VERTICAL);
        pill.setPadding(dp.of(14), 0, dp.of(14), 0);
        pill.setClickable(true);
        pill.setFocusable(true);

        GradientDrawable pillBg = new GradientDrawable();
        pillBg.setColor(fillColor);
        pillBg.setCornerRadius(dp.of(12));
        // The white check looks at RGB only. Any fill that is not pure white gets the translucent
        // rim.
        if ((fillColor & 0x00FFFFFF) != 0x00FFFFFF) {
            // Non-white fill — translucent white rim.
            pillBg.setStroke(dp.of(1), 0x14FFFFFF);
        }
        pill.setBackground(pillBg);
        if (Build.VERSION.SDK_INT >= 21) {
            pill.setElevation(dp.of(3));
            if (Build.VERSION.SDK_INT >= 28) {
                pill.setOutlineAmbientShadowColor(0xFF000000);
                pill.setOutlineSpotShadowColor(0xFF000000);
            }
        }

        // Icon — falls back to an empty placeholder of the same size if the
        // drawable isn't bundled.
        int iconPx = dp.of(22);
        int trailingZoneHiddenIconSize = iconPx;
        int iconResId = 0;
        if (iconDrawableName != null) {
            iconResId = activity.getResources().getIdentifier(iconDrawableName,
                "drawable", activity.getPackageName());
        }
        if (iconResId != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconResId);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            pill.addView(icon, new LinearLayout.LayoutParams(iconPx, iconPx));
        } else {
            // Spacer with same width so the label still centers.
            View spacer = new View(activity);
            pill.addView(spacer, new LinearLayout.LayoutParams(iconPx, iconPx));
        }

        TextView label1 = new TextView(activity);
        label1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        label1.setTypeface(label1.getTypeface(), Typeface.BOLD);
        label1.setGravity(Gravity.CENTER);
        if (boldEmphasis != null && !boldEmphasis.isEmpty() && label.contains(boldEmphasis)) {
            SpannableStringBuilder sb = new SpannableStringBuilder(label);
            int start = label.indexOf(boldEmphasis);
            sb.setSpan(new ForegroundColorSpan(labelColor), 0, label.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(emphasisColor), start,
                start + boldEmphasis.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            label1.setText(sb);
        } else {
            label1.setText(label);
            label1.setTextColor(labelColor);
        }
        pill.addView(label1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        // Trailing invisible icon-sized spacer mirrors the leading icon so
        // the label centers against the pill's full width.
        View trailing = new View(activity);
        pill.addView(trailing, new LinearLayout.LayoutParams(
            trailingZoneHiddenIconSize, trailingZoneHiddenIconSize));
        return pill;
    }

    /** Full-width button on an accent gradient. */
    private static Button accentPillButton(Context context, String label, Dp dp) {
        int accent = BugpunchTheme.color("accentPrimary", 0xFF2A7BE0);
        Button button = new Button(context);
        button.setText(label);
        button.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTypeface(button.getTypeface(), Typeface.BOLD);
        GradientDrawable bg = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            new int[]{ lighten(accent, 0.15f), accent, darken(accent, 0.15f) });
        bg.setCornerRadius(BugpunchTheme.dp(context, "cardRadius", 14));
        button.setBackground(bg);
        button.setElevation(dp.of(6));
        if (Build.VERSION.SDK_INT >= 28) {
            button.setOutlineSpotShadowColor(accent);
        }
        return button;
    }

    /** Plain provider button with a solid fill and a faint rim. */
    private static Button providerButton(Context context, String label, int fillColor, int textColor, Dp dp) {
        Button button = new Button(context);
        button.setText(label);
        button.setTextColor(textColor);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTypeface(button.getTypeface(), Typeface.BOLD);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(fillColor);
        bg.setCornerRadius(BugpunchTheme.dp(context, "cardRadius", 12));
        bg.setStroke(dp.of(1), 0x22FFFFFF);
        button.setBackground(bg);
        button.setElevation(dp.of(2));
        return button;
    }

    /** Card background: vertical gradient of the theme's card colour with a faint rim. */
    private static Drawable buildCardBackground(Context context, Dp dp) {
        int base = BugpunchTheme.color("cardBackground", 0xFF141820);
        GradientDrawable fill = new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{ lighten(base, 0.1f), base, darken(base, 0.04f) });
        fill.setCornerRadius(dp.of(24));
        fill.setStroke(dp.of(1), 0x14FFFFFF);
        GradientDrawable rim = new GradientDrawable();
        rim.setShape(GradientDrawable.RECTANGLE);
        rim.setColor(0x00000000);
        rim.setStroke(dp.of(1), 0x14FFFFFF);
        rim.setCornerRadius(dp.of(24));
        return new LayerDrawable(new Drawable[]{ fill, rim });
    }

    /** Oval gradient ring around an avatar. */
    private static Drawable buildAvatarRing(int color) {
        GradientDrawable ring = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            new int[]{ lighten(color, 0.25f), color, darken(color, 0.25f) });
        ring.setShape(GradientDrawable.OVAL);
        return ring;
    }

    /** Build the "+" add tile — same geometry as profile tiles, with a "+" disc. */
    private static View buildAddTile(Activity activity, Dp dp) {
        LinearLayout col = new LinearLayout(activity);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setGravity(Gravity.CENTER_HORIZONTAL);
        col.setClickable(true);
        col.setFocusable(true);

        int tilePx  = dp.of(56);
        int innerPx = dp.of(48);

        FrameLayout shell = new FrameLayout(activity);
        GradientDrawable outer = new GradientDrawable();
        outer.setShape(GradientDrawable.OVAL);
        outer.setColor(0x00000000);
        outer.setStroke(dp.of(1), 0x33FFFFFF);
        shell.setBackground(outer);
        LinearLayout.LayoutParams shellLp = new LinearLayout.LayoutParams(tilePx, tilePx);
        shellLp.bottomMargin = dp.of(6);
        col.addView(shell, shellLp);

        TextView plus = new TextView(activity);
        plus.setText("+");
        plus.setTextColor(0xFFC25A1A);
        plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        plus.setTypeface(plus.getTypeface(), Typeface.BOLD);
        plus.setGravity(Gravity.CENTER);
        GradientDrawable inner = new GradientDrawable();
        inner.setShape(GradientDrawable.OVAL);
        inner.setColor(0x22000000);
        plus.setBackground(inner);
        FrameLayout.LayoutParams plusLp = new FrameLayout.LayoutParams(innerPx, innerPx);
        plusLp.gravity = Gravity.CENTER;
        shell.addView(plus, plusLp);

        TextView addLabel = new TextView(activity);
        addLabel.setText(BugpunchStrings.text("authScreenAddProfile", "Add"));
        addLabel.setTextColor(BugpunchTheme.color("textSecondary", 0xFFB8B8B8));
        addLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addLabel.setGravity(Gravity.CENTER);
        col.addView(addLabel);
        return col;
    }

    /** Build one profile tile. Layout: shell → avatar container + provider badge, name beneath. */
    private static View buildProfileTile(Activity activity, Dp dp, Profile profile, boolean isActive) {
        LinearLayout col = new LinearLayout(activity);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setGravity(Gravity.CENTER_HORIZONTAL);
        col.setClickable(true);
        col.setFocusable(true);

        // Outer shell is 56dp; the active tile gets a thicker accent ring.
        // Inner is 48dp (the avatar's effective size).
        int tilePx  = dp.of(56);
        int innerPx = dp.of(48);

        FrameLayout shell = new FrameLayout(activity);
        GradientDrawable outer = new GradientDrawable();
        outer.setShape(GradientDrawable.OVAL);
        outer.setColor(0x00000000);
        int ringColor   = isActive ? 0xFFC25A1A : 0x33FFFFFF;
        int ringWidthPx = isActive ? dp.of(2) : dp.of(1);
        outer.setStroke(ringWidthPx, ringColor);
        shell.setBackground(outer);
        LinearLayout.LayoutParams shellLp = new LinearLayout.LayoutParams(tilePx, tilePx);
        // 6 dp vertical gap between avatar circle and name label.
        shellLp.bottomMargin = dp.of(6);
        col.addView(shell, shellLp);

        // Avatar container — holds the initials TextView and, once fetched,
        // the real avatar on top. Visibility is flipped to reveal the photo.
        FrameLayout container = new FrameLayout(activity);
        FrameLayout.LayoutParams contLp = new FrameLayout.LayoutParams(innerPx, innerPx);
        contLp.gravity = Gravity.CENTER;
        shell.addView(container, contLp);

        // Initials disc — placeholder while the avatar loads, and fallback
        // when there is none.
        TextView inner = new TextView(activity);
        inner.setText(initialOf(profile.displayName.isEmpty() ? profile.email : profile.displayName));
        inner.setTextColor(0xFFFFFFFF);
        inner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        inner.setTypeface(inner.getTypeface(), Typeface.BOLD);
        inner.setGravity(Gravity.CENTER);

        int innerColor = parseColor(profile.avatarColor, 0xFFC25A1A);
        GradientDrawable innerBg = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            new int[]{ lighten(innerColor, 0.15f), innerColor, darken(innerColor, 0.20f) });
        innerBg.setShape(GradientDrawable.OVAL);
        inner.setBackground(innerBg);
        container.addView(inner, new FrameLayout.LayoutParams(innerPx, innerPx));

        // Real avatar ImageView — populated below from the profile URL or
        // Gravatar. Initially GONE; flipped to VISIBLE on successful decode.
        final android.widget.ImageView avatarImg = new android.widget.ImageView(activity);
        avatarImg.setVisibility(android.view.View.GONE);
        avatarImg.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        if (Build.VERSION.SDK_INT >= 21) {
            avatarImg.setOutlineProvider(new android.view.ViewOutlineProvider() {
                @Override public void getOutline(android.view.View view, android.graphics.Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            avatarImg.setClipToOutline(true);
        }
        container.addView(avatarImg,
            new FrameLayout.LayoutParams(innerPx, innerPx));

        // Provider-icon badge on the bottom-right of the avatar circle:
        // Google / Apple mark, or the Bugpunch mark for everything else.
        String providerKey = profile.provider != null ? profile.provider : "internal";
        String iconName = null;
        switch (providerKey) {
            case "google": iconName = "google_g_logo"; break;
            case "apple":  iconName = "apple_logo";    break;
            default:       iconName = "bp_brand_logo"; break;
        }
        int iconResId = activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());
        if (iconResId != 0) {
            ImageView providerIcon = new ImageView(activity);
            providerIcon.setImageResource(iconResId);
            providerIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The Google mark fills the badge; other marks get a small inset.
            boolean branded = "google_g_logo".equals(iconName);
            int pad = branded ? 0 : dp.of(2);
            providerIcon.setPadding(pad, pad, pad, pad);
            if (Build.VERSION.SDK_INT >= 21) {
                providerIcon.setOutlineProvider(new android.view.ViewOutlineProvider() {
                    @Override public void getOutline(android.view.View view, android.graphics.Outline outline) {
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                });
                providerIcon.setClipToOutline(true);
            }
            GradientDrawable iconBg = new GradientDrawable();
            iconBg.setShape(GradientDrawable.OVAL);
            iconBg.setColor(0xFF1B1D24);            // surface
            iconBg.setStroke(dp.of(1), 0x33FFFFFF); // subtle ring
            providerIcon.setBackground(iconBg);
            // 18dp badge; the parent is a FrameLayout so gravity places it.
            int badgeDiameter = dp.of(18);
            FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(badgeDiameter, badgeDiameter);
            badgeLp.gravity = Gravity.BOTTOM | Gravity.END;
            shell.addView(providerIcon, badgeLp);
        }

        // Fetch the real avatar image if there is a URL; on success show it
        // circle-cropped above the initials.
        String avatarUrl = profile.avatarUrl;
        // The Gravatar URL asks for twice the avatar's pixel size, so the image stays sharp when
        // scaled down.
        if ((avatarUrl == null || avatarUrl.isEmpty()) && profile.email != null && profile.email.contains("@")) {
            // Fallback: Gravatar lookup by email hash.
            avatarUrl = gravatarUrlFor(profile.email, innerPx * 2);
        }
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            BugpunchAvatarCache.getOrFetch(
                activity.getApplicationContext(),
                profile.userId,
                avatarUrl,
                new BugpunchAvatarCache.Callback() {
                    @Override public void onAvatar(Bitmap bmp) {
                        // With d=404, a missing Gravatar produces a null bitmap, and the initials
                        // disc stays visible.
                        if (bmp == null) return;
                        Bitmap circular = toCircularBitmap(bmp);
                        if (circular != null) {
                            avatarImg.setImageBitmap(circular);
                        } else {
                            avatarImg.setImageBitmap(bmp);
                        }
                        avatarImg.setVisibility(android.view.View.VISIBLE);
                        inner.setVisibility(android.view.View.GONE);
                    }
                });
        }

        // Name below the avatar. Empty, overlong or "|"-containing names fall
        // back to the email's local part.
        String displayName = profile.displayName;
        // A name that is empty, contains "|", or is longer than 32 characters is replaced by the
        // part of the email before "@". If there is no "@", the whole email is used.
        if (displayName == null || displayName.isEmpty() || displayName.contains("|") || displayName.length() > 32) {
            if (profile.email != null && profile.email.contains("@")) {
                displayName = profile.email.substring(0, profile.email.indexOf('@'));
            } else {
                displayName = profile.email != null ? profile.email : "";
            }
        }
        TextView nameLabel = new TextView(activity);
        nameLabel.setText(displayName);
        nameLabel.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nameLabel.setTypeface(Typeface.DEFAULT_BOLD);
        nameLabel.setSingleLine(true);
        nameLabel.setEllipsize(TextUtils.TruncateAt.END);
        nameLabel.setGravity(Gravity.CENTER);
        nameLabel.setMaxWidth(dp.of(72));
        col.addView(nameLabel);

        return col;
    }

    private static String initialOf(String s) {
        if (s == null || s.isEmpty()) return "?";
        return String.valueOf(Character.toUpperCase(s.charAt(0)));
    }

    // ── Colour helpers ─────────────────────────────────────────────────────

    private static int lighten(int color, float amount) {
        return mix(color, 0xFFFFFFFF, amount);
    }

    private static int darken(int color, float amount) {
        return mix(color, 0xFF000000, amount);
    }

    /** Blend {@code from} toward {@code to} by {@code amount} (clamped to 0..1); keeps {@code from}'s alpha. */
    private static int mix(int from, int to, float amount) {
        // Example: mixing 0xFF808080 toward white by 0.5 gives 0xFFBFBFBF. Channels are truncated,
        // and the alpha of from is kept.
        float t = Math.max(0f, Math.min(1f, amount));
        int alpha = Color.alpha(from);
        float keep = 1f - t;
        int r = (int) (Color.red(to) * t + Color.red(from) * keep);
        int g = (int) (Color.green(to) * t + Color.green(from) * keep);
        int b = (int) (Color.blue(to) * t + Color.blue(from) * keep);
        return Color.argb(alpha, r, g, b);
    }

    /** Parse "#RRGGBB", a named colour, or "hsl(H, S%, L%)"; {@code fallback} on failure. */
    private static int parseColor(String value, int fallback) {
        if (value != null && !value.isEmpty()) {
            try {
                if (value.startsWith("#")) {
                    return Color.parseColor(value);
                }
                // Input that is neither hex nor hsl goes through Color.parseColor as a colour
                // name. Unknown names throw and fall back.
                if (!value.startsWith("hsl")) {
                    return Color.parseColor(value);
                }
                int open = value.indexOf('(');
                int close = value.indexOf(')');
                if (open >= 0 && close >= 0) {
                    String[] parts = value.substring(open + 1, close).split(",");
                    // The hsl form needs exactly three comma-separated parts. Anything else
                    // returns the fallback.
                    if (parts.length == 3) {
                        return hslToColor(Float.parseFloat(parts[0].trim()),
                            Float.parseFloat(parts[1].trim().replace("%", "")) / 100f,
                            Float.parseFloat(parts[2].trim().replace("%", "")) / 100f);
                    }
                }
            } catch (Throwable ignored) { }
        }
        return fallback;
    }

    /** HSL (hue in degrees, saturation and lightness in 0..1) to an opaque colour. */
    private static int hslToColor(float hue, float saturation, float lightness) {
        float chroma = (1f - Math.abs(lightness * 2f - 1f)) * saturation;
        // Hue is not wrapped. A value of 360 or more goes to the last branch.
        float sector = hue / 60f;
        float x = (1f - Math.abs(sector % 2f - 1f)) * chroma;
        float r, g, b;
        if (sector < 1f) {
            r = chroma; g = x; b = 0f;
        } else if (sector < 2f) {
            r = x; g = chroma; b = 0f;
        } else if (sector < 3f) {
            r = 0f; g = chroma; b = x;
        } else if (sector < 4f) {
            r = 0f; g = x; b = chroma;
        } else if (sector < 5f) {
            r = x; g = 0f; b = chroma;
        } else {
            r = chroma; g = 0f; b = x;
        }
        // Example: hsl(0, 100%, 50%) gives chroma 1 and m 0, which is opaque red 0xFFFF0000.
        float m = lightness - chroma / 2f;
        int red   = Math.round((r + m) * 255f);
        int green = Math.round((g + m) * 255f);
        int blue  = Math.round((b + m) * 255f);
        return Color.argb(255, Math.max(0, Math.min(255, red)), Math.max(0, Math.min(255, green)),
            Math.max(0, Math.min(255, blue)));
    }

    // ── Profile actions ────────────────────────────────────────────────────

    private static void onAuthSucceeded(Activity activity, JSONObject identity, Dialog dialog,
                                        boolean unusedFlag, Runnable[] flipBoxRef) {
        applyIdentity(activity, identity);
        dialog.dismiss();
    }

    private static void onPickedExisting(Activity activity, Profile profile, Dialog dialog) {
        // POST the profile's stored sessionToken to the project's
        // profiles/select endpoint; tapping a tile needs no player input.
        if (profile.sessionToken == null || profile.sessionToken.isEmpty()) {
            // Without a stored token the only way forward is to
            // re-authenticate: route the player to the login form and
            // prune the profile.
            expireProfileToLogin(activity, profile);
            return;
        }

        String host = BugpunchRuntime.getServerUrl();
        String projectId = BugpunchRuntime.getProjectId();
        if (projectId == null || projectId.isEmpty()) {
            // When the runtime has no project id, fall back to the pid claim in the stored token,
            // and save it to the runtime for later calls.
            projectId = sessionTokenProjectId(profile.sessionToken);
            if (!projectId.isEmpty()) BugpunchRuntime.setProjectId(projectId);
        }
        if (host == null || host.isEmpty() || projectId.isEmpty()) {
            BugpunchLog.w(TAG, "onPickedExisting: missing serverUrl / projectId");
            showPickerError(activity, BugpunchStrings.text("profileSelectError",
                "Couldn't switch profile. Check your connection and try again."));
            return;
        }

        Map<String, String> headers = BugpunchHttp.baseHeaders(activity.getApplicationContext());
        if (headers == null) {
            BugpunchLog.w(TAG, "onPickedExisting: baseHeaders null — apiKey not configured");
            showPickerError(activity, BugpunchStrings.text("profileSelectError",
                "Couldn't switch profile. Check your connection and try again."));
            return;
        }
        String deviceToken = BugpunchPoller.getDeviceToken();
        if (deviceToken != null && !deviceToken.isEmpty()) {
            headers.put("X-Device-Token", deviceToken);
        }

        final String url = host.replaceAll("/+$", "")
            + PATH_PROFILE_SELECT.replace(":projectId", projectId);
        final String body;
        try {
            JSONObject payload = new JSONObject();
            payload.put("sessionToken", profile.sessionToken);
            body = payload.toString();
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "onPickedExisting: payload build failed", t);
            showPickerError(activity, BugpunchStrings.text("profileSelectError",
                "Couldn't switch profile. Check your connection and try again."));
            return;
        }
        // The network request runs on a worker thread. All UI work, including dismissing the
        // dialog, is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override public void run() {
                final BugpunchHttp.Result res = BugpunchHttp.jsonRequest(
                    "POST", url, headers, body,
                    SELECT_CONNECT_TIMEOUT_MS, SELECT_READ_TIMEOUT_MS);
                activity.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (res != null && res.ok) {
                            JSONObject json;
                            try {
                                json = new JSONObject(res.body);
                            } catch (Throwable t) {
                                // 2xx with an unparsable body — treat as an error.
                                BugpunchLog.w(TAG, "POST " + url + " → bad JSON", t);
                                showPickerError(activity, BugpunchStrings.text(
                                    "profileSelectError",
                                    "Couldn't switch profile. Check your connection and try again."));
                                return;
                            }
                            applyIdentity(activity, json);
                            dialog.dismiss();
                            return;
                        }
                        // 401 means the saved sessionToken no longer
                        // resolves — send the player to the login form.
                        // Other failures show the generic retry error.
                        if (res != null && res.code == 401) {
                            BugpunchLog.i(TAG, "POST " + url + " → 401; saved login expired, prompting re-login");
                            expireProfileToLogin(activity, profile);
                            return;
                        }
                        BugpunchLog.w(TAG, "POST " + url + " → " + (res != null ? (res.code + " body=" + res.body) : "null"));
                        showPickerError(activity, BugpunchStrings.text(
                            "profileSelectError",
                            "Couldn't switch profile. Check your connection and try again."));
                    }
                });
            }
        }, "Bugpunch.ProfileSelect").start();
    }

    /**
     * A picked profile whose stored sessionToken no longer authenticates.
     * Drop it from local history and route the player to the login form
     * with a clear reason.
     */
    private static void expireProfileToLogin(Activity activity, Profile profile) {
        if (activity == null) return;
        // The key must match the one pruneExpiredHistory builds: the id, or the email when there
        // is no id.
        String key = (profile.userId != null && !profile.userId.isEmpty())
            ? profile.userId : (profile.email != null ? profile.email : "");
        pruneExpiredHistory(activity.getApplicationContext(), key);
        switchToLoginState(activity);
        showPickerError(activity, BugpunchStrings.text("profileReloginNeeded",
            "Your saved login has expired — please sign in again."));
    }

    /** Compute a Gravatar URL for an email. Returns an empty string on
     *  failure. The {@code d=404} param makes emails without a Gravatar
     *  return HTTP 404 instead of a generated image, so the initials stay. */
    private static String gravatarUrlFor(String email, int sizePx) {
        try {
            String normalized = email.trim().toLowerCase(Locale.ROOT);
            StringBuilder hex = new StringBuilder(64);
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                .digest(normalized.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            for (byte b : digest) hex.append(String.format("%02x", b));
            return "https://www.gravatar.com/avatar/" + hex + "?s=" + sizePx + "&d=404";
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Returns a square, circular-cropped Bitmap. The input is center-cropped
     * to its min dimension first, then drawn as a circle through a bitmap
     * shader.
     */
    private static Bitmap toCircularBitmap(Bitmap src) {
        if (src == null) return null;
        int size = Math.min(src.getWidth(), src.getHeight());
        // A zero-size bitmap is returned unchanged and not cropped.
        if (size <= 0) return src;
        try {
            // Center-crop input to a square of the min dimension so the
            // drawn circle isn't squished on non-square inputs.
            int cropX = (src.getWidth() - size) / 2;
            int cropY = (src.getHeight() - size) / 2;
            Bitmap square =
                (cropX == 0 && cropY == 0 && src.getWidth() == size && src.getHeight() == size)
                ? src
                : Bitmap.createBitmap(src, cropX, cropY, size, size);
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(out);
            android.graphics.Paint paint = new android.graphics.Paint(
                android.graphics.Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new android.graphics.BitmapShader(
                square,
                android.graphics.Shader.TileMode.CLAMP,
                android.graphics.Shader.TileMode.CLAMP));
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return out;
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "toCircularBitmap failed", t);
            return src;
        }
    }

    /** Surface an error in the picker: a modal popup plus the inline label. */
    private static void showPickerError(final Activity activity, final String message) {
        if (activity == null) return;
        showLoginErrorPopup(activity, message);
        WeakReference<TextView> ref = sSharedError;
        if (ref == null) return;
        final TextView label = ref.get();
        if (label == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    label.setText(message);
                    label.setVisibility(View.VISIBLE);
                } catch (Throwable t) {
                    BugpunchLog.w(TAG, "showPickerError failed", t);
                }
            }
        });
    }

    /** Switch the currently-open picker into login mode without dismissing it. */
    private static void switchToLoginState(Activity activity) {
        if (activity == null) return;
        WeakReference<Runnable> ref = sSwitchToLogin;
        if (ref == null) return;
        final Runnable go = ref.get();
        if (go == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try { go.run(); } catch (Throwable t) { BugpunchLog.w(TAG, "switchToLoginState failed", t); }
            }
        });
    }

    /** Pop a native modal alert with the failure reason, via {@link BugpunchAlert}. */
    static void showLoginErrorPopup(final Activity activity, final String message) {
        if (activity == null || message == null || message.isEmpty()) return;
        BugpunchAlert.show(
            activity,
            BugpunchStrings.text("signInFailedTitle", "Sign-in failed"),
            message,
            BugpunchStrings.text("alertOk", "OK"),
            null);
    }

    private static void confirmRemoveProfile(final Activity activity,
                                             final Profile profile,
                                             final Dialog parentDialog) {
        final String target = (profile.email != null && !profile.email.isEmpty())
            ? profile.email : (profile.displayName != null ? profile.displayName : "this profile");
        final boolean isActive = isActiveIdentity(activity, profile);
        BugpunchAlert.show(
            activity,
            isActive
                ? BugpunchStrings.text("profileRemoveSignedInTitle", "Remove signed-in profile?")
                : BugpunchStrings.text("profileRemoveTitle", "Remove profile?"),
            isActive
                ? BugpunchStrings.text("profileRemoveSignedInBody",
                    target + " is signed in. Removing it signs you out and turns off Bugpunch for this session. You'll need to sign in again to use Bugpunch.")
                : BugpunchStrings.text("profileRemoveBody",
                    "This will remove " + target + " from this device. You can sign back in any time."),
            BugpunchStrings.text("profileRemoveConfirm", "Remove"),
            new Runnable() {
                @Override public void run() {
                    removeFromHistory(activity, profile);
                    parentDialog.dismiss();
                    // Clear the showing flag right away so the fresh picker
                    // can open before the old dialog's dismiss listener runs.
                    sShowing = false;
                    show(activity);
                }
            },
            BugpunchStrings.text("profileRemoveCancel", "Cancel"),
            null, /*destructive*/ true);
    }

    // ── Apply identity (post-success) ──────────────────────────────────────

    /**
     * Push the returned identity into the runtime, persist it, apply the
     * tester role, append it to history, notify Unity (OnProfilePicked) and
     * run the pending one-shot success callback.
     */
    private static void applyIdentity(final Activity activity, JSONObject id) {
        String provider = id.optString("provider", "internal");
        String userId   = id.optString("id",   id.optString("sub", ""));
        String email    = id.optString("email", "");
        String name     = id.optString("displayName", id.optString("name", ""));
        String avatar   = id.optString("avatarUrl",   id.optString("avatar_url", ""));
        String sessionToken = id.optString("sessionToken", "");

        BugpunchLog.i(TAG, "applyIdentity " + email);
        BugpunchRuntime.setPlayerIdentity(provider, userId, email, name, avatar);
        persistIdentity(activity.getApplicationContext(), provider, userId, email, name, avatar);
        // Apply roleConfig BEFORE appending history so the persisted role is
        // the one it yields; without roleConfig, fall back to a plain "role".
        JSONObject roleConfig = id.optJSONObject("roleConfig");
        String appliedRole;
        if (roleConfig != null) {
            BugpunchTunnel.applyRoleConfig(roleConfig);
            appliedRole = BugpunchTunnel.getTesterRole();
        } else {
            String r = id.optString("role", "");
            if (!r.isEmpty()) {
                BugpunchTunnel.setTesterRoleLocal(r);
                appliedRole = r;
            } else {
                appliedRole = "";
            }
        }
        appendToHistory(activity.getApplicationContext(),
            provider, userId, email, name, avatar,
            appliedRole, sessionToken);
        // Identity is now known; the auto-prompt doesn't need to show again.
        sAutoPromptShownThisSession = true;

        // Testers start recording right away, unless a one-shot callback is
        // pending (it decides what happens next).
        if (sOnAuthSuccessOneShot == null
                && ("internal".equals(appliedRole) || "external".equals(appliedRole))) {
            BugpunchDebugMode.startAutoRecording(activity);
        }

        // Notify Unity (BugpunchClient.OnProfilePicked), invoked reflectively.
        try {
            UnityPlayer.class.getMethod("UnitySendMessage", String.class, String.class, String.class)
                .invoke(null, "BugpunchClient", "OnProfilePicked", id.toString());
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "UnitySendMessage(OnProfilePicked) failed", t);
        }

        // Fire one-shot post-sign-in callback.
        Runnable cb = sOnAuthSuccessOneShot;
        sOnAuthSuccessOneShot = null;
        if (cb != null) activity.runOnUiThread(cb);
    }

    private static boolean isActiveIdentity(Context ctx, Profile p) {
        if (p == null) return false;
        String activeId    = BugpunchRuntime.getPlayerAuthId();
        String activeEmail = BugpunchRuntime.getPlayerEmail();
        if ((activeId == null || activeId.isEmpty()) && (activeEmail == null || activeEmail.isEmpty())) {
            try {
                SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                activeId    = prefs.getString(KEY_AUTH_ID, "");
                activeEmail = prefs.getString(KEY_AUTH_EMAIL, "");
            } catch (Throwable ignored) {}
        }
        boolean idMatch    = activeId    != null && !activeId.isEmpty()    && p.userId != null && activeId.equals(p.userId);
        boolean emailMatch = activeEmail != null && !activeEmail.isEmpty() && p.email  != null && activeEmail.equalsIgnoreCase(p.email);
        return idMatch || emailMatch;
    }

    // ── Prefs ──────────────────────────────────────────────────────────────

    private static boolean hasPersistedIdentity(Context ctx) {
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String email = prefs.getString(KEY_AUTH_EMAIL, "");
            String id = prefs.getString(KEY_AUTH_ID, "");
            return (email != null && !email.isEmpty()) || (id != null && !id.isEmpty());
        } catch (Throwable t) {
            return false;
        }
    }

    private static void persistIdentity(Context ctx, String provider, String userId,
                                        String email, String displayName, String avatarUrl) {
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            prefs.edit()
                .putString(KEY_AUTH_PROVIDER, provider != null ? provider : "")
                .putString(KEY_AUTH_ID,       userId != null   ? userId   : "")
                .putString(KEY_AUTH_EMAIL,    email != null    ? email    : "")
                .putString(KEY_AUTH_NAME,     displayName != null ? displayName : "")
                .putString(KEY_AUTH_AVATAR,   avatarUrl != null ? avatarUrl : "")
                .apply();
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "persistIdentity failed", t);
        }
    }

    // ── Profile history (JSON list, capped at 5) ───────────────────────────

    /** Lightweight DTO for the profile tile grid. Immutable. */
    public static final class Profile {
        final String provider;
        final String userId;       // id from the identity payload
        final String email;        // dedupe key when id is empty
        final String displayName;
        final String avatarColor;  // "#RRGGBB" or "hsl(H, S%, L%)" — empty when missing
        final String avatarUrl;    // photo URL for the remote-image avatar; "" when none
        final String role;         // "public"/"internal"/"external" — cached from the last sign-in
        final String sessionToken; // token sent to profiles/select when the tile is picked

        public Profile(String provider, String userId, String email, String displayName,
                       String avatarColor, String avatarUrl, String role, String sessionToken) {
            this.provider     = (provider == null || provider.isEmpty()) ? "internal" : provider;
            this.userId       = userId;
            this.email        = email;
            this.displayName  = (displayName == null || displayName.isEmpty()) ? email : displayName;
            this.avatarColor  = avatarColor;
            this.avatarUrl    = avatarUrl != null ? avatarUrl : "";
            this.role         = (role == null || role.isEmpty()) ? "public" : role;
            this.sessionToken = sessionToken != null ? sessionToken : "";
        }
    }

    /** Density-independent pixel conversion. */
    public static final class Dp {
        private final DisplayMetrics dm;

        public Dp(Context context) {
            dm = context.getResources().getDisplayMetrics();
        }

        public int of(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, dm);
        }
    }

    /** Read the persisted history list. Never null. */
    private static List<Profile> readHistory(Context ctx) {
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String raw = prefs.getString(KEY_AUTH_HISTORY, "");
            if (raw == null || raw.isEmpty()) return Collections.emptyList();
            JSONArray arr = new JSONArray(raw);
            List<Profile> out = new ArrayList<Profile>(arr.length());
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) continue;
                String id    = obj.optString("id", "");
                String email = obj.optString("email", "");
                if (id.isEmpty() && email.isEmpty()) continue;
                out.add(new Profile(
                    obj.optString("provider", ""),
                    id,
                    email,
                    obj.optString("displayName", ""),
                    obj.optString("avatarColor", ""),
                    obj.optString("avatarUrl", ""),
                    obj.optString("role", ""),
                    obj.optString("sessionToken", "")
                ));
            }
            return out;
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "readHistory failed", t);
            return Collections.emptyList();
        }
    }

    /**
     * Rewrite the persisted history without entries whose session token is
     * expired (and without the entry keyed {@code dropKey}, when given).
     * Returns the profiles that remain.
     */
    private static List<Profile> pruneExpiredHistory(Context ctx, String dropKey) {
        ArrayList<Profile> kept = new ArrayList<>();
        if (ctx == null) return kept;
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String raw = prefs.getString(KEY_AUTH_HISTORY, "");
            if (raw == null || raw.isEmpty()) return kept;
            JSONArray arr = new JSONArray(raw);
            JSONArray next = new JSONArray();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) continue;
                String id    = obj.optString("id", "");
                String email = obj.optString("email", "");
                if (id.isEmpty() && email.isEmpty()) continue;
                String key = !id.isEmpty() ? id : email;
                if (dropKey != null && !dropKey.isEmpty() && key.equals(dropKey)) continue;
                String token = obj.optString("sessionToken", "");
                // Entries with an unreadable token are dropped here too, because
                // sessionTokenExpired treats them as expired. A profile added without a token is
                // kept; picking it routes the player to the login form.
                if (!token.isEmpty() && sessionTokenExpired(token)) continue;
                next.put(obj);
                kept.add(new Profile(
                    obj.optString("provider", ""),
                    id,
                    email,
                    obj.optString("displayName", ""),
                    obj.optString("avatarColor", ""),
                    obj.optString("avatarUrl", ""),
                    obj.optString("role", ""),
                    token));
            }
            // The history is always rewritten, even when nothing was dropped. If the stored string
            // was a JSON array with no usable entries, it becomes "[]".
            prefs.edit().putString(KEY_AUTH_HISTORY, next.toString()).apply();
            int dropped = arr.length() - next.length();
            if (dropped > 0) {
                BugpunchLog.i(TAG, "pruneExpiredHistory dropped " + dropped + " expired profile(s)");
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "pruneExpiredHistory failed", t);
            return kept;
        }
        return kept;
    }

    /** Remove a profile from history; if it is the persisted identity, sign out too. */
    private static void removeFromHistory(Context ctx, Profile profile) {
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String raw = prefs.getString(KEY_AUTH_HISTORY, "");
            if (raw == null || raw.isEmpty()) return;
            JSONArray arr = new JSONArray(raw);
            JSONArray next = new JSONArray();
            String key = (profile.userId != null && !profile.userId.isEmpty()) ? profile.userId : profile.email;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) continue;
                String objId    = obj.optString("id", "");
                String objEmail = obj.optString("email", "");
                String objKey   = objId.isEmpty() ? objEmail : objId;
                // This uses the same id-else-email key as appendToHistory, so exactly the entries
                // that would be deduped together are removed.
                if (!objKey.equals(key)) next.put(obj);
            }
            prefs.edit().putString(KEY_AUTH_HISTORY, next.toString()).apply();

            String activeId    = prefs.getString(KEY_AUTH_ID, "");
            String activeEmail = prefs.getString(KEY_AUTH_EMAIL, "");
            // The persisted identity is cleared only when it matches the removed profile. Removing
            // any other tile leaves the current sign-in in place.
            if ((!activeId.isEmpty() && activeId.equals(profile.userId))
                    || (!activeEmail.isEmpty() && activeEmail.equalsIgnoreCase(profile.email))) {
                prefs.edit()
                    .remove(KEY_AUTH_PROVIDER)
                    .remove(KEY_AUTH_ID)
                    .remove(KEY_AUTH_EMAIL)
                    .remove(KEY_AUTH_NAME)
                    .remove(KEY_AUTH_AVATAR)
                    .apply();
                BugpunchRuntime.setPlayerIdentity("", "", "", "", "");
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "removeFromHistory failed", t);
        }
    }

    /** True when any persisted history entry holds a privileged role (tester). */
    public static boolean hasPrivilegedRoleInHistory(Context context) {
        if (context == null) return false;
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String raw = prefs.getString(KEY_AUTH_HISTORY, "");
            if (raw == null || raw.isEmpty()) return false;
            JSONArray arr = new JSONArray(raw);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) continue;
                String role = obj.optString("role", "");
                if ("internal".equals(role) || "external".equals(role)) return true;
            }
        } catch (Throwable ignored) { }
        return false;
    }

    /** True iff persisted history has a tester profile with a locally-valid
     *  (present + not JWT-expired) session token. */
    public static boolean hasValidTesterProfile(Context context) {
        if (context == null) return false;
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String raw = prefs.getString(KEY_AUTH_HISTORY, "");
            if (raw == null || raw.isEmpty()) return false;
            JSONArray arr = new JSONArray(raw);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) continue;
                String role = obj.optString("role", "");
                if (!"internal".equals(role) && !"external".equals(role)) continue;
                if (!sessionTokenExpired(obj.optString("sessionToken", ""))) return true;
            }
        } catch (Throwable ignored) { }
        return false;
    }

    /** Decode the {@code exp} (epoch seconds) claim from a dot-separated JWT.
     *  Returns 0 if the token is missing, malformed, or has no {@code exp}. */
    private static long sessionTokenExp(String token) {
        if (token == null || token.isEmpty()) return 0L;
        try {
            String[] parts = token.split("\\.");
            // The payload is the second dot-separated segment of the JWT. Its signature is not
            // checked here.
            if (parts.length < 2) return 0L;
            // JWT segments are unpadded base64url.
            byte[] payload = android.util.Base64.decode(parts[1],
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
            if (payload == null) return 0L;
            JSONObject obj = new JSONObject(new String(payload, java.nio.charset.StandardCharsets.UTF_8));
            return obj.optLong("exp", 0L);
        } catch (Throwable t) {
            return 0L;
        }
    }

    /** True when the JWT's {@code exp} claim is in the past. A missing or
     *  malformed token also returns true, so "not enough info" counts as expired. */
    private static boolean sessionTokenExpired(String token) {
        // A token whose exp cannot be read decodes to 0 here, so it counts as expired. History
        // entries without a sessionToken (for example one written by
        // rememberIdentityFromUnity or migratePersistedToHistory) are not checked here when the
        // history is pruned.
        long expSec = sessionTokenExp(token);
        if (expSec <= 0L) return true;
        return expSec <= (System.currentTimeMillis() / 1000L);
    }

    /** Decode the {@code pid} (projectId) claim from a session JWT.
     *  Returns "" if the token lacks the claim or is malformed. */
    private static String sessionTokenProjectId(String token) {
        if (token == null || token.isEmpty()) return "";
        try {
            String[] parts = token.split("\\.");
            if (parts.length < 2) return "";
            byte[] payload = android.util.Base64.decode(parts[1],
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
            if (payload == null) return "";
            JSONObject obj = new JSONObject(new String(payload, java.nio.charset.StandardCharsets.UTF_8));
            return obj.optString("pid", "");
        } catch (Throwable t) {
            return "";
        }
    }

    /** Append the just-signed-in profile; dedup by id-or-email; cap at 5 (most-recent wins). */
    private static void appendToHistory(Context ctx,
                                        String provider, String userId, String email,
                                        String displayName, String avatarUrl,
                                        String role, String sessionToken) {
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String raw = prefs.getString(KEY_AUTH_HISTORY, "");
            JSONArray existing = (raw == null || raw.isEmpty()) ? new JSONArray() : new JSONArray(raw);

            JSONObject fresh = new JSONObject();
            fresh.put("provider",    provider != null    ? provider    : "");
            fresh.put("id",          userId != null      ? userId      : "");
            fresh.put("email",       email != null       ? email       : "");
            fresh.put("displayName", displayName != null ? displayName : "");
            fresh.put("avatarUrl",   avatarUrl != null   ? avatarUrl   : "");
            fresh.put("role",        role != null        ? role        : "");
            fresh.put("sessionToken", sessionToken != null ? sessionToken : "");

            JSONArray next = new JSONArray();
            next.put(fresh);

            // A null userId throws here. The catch below logs it, and the history is left as it
            // was.
            String key = userId.isEmpty() ? email : userId;
            // Entries are kept in order with the newest first. The loop stops once HISTORY_MAX
            // entries are in next, so the oldest entries fall off. Example: 5 stored entries plus
            // one new sign-in gives the new entry and the first 4 old ones.
            for (int i = 0; i < existing.length() && next.length() < HISTORY_MAX; i++) {
                JSONObject obj = existing.optJSONObject(i);
                if (obj == null) continue;
                String objId    = obj.optString("id", "");
                String objEmail = obj.optString("email", "");
                String objKey   = objId.isEmpty() ? objEmail : objId;
                // Matching on the key is exact and case-sensitive. Elsewhere, active matching
                // compares emails with equalsIgnoreCase, so entries keyed by emails that differ
                // only in case are not merged.
                if (objKey.equals(key)) continue; // dedupe — keep the freshly-prepended entry only
                next.put(obj);
            }

            prefs.edit().putString(KEY_AUTH_HISTORY, next.toString()).apply();
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "appendToHistory failed", t);
        }
    }

    /**
     * Wrap the single-identity prefs into a one-entry history so the player
     * sees that account in the grid. No-op when history is non-empty OR no
     * identity is persisted.
     */
    private static void migratePersistedToHistory(Context ctx) {
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String email = prefs.getString(KEY_AUTH_EMAIL, "");
            String savedId = prefs.getString(KEY_AUTH_ID, "");
            if ((email == null || email.isEmpty()) && (savedId == null || savedId.isEmpty())) return;
            String existing = prefs.getString(KEY_AUTH_HISTORY, "");
            if (existing != null && !existing.isEmpty()) return; // already populated
            appendToHistory(
                ctx,
                prefs.getString(KEY_AUTH_PROVIDER, ""),
                prefs.getString(KEY_AUTH_ID, ""),
                email,
                prefs.getString(KEY_AUTH_NAME, ""),
                prefs.getString(KEY_AUTH_AVATAR, ""),
                "", ""
            );
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "migratePersistedToHistory failed", t);
        }
    }

    /**
     * Re-render the currently-open picker, if any. No-op when no picker is
     * open. Hops to the UI thread so background callers can drive it safely.
     */
    public static void refreshOpenPicker() {
        WeakReference<Activity> aRef = sOpenActivity;
        WeakReference<Runnable> rRef = sOpenRerender;
        if (aRef == null || rRef == null) return;
        final Activity activity = aRef.get();
        final Runnable rerender = rRef.get();
        if (activity == null || rerender == null) return;
        try {
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    // Re-read the live rerender ref inside the UI-thread tick
                    // so a dismiss-then-show race doesn't call a stale closure.
                    WeakReference<Runnable> current = sOpenRerender;
                    // Continue only if this closure is still the one stored for the open dialog.
                    // After a dismiss, or a new show(), the reference has been cleared or
                    // replaced, and the old closure is skipped.
                    if (current == null || current.get() != rerender) return;
                    try { rerender.run(); } catch (Throwable t) {
                        BugpunchLog.w(TAG, "refreshOpenPicker rerender failed", t);
                    }
                }
            });
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "refreshOpenPicker failed", t);
        }
    }
}
