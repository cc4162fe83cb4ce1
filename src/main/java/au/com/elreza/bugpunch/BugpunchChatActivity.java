package au.com.elreza.bugpunch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Fullscreen chat surface, themed via {@link BugpunchTheme}.
 */
public class BugpunchChatActivity extends Activity {

    private static final String TAG = "[Bugpunch.ChatActivity]";

    static final String EXTRA_THREAD_ID = "bugpunch_chat_thread_id";

    private BugpunchChatView mView;
    private FrameLayout mRoot;

    /** Theme colours, resolved in onCreate. */
    private int COLOR_BG;
    private int COLOR_TEXT_DIM;

    /**
     * Converts dp to pixels, rounding to the nearest pixel; for example 32dp at density 2.75 gives
     * 88px.
     */
    private int dp(int n) { return Math.round(n * getResources().getDisplayMetrics().density); }

    /** Whether the chat view is currently visible. */
    public static boolean isChatVisible() {
        return BugpunchChatView.isChatVisible();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /** Floating ✕ close button anchored to the top-right of the root. */
    private View buildFloatingClose() {
        TextView close = new TextView(this);
        close.setText("✕");  // ✕ cross glyph
        close.setTextColor(COLOR_TEXT_DIM);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setGravity(Gravity.CENTER);
        close.setClickable(true);
        close.setFocusable(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        // Fixed translucent dark fill (alpha 0xCC), not taken from the theme.
        bg.setColor(0xCC1B1F25);
        close.setBackground(bg);
        close.setOnClickListener(v -> onCloseClicked(v));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(32), dp(32));
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.topMargin = dp(8);
        lp.rightMargin = dp(8);
        close.setLayoutParams(lp);
        return close;
    }

    /** Launches the chat activity without a thread id. */
    public static void launch() { launch(null); }

    /**
     * Launch the chat activity, optionally passing a thread id as an
     * Intent extra. Null/empty omits the extra.
     */
    public static void launch(String threadId) {
        // Launching needs a host activity; without one the call only logs and returns, leaving the
        // banner state untouched.
        Activity cur = BugpunchUnity.currentActivity();
        if (cur == null) {
            BugpunchLog.w(TAG, "no activity to launch from");
            return;
        }
        // Any explicit open clears the banner's dismissed state.
        BugpunchPoller.clearChatBannerDismissed();
        Intent intent = new Intent(cur, BugpunchChatActivity.class);
        // NEW_TASK is needed because the launching context may not be in a task this activity can
        // join; without it startActivity can throw when called from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Null and empty ids are treated the same, so the receiving side never sees an empty
        // extra.
        if (threadId != null && !threadId.isEmpty()) {
            intent.putExtra(EXTRA_THREAD_ID, threadId);
        }
        cur.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme colours must be resolved before any view is built, since buildFloatingClose and
        // the backdrop read these fields.
        COLOR_BG       = BugpunchTheme.color("backdrop",        0xFF101216);
        COLOR_TEXT_DIM = BugpunchTheme.color("textSecondary",   0xFFB8C2CF);
        // Pause the ring while the chat activity is in the foreground;
        // resumeRing() in onDestroy is the counterpart.
        try { BugpunchRecorder.getInstance().pauseRing(); }
        catch (Throwable ignored) {}
        // Log and track the unread badge count at open time.
        int unreadAtOpen = BugpunchReportOverlay.getLastUnreadCount();
        BugpunchLog.d(TAG, "chat opened (badge was: " + unreadAtOpen + ")");
        try {
            BugpunchRuntime.trackEvent("chat_opened_with_unread",
                "{\"count\":" + unreadAtOpen + "}");
        } catch (Throwable ignored) {}
        // Allow all orientations while chat is open.
        try { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR); }
        catch (Throwable ignored) {}
        // Window and root share the backdrop colour, so no other colour shows through during the
        // keyboard resize.
        getWindow().setBackgroundDrawable(new ColorDrawable(COLOR_BG));
        // Resize the content region when the keyboard shows instead of
        // panning the whole window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mRoot = new FrameLayout(this);
        mRoot.setBackgroundColor(COLOR_BG);
        mRoot.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        // Inset the root for the system bars.
        mRoot.setFitsSystemWindows(true);
        setContentView(mRoot);

        // Added before the close button so the button draws on top of the chat view in the
        // FrameLayout.
        mView = new BugpunchChatView(this);
        mRoot.addView(mView, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        mRoot.addView(buildFloatingClose());

        // The board is single-thread, so a thread id extra is only logged.
        try {
            // getStringExtra can be null when the extra was omitted, so the id is checked for null
            // and empty again here.
            String tid = (getIntent() != null)
                ? getIntent().getStringExtra(EXTRA_THREAD_ID) : null;
            if (tid != null && !tid.isEmpty()) {
                BugpunchLog.i(TAG, "chat deep-link threadId=" + tid
                        + " — board is single-thread, opening default thread (#29)");
            }
        } catch (Throwable ignored) {}
    }

    @Override
    public void onDestroy() {
        // Destroy the chat view before resuming the ring, so the view stops work before recording
        // picks up again.
        if (mView != null) mView.destroy();
        // Counterpart to the pauseRing() in onCreate.
        try { BugpunchRecorder.getInstance().resumeRing(); }
        catch (Throwable ignored) {}
        // super.onDestroy runs last so the view and recorder are torn down while the activity is
        // still valid.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Detach before super.onPause and attach after super.onResume, so the view is live only
        // while the activity is in the foreground.
        if (mView != null) mView.detach();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mView != null) mView.attach();
    }
}
