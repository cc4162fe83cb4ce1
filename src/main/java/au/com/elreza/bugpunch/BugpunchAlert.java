package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Themed N-button Android {@link Dialog}. Every colour is read live from
 * {@link BugpunchTheme} at construction time.
 *
 * <p>Supports up to 3 buttons stacked vertically and an optional cancel
 * callback.
 */
public final class BugpunchAlert {

    private static final String TAG = "[Bugpunch.Alert]";

    private BugpunchAlert() {
    }

    public static void show(final Activity activity, final String title,
                            final String message,
                            final String primaryTitle, final Runnable primary,
                            final String secondaryTitle, final Runnable secondary,
                            final String tertiaryTitle, final Runnable tertiary,
                            final boolean destructivePrimary) {
        showAdvanced(activity, title, message, primaryTitle, primary,
                secondaryTitle, secondary, tertiaryTitle, tertiary,
                destructivePrimary, /*cancelable*/ true, null);
    }

    /**
     * Full-control variant. Adds a cancel callback fired when the dialog is
     * cancelled without any button having been pressed.
     * Cancelable=false disables hardware back; tap-outside is always off.
     * Without an Activity the primary action runs immediately.
     */
    public static void showAdvanced(final Activity activity, final String title,
                                    final String message,
                                    final String primaryTitle, final Runnable primary,
                                    final String secondaryTitle, final Runnable secondary,
                                    final String tertiaryTitle, final Runnable tertiary,
                                    final boolean destructivePrimary,
                                    final boolean cancelable,
                                    final Runnable onCancel) {
        // With no Activity there is nowhere to show a dialog, so the primary action runs straight
        // away and every other callback, including onCancel, is dropped.
        if (activity == null) {
            if (primary != null) primary.run();
            return;
        }
        // Views may only be built on the UI thread, so callers on any thread are posted there, and
        // the dialog appears later rather than before this method returns.
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    showOnUiThread(activity, title, message, primaryTitle, primary,
                            secondaryTitle, secondary, tertiaryTitle, tertiary,
                            destructivePrimary, cancelable, onCancel);
                } catch (Throwable t) {
                    BugpunchLog.w(TAG, "show failed", t);
                    BugpunchSdkErrorOverlay.reportThrowable(TAG, "show", t);
                }
            }
        });
    }

    /**
     * Themed info-alert for in-process SDK callers.
     *
     * <p>Resolves the current foreground Activity from the Unity bridge
     * and shows a themed OK-only alert. Logs and does nothing when no
     * Activity is resolvable.
     */
    public static void showInfo(final String title, final String message) {
        // This returns quietly when no Activity is found, instead of taking the null-Activity path
        // in showAdvanced.
        final Activity activity = BugpunchUnity.currentActivity();
        if (activity == null) {
            BugpunchLog.w(TAG, "showInfo: no foreground Activity");
            return;
        }
        // Null title or message become empty strings, which the layout treats as absent and leaves
        // out.
        show(activity,
                title == null ? "" : title,
                message == null ? "" : message,
                BugpunchStrings.text("alertOk", "OK"), null);
    }

    private static void showOnUiThread(final Activity activity, final String title,
                                       final String message,
                                       final String primaryTitle, final Runnable primary,
                                       final String secondaryTitle, final Runnable secondary,
                                       final String tertiaryTitle, final Runnable tertiary,
                                       final boolean destructivePrimary,
                                       final boolean cancelable,
                                       final Runnable onCancel) {
        // The translucent full-screen theme lets the window cover the whole screen, with the
        // themed backdrop colour behind a centred card.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(
                    new android.graphics.drawable.ColorDrawable(BugpunchTheme.color("backdrop", 0x99000000)));
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(cancelable);
        // Tapping the dimmed backdrop never closes the dialog, even when cancelable is true; only
        // hardware back can cancel it.
        dialog.setCanceledOnTouchOutside(false);

        // Set once any button has been pressed so onCancel doesn't fire too.
        final boolean[] actionFired = { false };
        if (onCancel != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override public void onCancel(DialogInterface d) {
                    if (actionFired[0]) return;
                    actionFired[0] = true;
                    onCancel.run();
                }
            });
        }

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(dp(activity, 20), dp(activity, 20),
                dp(activity, 20), dp(activity, 20));

        // Card panel with the themed card background and shadow.
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(BugpunchPretty.cardBackground(activity));
        BugpunchPretty.applyCardShadow(card);
        int hPad = dp(activity, 28), vPad = dp(activity, 32);
        card.setPadding(hPad, vPad, hPad, dp(activity, 24));
        // The card is as wide as the screen minus 16dp a side, at most 360dp and never below
        // 280dp. For example, on a 320dp screen this gives 288dp, while on a 400dp screen the
        // 360dp cap applies.
        int maxW = Math.max(dp(activity, 280), activity.getResources().getDisplayMetrics().widthPixels - dp(activity, 32));
        int cardW = Math.min(dp(activity, 360), maxW);
        LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(cardW,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(card, cardLp);

        if (title != null && !title.isEmpty()) {
            TextView titleLabel = new TextView(activity);
            titleLabel.setText(title);
            titleLabel.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
            titleLabel.setTypeface(Typeface.DEFAULT_BOLD);
            titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    BugpunchTheme.sp("fontSizeTitle", 20));
            titleLabel.setGravity(Gravity.CENTER);
            card.addView(titleLabel);
        }

        if (message != null && !message.isEmpty()) {
            TextView msgLabel = new TextView(activity);
            msgLabel.setText(message);
            msgLabel.setTextColor(BugpunchTheme.color("textSecondary", 0xFFA8B2BF));
            msgLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    BugpunchTheme.sp("fontSizeBody", 14));
            msgLabel.setGravity(Gravity.CENTER);
            msgLabel.setLineSpacing(dp(activity, 2), 1.0f);
            LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The gap above the message is added only when a title is shown, so a message-only
            // alert has no stray space at the top.
            mlp.topMargin = dp(activity, title != null && !title.isEmpty() ? 10 : 0);
            msgLabel.setLayoutParams(mlp);
            card.addView(msgLabel);
        }

        Button primaryBtn = new Button(activity);
        // The primary button is always added, even with a null title or action, so every alert can
        // be closed by a button; a null title falls back to the localised OK text.
        primaryBtn.setText(primaryTitle != null ? primaryTitle : BugpunchStrings.text("alertOk", "OK"));
        primaryBtn.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        primaryBtn.setTypeface(Typeface.DEFAULT_BOLD);
        primaryBtn.setAllCaps(false);
        GradientDrawable primaryBg = new GradientDrawable();
        primaryBg.setColor(destructivePrimary
                ? BugpunchTheme.color("accentRecord", 0xFFD22E2E)
                : BugpunchTheme.color("accentPrimary", 0xFF2A7BE0));
        // The corner radius theme value is in dp and is turned into pixels here.
        primaryBg.setCornerRadius(dp(activity, BugpunchTheme.dpRaw("cardRadius", 12)));
        primaryBtn.setBackground(primaryBg);
        LinearLayout.LayoutParams pLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp(activity, 44));
        pLp.topMargin = dp(activity, 24);
        primaryBtn.setLayoutParams(pLp);
        primaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actionFired[0] = true;
                // The dialog is dismissed before the action runs, so an action that opens another
                // alert finds this one already closing.
                dialog.dismiss();
                if (primary != null) primary.run();
            }
        });
        card.addView(primaryBtn);

        // Secondary and tertiary buttons are added only when their title is non-empty; a non-null
        // action with an empty title is never reachable.
        if (secondaryTitle != null && !secondaryTitle.isEmpty()) {
            card.addView(flatButton(activity, secondaryTitle, dialog, secondary, actionFired));
        }
        if (tertiaryTitle != null && !tertiaryTitle.isEmpty()) {
            card.addView(flatButton(activity, tertiaryTitle, dialog, tertiary, actionFired));
        }

        // Wrap in a scroll view so big content survives on tiny screens.
        android.widget.ScrollView scroll = new android.widget.ScrollView(activity);
        // fillViewport stretches root to the scroll view's height, so root's centre gravity still
        // centres a short card vertically while a tall one scrolls.
        scroll.setFillViewport(true);
        FrameLayout.LayoutParams sLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        scroll.addView(root, sLp);

        dialog.setContentView(scroll);
        dialog.show();
    }

    /** Two-button compat overload. */
    public static void show(final Activity activity, final String title,
                            final String message,
                            final String primaryTitle, final Runnable primary,
                            final String secondaryTitle, final Runnable secondary) {
        // The three-button show always passes cancelable true and no cancel callback, so hardware
        // back closes the dialog and nothing runs.
        show(activity, title, message, primaryTitle, primary,
                secondaryTitle, secondary, null, null, false);
    }

    /** Two-button overload with optional destructive primary colour. */
    public static void show(final Activity activity, final String title,
                            final String message,
                            final String primaryTitle, final Runnable primary,
                            final String secondaryTitle, final Runnable secondary,
                            final boolean destructivePrimary) {
        show(activity, title, message, primaryTitle, primary,
                secondaryTitle, secondary, null, null, destructivePrimary);
    }

    /** Single-button overload. */
    public static void show(final Activity activity, final String title,
                            final String message,
                            final String primaryTitle, final Runnable primary) {
        show(activity, title, message, primaryTitle, primary,
                null, null, null, null, false);
    }

    private static Button flatButton(final Activity activity, final String title, final Dialog dialog,
                                     final Runnable action, final boolean[] actionFired) {
        Button b = new Button(activity);
        b.setText(title);
        b.setTextColor(BugpunchTheme.color("textSecondary", 0xFFA8B2BF));
        b.setBackgroundColor(0x00000000);
        b.setAllCaps(false);
        b.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp(activity, 44));
        lp.topMargin = dp(activity, 4);
        b.setLayoutParams(lp);
        b.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actionFired[0] = true;
                dialog.dismiss();
                if (action != null) action.run();
            }
        });
        return b;
    }

    /**
     * The value is cast, not rounded, so fractions of a pixel are dropped. For example, 2dp at
     * density 1.5 gives 3px, and 1dp at density 1.75 gives 1px.
     */
    private static int dp(Activity activity, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }
}
