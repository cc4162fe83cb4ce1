/*
 * Full-screen host for the Bugpunch feedback/reports view. launch builds an intent from the
 * current Unity activity, optionally carrying an item id that onCreate hands to openItemById.
 * onCreate reads theme colors, pauses the recorder ring buffer, then stacks the view and two
 * floating buttons in one FrameLayout. Lifecycle is paired: onResume attaches the view, while
 * onDestroy detaches it and resumes the ring. Back presses go to the view's goBack first, and the
 * view reports sub-view changes through onChildViewChanged to show or hide the back button.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.content.Intent;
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
 * Full-screen activity hosting {@link BugpunchFeedbackView}.
 *
 * <p>Pauses the recorder's ring buffer via
 * {@link BugpunchRecorder#pauseRing()} while open and resumes it on destroy.
 */
public class BugpunchFeedbackActivity extends Activity
        implements BugpunchFeedbackView.Host {

    private static final String TAG = "[Bugpunch.FeedbackActivity]";
    /** Intent extra carrying the id of a feedback item to open on arrival. */
    private static final String EXTRA_FEEDBACK_ITEM_ID = "bp_feedback_item_id";

    private FrameLayout mRoot;
    private BugpunchFeedbackView mView;
    private View mBackBtn;

    // Theme tokens fetched from BugpunchTheme at onCreate.
    private int COLOR_BG;
    private int COLOR_TEXT_DIM;

    /**
     * Passes no id, so onCreate finds no extra and opens no specific item.
     */
    public static void launch() { launch((String) null); }

    /** Launch the reports activity and (optionally) open the viewer for
     *  the given item id on arrival. */
    public static void launch(String feedbackItemId) {
        Activity host = BugpunchUnity.currentActivity();
        if (host == null) {
            BugpunchLog.w(TAG, "no activity to launch from");
            return;
        }
        Intent it = new Intent(host, BugpunchFeedbackActivity.class);
        // A null or empty id adds no extra, so no item is opened on arrival.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (feedbackItemId != null && !feedbackItemId.isEmpty()) {
            it.putExtra(EXTRA_FEEDBACK_ITEM_ID, feedbackItemId);
        }
        host.startActivity(it);
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // Colors must be read before buildFloatingBack and buildFloatingClose run, since both read
        // COLOR_TEXT_DIM when creating their text.
        COLOR_BG = BugpunchTheme.color("backdrop", 0xFF101216);
        COLOR_TEXT_DIM = BugpunchTheme.color("textSecondary", 0xFFB8C2CF);
        // Errors are swallowed so the feedback screen still opens if the recorder is unavailable;
        // the matching resumeRing call is in onDestroy.
        try { BugpunchRecorder.getInstance().pauseRing(); }
        catch (Throwable ignored) {}

        // Follow the physical device orientation.
        // `SCREEN_ORIENTATION_FULL_SENSOR = 10`.
        try { setRequestedOrientation(10); }
        catch (Throwable ignored) {}

        // Window and root share COLOR_BG, so areas outside the inset root match the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(COLOR_BG));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mRoot = new FrameLayout(this);
        mRoot.setBackgroundColor(COLOR_BG);
        mRoot.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Inset all content off system bars.
        mRoot.setFitsSystemWindows(true);
        setContentView(mRoot);

        mView = new BugpunchFeedbackView(this, this);
        mRoot.addView(mView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Floating back button. Visible only when the view is in a
        // sub-view; the host updates visibility via onChildViewChanged.
        mBackBtn = buildFloatingBack();
        // FrameLayout draws children in the order they are added, so both buttons sit above the
        // feedback view.
        mRoot.addView(mBackBtn);

        View closeBtn = buildFloatingClose();
        mRoot.addView(closeBtn);

        if (getIntent() != null) {
            String id = getIntent().getStringExtra(EXTRA_FEEDBACK_ITEM_ID);
            // The item is opened here, before onResume calls attach for the first time.
            if (id != null && !id.isEmpty()) mView.openItemById(id);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the attach from onResume, then lets recording continue once the screen is gone.
        if (mView != null) mView.detach();
        try { BugpunchRecorder.getInstance().resumeRing(); }
        catch (Throwable ignored) {}
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        if (mView != null) mView.attach();
    }

    @Override
    public void onBackPressed() {
        // goBack returning true means the view handled the step, such as leaving a sub-view;
        // otherwise the default behaviour finishes the activity.
        if (mView != null && mView.goBack()) return; // consumed
        super.onBackPressed();
    }

    // ── Host interface ────────────────────────────────────────────

    @Override public void onChildViewChanged(boolean isChildView) {
        if (mBackBtn != null) {
            // GONE rather than INVISIBLE, so the hidden button does not take clicks or space.
            mBackBtn.setVisibility(isChildView ? View.VISIBLE : View.GONE);
        }
    }

    // ── Button builders ───────────────────────────────────────────

    private View buildFloatingBack() {
        TextView btn = new TextView(this);
        btn.setText("\u2039");
        btn.setTextColor(COLOR_TEXT_DIM);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        btn.setGravity(Gravity.CENTER);
        btn.setClickable(true);
        btn.setFocusable(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xCC1B1F25);
        btn.setBackground(bg);
        btn.setOnClickListener(v -> {
            // Jumps straight to the list view instead of stepping back through goBack.
            if (mView != null) mView.showListView();
        });
        // A 32dp circle inset 8dp from the top-left corner; the close button mirrors it on the
        // right.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(32), dp(32));
        lp.gravity = Gravity.START | Gravity.TOP;
        lp.topMargin = dp(8);
        lp.leftMargin = dp(8);
        btn.setLayoutParams(lp);
        // Hidden until a sub-view is shown.
        btn.setVisibility(View.GONE);
        return btn;
    }

    private View buildFloatingClose() {
        TextView btn = new TextView(this);
        btn.setText("\u2715");
        btn.setTextColor(COLOR_TEXT_DIM);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        btn.setGravity(Gravity.CENTER);
        btn.setClickable(true);
        btn.setFocusable(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xCC1B1F25);
        btn.setBackground(bg);
        // Finishes the activity from any view, which triggers onDestroy and resumes the ring.
        btn.setOnClickListener(v -> finish());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(32), dp(32));
        lp.gravity = Gravity.END | Gravity.TOP;
        lp.topMargin = dp(8);
        lp.rightMargin = dp(8);
        btn.setLayoutParams(lp);
        return btn;
    }

    private int dp(int v) {
        // Converts dp to pixels with rounding; at density 2.625, dp(32) = round(84.0) = 84 and
        // dp(8) = round(21.0) = 21.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
