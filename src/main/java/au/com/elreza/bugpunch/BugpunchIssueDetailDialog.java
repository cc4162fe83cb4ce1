package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An issue the player filed, over the game: its title and description and the comments on it
 * from the server ({@code GET /api/issues/:id}), with a composer that comments
 * ({@code POST /api/issues/:id/comments}) by the keyboard's send key or the button, with a
 * capture from {@link BugpunchCapturePill} or a picked image attached.
 *
 * <p>The static methods after the helpers are the bodies of the dialog's lambdas
 * ({@code BugpunchIssueDetailDialog$$ExternalSyntheticLambda*} and the shared chat lambda files).
 */
public final class BugpunchIssueDetailDialog {
    private static final String TAG = "[Bugpunch.IssueDetail]";
    private static final int TIMEOUT_MS = 15000;
    private static final int LONG_DESCRIPTION_CHARS = 280;

    /** A file waiting in the composer; {@code url} is set once it reached the server. */
    public static class PendingAttachment {
        final String path;
        final String type;

        PendingAttachment(String path, String type) {
            this.path = path;
            this.type = type;
        }
    }

    private final Activity mActivity;
    private final String mIssueId;
    private final Dialog mDialog;
    private final Handler mUi = new Handler(Looper.getMainLooper());
    private final ExecutorService mIo = Executors.newSingleThreadExecutor();
    private final List<PendingAttachment> mPending = new ArrayList<>();
    private JSONObject mIssue;
    private JSONArray mComments = new JSONArray();
    private boolean mSending;
    /** The dialog comes back once the capture pill is gone, with a capture or closed without one. */
    private final Runnable mAfterCapture = new Runnable() {
        @Override public void run() {
            if (BugpunchCapturePill.isShowing()) mUi.postDelayed(this, 300);
            else mDialog.show();
        }
    };

    private final TextView mTitle;
    private final TextView mStatus;
    private final ScrollView mScroll;
    private final LinearLayout mList;
    private final LinearLayout mStrip;
    private final EditText mInput;
    private final TextView mSend;

    /** Opens the issue over the activity and loads it. */
    public static BugpunchIssueDetailDialog show(Activity activity, String issueId) {
        BugpunchIssueDetailDialog d = new BugpunchIssueDetailDialog(activity, issueId);
        d.mDialog.show();
        d.load();
        return d;
    }

