/*
 * Defers one of nine actions that each take two stored values, choosing the target by kind and
 * casting both values to that handler's parameter types. Targets span the chat, feedback, image
 * picker, inbox, overlay, perf and tools classes.
 */
package au.com.elreza.bugpunch;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BugpunchChatViewRunnable40 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Nothing is validated here; a wrong pairing of kind and value types shows up only as a
     * ClassCastException inside run.
     */
    public BugpunchChatViewRunnable40(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override public final void run() {
        switch (this.kind) {
            case 0:
                BugpunchChatView.renderMessages(((BugpunchChatView) this.first), ((JSONArray) this.second));
                break;
            case 1:
                BugpunchFeedbackView.uploadFile(((BugpunchFeedbackView) this.first), ((BugpunchFeedbackView.PendingAttachment) this.second));
                break;
            case 2:
                BugpunchChatView.showThreadTitle(((BugpunchChatView) this.first), ((String) this.second));
                break;
            case 3:
                BugpunchFeedbackView.renderFileStrip(((BugpunchFeedbackView) this.first), ((LinearLayout) this.second));
                break;
            case 4:
                BugpunchImagePicker.deliverPickedPath(((BugpunchImagePicker.PickListener) this.first), ((String) this.second));
                break;
            case 5:
                BugpunchInboxActivity.showInboxItems(((BugpunchInboxActivity) this.first), ((ArrayList) this.second));
                break;
            case 6:
                BugpunchOverlayWatch.moveOverlayToFrontActivity(((View) this.first), ((String) this.second));
                break;
            // This is the one branch here that passes second before first, and first holds a
            // JSONObject rather than an owner.
            case 7:
                BugpunchPerfMonitor.postBenchmarkSample(((String) this.second), ((JSONObject) this.first));
                break;
            // Handles kind 8 and any other value not matched above.
            default:
                BugpunchToolsOverlay.showStatusBriefly(((BugpunchToolsOverlay) this.first), ((String) this.second));
                break;
        }
    }
}
