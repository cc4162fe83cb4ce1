/*
 * Logs an error raised inside the SDK under the caller's tag and the failing step, and adds it to
 * the report's UI breadcrumbs. For testers with a resumed activity, it also adds a text strip to
 * the top of that window for SHOW_MS and then removes it.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Errors inside the SDK: logged and put in the report log; testers also see
 * them for a few seconds in a red strip at the top of the screen.
 */
public final class BugpunchSdkErrorOverlay {
    /**
     * How long each strip stays, in milliseconds (5 s).
     */
    private static final long SHOW_MS = 5000;

    private BugpunchSdkErrorOverlay() {}

    public static void reportThrowable(String tag, String where, Throwable t) {
        final String text = "Bugpunch error in " + tag + "." + where + ": " + t;
        BugpunchLog.e(tag, where + " failed", t);
        BugpunchLogReader.uiBreadcrumb(text);
        // Players stop here, so the error only reaches the log and the breadcrumbs.
        if (!BugpunchTunnel.isTester()) return;
        final Activity activity = BugpunchRuntime.getResumedActivity();
        if (activity == null) return;
        // Views may only be changed on the UI thread. Each call adds its own strip and later
        // removes only that one.
        activity.runOnUiThread(() -> {
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            final TextView strip = new TextView(activity);
            strip.setText(text);
            strip.setTextColor(Color.WHITE);
            strip.setBackgroundColor(0xE0B00020);
            // 8 dp in pixels, truncated; at density 2.5 this is 20 px on every side.
            int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
            strip.setPadding(pad, pad, pad, pad);
            decor.addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            strip.postDelayed(() -> decor.removeView(strip), SHOW_MS);
        });
    }
}