    private BugpunchIssueDetailDialog(Activity activity, String issueId) {
        mActivity = activity;
        mIssueId = issueId;
        mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(BugpunchTheme.color("backdrop", 0xAA000000)));
        }
        mDialog.setOnDismissListener(d -> mIo.shutdown());

        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(BugpunchPretty.cardBackground(activity));
        BugpunchPretty.applyCardShadow(card);
        card.setPadding(dp(16), dp(12), dp(16), dp(12));
        card.setOnClickListener(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda4(this, 5));

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        mTitle = label(BugpunchStrings.text("issueTitle", "Your report"), "textPrimary", "fontSizeTitle", 18);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = button("✕", "cardBorder");
        close.setOnClickListener(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda4(this, 0));
        header.addView(close);
        card.addView(header);

        mStatus = label("", "error", "fontSizeCaption", 12);
        mStatus.setVisibility(View.GONE);
        mStatus.setOnClickListener(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda4(this, 4));
        card.addView(mStatus);

        mScroll = new ScrollView(activity);
        mList = new LinearLayout(activity);
        mList.setOrientation(LinearLayout.VERTICAL);
        mScroll.addView(mList);
        card.addView(mScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        mStrip = new LinearLayout(activity);
        mStrip.setVisibility(View.GONE);
        card.addView(mStrip);

        LinearLayout composer = new LinearLayout(activity);
        composer.setGravity(Gravity.CENTER_VERTICAL);
        TextView attach = button("+", "cardBackground");
        attach.setOnClickListener(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda4(this, 3));
        composer.addView(attach);
        TextView capture = button("◉", "cardBackground");
        capture.setOnClickListener(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda4(this, 2));
        composer.addView(capture);
        mInput = new EditText(activity);
        mInput.setHint(BugpunchStrings.text("issueCommentHint", "Add a comment"));
        mInput.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        mInput.setHintTextColor(BugpunchTheme.color("textMuted", 0xFF7A8491));
        mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mInput.setOnEditorActionListener(new BugpunchChatViewEditorActionListener(this, 1));
        composer.addView(mInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        mSend = button(BugpunchStrings.text("issueSend", "Send"), "accentPrimary");
        mSend.setOnClickListener(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda4(this, 1));
        composer.addView(mSend);
        card.addView(composer);

        FrameLayout root = new FrameLayout(activity);
        root.setPadding(dp(16), dp(32), dp(16), dp(16));
        root.setOnClickListener(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda4(this, 6));
        root.addView(card, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mDialog.setContentView(root);
    }

    public void dismiss() { mDialog.dismiss(); }

    // ----- helpers -------------------------------------------------------

    private int dp(int n) { return Math.round(n * mActivity.getResources().getDisplayMetrics().density); }

    private TextView label(String text, String colorKey, String sizeKey, int sizeSp) {
        return BugpunchPretty.label(mActivity, text, colorKey, sizeKey, sizeSp);
    }

    private TextView button(String text, String fillKey) { return BugpunchPretty.button(mActivity, text, fillKey); }

    private void load() { mIo.execute(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda7(this, 0)); }

    private void status(String text) {
        mStatus.setText(text);
        mStatus.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private JSONObject request(String method, String path, JSONObject body) throws Exception {
        Map<String, String> headers = BugpunchHttp.baseHeaders(mActivity);
        if (headers == null) return null;
        BugpunchHttp.Result res = BugpunchHttp.jsonRequest(method, BugpunchHttp.absoluteUrl(path), headers,
                body == null ? null : body.toString(), TIMEOUT_MS, TIMEOUT_MS);
        if (!res.ok) BugpunchLog.w(TAG, method + " " + path + " -> HTTP " + res.code + " " + res.body);
        return res.ok ? new JSONObject(res.body) : null;
    }

    private void addAttachment(String path, String type) {
        if (path == null) return;
        mPending.add(new PendingAttachment(path, type));
        new BugpunchIssueDetailDialog$$ExternalSyntheticLambda7(this, 1).run();
    }

    private View comment(JSONObject c) {
        LinearLayout b = new LinearLayout(mActivity);
        b.setOrientation(LinearLayout.VERTICAL);
        b.setPadding(dp(10), dp(6), dp(10), dp(6));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BugpunchTheme.color("cardBackground", 0xF0222222));
        bg.setStroke(1, BugpunchTheme.color("cardBorder", 0xFF474747));
        bg.setCornerRadius(dp(10));
        b.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, dp(4), 0, dp(4));
        b.setLayoutParams(lp);
        b.addView(label(c.optString("author", ""), "textTertiary", "fontSizeCaption", 11));
        if (!c.optString("body").isEmpty()) b.addView(label(c.optString("body"), "textPrimary", "fontSizeBody", 15));
        JSONArray atts = c.optJSONArray("attachments");
        for (int i = 0; atts != null && i < atts.length(); i++) {
            JSONObject a = atts.optJSONObject(i);
            if (a == null || a.optString("url").isEmpty()) continue;
            TextView file = label(("video".equals(a.optString("type")) ? "▶ " : "📎 ") + a.optString("name"),
                    "textSecondary", "fontSizeCaption", 13);
            file.setOnClickListener(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda14(this, a.optString("url"), 0));
            b.addView(file);
        }
        return b;
    }

    // ----- BugpunchIssueDetailDialog$$ExternalSyntheticLambda4: clicks -----

    /** ✕ closes. */
    static void onCloseClicked(BugpunchIssueDetailDialog d, View v) {
        d.dismiss();
    }

    /** Send the comment with its attachments. */
    static void sendComment(BugpunchIssueDetailDialog d, View v) {
        String text = d.mInput.getText().toString().trim();
        if (d.mSending || (text.isEmpty() && d.mPending.isEmpty())) return;
        d.mSending = true;
        new BugpunchChatViewRunnable6(d.mSend, 1).run();
        JSONArray files = new JSONArray();
        for (PendingAttachment a : d.mPending) {
            try { files.put(new JSONObject().put("path", a.path).put("type", a.type)); }
            catch (Exception ignored) { }
        }
        d.status("");
        d.mIo.execute(new BugpunchChatViewRunnable35((Object) d, text, files, 7));
    }

    /** Capture the game: the dialog steps aside for the capture pill, then comes back. */
    static void captureGame(BugpunchIssueDetailDialog d, View v) {
        d.mDialog.hide();
        BugpunchIssueDetailDialog$$ExternalSyntheticLambda26 done = new BugpunchIssueDetailDialog$$ExternalSyntheticLambda26(d);
        BugpunchCapturePill.show(d.mActivity, done, done);
        d.mUi.postDelayed(d.mAfterCapture, 300);
    }

    /** Attach an image from the device. */
    static void pickImage(BugpunchIssueDetailDialog d, View v) {
        BugpunchImagePicker.pick(d.mActivity, new BugpunchIssueDetailDialog$$ExternalSyntheticLambda26(d));
    }

    /** A tap on the status line clears it and reloads. */
    static void clearStatusAndReload(BugpunchIssueDetailDialog d, View v) {
        d.status("");
        d.load();
    }

    /** A tap on the card stays on it (the backdrop around it closes). */
    static void ignoreCardTap(BugpunchIssueDetailDialog d, View v) {
    }

    /** A tap on the backdrop closes, unless a comment is on its way. */
    static void closeUnlessSending(BugpunchIssueDetailDialog d, View v) {
        if (!d.mSending) d.dismiss();
    }

    // ----- BugpunchIssueDetailDialog$$ExternalSyntheticLambda7 -------------

    /** Fetch the issue and its comments (I/O thread). */
    static void fetchIssue(BugpunchIssueDetailDialog d) {
        try {
            JSONObject got = d.request("GET", "/api/issues/" + d.mIssueId, null);
            if (got != null) {
                JSONArray comments = got.optJSONArray("comments");
                d.mUi.post(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda16(d, got.getJSONObject("issue"),
                        comments == null ? new JSONArray() : comments, 0));
                return;
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "load failed", t);
        }
        d.mUi.post(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda7(d, 2));
    }

    /** The composer's attachments, each with ✕ to remove it. */
    static void renderAttachmentStrip(BugpunchIssueDetailDialog d) {
        d.mStrip.removeAllViews();
        for (PendingAttachment a : d.mPending) {
            TextView chip = d.button(("video".equals(a.type) ? "▶ " : "🖼 ") + new File(a.path).getName() + " ✕", "cardBackground");
            chip.setOnClickListener(new BugpunchChatViewClickListener5(2, d, a));
            d.mStrip.addView(chip);
        }
        d.mStrip.setVisibility(d.mPending.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The issue didn't load. */
    static void showLoadFailed(BugpunchIssueDetailDialog d) {
        d.status(BugpunchStrings.text("issueLoadFailed", "Couldn't load this report. Tap to retry."));
    }

    // ----- BugpunchIssueDetailDialog$$ExternalSyntheticLambda14 ------------

    /** Open a comment's attachment. */
    static void openAttachment(BugpunchIssueDetailDialog d, String url, View v) {
        BugpunchHttp.openServerFile(d.mActivity, url);
    }

    /** Copy the issue's id (to quote it to the team). */
    static void copyIssueId(BugpunchIssueDetailDialog d, String id, View v) {
        ClipboardManager clip = (ClipboardManager) d.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clip != null) clip.setPrimaryClip(ClipData.newPlainText("issue", id));
    }

    // ----- BugpunchIssueDetailDialog$$ExternalSyntheticLambda16 ------------

    /** Show the issue and its comments. */
    static void showIssue(BugpunchIssueDetailDialog d, JSONObject issue, JSONArray comments) {
        d.mIssue = issue;
        String title = issue.optString("title");
        d.mTitle.setText(title.isEmpty() ? BugpunchStrings.text("issueTitle", "Your report") : title);
        renderComments(d, issue, comments);
    }

    /** Show the comments under the issue, newest last, and keep it in view. */
    static void renderComments(BugpunchIssueDetailDialog d, JSONObject issue, JSONArray comments) {
        d.mComments = comments;
        d.mList.removeAllViews();
        String state = issue.optString("status", "open");
        TextView id = d.label("#" + issue.optString("id") + " · " + state, "textSecondary", "fontSizeCaption", 12);
        id.setOnClickListener(new BugpunchIssueDetailDialog$$ExternalSyntheticLambda14(d, issue.optString("id"), 1));
        d.mList.addView(id);
        String description = issue.optString("description");
        if (!description.isEmpty()) {
            TextView text = d.label(description, "textPrimary", "fontSizeBody", 15);
            d.mList.addView(text);
            if (description.length() > LONG_DESCRIPTION_CHARS) {
                text.setMaxLines(6);
                TextView more = d.label(BugpunchStrings.text("chatShowMore", "Show more"), "textSecondary", "fontSizeCaption", 12);
                more.setOnClickListener(new BugpunchChatViewClickListener5(6, d, text));
                d.mList.addView(more);
            }
        }
        if (comments.length() == 0) {
            d.mList.addView(d.label(BugpunchStrings.text("issueNoComments", "No comments yet."), "textMuted", "fontSizeBody", 14));
        }
        for (int i = 0; i < comments.length(); i++) d.mList.addView(d.comment(comments.optJSONObject(i)));
        d.mUi.post(() -> d.mScroll.fullScroll(View.FOCUS_DOWN));
    }

    // ----- capture and pick results (...Lambda26) ---------------------------

    static void reshowWithScreenshot(BugpunchIssueDetailDialog d, String path) {
        d.mDialog.show();
        d.addAttachment(path, "image");
    }

    static void reshowWithCapture(BugpunchIssueDetailDialog d, String path, boolean isVideo) {
        d.mDialog.show();
        d.addAttachment(path, isVideo ? "video" : "image");
    }

    static void attachPickedImage(BugpunchIssueDetailDialog d, String path) {
        d.addAttachment(path, "image");
    }

    // ----- the shared chat lambda files --------------------------------------

    static void removePendingAttachment(BugpunchIssueDetailDialog d, PendingAttachment a, View v) {
        d.mPending.remove(a);
        new BugpunchIssueDetailDialog$$ExternalSyntheticLambda7(d, 1).run();
    }

    /** Show a long description whole, or short again. */
    static void toggleShowMore(BugpunchIssueDetailDialog d, TextView body, View v) {
        boolean collapsed = body.getMaxLines() != Integer.MAX_VALUE;
        body.setMaxLines(collapsed ? Integer.MAX_VALUE : 6);
        ((TextView) v).setText(collapsed ? BugpunchStrings.text("chatShowLess", "Show less")
                : BugpunchStrings.text("chatShowMore", "Show more"));
    }

    /** The keyboard's send key (or Enter) sends. */
    static boolean sendOnEditorAction(BugpunchIssueDetailDialog d, TextView v, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_SEND && !enter) return false;
        sendComment(d, v);
        return true;
    }

    /** Upload the attachments, then post the comment (I/O thread); the list shows it once taken. */
    static void uploadAndPostComment(BugpunchIssueDetailDialog d, String text, JSONArray files) {
        JSONObject sent = null;
        try {
            JSONArray atts = new JSONArray();
            for (int i = 0; i < files.length(); i++) {
                File f = new File(files.getJSONObject(i).getString("path"));
                String name = f.getName();
                BugpunchHttp.Result up = BugpunchHttp.multipartUpload(BugpunchHttp.absoluteUrl("/api/files"),
                        BugpunchHttp.baseHeaders(d.mActivity), f, "file", name,
                        name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg", TIMEOUT_MS, TIMEOUT_MS);
                if (!up.ok) throw new IllegalStateException(name + ": HTTP " + up.code);
                atts.put(new JSONObject().put("type", files.getJSONObject(i).getString("type"))
                        .put("url", new JSONObject(up.body).getString("path")).put("name", name));
            }
            sent = d.request("POST", "/api/issues/" + d.mIssueId + "/comments",
                    new JSONObject().put("body", text).put("attachments", atts));
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "comment failed", t);
        }
        final JSONObject comment = sent;
        d.mUi.post(() -> {
            d.mSending = false;
            new BugpunchChatViewRunnable6(d.mSend, 0).run();
            if (comment == null) {
                d.status(BugpunchStrings.text("issueSendFailed", "Your comment wasn't sent."));
                return;
            }
            d.mInput.setText("");
            for (int i = 0; i < files.length(); i++) {
                String sentPath = files.optJSONObject(i).optString("path");
                for (int j = 0; j < d.mPending.size(); j++) {
                    if (d.mPending.get(j).path.equals(sentPath)) { d.mPending.remove(j); break; }
                }
            }
            new BugpunchIssueDetailDialog$$ExternalSyntheticLambda7(d, 1).run();
            d.mComments.put(comment);
            renderComments(d, d.mIssue == null ? new JSONObject() : d.mIssue, d.mComments);
        });
    }
}
