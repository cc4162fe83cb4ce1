/*
 * A chat screen that builds its own header, status line, scrolling message list, attachment strip
 * and composer. While attached it fetches the thread every five seconds on a single I/O executor.
 * It renders the server's messages followed by the player's local echoes, skipping a render when
 * nothing changed. Sending shows an echo at once, uploads files that have no URL yet, posts the
 * message, then swaps the echo for the server's copy or marks it failed for retry or discard.
 * Network work runs on mIo and view changes are posted to mUi. A capture taken after the chat has
 * closed travels through the static sCarried list and draft into the next instance.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The player's chat with the team: the one thread the server holds for this device
 * ({@code GET /api/chat/thread}), polled while shown, with a composer that sends text and
 * attachments (a picked image or a capture from {@link BugpunchCapturePill}), and the team's
 * requests to accept or decline.
 *
 * <p>The static methods after the helpers are the bodies of the view's lambdas
 * ({@code BugpunchChatView*} files).
 */
public class BugpunchChatView extends LinearLayout implements BugpunchImagePicker.PickListener {
    private static final String TAG = "[Bugpunch.ChatView]";
    /**
     * A thread fetch is queued every 5 s while attached.
     */
    private static final long POLL_MS = 5000;
    /**
     * Passed twice to every JSON request and file upload.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * A body longer than this starts clamped to six lines with a Show more toggle; the test counts
     * characters, not lines.
     */
    private static final int LONG_BODY_CHARS = 280;
    /** Captures older than this are removed from the cache when the chat closes. */
    private static final long STALE_CAPTURE_MS = 24L * 60 * 60 * 1000;

    /**
     * Shared by every instance and read across threads; the most recent attach or detach sets it.
     */
    private static volatile boolean sVisible;
    /** A capture taken while the chat was closed, with the draft it was started from. */
    private static final List<PendingAttachment> sCarried = new ArrayList<>();
    private static String sCarriedDraft;

    /** A file waiting in the composer; {@code url} is set once it reached the server. */
    public static class PendingAttachment {
        final String path;
        final String type;
        /**
         * Written on the I/O thread once the upload succeeds and read on the main thread when a
         * failed message is retried, so an uploaded file isn't sent again.
         */
        volatile String url;
        boolean failed;

        PendingAttachment(String path, String type) {
            this.path = path;
            this.type = type;
        }

        JSONObject toJson() throws Exception {
            // The local path is kept so a failed echo can be rebuilt into attachments on retry. A
            // null url makes org.json drop the key, so the echo has no "url" field.
            return new JSONObject().put("type", type).put("path", path).put("url", url)
                    .put("name", new File(path).getName());
        }
    }

    private final Handler mUi = new Handler(Looper.getMainLooper());
    /**
     * One thread for every request of this view, so fetch, send, mark-read and answer calls run
     * strictly in submit order.
     */
    private final ExecutorService mIo = Executors.newSingleThreadExecutor();
    /**
     * Kept as one instance so detach can cancel the pending tick with removeCallbacks.
     */
    private final Runnable mPollTick = new BugpunchChatViewRunnable2(this, 0);
    private final List<PendingAttachment> mPending = new ArrayList<>();
    /** The server's messages, then the player's own not yet on the server. */
    private final List<JSONObject> mMessages = new ArrayList<>();
    /**
     * Echoes of the player's messages not yet accepted by the server; failed ones stay here until
     * retried or discarded.
     */
    private final List<JSONObject> mLocal = new ArrayList<>();
    /**
     * Ids of messages whose time line is currently shown.
     */
    private final Set<String> mShowTime = new HashSet<>();
    /**
     * The echo for the send in flight, or null when nothing is sending.
     */
    private JSONObject mSendingEcho;
    private String mThreadId;
    /**
     * The JSON text of the last rendered array; renders of identical text are skipped, and setting
     * it to null forces the next one.
     */
    private String mRendered;
    private boolean mAttached;
    private boolean mDestroyed;
    /**
     * Allows only one send at a time; retry and send both check it.
     */
    private boolean mSending;
    /**
     * True only while the status line shows the load failure, so a successful fetch clears that
     * message and leaves other statuses alone.
     */
    private boolean mLoadFailedShown;

    private final TextView mSubtitle;
    private final TextView mStatus;
    private final ScrollView mScroll;
    private final LinearLayout mList;
    private final LinearLayout mStrip;
    private final EditText mInput;
    private final TextView mSend;

    public BugpunchChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(BugpunchTheme.color("backdrop", 0xFF101216));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(VERTICAL);
        // The right padding is wider than the left, keeping the title clear of the top-right
        // corner.
        header.setPadding(dp(16), dp(12), dp(56), dp(8));
        TextView title = label(BugpunchStrings.text("chatTitle", "Chat with the team"), "textPrimary", "fontSizeTitle", 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title);
        mSubtitle = label("", "textSecondary", "fontSizeCaption", 12);
        header.addView(mSubtitle);
        addView(header);

