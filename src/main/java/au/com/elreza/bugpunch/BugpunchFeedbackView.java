package au.com.elreza.bugpunch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The players' feedback board: the list of items from the server ({@code GET /api/feedback}),
 * one item with its replies, voting and replying, and the new-report form (title, description,
 * files from the image picker or the capture pill). A file uploads as soon as it is added and its
 * chip shows whether it is on the server or failed; a failed one is tapped to retry.
 *
 * <p>The static methods after the helpers are the bodies of the view's lambdas
 * ({@code BugpunchFeedbackView$$ExternalSyntheticLambda*} and the shared {@code BugpunchChatView*}
 * lambda files).
 */
public class BugpunchFeedbackView extends LinearLayout {
    private static final String TAG = "[Bugpunch.FeedbackView]";
    private static final int TIMEOUT_MS = 15000;
    private static final int LONG_BODY_CHARS = 280;
    private static final int LIST = 0, DETAIL = 1, FORM = 2;

    /** The host shows its back button while an item or the form is shown. */
    public interface Host {
        void onChildViewChanged(boolean isChildView);
    }

    /** A file of the form or of a reply; {@code url} is set once it reached the server. */
    public static class PendingAttachment {
        final String path;
        final String type;
        volatile String url;
        volatile boolean failed;

        PendingAttachment(String path, String type) {
            this.path = path;
            this.type = type;
        }
    }

    /** Files captured while the screen had stepped aside, with the drafts they go back to. */
    private static final List<PendingAttachment> sCarried = new ArrayList<>();
    private static boolean sCarriedForReply;
    private static String[] sCarriedDrafts;

    private final Host mHost;
    private final Handler mUi = new Handler(Looper.getMainLooper());
    /** One thread: a form's uploads run before its submission, which is queued after them. */
    private final ExecutorService mIo = Executors.newSingleThreadExecutor();
    private final ArrayList<PendingAttachment> mFormPending = new ArrayList<>();
    private final ArrayList<PendingAttachment> mReplyPending = new ArrayList<>();
    private final Set<String> mShowTime = new HashSet<>();
    private ArrayList<JSONObject> mItems = new ArrayList<>();
    private JSONObject mOpenItem;
    private String mOpenItemId;
    private int mShown = -1;
    private boolean mAttached;
    private boolean mDetached;
    private boolean mSubmitting;
    private Runnable mRetry;
    /** The form's files as they were when the report was sent. */
    private ArrayList<PendingAttachment> mSubmitFiles = new ArrayList<>();
    /** The reply's files as they were when it was sent. */
    private ArrayList<PendingAttachment> mReplyFiles = new ArrayList<>();

    private final TextView mStatus;
    private final ScrollView mListScroll, mDetailScroll, mFormScroll;
    private final LinearLayout mList, mDetail, mReplies, mReplyStrip, mReplyComposer, mForm, mFormStrip;
    private final EditText mReplyInput, mTitleInput, mDescriptionInput;
    private final TextView mReplySend, mFormError, mSubmit;

