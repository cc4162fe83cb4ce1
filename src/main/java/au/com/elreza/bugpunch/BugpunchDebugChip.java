/*
 * Shows and removes one tap-to-revoke overlay view, attached straight to the host activity's
 * WindowManager. Every change to the static sChip/sWm pair happens in a runnable posted to the
 * main-thread handler, so show and hide run on the UI thread in the order they were called. show
 * does nothing while a view is mounted, and hide removes the view and clears both fields. The view
 * is a horizontal pill holding a dot and a label, placed bottom-center, and a tap calls
 * BugpunchTunnel.revokeIdeConsent.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Persistent "being debugged" chip shown during a debug session. It sits
 * bottom-center above the app content; tapping it revokes IDE consent.
 */
public final class BugpunchDebugChip {
    private static final String TAG = "Bugpunch.DebugChip";

    /**
     * Handler on the main looper, so callers on any thread can post view work and the posted
     * show/hide runnables run in order.
     */
    private static final Handler sUi = new Handler(Looper.getMainLooper());
    /**
     * Non-null only after addView succeeded, so it doubles as the "mounted" flag.
     */
    private static View sChip;
    /**
     * Kept so hide removes the view through the same WindowManager that added it, without needing
     * the activity again.
     */
    private static WindowManager sWm;

    private BugpunchDebugChip() {}

    /** Show the chip if not already visible. Idempotent. */
    public static void show(final Activity host) {
        // A null host returns before anything is posted.
        if (host == null) return;
        sUi.post(new Runnable() {
            @Override public void run() {
                // Checked on the UI thread inside the runnable, so two shows posted back to back
                // add only one view: the second runs after the first has set sChip.
                if (sChip != null) return; // already showing

                final View chip = buildChip(host);
                final WindowManager wm = (WindowManager) host.getSystemService(Context.WINDOW_SERVICE);

                try {
                    wm.addView(chip, layoutParams(host));
                    // Both fields are assigned only after addView returns, so a failed add leaves
                    // them null and a later show can try again.
                    sChip = chip;
                    sWm = wm;
                } catch (Exception e) {
                    BugpunchLog.w(TAG, "show addView failed", e);
                }
            }
        });
    }

    /** Hide the chip if visible. Idempotent. */
    public static void hide() {
        sUi.post(new Runnable() {
            @Override public void run() {
                try {
                    if (sChip != null && sWm != null) {
                        // removeView can throw if the window is already gone; the catch swallows
                        // that and the fields are cleared either way, so a later show mounts a
                        // fresh view.
                        sWm.removeView(sChip);
                    }
                } catch (Exception ignored) { /* already detached */ }
                sChip = null;
                sWm = null;
            }
        });
    }

    /** True if the chip is currently mounted. */
    public static boolean isShowing() {
        // Read directly rather than posted, so a show that has been posted but has not yet run
        // still reports false.
        return sChip != null;
    }

    // ── View construction ────────────────────────────────────────────────

    private static View buildChip(Activity host) {
        // Scale for dp-to-pixel conversion; the int casts truncate, e.g. at density 2.625, 14dp
        // gives 36.75, stored as 36px.
        final float density = host.getResources().getDisplayMetrics().density;
        final Context ctx = host;

        LinearLayout chip = new LinearLayout(ctx);
        chip.setOrientation(LinearLayout.HORIZONTAL);
        chip.setGravity(android.view.Gravity.CENTER_VERTICAL);
        int hp = (int) (14 * density);
        int vp = (int) (9 * density);
        chip.setPadding(hp, vp, (int) (16 * density), vp);

        // Pill background — dark translucent + 1dp border ring.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BugpunchTheme.color("cardBackground", 0xF0222222));
        bg.setStroke((int) (1 * density), BugpunchTheme.color("cardBorder", 0xFF474747));
        bg.setCornerRadius(22 * density);
        chip.setBackground(bg);
        chip.setClickable(true);
        chip.setElevation(4 * density);

        // Tap revokes consent.
        chip.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The tap does not remove the chip itself; it only calls into the tunnel.
                BugpunchTunnel.revokeIdeConsent();
            }
        });

        // Static red dot.
        View dot = new View(ctx);
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setShape(GradientDrawable.OVAL);
        dotBg.setColor(BugpunchTheme.color("accentRecord", 0xFFD22E2E));
        dot.setBackground(dotBg);
        int dotSize = (int) (9 * density);
        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dotSize, dotSize);
        dotLp.rightMargin = (int) (9 * density);
        chip.addView(dot, dotLp);

        // Label.
        TextView label = new TextView(ctx);
        label.setText(BugpunchStrings.text("debugChipLabel", "Being debugged — tap to disconnect"));
        label.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, BugpunchTheme.sp("fontSizeBody", 14));
        chip.addView(label);

        return chip;
    }

    private static WindowManager.LayoutParams layoutParams(Activity host) {
        // Application-level window that never takes focus, so input keeps
        // going to the app window beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                android.graphics.PixelFormat.TRANSLUCENT);
        // With BOTTOM gravity, lp.y offsets the window upward from the bottom edge, e.g. 36dp at
        // density 3 gives 108px.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        float density = host.getResources().getDisplayMetrics().density;
        lp.y = (int) (36 * density); // ~36dp above the bottom edge
        return lp;
    }
}