        mStatus = label("", "error", "fontSizeCaption", 12);
        mStatus.setPadding(dp(16), dp(4), dp(16), dp(4));
        mStatus.setVisibility(GONE);
        mStatus.setOnClickListener(new BugpunchChatViewClickListener(this, 3));
        addView(mStatus);

        mScroll = new ScrollView(context);
        mList = new LinearLayout(context);
        mList.setOrientation(VERTICAL);
        mList.setPadding(dp(12), dp(8), dp(12), dp(8));
        mScroll.addView(mList);
        // Zero height with weight 1 gives the list all height left between the header and the
        // composer.
        addView(mScroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mStrip = new LinearLayout(context);
        mStrip.setPadding(dp(12), dp(4), dp(12), 0);
        mStrip.setVisibility(GONE);
        addView(mStrip);

        LinearLayout composer = new LinearLayout(context);
        composer.setGravity(Gravity.CENTER_VERTICAL);
        composer.setPadding(dp(8), dp(6), dp(8), dp(8));
        TextView attach = button("+", "cardBackground");
        attach.setOnClickListener(new BugpunchChatViewClickListener(this, 1));
        composer.addView(attach);
        TextView capture = button("◉", "cardBackground");
        capture.setOnClickListener(new BugpunchChatViewClickListener(this, 2));
        composer.addView(capture);
        mInput = new EditText(context);
        mInput.setHint(BugpunchStrings.text("chatInputHint", "Write a message"));
        mInput.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        mInput.setHintTextColor(BugpunchTheme.color("textMuted", 0xFF7A8491));
        mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mInput.setOnEditorActionListener(new BugpunchChatViewEditorActionListener(this, 0));
        composer.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mSend = button(BugpunchStrings.text("chatSend", "Send"), "accentPrimary");
        mSend.setOnClickListener(new BugpunchChatViewClickListener(this, 0));
        composer.addView(mSend);
        addView(composer);

        // A capture that arrived while the chat was closed is moved into this composer, and the
        // statics are cleared under the lock, so only one new view takes it.
        synchronized (sCarried) {
            if (!sCarried.isEmpty() || sCarriedDraft != null) {
                mPending.addAll(sCarried);
                if (sCarriedDraft != null) mInput.setText(sCarriedDraft);
                sCarried.clear();
                sCarriedDraft = null;
                new BugpunchChatViewRunnable2(this, 9).run();
                // Posted rather than run, so focusing and raising the keyboard happen after the
                // constructor has returned.
                mUi.post(new BugpunchChatViewRunnable2(this, 5));
            }
        }
        // Shows the empty-state text before the first fetch. It also sets mRendered to "[]", so an
        // empty thread from the server doesn't rebuild the list again.
        renderSoon(new JSONArray());
    }

    /** True while a chat view is attached to a resumed screen. */
    public static boolean isChatVisible() { return sVisible; }

    /** Shows the chat and polls the thread; runs on every resume. */
    public void attach() {
        // The mAttached guard keeps a second attach from starting a second poll chain; a destroyed
        // view never polls again.
        if (mDestroyed || mAttached) return;
        mAttached = true;
        sVisible = true;
        // Posted immediately, so the first fetch comes without waiting POLL_MS.
        mUi.post(mPollTick);
    }

    public void detach() {
        mAttached = false;
        sVisible = false;
        // Cancels only the next tick. A fetch already queued on mIo still runs and its result is
        // still shown, but unread marking needs mAttached.
        mUi.removeCallbacks(mPollTick);
    }

    public void destroy() {
        detach();
        // Set before the cleanup is queued, so any thread result arriving afterwards is ignored.
        mDestroyed = true;
        mIo.execute(new BugpunchChatViewRunnable2(this, 11));
        // shutdown lets queued work, including an in-flight send and the cache cleanup, finish. No
        // further mIo.execute may be made on this view.
        mIo.shutdown();
    }

    @Override public void onPicked(String path) {
        // A null path means nothing was picked, so the composer is left as it is.
        if (path != null) addAttachment(path, "image");
    }

    // ----- helpers -------------------------------------------------------

    private int dp(int n) { return Math.round(n * getResources().getDisplayMetrics().density); }

    private TextView label(String text, String colorKey, String sizeKey, int sizeSp) {
        return BugpunchPretty.label(getContext(), text, colorKey, sizeKey, sizeSp);
    }

    private TextView button(String text, String fillKey) { return BugpunchPretty.button(getContext(), text, fillKey); }

    private void fetchNow() { mIo.execute(new BugpunchChatViewRunnable2(this, 1)); }

    private void status(String text, String colorKey) {
        // Runs synchronously, so callers must be on the main thread.
        new BugpunchChatViewRunnable3(this, text, colorKey, 2).run();
    }

    private void renderSoon(JSONArray messages) {
        mUi.post(new BugpunchChatViewRunnable40(0, this, messages));
    }

