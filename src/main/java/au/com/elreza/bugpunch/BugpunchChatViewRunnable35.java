/*
 * Packs up to three arguments of mixed types into one Runnable, then uses kind to call one of ten
 * static methods across the chat, capture, feedback, image, issue, perf and tools classes. The
 * three constructors differ only in which slot takes a typed View or String. Each branch casts the
 * slots to its handler's parameter types, so the kind and the slot contents must match. A mismatch
 * fails as a ClassCastException only when run executes.
 */
package au.com.elreza.bugpunch;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BugpunchChatViewRunnable35 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Restricts first to a View at compile time; the other two constructors accept any object
     * there.
     */
    public BugpunchChatViewRunnable35(View first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override public final void run() {
        switch (this.kind) {
            case 0:
                BugpunchChatView.uploadAndPostMessage(((BugpunchChatView) this.first), ((ArrayList) this.second), ((String) this.third));
                break;
            // Argument order is shuffled here: the string from third goes first, then first as a
            // Runnable, then second as the video callback.
            case 1:
                BugpunchCapturePill.closeThenDeliverClip(((String) this.third), ((Runnable) this.first), ((BugpunchCapturePill.VideoCallback) this.second));
                break;
            case 2:
                BugpunchFeedbackView.focusField(((BugpunchFeedbackView) this.first), ((EditText) this.second), ((FrameLayout) this.third));
                break;
            case 3:
                // Second and third are swapped relative to slot order, so the string from third
                // precedes the JSONObject from second.
                BugpunchFeedbackView.showReplyResult(((BugpunchFeedbackView) this.first), ((String) this.third), ((JSONObject) this.second));
                break;
            case 4:
                BugpunchFeedbackView.toggleShowMore(((BugpunchFeedbackView) this.first), ((TextView) this.second), ((TextView) this.third));
                break;
            case 5:
                BugpunchFeedbackView.showStatusLine(((BugpunchFeedbackView) this.first), ((String) this.third), ((Runnable) this.second));
                break;
            case 6:
                BugpunchImageLoader.applyLoadedBitmap(((ImageView) this.first), ((Bitmap) this.second), ((Runnable) this.third));
                break;
            case 7:
                BugpunchIssueDetailDialog.uploadAndPostComment(((BugpunchIssueDetailDialog) this.first), ((String) this.third), ((JSONArray) this.second));
                break;
            // Here first holds a JSONObject rather than an owner, and the string again precedes
            // the Runnable taken from second.
            case 8:
                BugpunchPerfMonitor.postSampleThenDone(((JSONObject) this.first), ((String) this.third), ((Runnable) this.second));
                break;
            // Reached by kind 9 and every value outside 0 to 8; the string from third is passed
            // before the overlay.
            default:
                BugpunchToolsOverlay.runTool(((String) this.third), ((BugpunchToolsOverlay) this.first), ((String) this.second));
                break;
        }
    }
    // The string argument is always stored as the third value.
    public BugpunchChatViewRunnable35(Object first, String third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }
    /**
     * Stores values the same way as the previous form, but takes the string as the leading
     * argument.
     */
    public BugpunchChatViewRunnable35(String third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
