/*
 * Builds a column in the bottom-right corner of the activity's decor view. From the top down it
 * holds a hidden status line, a hidden list of tool buttons and an always-visible handle. Each
 * button's listener is built with its tool key, and onToolButtonClicked treats the key "tools" as
 * the handle, which shows or hides the list. Any other key hides the list and posts runTool.
 * runTool files a report or opens a screen, and a filed report is confirmed through
 * showStatusBriefly. All view work goes through the UI thread or the main-looper handler mUi.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tester's floating tools, shown over the game once a tester signed in (debug mode): a
 * handle that opens a column of tools (file a report or add to a recent one, the inbox, the
 * chat, the feedback board) and a status line for what a tool did. It follows the screen in
 * front ({@link BugpunchOverlayWatch}).
 */
public final class BugpunchToolsOverlay {
    private static final String TAG = "[Bugpunch.Tools]";
    private static final long STATUS_MS = 3000;
    /**
     * The single overlay. Nothing here clears it, so once an overlay exists, later show calls do
     * nothing.
     */
    private static BugpunchToolsOverlay sShown;

    private final Activity mActivity;
    private final Handler mUi = new Handler(Looper.getMainLooper());
    private final LinearLayout mRoot;
    private final LinearLayout mTools;
    private final TextView mStatus;

    public static void show(final Activity activity) {
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            // The check runs on the UI thread, so two show calls cannot both create an overlay.
            if (sShown != null) return;
            sShown = new BugpunchToolsOverlay(activity);
            BugpunchOverlayWatch.watch(sShown.mRoot, "tools");
        });
    }

    private BugpunchToolsOverlay(Activity activity) {
        mActivity = activity;
        mRoot = new LinearLayout(activity);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setGravity(Gravity.END);
        // Added first, so the status line sits above the tools and the handle.
        mStatus = button("", "cardBackground", 0xF0222222);
        mStatus.setVisibility(View.GONE);
        mRoot.addView(mStatus);
        mTools = new LinearLayout(activity);
        mTools.setOrientation(LinearLayout.VERTICAL);
        mTools.setVisibility(View.GONE);
        String[][] tools = {
                { "report", BugpunchStrings.text("toolsReport", "Report a bug") },
                { "inbox", BugpunchStrings.text("toolsInbox", "Inbox") },
                { "chat", BugpunchStrings.text("toolsChat", "Chat") },
                { "feedback", BugpunchStrings.text("toolsFeedback", "Feedback") } };
        for (String[] tool : tools) {
            TextView b = button(tool[1], "cardBackground", 0xF0222222);
            b.setOnClickListener(new BugpunchChatViewClickListener5(8, this, tool[0]));
            mTools.addView(b);
        }
        mRoot.addView(mTools, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added last, so the handle stays at the bottom of the column, next to the screen corner.
        TextView handle = button("🐞", "accentPrimary", 0xFF2A7BE0);
        handle.setOnClickListener(new BugpunchChatViewClickListener5(8, this, "tools"));
        mRoot.addView(handle);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // Leaves 12 dp from the right edge and 48 dp from the bottom.
        lp.setMargins(0, 0, dp(12), dp(48));
        mRoot.setLayoutParams(lp);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mRoot);
    }

    /**
     * Converts dp to whole pixels; at density 3, dp(12) gives 36.
     */
    private int dp(int n) { return Math.round(n * mActivity.getResources().getDisplayMetrics().density); }

    private TextView button(String text, String fillKey, int fallback) {
        TextView b = new TextView(mActivity);
        b.setText(text);
        b.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        BugpunchTheme.applyTextSize(b, "fontSizeBody", 14);
        b.setPadding(dp(14), dp(8), dp(14), dp(8));
        GradientDrawable bg = new GradientDrawable();
        // Uses the theme's colour for fillKey, or the caller's fallback when the theme does not
        // set it.
        bg.setColor(BugpunchTheme.color(fillKey, fallback));
        bg.setCornerRadius(dp(18));
        b.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        lp.setMargins(0, dp(3), 0, dp(3));
        b.setLayoutParams(lp);
        return b;
    }

    /** The handle opens or closes the tools; a tool closes them, then runs. */
    static void onToolButtonClicked(BugpunchToolsOverlay o, String tool, View v) {
        boolean open = o.mTools.getVisibility() == View.VISIBLE;
        // Handle while closed: the list becomes visible. Handle while open: it hides. Any tool: it
        // hides.
        o.mTools.setVisibility(open || !"tools".equals(tool) ? View.GONE : View.VISIBLE);
        // Posting defers the tool until after the click has been handled, so the list is already
        // hidden when the tool runs.
        if (!"tools".equals(tool)) o.mUi.post(new BugpunchChatViewRunnable35(tool, o, ((TextView) v).getText().toString(), 9));
    }

    /** Run a tool. */
    static void runTool(String tool, BugpunchToolsOverlay o, String label) {
        BugpunchLog.i(TAG, "tool: " + label);
        Activity front = BugpunchUnity.currentActivity();
        switch (tool) {
            case "report":
                Runnable fresh = () -> {
                    // A bare "bug" report. The confirmation is posted to mUi so the status line is
                    // changed on the main thread.
                    BugpunchReportingService.reportBug("bug", "", "", null);
                    o.mUi.post(new BugpunchChatViewRunnable40(9, o, BugpunchStrings.text("toolsReported", "Report sent")));
                };
                // When showIfRecent returns false, the new report is filed at once; otherwise
                // fresh is handed to the chooser.
                if (!BugpunchReportChooser.showIfRecent(front, fresh)) fresh.run();
                break;
            case "inbox":
                BugpunchInboxActivity.launch();
                break;
            case "chat":
                BugpunchChatActivity.launch();
                break;
            // Any key other than report, inbox or chat, such as "feedback", opens the feedback
            // board.
            default:
                BugpunchFeedbackActivity.launch();
                break;
        }
    }

    /** The status line shows a while. */
    static void showStatusBriefly(BugpunchToolsOverlay o, String text) {
        o.mStatus.setText(text);
        o.mStatus.setVisibility(View.VISIBLE);
        // Schedules a runnable that holds the status view, to run after STATUS_MS (3 s).
        o.mUi.postDelayed(new BugpunchChatViewRunnable6(o.mStatus, 5), STATUS_MS);
    }

    static void hideStatus(TextView status) {
        // GONE rather than INVISIBLE, so the hidden line takes no space in the column.
        status.setVisibility(View.GONE);
    }
}