    private void rerender() {
        JSONArray all = new JSONArray();
        // Server messages first, then local echoes, so unsent messages always sit below the
        // server's.
        for (JSONObject m : mMessages) all.put(m);
        for (JSONObject m : mLocal) all.put(m);
        renderSoon(all);
    }

    private void addAttachment(String path, String type) {
        mPending.add(new PendingAttachment(path, type));
        new BugpunchChatViewRunnable2(this, 9).run();
    }

    private void onCaptured(String draft, String path, boolean isVideo) {
        // A null path means the capture produced no file, so nothing changes.
        if (path == null) return;
        PendingAttachment capture = new PendingAttachment(path, isVideo ? "video" : "image");
        if (!mDestroyed) {
            // A draft is passed only when the player had typed something before capturing;
            // otherwise the current input is kept.
            if (draft != null) mInput.setText(draft);
            mPending.add(capture);
            new BugpunchChatViewRunnable2(this, 9).run();
            return;
        }
        // The chat was closed for the capture: it reopens with the capture and the draft.
        synchronized (sCarried) {
            sCarried.add(capture);
            sCarriedDraft = draft;
        }
        BugpunchChatActivity.launch();
    }

    private JSONObject request(String method, String path, JSONObject body) throws Exception {
        Map<String, String> headers = BugpunchHttp.baseHeaders(getContext());
        // Without base headers no request is made and null is returned, which every caller treats
        // as a failure.
        if (headers == null) return null;
        BugpunchHttp.Result res = BugpunchHttp.jsonRequest(method, BugpunchHttp.absoluteUrl(path), headers,
                body == null ? null : body.toString(), TIMEOUT_MS, TIMEOUT_MS);
        if (!res.ok) BugpunchLog.w(TAG, method + " " + path + " -> HTTP " + res.code + " " + res.body);
        // An empty 2xx body becomes "{}", so success still returns a non-null object. A body that
        // isn't JSON throws to the caller.
        return res.ok ? new JSONObject(res.body.isEmpty() ? "{}" : res.body) : null;
    }

