/*
 * Defers a one-argument change to a TextView, with kind choosing among six static handlers on the
 * chat view, feedback view and tools overlay classes.
 */
package au.com.elreza.bugpunch;

import android.widget.TextView;

public final class BugpunchChatViewRunnable6 implements Runnable {
    public final int kind;
    /**
     * The text view is the only argument any branch receives; no owner object is kept.
     */
    public final TextView textView;
    public BugpunchChatViewRunnable6(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }
    /**
     * Kinds 0 and 1 target chat-view handlers, kinds 2 to 4 target feedback-view handlers, and any
     * other value goes to the tools overlay.
     */
    @Override public final void run() {
        switch (this.kind) {
            case 0:
                BugpunchChatView.enableSendButton(this.textView);
                break;
            case 1:
                BugpunchChatView.disableSendButton(this.textView);
                break;
            case 2:
                BugpunchFeedbackView.disableButton(this.textView);
                break;
            case 3:
                BugpunchFeedbackView.enableButton(this.textView);
                break;
            case 4:
                BugpunchFeedbackView.paintVoted(this.textView);
                break;
            default:
                BugpunchToolsOverlay.hideStatus(this.textView);
                break;
        }
    }
}
