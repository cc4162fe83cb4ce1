/*
 * Presents a modal consent card, one at a time, and turns the user's choice into a boolean
 * decision. present looks up the current activity and wires the decision to the poller report, the
 * Unity message and, on accept only, the tunnel consent grant. With no activity, present sends a
 * decline straight away and shows nothing. show claims the static sShowing flag under a class
 * lock, then builds and shows the dialog on the UI thread. The flag is cleared, and the callback
 * runs once, when either button is tapped or when building the dialog throws.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Native dialog asking the user to allow a QA debug session.
 *
 * <p>Tapping accept calls {@code BugpunchTunnel.markIdeConsentGranted()}.</p>
 */
public final class BugpunchDebugConsentDialog {

    private static final String TAG = "[Bugpunch.DebugConsent]";
    /**
     * Volatile, so isShowing on any thread sees the writes made on the UI thread in the button
     * handlers and the failure path.
     */
    private static volatile boolean sShowing = false;

    private BugpunchDebugConsentDialog() {}

    /** Callback for dialog resolution. */
    public interface DecisionCallback {
        /** {@code true} = Allow tapped; {@code false} = Not now tapped or the dialog failed to show. */
        void onDecision(boolean accepted);
    }

    /** Returns true if the dialog is currently being presented. */
    public static boolean isShowing() {
        // True from the moment show claims the flag, before the dialog is actually on screen.
        return sShowing;
    }

    /**
     * Show the dialog on the current Unity activity. The accept/decline
     * outcome is reported via {@link BugpunchPoller#reportDebugSessionDecision}
     * and forwarded to the C# side via {@link BugpunchUnity#sendMessage}.
     * Declines automatically when there is no activity.
     *
     * @param reason    QA-supplied reason text (may be {@code null}).
     * @param urgency   "next_idle" / "next_launch" add a hint line; anything else shows none.
     */
    public static void present(final String reason, final String urgency) {
        final Activity activity = BugpunchUnity.currentActivity();
        if (activity == null) {
            BugpunchLog.w(TAG, "no activity — auto-declining debug consent");
            // Sends the same two decline signals as a user tap on "Not now", and skips the consent
            // grant.
            BugpunchPoller.reportDebugSessionDecision("decline");
            BugpunchUnity.sendMessage("BugpunchClient", "OnDebugConsentResult", "decline");
            return;
        }
        show(activity, reason, urgency, new DecisionCallback() {
            @Override public void onDecision(boolean accepted) {
                // The same string goes to both the poller and Unity.
                String decisionStr = accepted ? "accept" : "decline";
                BugpunchPoller.reportDebugSessionDecision(decisionStr);
                BugpunchUnity.sendMessage("BugpunchClient", "OnDebugConsentResult", decisionStr);
                if (accepted) {
                    // Runs only after both reports have been sent, and only for accept.
                    BugpunchTunnel.markIdeConsentGranted();
                }
            }
        });
    }