    private View bubble(JSONObject m) {
        // Player bubbles take the accent colour and sit at the end with a 48 dp gap at the start;
        // team bubbles mirror that.
        boolean mine = "player".equals(m.optString("sender"));
        LinearLayout b = new LinearLayout(getContext());
        b.setOrientation(VERTICAL);
        b.setPadding(dp(12), dp(8), dp(12), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mine ? BugpunchTheme.color("accentPrimary", 0xFF2A7BE0) : BugpunchTheme.color("cardBackground", 0xF0222222));
        bg.setCornerRadius(dp(14));
        b.setBackground(bg);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = mine ? Gravity.END : Gravity.START;
        lp.setMargins(mine ? dp(48) : 0, dp(4), mine ? 0 : dp(48), dp(4));
        b.setLayoutParams(lp);
        b.setOnClickListener(new BugpunchChatViewClickListener22(this, m, 3));
        // The long press returns true, so it is consumed and doesn't also fire the tap handler.
        b.setOnLongClickListener(v -> {
            new BugpunchChatViewClickListener22(this, m, 0).onClick(v);
            return true;
        });

        if (!mine) b.addView(label(m.optString("author", BugpunchStrings.text("chatTeam", "Team")), "textTertiary", "fontSizeCaption", 11));
        String body = m.optString("body", "");
        if (!body.isEmpty()) {
            TextView text = label(body, "textPrimary", "fontSizeBody", 15);
            b.addView(text);
            if (body.length() > LONG_BODY_CHARS) {
                text.setMaxLines(6);
                TextView more = label(BugpunchStrings.text("chatShowMore", "Show more"), "textSecondary", "fontSizeCaption", 12);
                more.setOnClickListener(new BugpunchChatViewClickListener5(3, text, more));
                b.addView(more);
            }
            // Only the first URL found in the body gets an Open link line.
            Matcher link = Patterns.WEB_URL.matcher(body);
            if (link.find()) {
                String url = link.group();
                TextView open = label("↗ " + BugpunchStrings.text("chatOpenLink", "Open link"), "textSecondary", "fontSizeCaption", 12);
                open.setOnClickListener(new BugpunchChatViewClickListener5(0, this, url));
                b.addView(open);
            }
        }
        JSONArray atts = m.optJSONArray("attachments");
        for (int i = 0; atts != null && i < atts.length(); i++) {
            JSONObject a = atts.optJSONObject(i);
            if (a == null) continue;
            String url = a.optString("url", ""), type = a.optString("type", "image"), name = a.optString("name", "");
            View shown;
            // An image needs a URL to load. A local echo's image has no "url", so it falls to the
            // text label, e.g. "📎 bp_capture_1700000000000.png".
            if ("image".equals(type) && !url.isEmpty()) {
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setMaxHeight(dp(180));
                BugpunchImageLoader.load(getContext(), url, image, dp(240), null);
                shown = image;
            } else {
                shown = label(("video".equals(type) ? "▶ " : "📎 ") + name, "textPrimary", "fontSizeBody", 14);
            }
            // Without a URL the attachment can't be opened, so it gets no tap handler.
            if (!url.isEmpty()) {
                shown.setOnClickListener(new BugpunchChatViewClickListener24(this, url, type, name, 0));
            }
            b.addView(shown);
        }
        JSONObject req = m.optJSONObject("request");
        if (req != null) {
            // A missing state counts as pending; any state other than pending or accepted is shown
            // as Declined.
            String state = req.optString("state", "pending");
            if ("pending".equals(state)) {
                LinearLayout row = new LinearLayout(getContext());
                TextView accept = button(BugpunchStrings.text("chatAccept", "Accept"), "accentPrimary");
                accept.setOnClickListener(new BugpunchChatViewClickListener42(this, req.optString("id"), m, true));
                TextView decline = button(BugpunchStrings.text("chatDecline", "Decline"), "cardBorder");
                decline.setOnClickListener(new BugpunchChatViewClickListener42(this, req.optString("id"), m, false));
                row.addView(accept);
                row.addView(decline);
                b.addView(row);
            } else {
                b.addView(label("accepted".equals(state) ? BugpunchStrings.text("chatAccepted", "Accepted")
                        : BugpunchStrings.text("chatDeclined", "Declined"), "textSecondary", "fontSizeCaption", 12));
            }
        }
        // A failed message shows Retry and Discard in place of its time line.
        if (m.optBoolean("failed")) {
            LinearLayout row = new LinearLayout(getContext());
            row.addView(label(BugpunchStrings.text("chatSendFailed", "Not sent"), "error", "fontSizeCaption", 12));
            TextView retry = button(BugpunchStrings.text("chatRetry", "Retry"), "cardBackground");
            retry.setOnClickListener(new BugpunchChatViewClickListener22(this, m, 1));
            TextView discard = button(BugpunchStrings.text("chatDiscard", "Discard"), "cardBackground");
            discard.setOnClickListener(new BugpunchChatViewClickListener22(this, m, 2));
            row.addView(retry);
            row.addView(discard);
            b.addView(row);
        } else if (mShowTime.contains(m.optString("id")) && m.has("createdAt")) {
            b.addView(label(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(m.optLong("createdAt"))),
                    "textTertiary", "fontSizeCaption", 11));
        }
        return b;
    }

    // ----- lambda bodies: BugpunchChatViewRunnable2 ------------------------

    /** Poll tick: fetch the thread, then again after POLL_MS while attached. */
    static void pollThread(BugpunchChatView cv) {
        // The chain stops once detached, because the next tick is scheduled only here. A fetch is
        // queued every POLL_MS even if the last one hasn't finished.
        if (!cv.mAttached) return;
        cv.fetchNow();
        cv.mUi.postDelayed(cv.mPollTick, POLL_MS);
    }

    /** Fetch the thread (I/O thread). */
    static void fetchThread(BugpunchChatView cv) {
        try {
            // Runs on mIo. It is also called directly from sendRequestAnswer, which is already on
            // mIo.
            JSONObject thread = cv.request("GET", "/api/chat/thread", null);
            // Both a null result and a thrown error end in the same load-failure message.
            cv.mUi.post(thread != null ? new BugpunchChatViewObjectRunnable(cv, thread, 0)
                    : new BugpunchChatViewRunnable2(cv, 3));
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "fetch failed", t);
            cv.mUi.post(new BugpunchChatViewRunnable2(cv, 3));
        }
    }

    /** Scroll to the newest message. */
    static void scrollToNewest(BugpunchChatView cv) {
        cv.mScroll.fullScroll(View.FOCUS_DOWN);
    }

    /** The thread couldn't be loaded: say so; a tap on the line retries. */
    static void showLoadFailed(BugpunchChatView cv) {
        cv.status(BugpunchStrings.text("chatLoadFailed", "Can't reach the team right now. Tap to retry."), "error");
        cv.mLoadFailedShown = true;
    }

    /** Send the composer's text and attachments; the message shows at once and is posted. */
    static void sendComposedMessage(BugpunchChatView cv) {
        String text = cv.mInput.getText().toString().trim();
        // Nothing happens while a send is in flight, or when there is neither trimmed text nor an
        // attachment.
        if (cv.mSending || (text.isEmpty() && cv.mPending.isEmpty())) return;
        cv.mSending = true;
        new BugpunchChatViewRunnable6(cv.mSend, 1).run();
        // A snapshot of the list, so composer edits after this point don't change what is
        // uploaded. The attachment objects are shared, so a url set during upload is seen by both.
        ArrayList<PendingAttachment> files = new ArrayList<>(cv.mPending);
        try {
            JSONArray atts = new JSONArray();
            for (PendingAttachment a : files) atts.put(a.toJson());
            // The "local-" id keeps the echo's time toggle apart from server messages.
            cv.mSendingEcho = new JSONObject().put("id", "local-" + System.nanoTime()).put("sender", "player")
                    .put("body", text).put("attachments", atts).put("createdAt", System.currentTimeMillis());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The echo is added and shown before any network work, so the message appears at once; the
        // upload and post are queued after it.
        cv.mLocal.add(cv.mSendingEcho);
        new BugpunchChatViewRunnable2(cv, 10).run();
        cv.rerender();
        cv.mIo.execute(new BugpunchChatViewRunnable35(cv, files, text, 0));
    }

    /** Focus the composer with the keyboard up (a draft came back from a capture). */
    static void focusComposerWithKeyboard(BugpunchChatView cv) {
        cv.mInput.requestFocus();
        cv.mInput.setSelection(cv.mInput.length());
        InputMethodManager imm = (InputMethodManager) cv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(cv.mInput, 0);
    }

    /** Pick an image from the device. */
    static void pickImage(BugpunchChatView cv) {
        BugpunchImagePicker.pick(cv.getContext(), cv);
    }

    /** Capture the game: the chat steps aside and the pill floats over the game. */
    static void captureGame(BugpunchChatView cv) {
        String draft = cv.mInput.getText().toString();
        // A blank draft picks the callbacks without a draft, so whatever is in the input is left
        // alone when the capture returns. The one object must implement both capture callback
        // interfaces.
        Object callbacks = draft.trim().isEmpty() ? new BugpunchChatViewCallbackPair25(cv)
                : new BugpunchChatViewCallbackPair(cv, draft);
        Activity host = cv.getContext() instanceof Activity ? (Activity) cv.getContext() : null;
        Activity game = BugpunchUnity.currentActivity();
        // When the game's activity is the chat's own host, or unknown, the pill goes over the
        // host. Otherwise the host is finished so the game is visible, and the capture then
        // arrives at a destroyed view.
        if (game == null || game == host) {
            game = host;
        } else if (host != null) {
            host.finish();
        }
        if (game == null) return;
        BugpunchCapturePill.show(game, (BugpunchCapturePill.ScreenshotCallback) callbacks,
                (BugpunchCapturePill.VideoCallback) callbacks);
    }

    /** The post failed: the message stays, marked not sent, with retry and discard. */
    static void markSendFailed(BugpunchChatView cv) {
        cv.mSending = false;
        new BugpunchChatViewRunnable6(cv.mSend, 0).run();
        // The echo stays in mLocal flagged failed, keeping its text and attachments for retry;
        // clearing mSendingEcho detaches it from the finished send.
        if (cv.mSendingEcho != null) {
            try { cv.mSendingEcho.put("failed", true); } catch (Exception ignored) { }
            cv.mSendingEcho = null;
        }
        cv.rerender();
    }

    /** Show the composer's attachments, each with a remove button. */
    static void renderAttachmentStrip(BugpunchChatView cv) {
        cv.mStrip.removeAllViews();
        for (PendingAttachment a : cv.mPending) {
            // E.g. a failed video chip reads "▶ bp_capture_1700000000000.mp4 !  ✕"; tapping a chip
            // removes it.
            TextView chip = cv.button(("video".equals(a.type) ? "▶ " : "🖼 ") + new File(a.path).getName()
                    + (a.failed ? " !" : "") + "  ✕", "cardBackground");
            chip.setOnClickListener(new BugpunchChatViewClickListener5(1, cv, a));
            cv.mStrip.addView(chip);
        }
        cv.mStrip.setVisibility(cv.mPending.isEmpty() ? GONE : VISIBLE);
    }

    /** Empty the composer. */
    static void clearComposer(BugpunchChatView cv) {
        cv.mInput.setText("");
        cv.mPending.clear();
        new BugpunchChatViewRunnable2(cv, 9).run();
    }

    /** Remove this SDK's captures older than a day from the cache (I/O thread). */
    static void deleteStaleCaptures(BugpunchChatView cv) {
        // Runs on mIo as the last task queued by destroy. Files that won't delete are logged and
        // left.
        File[] stale = cv.getContext().getCacheDir().listFiles(new BugpunchChatViewFilenameFilter(BugpunchCapturePill.FILE_PREFIX));
        for (int i = 0; stale != null && i < stale.length; i++) {
            if (!stale[i].delete()) BugpunchLog.w(TAG, "could not delete " + stale[i]);
        }
    }

    // ----- BugpunchChatViewRunnable3 --------------------------------------

    /** Tell the server the player read the thread up to this message (I/O thread). */
    static void markThreadRead(BugpunchChatView cv, String threadId, String lastMessageId) {
        try {
            if (cv.request("POST", "/api/chat/thread/read", new JSONObject().put("threadId", threadId)
                    .put("lastMessageId", lastMessageId)) != null) {
                // Only a successful call resets the overlay's unread count; a failure is just
                // logged.
                BugpunchReportOverlay.setLastUnreadCount(0);
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "mark read failed", t);
        }
    }

    /** Send the answer to a request (I/O thread), then reload the thread. */
    static void sendRequestAnswer(BugpunchChatView cv, String requestId, String decision) {
        try {
            if (cv.request("POST", "/api/chat/requests/" + requestId, new JSONObject().put("decision", decision)) == null) {
                // A failed answer shows a status line posted to the main thread; a thrown error is
                // only logged.
                cv.mUi.post(new BugpunchChatViewRunnable3(cv, BugpunchStrings.text("chatAnswerFailed", "Your answer didn't reach the team."), "error", 2));
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "answer failed", t);
        }
        // The thread is reloaded in every case, so the server's state replaces the answer shown
        // ahead of time.
        fetchThread(cv);
    }

    /** The status line: a text in a theme colour, hidden when empty. */
    static void showStatusLine(BugpunchChatView cv, String text, String colorKey) {
        cv.mStatus.setText(text);
        // Falls back to red for "error" and grey for any other key when the theme has no colour.
        cv.mStatus.setTextColor(BugpunchTheme.color(colorKey, "error".equals(colorKey) ? 0xFFFF6B6B : 0xFFB8C2CF));
        cv.mStatus.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** An attachment didn't upload: it stays in the composer, marked. */
    static void markUploadFailed(BugpunchChatView cv, String path, String error) {
        // Every pending attachment with this path is flagged, so its chip shows "!" until it is
        // removed or sent again.
        for (PendingAttachment a : cv.mPending) if (a.path.equals(path)) a.failed = true;
        new BugpunchChatViewRunnable2(cv, 9).run();
        cv.status(BugpunchStrings.text("chatUploadFailed", "Upload failed") + ": " + error, "error");
    }

    /** Show the player's answer on the request at once. */
    static void showRequestAnswer(BugpunchChatView cv, String requestId, String decision) {
        // Only server messages are searched; the new state is shown until the next fetch replaces
        // the list.
        for (JSONObject m : cv.mMessages) {
            JSONObject req = m.optJSONObject("request");
            if (req != null && requestId.equals(req.optString("id"))) {
                try { req.put("state", decision); } catch (Exception ignored) { }
            }
        }
        cv.rerender();
    }

    // ----- BugpunchChatViewClickListener ----------------------------------

    static void onSendClicked(BugpunchChatView cv, View v) {
        new BugpunchChatViewRunnable2(cv, 4).run();
    }

    static void onAttachClicked(BugpunchChatView cv, View v) {
        new BugpunchChatViewRunnable2(cv, 6).run();
    }

    static void onCaptureClicked(BugpunchChatView cv, View v) {
        new BugpunchChatViewRunnable2(cv, 7).run();
    }

    /** A tap on the status line clears it and reloads. */
    static void clearStatusAndReload(BugpunchChatView cv, View v) {
        cv.status("", "error");
        cv.fetchNow();
    }

    // ----- BugpunchChatViewClickListener22: a message ------------------

    /** Copy the message's text. */
    static void copyMessageText(BugpunchChatView cv, JSONObject m, View v) {
        ClipboardManager clip = (ClipboardManager) cv.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // A message with no body copies nothing and shows no status.
        if (clip == null || m.optString("body").isEmpty()) return;
        clip.setPrimaryClip(ClipData.newPlainText("message", m.optString("body")));
        cv.status(BugpunchStrings.text("chatCopied", "Copied"), "textSecondary");
    }

    /** Retry a message that wasn't sent: it goes back through the composer. */
    static void retryUnsentMessage(BugpunchChatView cv, JSONObject m, View v) {
        // Ignored while another send is in flight. Otherwise the echo leaves mLocal, and its text
        // and files replace the composer's contents before being sent again.
        if (cv.mSending) return;
        cv.mLocal.remove(m);
        cv.mInput.setText(m.optString("body"));
        cv.mPending.clear();
        JSONArray atts = m.optJSONArray("attachments");
        for (int i = 0; atts != null && i < atts.length(); i++) {
            JSONObject a = atts.optJSONObject(i);
            PendingAttachment p = new PendingAttachment(a.optString("path"), a.optString("type"));
            // A missing "url" counts as null, so that file is uploaded again; a kept URL skips the
            // upload.
            p.url = a.isNull("url") ? null : a.optString("url");
            cv.mPending.add(p);
        }
        new BugpunchChatViewRunnable2(cv, 4).run();
    }

    static void discardUnsentMessage(BugpunchChatView cv, JSONObject m, View v) {
        cv.mLocal.remove(m);
        cv.rerender();
    }

    /** A tap on a message shows or hides its time. */
    static void toggleMessageTime(BugpunchChatView cv, JSONObject m, View v) {
        String id = m.optString("id");
        if (!cv.mShowTime.remove(id)) cv.mShowTime.add(id);
        // The time set isn't part of the rendered JSON, so without clearing mRendered the
        // identical text would skip the rebuild.
        cv.mRendered = null;
        cv.rerender();
    }

    // ----- BugpunchChatViewObjectRunnable: server answers -----------------

    /** The thread arrived: show it, and mark the team's new messages read. */
    static void showThread(BugpunchChatView cv, JSONObject thread) {
        // A result that arrives after destroy is dropped.
        if (cv.mDestroyed) return;
        cv.mThreadId = thread.optString("id");
        new BugpunchChatViewRunnable40(2, cv, thread.optString("title", "")).run();
        if (cv.mLoadFailedShown) cv.status("", "error");
        cv.mLoadFailedShown = false;
        // The list is replaced wholesale, so messages added by onMessageSent and answers shown
        // ahead of time give way to the server's copies.
        cv.mMessages.clear();
        JSONArray msgs = thread.optJSONArray("messages");
        for (int i = 0; msgs != null && i < msgs.length(); i++) cv.mMessages.add(msgs.optJSONObject(i));
        cv.rerender();
        // Marks read only while attached and only if some team message is unread. It sends the id
        // of the last message, whoever sent it.
        if (cv.mAttached && !cv.mMessages.isEmpty()
                && cv.mMessages.stream().anyMatch(new BugpunchChatViewPredicate47())) {
            String last = cv.mMessages.get(cv.mMessages.size() - 1).optString("id");
            cv.mIo.execute(new BugpunchChatViewRunnable3(cv, cv.mThreadId, last, 0));
        }
    }

    /** The server took the message: it replaces the one shown while sending. */
    static void onMessageSent(BugpunchChatView cv, JSONObject sent) {
        cv.mSending = false;
        new BugpunchChatViewRunnable6(cv.mSend, 0).run();
        // The server's copy is appended in place of the echo and stays until the next fetch
        // replaces the list.
        cv.mLocal.remove(cv.mSendingEcho);
        cv.mSendingEcho = null;
        cv.mMessages.add(sent);
        cv.rerender();
    }

    // ----- single lambdas ------------------------------------------------

    /** Open an attachment: an image in a full-screen viewer, anything else in the device's app. */
    static void openAttachment(BugpunchChatView cv, String url, String type, String name, View v) {
        // Images open in an in-app viewer only when the context is an Activity, since the dialog
        // needs one; everything else goes to openServerFile.
        if (!"image".equals(type) || !(cv.getContext() instanceof Activity)) {
            BugpunchHttp.openServerFile(cv.getContext(), url);
            return;
        }
        Dialog viewer = new Dialog(cv.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(cv.getContext());
        image.setContentDescription(name);
        image.setOnClickListener(x -> viewer.dismiss());
        // Loaded with a maximum edge of 2048; a tap anywhere closes the viewer.
        BugpunchImageLoader.load(cv.getContext(), url, image, 2048, null);
        viewer.setContentView(image);
        viewer.show();
    }

    /** Accept or decline the team's request. */
    static void answerRequest(BugpunchChatView cv, JSONObject m, boolean accept, String requestId, View v) {
        String decision = accept ? "accepted" : "declined";
        // The answer is shown on the main thread first, and the network call is queued after it.
        new BugpunchChatViewRunnable3(cv, requestId, decision, 4).run();
        cv.mIo.execute(new BugpunchChatViewRunnable3(cv, requestId, decision, 1));
    }

    /** Open a link from a message. */
    static void openLink(BugpunchChatView cv, String url, View v) {
        BugpunchHttp.openServerFile(cv.getContext(), url.contains("://") ? url : "https://" + url);
    }

    static void removePendingAttachment(BugpunchChatView cv, PendingAttachment a, View v) {
        cv.mPending.remove(a);
        new BugpunchChatViewRunnable2(cv, 9).run();
    }

    /** Show a long message whole, or short again. */
    static void toggleShowMore(TextView body, TextView toggle, View v) {
        // Integer.MAX_VALUE means expanded; any other limit means collapsed.
        boolean collapsed = body.getMaxLines() != Integer.MAX_VALUE;
        body.setMaxLines(collapsed ? Integer.MAX_VALUE : 6);
        toggle.setText(collapsed ? BugpunchStrings.text("chatShowLess", "Show less")
                : BugpunchStrings.text("chatShowMore", "Show more"));
    }

    /** The keyboard's send key (or Enter) sends. */
    static boolean sendOnEditorAction(BugpunchChatView cv, TextView v, int actionId, KeyEvent event) {
        // Enter counts only on key down, so its key up doesn't send a second time.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_SEND && !enter) return false;
        new BugpunchChatViewRunnable2(cv, 4).run();
        return true;
    }

    /** A capture of this SDK that is older than a day. */
    static boolean isStaleCapture(File dir, String prefix, String name) {
        // E.g. a file modified 25 h ago is 90,000,000 ms old, above 86,400,000, so it is stale.
        return name.startsWith(prefix)
                && System.currentTimeMillis() - new File(dir, name).lastModified() > STALE_CAPTURE_MS;
    }

    /** A message from the team that the player hasn't read. */
    static boolean isUnreadTeamMessage(JSONObject m) {
        // Anything not sent by "player" counts as the team's; a missing "read" counts as unread.
        return !"player".equals(m.optString("sender")) && !m.optBoolean("read");
    }

    // ----- capture results (BugpunchChatViewCallbackPair, ...25) ---------

    static void keepScreenshotWithDraft(BugpunchChatView cv, String draft, String path) {
        // The variants with a draft put the player's typed text back into the input along with the
        // capture.
        cv.onCaptured(draft, path, false);
    }

    static void keepCaptureWithDraft(BugpunchChatView cv, String draft, String path, boolean isVideo) {
        cv.onCaptured(draft, path, isVideo);
    }

    static void keepScreenshot(BugpunchChatView cv, String path) {
        cv.onCaptured(null, path, false);
    }

    static void keepCapture(BugpunchChatView cv, String path, boolean isVideo) {
        cv.onCaptured(null, path, isVideo);
    }

    // ----- BugpunchChatViewRunnable35 / 40 / 6 -----------------------------

    /** Upload the files not yet on the server, then post the message (I/O thread). */
    static void uploadAndPostMessage(BugpunchChatView cv, ArrayList files, String text) {
        try {
            JSONArray atts = new JSONArray();
            // Files are uploaded one by one, and the first failure stops the whole send. Files
            // uploaded before it keep their url, so a retry skips them.
            for (Object o : files) {
                PendingAttachment a = (PendingAttachment) o;
                if (a.url == null) {
                    File f = new File(a.path);
                    BugpunchHttp.Result up = BugpunchHttp.multipartUpload(BugpunchHttp.absoluteUrl("/api/files"),
                            BugpunchHttp.baseHeaders(cv.getContext()), f, "file", f.getName(),
                            f.getName().endsWith(".mp4") ? "video/mp4" : f.getName().endsWith(".png") ? "image/png" : "image/jpeg", TIMEOUT_MS, TIMEOUT_MS);
                    if (!up.ok) {
                        // A code of 0 means no HTTP answer, so the upload's body text is shown;
                        // otherwise e.g. "HTTP 413". The path and the error go to the main thread
                        // along with a second update, and nothing is posted.
                        cv.mUi.post(new BugpunchChatViewRunnable3(cv, a.path, up.code == 0 ? up.body : "HTTP " + up.code, 3));
                        cv.mUi.post(new BugpunchChatViewRunnable2(cv, 8));
                        return;
                    }
                    // The upload's answer must be JSON with a "path" field, which becomes the
                    // attachment's url; a missing field throws and fails the send.
                    a.url = new JSONObject(up.body).getString("path");
                }
                atts.put(new JSONObject().put("type", a.type).put("url", a.url).put("name", new File(a.path).getName()));
            }
            JSONObject sent = cv.request("POST", "/api/chat/thread/messages",
                    new JSONObject().put("body", text).put("attachments", atts));
            cv.mUi.post(sent != null ? new BugpunchChatViewObjectRunnable(cv, sent, 1) : new BugpunchChatViewRunnable2(cv, 8));
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "send failed", t);
            cv.mUi.post(new BugpunchChatViewRunnable2(cv, 8));
        }
    }

    /** Show the messages, oldest first, and keep the newest in view. */
    static void renderMessages(BugpunchChatView cv, JSONArray messages) {
        String shown = messages.toString();
        // A poll that returns the same messages gives the same text, so the list isn't rebuilt and
        // the scroll position is kept.
        if (shown.equals(cv.mRendered)) return;
        cv.mRendered = shown;
        cv.mList.removeAllViews();
        // An empty thread shows the placeholder and doesn't scroll.
        if (messages.length() == 0) {
            TextView empty = cv.label(BugpunchStrings.text("chatEmpty", "No messages yet. Ask us anything."),
                    "textMuted", "fontSizeBody", 14);
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, cv.dp(48), 0, 0);
            cv.mList.addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return;
        }
        for (int i = 0; i < messages.length(); i++) cv.mList.addView(cv.bubble(messages.optJSONObject(i)));
        // Posted so the scroll runs after the new bubbles have been laid out.
        cv.mUi.post(new BugpunchChatViewRunnable2(cv, 2));
    }

    /** The header's second line: the thread's title from the server. */
    static void showThreadTitle(BugpunchChatView cv, String title) {
        cv.mSubtitle.setText(title);
        // An empty title hides the line, so the header takes no extra height.
        cv.mSubtitle.setVisibility(title.isEmpty() ? GONE : VISIBLE);
    }

    /** The send button can send. */
    static void enableSendButton(TextView send) {
        send.setEnabled(true);
        // Full opacity marks the button as active again after a send ends.
        send.setAlpha(1f);
    }

    /** The send button waits for the message to go. */
    static void disableSendButton(TextView send) {
        send.setEnabled(false);
        // Half opacity shows the button is off while a message is being sent.
        send.setAlpha(0.5f);
    }
}
