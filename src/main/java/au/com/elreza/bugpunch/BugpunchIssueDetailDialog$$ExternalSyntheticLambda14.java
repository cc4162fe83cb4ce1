/*
 * Routes a click to one of two static dialog handlers, passing the dialog and one string captured
 * at construction; the integer selector given by the creator decides which handler runs.
 */
package au.com.elreza.bugpunch;

import android.view.View;

public final class BugpunchIssueDetailDialog$$ExternalSyntheticLambda14 implements View.OnClickListener {
    public final int $r8$classId;
    public final BugpunchIssueDetailDialog f$0;
    public final String f$1;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 opens the attachment named by the captured string; any other value, not just 1,
        // copies the issue id instead.
        switch (this.$r8$classId) {
            case 0:
                BugpunchIssueDetailDialog.openAttachment(this.f$0, this.f$1, view);
                return;
            default:
                BugpunchIssueDetailDialog.copyIssueId(this.f$0, this.f$1, view);
                return;
        }
    }

    public BugpunchIssueDetailDialog$$ExternalSyntheticLambda14(BugpunchIssueDetailDialog bugpunchIssueDetailDialog, String str, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchIssueDetailDialog;
        this.f$1 = str;
    }
}
