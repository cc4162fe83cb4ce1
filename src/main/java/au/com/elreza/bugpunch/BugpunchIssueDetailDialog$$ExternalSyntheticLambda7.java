/*
 * Packages one of three no-argument dialog steps (fetching the issue, rendering the attachment
 * strip, or showing the load-failure state) as a Runnable chosen by the selector passed at
 * construction.
 */
package au.com.elreza.bugpunch;

public final class BugpunchIssueDetailDialog$$ExternalSyntheticLambda7 implements Runnable {
    public final int $r8$classId;
    public final BugpunchIssueDetailDialog f$0;

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 and 1 are matched explicitly; every other value runs showLoadFailed.
        switch (this.$r8$classId) {
            case 0:
                BugpunchIssueDetailDialog.fetchIssue(this.f$0);
                return;
            case 1:
                BugpunchIssueDetailDialog.renderAttachmentStrip(this.f$0);
                return;
            default:
                BugpunchIssueDetailDialog.showLoadFailed(this.f$0);
                return;
        }
    }

    public BugpunchIssueDetailDialog$$ExternalSyntheticLambda7(BugpunchIssueDetailDialog bugpunchIssueDetailDialog, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchIssueDetailDialog;
    }
}
