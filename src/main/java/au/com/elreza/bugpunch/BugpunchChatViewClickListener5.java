/*
 * Dispatches clicks to nine static handlers across several classes, using kind to choose the
 * target. It casts the two untyped stored values to the types that target expects. Nothing is
 * checked at construction, so the caller must choose the kind and the two values together. A
 * mismatch surfaces as a ClassCastException on click.
 */
package au.com.elreza.bugpunch;

import android.view.View;
import android.widget.TextView;

public final class BugpunchChatViewClickListener5 implements View.OnClickListener {
    /**
     * 0 to 7 select fixed handlers; every other value, including negatives, goes to the tools
     * overlay.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public BugpunchChatViewClickListener5(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                BugpunchChatView.openLink(((BugpunchChatView) this.first), ((String) this.second), v);
                break;
            case 1:
                // Cases 1 and 2 call methods of the same name on different classes, each with its
                // own PendingAttachment type, so the kind decides which cast applies.
                BugpunchChatView.removePendingAttachment(((BugpunchChatView) this.first), ((BugpunchChatView.PendingAttachment) this.second), v);
                break;
            case 2:
                BugpunchIssueDetailDialog.removePendingAttachment(((BugpunchIssueDetailDialog) this.first), ((BugpunchIssueDetailDialog.PendingAttachment) this.second), v);
                break;
            case 3:
                // Here both stored values are TextViews, and no owner object is passed.
                BugpunchChatView.toggleShowMore(((TextView) this.first), ((TextView) this.second), v);
                break;
            case 4:
                BugpunchCrashActivity.copyReportToClipboard(((BugpunchCrashActivity) this.first), ((String) this.second), v);
                break;
            case 5:
                BugpunchFeedbackView.clearStatusAndRetry(((BugpunchFeedbackView) this.first), ((Runnable) this.second), v);
                break;
            case 6:
                BugpunchIssueDetailDialog.toggleShowMore(((BugpunchIssueDetailDialog) this.first), ((TextView) this.second), v);
                break;
            case 7:
                BugpunchReportChooser.openRecentReport(((BugpunchReportChooser) this.first), ((BugpunchRecentReports.Entry) this.second), v);
                break;
            default:
                BugpunchToolsOverlay.onToolButtonClicked(((BugpunchToolsOverlay) this.first), ((String) this.second), v);
                break;
        }
    }
}