    public BugpunchFeedbackView(Context context, Host host) {
        super(context);
        mHost = host;
        setOrientation(VERTICAL);
        setBackgroundColor(BugpunchTheme.color("backdrop", 0xFF101216));

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(48), dp(8), dp(48), dp(4));
        TextView title = label(BugpunchStrings.text("feedbackTitle", "Feedback"), "textPrimary", "fontSizeTitle", 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView refresh = button("↻", "cardBackground");
        refresh.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda8(this, 3));
        header.addView(refresh);
        TextView create = button(BugpunchStrings.text("feedbackNew", "+ New"), "accentPrimary");
        create.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda8(this, 0));
        header.addView(create);
        addView(header);

        mStatus = label("", "error", "fontSizeCaption", 12);
        mStatus.setPadding(dp(16), dp(4), dp(16), dp(4));
        mStatus.setVisibility(GONE);
        mStatus.setOnClickListener(new BugpunchChatViewClickListener5(5, this, mRetry));
        addView(mStatus);

        FrameLayout pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mList = column();
        mListScroll = page(pages, mList);
        mDetail = column();
        mDetailScroll = page(pages, mDetail);
        mForm = column();
        mFormScroll = page(pages, mForm);

        // The open item: its fields are rendered above the replies, the composer stays below.
        mReplies = column();
        mReplyStrip = new LinearLayout(context);
        mReplyComposer = column();
        mReplyComposer.addView(mReplyStrip);
        LinearLayout replyRow = new LinearLayout(context);
        replyRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView replyPick = button("+", "cardBackground");
        replyPick.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda9(this, mReplyStrip, 0));
        replyRow.addView(replyPick);
        TextView replyCapture = button("◉", "cardBackground");
        replyCapture.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda9(this, mReplyStrip, 1));
        replyRow.addView(replyCapture);
        mReplyInput = input(BugpunchStrings.text("feedbackReplyHint", "Write a reply"), false);
        replyRow.addView(mReplyInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mReplySend = button(BugpunchStrings.text("feedbackReplySend", "Send"), "accentPrimary");
        mReplySend.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda8(this, 1));
        replyRow.addView(mReplySend);
        mReplyComposer.addView(replyRow);

        // The new-report form.
        mForm.addView(label(BugpunchStrings.text("feedbackFormTitle", "New report"), "textPrimary", "fontSizeTitle", 16));
        mTitleInput = input(BugpunchStrings.text("feedbackTitleHint", "Title"), false);
        mForm.addView(mTitleInput);
        mDescriptionInput = input(BugpunchStrings.text("feedbackDescriptionHint", "What happened, or what would you like?"), true);
        mForm.addView(mDescriptionInput);
        mFormStrip = new LinearLayout(context);
        mFormStrip.setOrientation(VERTICAL);
        mForm.addView(mFormStrip);
        LinearLayout fileRow = new LinearLayout(context);
        TextView pick = button(BugpunchStrings.text("feedbackAddImage", "+ Image"), "cardBackground");
        pick.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda9(this, mFormStrip, 0));
        fileRow.addView(pick);
        TextView capture = button(BugpunchStrings.text("feedbackCapture", "◉ Capture"), "cardBackground");
        capture.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda9(this, mFormStrip, 1));
        fileRow.addView(capture);
        mForm.addView(fileRow);
        mFormError = label("", "error", "fontSizeCaption", 12);
        mFormError.setVisibility(GONE);
        mForm.addView(mFormError);
        LinearLayout submitRow = new LinearLayout(context);
        mSubmit = button(BugpunchStrings.text("feedbackSubmit", "Submit"), "accentPrimary");
        mSubmit.setOnClickListener(new BugpunchChatViewClickListener24(this, mTitleInput, mDescriptionInput, mFormError, 1));
        submitRow.addView(mSubmit);
        TextView cancel = button(BugpunchStrings.text("feedbackCancel", "Cancel"), "cardBackground");
        cancel.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda8(this, 2));
        submitRow.addView(cancel);
        mForm.addView(submitRow);

        synchronized (sCarried) {
            if (!sCarried.isEmpty()) {
                boolean forReply = sCarriedForReply;
                mTitleInput.setText(sCarriedDrafts[0]);
                mDescriptionInput.setText(sCarriedDrafts[1]);
                mReplyInput.setText(sCarriedDrafts[2]);
                for (PendingAttachment a : sCarried) addFile(forReply, a.path, a.type);
                sCarried.clear();
                // Posted: the host's back button is made after this view.
                if (!forReply) mUi.post(new BugpunchFeedbackView$$ExternalSyntheticLambda2(this, 2));
            }
        }
        if (mShown < 0) show(LIST);
    }

    /** Opens the item (a push's deep link): it is fetched and shown with its replies. */
    public void openItemById(String id) {
        if (id != null && !id.isEmpty()) new BugpunchFeedbackView$$ExternalSyntheticLambda0(this, id, 3).run();
    }

    /** Reloads what is shown; runs on every resume. */
    public void attach() {
        if (mDetached) return;
        mAttached = true;
        if (mShown == LIST) mIo.execute(new BugpunchFeedbackView$$ExternalSyntheticLambda2(this, 0));
        else if (mShown == DETAIL) mIo.execute(new BugpunchFeedbackView$$ExternalSyntheticLambda0(this, mOpenItemId, 0));
    }

    public void detach() {
        mAttached = false;
        mDetached = true;
        mIo.shutdown();
    }

    /** Back from an item or the form goes to the list; true when the press was used. */
    public boolean goBack() {
        if (mShown == LIST) return false;
        showListView();
        return true;
    }

    public void showListView() {
        new BugpunchFeedbackView$$ExternalSyntheticLambda2(this, 1).run();
    }

    // ----- helpers -------------------------------------------------------

    private int dp(int n) { return Math.round(n * getResources().getDisplayMetrics().density); }

    private TextView label(String text, String colorKey, String sizeKey, int sizeSp) {
        return BugpunchPretty.label(getContext(), text, colorKey, sizeKey, sizeSp);
    }

    private TextView button(String text, String fillKey) { return BugpunchPretty.button(getContext(), text, fillKey); }

    private EditText input(String hint, boolean multiLine) {
        EditText e = new EditText(getContext());
        e.setHint(hint);
        e.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        e.setHintTextColor(BugpunchTheme.color("textMuted", 0xFF7A8491));
        e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | (multiLine ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0));
        if (multiLine) e.setMinLines(4);
        return e;
    }

    private LinearLayout column() {
        LinearLayout c = new LinearLayout(getContext());
        c.setOrientation(VERTICAL);
        c.setPadding(dp(12), dp(8), dp(12), dp(8));
        return c;
    }

    private ScrollView page(FrameLayout pages, LinearLayout content) {
        ScrollView s = new ScrollView(getContext());
        s.addView(content);
        s.setVisibility(GONE);
        pages.addView(s);
        return s;
    }

    private void show(int which) {
        mShown = which;
        mListScroll.setVisibility(which == LIST ? VISIBLE : GONE);
        mDetailScroll.setVisibility(which == DETAIL ? VISIBLE : GONE);
        mFormScroll.setVisibility(which == FORM ? VISIBLE : GONE);
        if (mHost != null) mHost.onChildViewChanged(which != LIST);
    }

    private void status(String text, Runnable retry) {
        new BugpunchChatViewRunnable35((Object) this, text, retry, 5).run();
    }

    /** Posts to the screen from the I/O thread, unless the screen has gone. */
    private void toScreen(Runnable r) {
        new BugpunchFeedbackView$$ExternalSyntheticLambda4(0, new BugpunchFeedbackView$$ExternalSyntheticLambda35(this, r, 0)).run();
    }

    private JSONObject request(String method, String path, JSONObject body) throws Exception {
        Map<String, String> headers = BugpunchHttp.baseHeaders(getContext());
        if (headers == null) return null;
        BugpunchHttp.Result res = BugpunchHttp.jsonRequest(method, BugpunchHttp.absoluteUrl(path), headers,
                body == null ? null : body.toString(), TIMEOUT_MS, TIMEOUT_MS);
        if (!res.ok) BugpunchLog.w(TAG, method + " " + path + " -> HTTP " + res.code + " " + res.body);
        return res.ok ? new JSONObject(res.body.isEmpty() ? "{}" : res.body) : null;
    }

    private static String id(JSONObject item) { return item.optString("id"); }

    private TextView voteButton(JSONObject item) {
        TextView vote = button("▲ " + item.optInt("votes"), "cardBackground");
        if (item.optBoolean("voted")) new BugpunchChatViewRunnable6(vote, 4).run();
        return vote;
    }

    /** The files of an item or a reply, each opened with a tap. */
    private void addFiles(LinearLayout into, JSONObject o) {
        JSONArray atts = o.optJSONArray("attachments");
        for (int i = 0; atts != null && i < atts.length(); i++) {
            JSONObject a = atts.optJSONObject(i);
            if (a == null || a.optString("url").isEmpty()) continue;
            TextView file = label(("video".equals(a.optString("type")) ? "▶ " : "🖼 ") + a.optString("name"),
                    "textSecondary", "fontSizeBody", 14);
            file.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda20(this, a.optString("url"), 0));
            into.addView(file);
        }
    }

    private ArrayList<PendingAttachment> pendingOf(boolean forReply) { return forReply ? mReplyPending : mFormPending; }

    /** A file joins the form or the reply and starts uploading. */
    private void addFile(boolean forReply, String path, String type) {
        PendingAttachment a = new PendingAttachment(path, type);
        pendingOf(forReply).add(a);
        renderStrip(forReply ? mReplyStrip : mFormStrip);
        mIo.execute(new BugpunchFeedbackView$$ExternalSyntheticLambda4(1, new BugpunchChatViewRunnable40(1, this, a)));
    }

    private void renderStrip(LinearLayout strip) {
        new BugpunchChatViewRunnable40(3, this, strip).run();
    }

    /** A capture or a picked file: into its composer, or, when the screen stepped aside for the capture, back with it. */
    private void onFile(boolean forReply, LinearLayout composer, String path, String type) {
        if (path == null) return;
        if (!mDetached) {
            addFile(forReply, path, type);
            if (!forReply && mShown != FORM) new BugpunchFeedbackView$$ExternalSyntheticLambda2(this, 2).run();
            ScrollView scroll = forReply ? mDetailScroll : mFormScroll;
            mUi.post(() -> scroll.smoothScrollTo(0, composer.getBottom()));
            return;
        }
        synchronized (sCarried) {
            sCarried.add(new PendingAttachment(path, type));
            sCarriedForReply = forReply;
            sCarriedDrafts = new String[] {mTitleInput.getText().toString(), mDescriptionInput.getText().toString(),
                    mReplyInput.getText().toString()};
        }
        BugpunchFeedbackActivity.launch(forReply ? mOpenItemId : null);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private JSONArray uploaded(List<PendingAttachment> files) throws Exception {
        JSONArray atts = new JSONArray();
        for (PendingAttachment a : files) {
            if (a.url == null) throw new IllegalStateException("not uploaded: " + a.path);
            atts.put(new JSONObject().put("type", a.type).put("url", a.url).put("name", new File(a.path).getName()));
        }
        return atts;
    }

    private static boolean anyFailed(List<PendingAttachment> files) {
        for (PendingAttachment a : files) if (a.failed) return true;
        return false;
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda2 ----------------

    /** Fetch the board (I/O thread). */
    static void fetchBoard(BugpunchFeedbackView fv) {
        try {
            JSONObject board = fv.request("GET", "/api/feedback", null);
            JSONArray items = board == null ? null : board.optJSONArray("items");
            if (items == null) {
                fv.toScreen(new BugpunchFeedbackView$$ExternalSyntheticLambda2(fv, 3));
                return;
            }
            ArrayList<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) list.add(items.getJSONObject(i));
            fv.toScreen(new BugpunchFeedbackView$$ExternalSyntheticLambda38(fv, list, 0));
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "board fetch failed", t);
            fv.toScreen(new BugpunchFeedbackView$$ExternalSyntheticLambda2(fv, 3));
        }
    }

    /** Show the list, freshly fetched. */
    static void showListAndFetch(BugpunchFeedbackView fv) {
        fv.hideKeyboard();
        fv.mOpenItemId = null;
        fv.mOpenItem = null;
        fv.show(LIST);
        if (!fv.mDetached) fv.mIo.execute(new BugpunchFeedbackView$$ExternalSyntheticLambda2(fv, 0));
    }

    /** Show the new-report form with the title focused. */
    static void showNewReportForm(BugpunchFeedbackView fv) {
        fv.show(FORM);
        fv.mUi.post(new BugpunchChatViewRunnable35(fv, fv.mTitleInput, fv.mFormScroll, 2));
    }

    /** The board couldn't be loaded: say so; a tap on the line retries. */
    static void showBoardLoadFailed(BugpunchFeedbackView fv) {
        fv.status(BugpunchStrings.text("feedbackLoadFailed", "Can't load the feedback board. Tap to retry."),
                new BugpunchFeedbackView$$ExternalSyntheticLambda2(fv, 1));
    }

    /** Keep the newest reply in view. */
    static void scrollToNewestReply(BugpunchFeedbackView fv) {
        fv.mDetailScroll.fullScroll(View.FOCUS_DOWN);
    }

    /** The report didn't go: the form stays as it was, with the reason. */
    static void showSubmitFailed(BugpunchFeedbackView fv) {
        fv.mSubmitting = false;
        new BugpunchChatViewRunnable6(fv.mSubmit, 3).run();
        fv.mFormError.setText(anyFailed(fv.mFormPending)
                ? BugpunchStrings.text("feedbackFileFailed", "A file didn't upload: tap it to retry, or remove it.")
                : BugpunchStrings.text("feedbackSubmitFailed", "Your report didn't reach the team. Try again."));
        fv.mFormError.setVisibility(VISIBLE);
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda0 ----------------

    /** Fetch an item with its replies (I/O thread). */
    static void fetchItem(BugpunchFeedbackView fv, String id) {
        try {
            JSONObject item = fv.request("GET", "/api/feedback/" + id, null);
            fv.toScreen(item != null ? new BugpunchFeedbackView$$ExternalSyntheticLambda7(fv, item, 0)
                    : new BugpunchFeedbackView$$ExternalSyntheticLambda0(fv, id, 2));
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "item fetch failed", t);
            fv.toScreen(new BugpunchFeedbackView$$ExternalSyntheticLambda0(fv, id, 2));
        }
    }

    /** Vote for an item, or take the vote back (I/O thread). */
    static void sendVote(BugpunchFeedbackView fv, String id) {
        try {
            JSONObject answer = fv.request("POST", "/api/feedback/" + id + "/vote", new JSONObject());
            if (answer != null) {
                fv.toScreen(new BugpunchFeedbackView$$ExternalSyntheticLambda7(fv, answer, 1));
                return;
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "vote failed", t);
        }
        fv.toScreen(() -> {
            new BugpunchFeedbackView$$ExternalSyntheticLambda38(fv, fv.mItems, 0).run();
            if (fv.mOpenItem != null) new BugpunchFeedbackView$$ExternalSyntheticLambda7(fv, fv.mOpenItem, 0).run();
        });
        String text = BugpunchStrings.text("feedbackVoteFailed", "Your vote didn't count. Try again.");
        fv.toScreen(new BugpunchChatViewRunnable35((Object) fv, text, null, 5));
    }

    /** The item couldn't be loaded: a tap on the line tries again. */
    static void showItemLoadFailed(BugpunchFeedbackView fv, String id) {
        if (!id.equals(fv.mOpenItemId)) return;
        fv.mDetail.removeAllViews();
        fv.status(BugpunchStrings.text("feedbackItemFailed", "Can't load this item. Tap to retry."),
                new BugpunchFeedbackView$$ExternalSyntheticLambda0(fv, id, 3));
    }

    /** Open an item: shown at once as loading, then with what the server gives. */
    static void openItemAndFetch(BugpunchFeedbackView fv, String id) {
        fv.mOpenItemId = id;
        fv.mOpenItem = null;
        fv.mDetail.removeAllViews();
        fv.mDetail.addView(fv.label(BugpunchStrings.text("feedbackLoading", "Loading…"), "textMuted", "fontSizeBody", 14));
        fv.show(DETAIL);
        if (!fv.mDetached) fv.mIo.execute(new BugpunchFeedbackView$$ExternalSyntheticLambda0(fv, id, 0));
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda20: taps keyed by a string

    /** Open a file of an item or a reply in the device's app. */
    static void openFile(BugpunchFeedbackView fv, String url, View v) {
        BugpunchHttp.openServerFile(fv.getContext(), url);
    }

    /** The open item's vote button. */
    static void voteForOpenItem(BugpunchFeedbackView fv, String id, View v) {
        new BugpunchChatViewRunnable6((TextView) v, 2).run();
        fv.mIo.execute(new BugpunchFeedbackView$$ExternalSyntheticLambda0(fv, id, 1));
    }

    /** A tap on a row of the list opens its item. */
    static void openRowItem(BugpunchFeedbackView fv, String id, View v) {
        fv.openItemById(id);
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda8: buttons -------

    static void openNewReportForm(BugpunchFeedbackView fv, View v) {
        new BugpunchFeedbackView$$ExternalSyntheticLambda2(fv, 2).run();
    }

    /** Send the reply's text and files to the open item. */
    static void sendReply(BugpunchFeedbackView fv, View v) {
        String text = fv.mReplyInput.getText().toString().trim();
        if (fv.mOpenItemId == null || !fv.mReplySend.isEnabled() || (text.isEmpty() && fv.mReplyPending.isEmpty())) return;
        new BugpunchChatViewRunnable6(fv.mReplySend, 2).run();
        fv.mReplyFiles = new ArrayList<>(fv.mReplyPending);
        fv.mIo.execute(new BugpunchFeedbackView$$ExternalSyntheticLambda34(fv, fv.mOpenItemId, text,
                new BugpunchFeedbackView$$ExternalSyntheticLambda2(fv, 4), 1));
    }

    /** Cancel the form: a form with something in it is discarded only when confirmed. */
    static void cancelForm(BugpunchFeedbackView fv, View v) {
        Runnable discard = new BugpunchFeedbackView$$ExternalSyntheticLambda35(fv, new BugpunchFeedbackView$$ExternalSyntheticLambda2(fv, 1), 1);
        if (fv.mTitleInput.length() == 0 && fv.mDescriptionInput.length() == 0 && fv.mFormPending.isEmpty()) {
            discard.run();
        } else {
            new BugpunchFeedbackView$$ExternalSyntheticLambda54(1, () -> {
                fv.mTitleInput.setText("");
                fv.mDescriptionInput.setText("");
                fv.mFormPending.clear();
                fv.renderStrip(fv.mFormStrip);
                discard.run();
            }).onClick(v);
        }
    }

    /** Reload what is shown. */
    static void reloadShown(BugpunchFeedbackView fv, View v) {
        if (fv.mShown == DETAIL) fv.openItemById(fv.mOpenItemId);
        else if (fv.mShown == LIST) fv.showListView();
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda6: a row or a reply

    /** Vote from the list's row. */
    static void voteFromRow(BugpunchFeedbackView fv, JSONObject item, View v) {
        new BugpunchChatViewRunnable6((TextView) v, 2).run();
        fv.mIo.execute(new BugpunchFeedbackView$$ExternalSyntheticLambda0(fv, id(item), 1));
    }

    /** A tap on a reply shows or hides its time. */
    static void toggleReplyTime(BugpunchFeedbackView fv, JSONObject reply, View v) {
        if (!fv.mShowTime.remove(id(reply))) fv.mShowTime.add(id(reply));
        JSONArray replies = fv.mOpenItem == null ? null : fv.mOpenItem.optJSONArray("replies");
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; replies != null && i < replies.length(); i++) list.add(replies.optJSONObject(i));
        new BugpunchFeedbackView$$ExternalSyntheticLambda38(fv, list, 1).run();
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda7: server answers

    /** The open item arrived: its fields, files and vote, then its replies. */
    static void showItem(BugpunchFeedbackView fv, JSONObject item) {
        if (!id(item).equals(fv.mOpenItemId)) return;
        fv.mOpenItem = item;
        fv.status("", null);
        LinearLayout d = fv.mDetail;
        d.removeAllViews();
        TextView title = fv.label(item.optString("title"), "textPrimary", "fontSizeTitle", 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        d.addView(title);
        d.addView(fv.label(item.optString("author") + " · " + item.optString("status"), "textTertiary", "fontSizeCaption", 12));
        String body = item.optString("description");
        if (!body.isEmpty()) {
            TextView text = fv.label(body, "textPrimary", "fontSizeBody", 15);
            d.addView(text);
            if (body.length() > LONG_BODY_CHARS) {
                text.setMaxLines(6);
                TextView more = fv.label(BugpunchStrings.text("feedbackShowMore", "Show more"), "textSecondary", "fontSizeCaption", 12);
                more.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda54(0, new BugpunchChatViewRunnable35(fv, text, more, 4)));
                d.addView(more);
            }
        }
        fv.addFiles(d, item);
        TextView vote = fv.voteButton(item);
        vote.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda20(fv, id(item), 1));
        d.addView(vote);
        d.addView(fv.label(BugpunchStrings.text("feedbackReplies", "Replies"), "textSecondary", "fontSizeCaption", 12));
        d.addView(fv.mReplies);
        d.addView(fv.mReplyComposer);
        fv.renderStrip(fv.mReplyStrip);
        JSONArray replies = item.optJSONArray("replies");
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; replies != null && i < replies.length(); i++) list.add(replies.optJSONObject(i));
        new BugpunchFeedbackView$$ExternalSyntheticLambda38(fv, list, 1).run();
    }

    /** The server counted the vote: the list and the open item show its count. */
    static void showVoteCount(BugpunchFeedbackView fv, JSONObject answer) {
        try {
            for (JSONObject item : fv.mItems) {
                if (id(item).equals(id(answer))) item.put("votes", answer.optInt("votes")).put("voted", answer.optBoolean("voted"));
            }
            if (fv.mOpenItem != null && id(fv.mOpenItem).equals(id(answer))) {
                fv.mOpenItem.put("votes", answer.optInt("votes")).put("voted", answer.optBoolean("voted"));
                new BugpunchFeedbackView$$ExternalSyntheticLambda7(fv, fv.mOpenItem, 0).run();
            }
        } catch (Exception e) {
            BugpunchLog.w(TAG, "vote not shown", e);
        }
        new BugpunchFeedbackView$$ExternalSyntheticLambda38(fv, fv.mItems, 0).run();
    }

    /** The report is on the board: the form empties and the list shows it. */
    static void onReportFiled(BugpunchFeedbackView fv, JSONObject item) {
        fv.mSubmitting = false;
        new BugpunchChatViewRunnable6(fv.mSubmit, 3).run();
        fv.mTitleInput.setText("");
        fv.mDescriptionInput.setText("");
        fv.mFormError.setVisibility(GONE);
        fv.mFormPending.clear();
        fv.renderStrip(fv.mFormStrip);
        fv.mItems.add(0, item);
        new BugpunchFeedbackView$$ExternalSyntheticLambda38(fv, fv.mItems, 0).run();
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda38: lists --------

    /** Show the board: each item with its votes, title, state and reply count. */
    static void renderBoard(BugpunchFeedbackView fv, ArrayList items) {
        fv.mItems = new ArrayList<>();
        for (Object o : items) fv.mItems.add((JSONObject) o);
        if (fv.mShown == LIST) fv.status("", null);
        fv.mList.removeAllViews();
        if (fv.mItems.isEmpty()) {
            TextView empty = fv.label(BugpunchStrings.text("feedbackEmpty", "Nothing here yet. Tell us what you think!"),
                    "textMuted", "fontSizeBody", 14);
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, fv.dp(48), 0, 0);
            fv.mList.addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return;
        }
        for (JSONObject item : fv.mItems) {
            LinearLayout row = new LinearLayout(fv.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(fv.dp(8), fv.dp(8), fv.dp(8), fv.dp(8));
            row.setBackground(BugpunchPretty.cardBackground(fv.getContext()));
            TextView vote = fv.voteButton(item);
            vote.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda6(fv, item, 0));
            row.addView(vote);
            LinearLayout text = new LinearLayout(fv.getContext());
            text.setOrientation(VERTICAL);
            text.addView(fv.label(item.optString("title"), "textPrimary", "fontSizeBody", 15));
            text.addView(fv.label(item.optString("status") + " · " + item.optInt("replyCount") + " "
                    + BugpunchStrings.text("feedbackRepliesCount", "replies"), "textTertiary", "fontSizeCaption", 12));
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            row.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda20(fv, id(item), 2));
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, fv.dp(4), 0, fv.dp(4));
            fv.mList.addView(row, lp);
        }
    }

    /** Show the open item's replies, oldest first. */
    static void renderReplies(BugpunchFeedbackView fv, ArrayList replies) {
        fv.mReplies.removeAllViews();
        for (Object o : replies) {
            JSONObject reply = (JSONObject) o;
            LinearLayout r = new LinearLayout(fv.getContext());
            r.setOrientation(VERTICAL);
            r.setPadding(fv.dp(10), fv.dp(6), fv.dp(10), fv.dp(6));
            r.addView(fv.label(reply.optString("author"), "textTertiary", "fontSizeCaption", 11));
            if (!reply.optString("body").isEmpty()) r.addView(fv.label(reply.optString("body"), "textPrimary", "fontSizeBody", 14));
            fv.addFiles(r, reply);
            if (fv.mShowTime.contains(id(reply))) {
                r.addView(fv.label(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                        .format(new Date(reply.optLong("createdAt"))), "textTertiary", "fontSizeCaption", 11));
            }
            r.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda6(fv, reply, 1));
            fv.mReplies.addView(r);
        }
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda9: add a file ----

    /** Pick an image from the device for the form or the reply. */
    static void pickImage(BugpunchFeedbackView fv, LinearLayout strip, View v) {
        boolean forReply = strip == fv.mReplyStrip;
        BugpunchImagePicker.pick(fv.getContext(), new BugpunchFeedbackView$$ExternalSyntheticLambda27(fv, forReply, strip,
                forReply ? fv.mReplyComposer : fv.mForm, forReply ? 3 : 2));
    }

    /** Capture the game: the screen steps aside and the pill floats over the game. */
    static void captureGame(BugpunchFeedbackView fv, LinearLayout strip, View v) {
        boolean forReply = strip == fv.mReplyStrip;
        BugpunchFeedbackView$$ExternalSyntheticLambda27 callbacks = new BugpunchFeedbackView$$ExternalSyntheticLambda27(
                fv, forReply, strip, forReply ? fv.mReplyComposer : fv.mForm, 0);
        Activity host = fv.getContext() instanceof Activity ? (Activity) fv.getContext() : null;
        Activity game = BugpunchUnity.currentActivity();
        if (game == null || game == host) {
            game = host;
        } else if (host != null) {
            host.finish();
        }
        if (game != null) BugpunchCapturePill.show(game, callbacks, callbacks);
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda13: uploads ------

    /** A file reached the server. */
    static void onUploadDone(BugpunchFeedbackView fv, PendingAttachment a, LinearLayout strip) {
        fv.renderStrip(strip);
    }

    /** A file didn't upload: its chip says so; a tap retries. */
    static void onUploadFailed(BugpunchFeedbackView fv, PendingAttachment a, LinearLayout strip) {
        fv.renderStrip(strip);
        fv.status(BugpunchStrings.text("feedbackUploadFailed", "A file didn't upload. Tap it to retry."), null);
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda27: capture and pick results

    static void addScreenshot(BugpunchFeedbackView fv, boolean forReply, LinearLayout strip, LinearLayout composer, String path) {
        fv.onFile(forReply, composer, path, "image");
    }

    static void addCapture(BugpunchFeedbackView fv, boolean forReply, LinearLayout strip, LinearLayout composer, String path, boolean isVideo) {
        fv.onFile(forReply, composer, path, isVideo ? "video" : "image");
    }

    /** An image picked for the form; the description is next. */
    static void addPickedFormImage(BugpunchFeedbackView fv, boolean forReply, LinearLayout strip, LinearLayout composer, String path) {
        fv.onFile(forReply, composer, path, "image");
    }

    /** An image picked for a reply; the reply's text is next. */
    static void addPickedReplyImage(BugpunchFeedbackView fv, boolean forReply, LinearLayout strip, LinearLayout composer, String path) {
        fv.onFile(forReply, composer, path, "image");
        if (!fv.mDetached) new BugpunchChatViewRunnable35(fv, fv.mReplyInput, fv.mDetailScroll, 2).run();
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda34: network, then the callback

    /** File the report (I/O thread, after its files' uploads): it joins the board. */
    static void postReport(BugpunchFeedbackView fv, String title, String description, Runnable done) {
        try {
            List<PendingAttachment> files = fv.mSubmitFiles;
            JSONObject item = anyFailed(files) ? null : fv.request("POST", "/api/feedback",
                    new JSONObject().put("title", title).put("description", description)
                            .put("attachments", fv.uploaded(files)));
            if (item != null) {
                fv.toScreen(new BugpunchFeedbackView$$ExternalSyntheticLambda7(fv, item, 2));
                fv.toScreen(done);
                return;
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "report failed", t);
        }
        fv.toScreen(new BugpunchFeedbackView$$ExternalSyntheticLambda2(fv, 5));
    }

    /** Post a reply (I/O thread, after its files' uploads). */
    static void postReply(BugpunchFeedbackView fv, String id, String text, Runnable done) {
        JSONObject reply = null;
        try {
            List<PendingAttachment> files = fv.mReplyFiles;
            if (!anyFailed(files)) {
                reply = fv.request("POST", "/api/feedback/" + id + "/replies", new JSONObject().put("body", text)
                        .put("attachments", fv.uploaded(files)));
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "reply failed", t);
        }
        JSONObject sent = reply;
        fv.toScreen(new BugpunchChatViewRunnable35((Object) fv, id, sent, 3));
        if (sent != null) fv.toScreen(done);
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda35 ---------------

    /** Run on the screen, unless it has gone. */
    static void runUnlessDetached(BugpunchFeedbackView fv, Runnable r) {
        if (!fv.mDetached) r.run();
    }

    /** Put the keyboard away, then go on. */
    static void hideKeyboardThenRun(BugpunchFeedbackView fv, Runnable r) {
        fv.hideKeyboard();
        new BugpunchFeedbackView$$ExternalSyntheticLambda4(2, r).run();
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda4 ----------------

    /** Run on the main thread. */
    static void postToMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Run on the I/O thread; a failure is logged, not thrown into the executor. */
    static void runLoggingFailure(Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "background step failed", t);
        }
    }

    /** Run on the main thread's next turn, once the keyboard's hiding is handled. */
    static void postToMainNextTurn(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ----- BugpunchFeedbackView$$ExternalSyntheticLambda54 ---------------

    /** A tap that acts once: the control waits until the action is under way. */
    static void runDebounced(View v, Runnable r) {
        v.setEnabled(false);
        r.run();
        v.postDelayed(() -> v.setEnabled(true), 500);
    }

    /** A tap that discards: asked first. */
    static void confirmDiscard(View v, Runnable r) {
        Activity activity = v.getContext() instanceof Activity ? (Activity) v.getContext() : BugpunchUnity.currentActivity();
        BugpunchAlert.show(activity, BugpunchStrings.text("feedbackDiscardTitle", "Discard?"),
                BugpunchStrings.text("feedbackDiscardBody", "What you wrote and added here will be lost."),
                BugpunchStrings.text("feedbackDiscard", "Discard"), r,
                BugpunchStrings.text("alertCancel", "Cancel"), null, true);
    }

    // ----- lambdas of merged classes (BugpunchChatView*) ------------------

    /** Submit the form: a report needs a title and its files on the server. */
    static void submitForm(BugpunchFeedbackView fv, EditText title, EditText description, TextView error, View v) {
        String t = title.getText().toString().trim();
        if (fv.mSubmitting) return;
        if (t.isEmpty()) {
            error.setText(BugpunchStrings.text("feedbackNeedTitle", "Give your report a title."));
            error.setVisibility(VISIBLE);
            return;
        }
        if (anyFailed(fv.mFormPending)) {
            new BugpunchFeedbackView$$ExternalSyntheticLambda2(fv, 5).run();
            return;
        }
        error.setVisibility(GONE);
        fv.mSubmitting = true;
        new BugpunchChatViewRunnable6(fv.mSubmit, 2).run();
        String d = description.getText().toString().trim();
        Runnable submit = new BugpunchFeedbackView$$ExternalSyntheticLambda34(fv, t, d, new BugpunchFeedbackView$$ExternalSyntheticLambda2(fv, 1), 0);
        new BugpunchFeedbackView$$ExternalSyntheticLambda35(fv, new BugpunchFeedbackView$$ExternalSyntheticLambda35(fv,
                () -> { fv.mSubmitFiles = new ArrayList<>(fv.mFormPending); fv.mIo.execute(submit); }, 0), 1).run();
    }

    /** A tap on the status line clears it and runs its retry. */
    static void clearStatusAndRetry(BugpunchFeedbackView fv, Runnable retry, View v) {
        Runnable r = retry != null ? retry : fv.mRetry;
        fv.status("", null);
        if (r != null) r.run();
    }

    /** Focus a field with the keyboard up, scrolled into view. */
    static void focusField(BugpunchFeedbackView fv, EditText field, FrameLayout scroll) {
        field.requestFocus();
        scroll.requestChildFocus(field, field);
        InputMethodManager imm = (InputMethodManager) fv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(field, 0);
    }

    /** The reply is on the server: it shows under the item and the composer empties. */
    static void showReplyResult(BugpunchFeedbackView fv, String id, JSONObject reply) {
        new BugpunchChatViewRunnable6(fv.mReplySend, 3).run();
        if (reply == null) {
            fv.status(anyFailed(fv.mReplyPending)
                    ? BugpunchStrings.text("feedbackFileFailed", "A file didn't upload: tap it to retry, or remove it.")
                    : BugpunchStrings.text("feedbackReplyFailed", "Your reply wasn't sent."), null);
            return;
        }
        fv.mReplyInput.setText("");
        fv.mReplyPending.clear();
        fv.renderStrip(fv.mReplyStrip);
        if (fv.mOpenItem == null || !id.equals(fv.mOpenItemId)) return;
        JSONArray replies = fv.mOpenItem.optJSONArray("replies");
        if (replies == null) replies = new JSONArray();
        replies.put(reply);
        try { fv.mOpenItem.put("replies", replies); } catch (Exception ignored) { }
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < replies.length(); i++) list.add(replies.optJSONObject(i));
        new BugpunchFeedbackView$$ExternalSyntheticLambda38(fv, list, 1).run();
    }

    /** Show a long description whole, or short again. */
    static void toggleShowMore(BugpunchFeedbackView fv, TextView body, TextView toggle) {
        boolean collapsed = body.getMaxLines() != Integer.MAX_VALUE;
        body.setMaxLines(collapsed ? Integer.MAX_VALUE : 6);
        toggle.setText(collapsed ? BugpunchStrings.text("feedbackShowLess", "Show less")
                : BugpunchStrings.text("feedbackShowMore", "Show more"));
    }

    /** The status line: a text, with what a tap on it retries; hidden when empty. */
    static void showStatusLine(BugpunchFeedbackView fv, String text, Runnable retry) {
        fv.mRetry = retry;
        fv.mStatus.setText(text);
        fv.mStatus.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** Upload one file (I/O thread); its chip then shows done or failed. */
    static void uploadFile(BugpunchFeedbackView fv, PendingAttachment a) {
        LinearLayout strip = fv.mReplyPending.contains(a) ? fv.mReplyStrip : fv.mFormStrip;
        File f = new File(a.path);
        BugpunchHttp.Result up = BugpunchHttp.multipartUpload(BugpunchHttp.absoluteUrl("/api/files"),
                BugpunchHttp.baseHeaders(fv.getContext()), f, "file", f.getName(),
                "video".equals(a.type) ? "video/mp4" : f.getName().endsWith(".png") ? "image/png" : "image/jpeg", TIMEOUT_MS, TIMEOUT_MS);
        try {
            if (up.ok) a.url = new JSONObject(up.body).getString("path");
        } catch (Exception e) {
            BugpunchLog.w(TAG, "upload answer unreadable: " + up.body);
        }
        a.failed = a.url == null;
        if (a.failed) BugpunchLog.w(TAG, "upload failed: " + (up.code == 0 ? up.body : "HTTP " + up.code));
        fv.toScreen(new BugpunchFeedbackView$$ExternalSyntheticLambda13(fv, a, strip, a.failed ? 1 : 0));
    }

    /** Show a composer's files: uploading, on the server or failed; a tap retries a failed one, else removes it. */
    static void renderFileStrip(BugpunchFeedbackView fv, LinearLayout strip) {
        List<PendingAttachment> files = fv.pendingOf(strip == fv.mReplyStrip);
        strip.removeAllViews();
        for (PendingAttachment a : files) {
            String state = a.failed ? " ! " + BugpunchStrings.text("feedbackRetry", "retry")
                    : a.url == null ? " …" : " ✓";
            TextView chip = fv.button(("video".equals(a.type) ? "▶ " : "🖼 ") + new File(a.path).getName() + state, "cardBackground");
            chip.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            Runnable act = a.failed ? () -> {
                a.failed = false;
                fv.renderStrip(strip);
                fv.mIo.execute(new BugpunchFeedbackView$$ExternalSyntheticLambda4(1, new BugpunchChatViewRunnable40(1, fv, a)));
            } : () -> {
                files.remove(a);
                fv.renderStrip(strip);
            };
            chip.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda54(a.failed ? 0 : 1, act));
            strip.addView(chip);
        }
        strip.setVisibility(files.isEmpty() ? GONE : VISIBLE);
    }

    /** The button waits: an action is under way. */
    static void disableButton(TextView button) {
        button.setEnabled(false);
        button.setAlpha(0.5f);
    }

    /** The button can act again. */
    static void enableButton(TextView button) {
        button.setEnabled(true);
        button.setAlpha(1f);
    }

    /** The vote button of an item the player voted for. */
    static void paintVoted(TextView vote) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BugpunchTheme.color("accentPrimary", 0xFF2A7BE0));
        bg.setCornerRadius(vote.getResources().getDisplayMetrics().density * 18);
        vote.setBackground(bg);
    }
}