    /**
     * Show the consent dialog. Automatically runs on the UI thread. Skips
     * presentation if the dialog is already showing.
     *
     * @param activity  host activity for window attach.
     * @param reason    QA-supplied reason text (may be {@code null}).
     * @param urgency   "next_idle" / "next_launch" — affects copy hint.
     * @param cb        decision callback.
     */
    public static void show(Activity activity, String reason, String urgency,
                            DecisionCallback cb) {
        // Null arguments return without claiming the flag or calling the callback, so the caller
        // gets no decision in that case.
        if (activity == null || cb == null) return;
        // Checked and set together on the calling thread before posting, so only one of several
        // concurrent calls can pass.
        synchronized (BugpunchDebugConsentDialog.class) {
            if (sShowing) {
                BugpunchLog.i(TAG, "consent dialog already showing — ignoring duplicate request");
                return;
            }
            sShowing = true;
        }
        // runOnUiThread runs the block at once if already on the UI thread; otherwise it posts it
        // to that thread.
        activity.runOnUiThread(() -> {
            try {
                showOnUiThread(activity, reason, urgency, cb);
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "show failed", t);
                BugpunchSdkErrorOverlay.reportThrowable(TAG, "show", t);
                // Cleared before the callback so that code inside the callback can call show
                // again.
                sShowing = false;
                cb.onDecision(false);
            }
        });
    }

    // ── Internal ────────────────────────────────────────────────────────────

    private static void showOnUiThread(Activity activity, String reason, String urgency,
                                        DecisionCallback cb) {
        sShowing = true;
        final Dialog dialog = new Dialog(activity,
                android.R.style.Theme_Translucent_NoTitleBar);

        Window win = dialog.getWindow();
        if (win != null) {
            // Translucent black fill behind the card, dimming the activity underneath.
            win.setBackgroundDrawable(new ColorDrawable(0x99000000));
        }
        // With back-press and outside-tap dismissal off, only the two buttons can close the
        // dialog, and those are the paths that clear sShowing and call the callback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        FrameLayout root = new FrameLayout(activity);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // ── Card ──
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(BugpunchPretty.cardBackground(activity));
        BugpunchPretty.applyCardShadow(card);
        int pad = dp(activity, 28);
        card.setPadding(pad, dp(activity, 32), pad, dp(activity, 24));

        // Fixed 340dp width, centered both ways in the full-screen root.
        FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams(
                dp(activity, 340),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cardLp.gravity = Gravity.CENTER;
        card.setLayoutParams(cardLp);

        // Title.
        TextView title = new TextView(activity);
        title.setText(BugpunchStrings.text("debugConsentTitle", "QA wants to connect"));
        title.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                BugpunchTheme.sp("fontSizeTitle", 20));
        title.setGravity(Gravity.CENTER);
        card.addView(title);

        // Body — QA-supplied reason or generic default.
        TextView body = new TextView(activity);
        // The reason is trimmed, and null or whitespace-only text falls back to the default, e.g.
        // "  crash on login " shows as "crash on login" while "   " shows the default body.
        String msg = (reason != null && !reason.trim().isEmpty())
                ? reason.trim()
                : BugpunchStrings.text("debugConsentBodyDefault",
                        "QA would like to open a debug session on your device to investigate an issue.");
        body.setText(msg);
        body.setTextColor(BugpunchTheme.color("textSecondary", 0xFFA8B2BF));
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                BugpunchTheme.sp("fontSizeBody", 14));
        body.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams bodyLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyLp.topMargin = dp(activity, 10);
        body.setLayoutParams(bodyLp);
        card.addView(body);

        // Urgency hint — small caption.
        if ("next_idle".equals(urgency) || "next_launch".equals(urgency)) {
            TextView hint = new TextView(activity);
            String hintText = "next_idle".equals(urgency)
                    ? BugpunchStrings.text("debugConsentUrgencyIdle",
                            "QA flagged this as non-urgent — you can decline and they'll try again later.")
                    : BugpunchStrings.text("debugConsentUrgencyLaunch",
                            "QA flagged this for next launch — you can decline safely.");
            hint.setText(hintText);
            hint.setTextColor(BugpunchTheme.color("textTertiary", 0xFF7A8492));
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            hint.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            hintLp.topMargin = dp(activity, 8);
            hint.setLayoutParams(hintLp);
            card.addView(hint);
        }

        // Allow button.
        Button allowBtn = new Button(activity);
        allowBtn.setText(BugpunchStrings.text("debugConsentAccept", "Allow"));
        allowBtn.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        allowBtn.setTypeface(Typeface.DEFAULT_BOLD);
        allowBtn.setAllCaps(false);
        GradientDrawable allowBg = new GradientDrawable();
        allowBg.setColor(BugpunchTheme.color("accentPrimary", 0xFF2A7BE0));
        // The theme radius is in dp units and is converted to pixels here.
        allowBg.setCornerRadius(dp(activity,
                BugpunchTheme.dpRaw("cardRadius", 12)));
        allowBtn.setBackground(allowBg);

        LinearLayout.LayoutParams allowLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 48));
        allowLp.topMargin = dp(activity, 24);
        allowBtn.setLayoutParams(allowLp);
        allowBtn.setOnClickListener(v -> {
            // Cleared before dismiss and the callback, so the callback sees isShowing false and
            // can present a new dialog.
            sShowing = false;
            dialog.dismiss();
            cb.onDecision(true);
        });
        card.addView(allowBtn);

        // Decline button.
        Button notNowBtn = new Button(activity);
        notNowBtn.setText(BugpunchStrings.text("debugConsentDecline", "Not now"));
        notNowBtn.setTextColor(BugpunchTheme.color("textSecondary", 0xFFA8B2BF));
        notNowBtn.setBackgroundColor(0x00000000);
        notNowBtn.setAllCaps(false);

        LinearLayout.LayoutParams notNowLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 40));
        notNowLp.topMargin = dp(activity, 4);
        notNowBtn.setLayoutParams(notNowLp);
        notNowBtn.setOnClickListener(v -> {
            // Same order as accept: release the flag, dismiss, then report false.
            sShowing = false;
            dialog.dismiss();
            cb.onDecision(false);
        });
        card.addView(notNowBtn);

        root.addView(card);
        dialog.setContentView(root);
        dialog.show();
    }

    private static int dp(Activity activity, float dIp) {
        // applyDimension returns a float that the cast truncates, e.g. 28dp at density 2.625 gives
        // 73.5, which becomes 73px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dIp, activity.getResources().getDisplayMetrics());
    }
}
