/*
 * One listener class serves seven click actions on the dialog, told apart by the integer selector
 * stored at construction. Each click calls a static dialog method with the dialog and the clicked
 * view.
 */
package au.com.elreza.bugpunch;

import android.view.View;

public final class BugpunchIssueDetailDialog$$ExternalSyntheticLambda4 implements View.OnClickListener {
    public final int $r8$classId;
    public final BugpunchIssueDetailDialog f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0 through 5 are matched exactly; 6 or any other value reaches the default and
        // calls closeUnlessSending rather than throwing.
        switch (this.$r8$classId) {
            case 0:
                BugpunchIssueDetailDialog.onCloseClicked(this.f$0, view);
                return;
            case 1:
                BugpunchIssueDetailDialog.sendComment(this.f$0, view);
                return;
            case 2:
                BugpunchIssueDetailDialog.captureGame(this.f$0, view);
                return;
            case 3:
                BugpunchIssueDetailDialog.pickImage(this.f$0, view);
                return;
            case 4:
                BugpunchIssueDetailDialog.clearStatusAndReload(this.f$0, view);
                return;
            case 5:
                BugpunchIssueDetailDialog.ignoreCardTap(this.f$0, view);
                return;
            default:
                BugpunchIssueDetailDialog.closeUnlessSending(this.f$0, view);
                return;
        }
    }

    /**
     * The selector never changes for this listener's life, so each action needs its own instance.
     */
    public BugpunchIssueDetailDialog$$ExternalSyntheticLambda4(BugpunchIssueDetailDialog bugpunchIssueDetailDialog, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchIssueDetailDialog;
    }
}
