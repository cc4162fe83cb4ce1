package au.com.elreza.bugpunch;

import android.view.View;

/**
 * Shared click listener for seven dialog handlers; the id given to the constructor decides which
 * one runs.
 */
public final class BugpunchIssueDetailDialog$$ExternalSyntheticLambda4 implements View.OnClickListener {
    public final int $r8$classId;
    public final BugpunchIssueDetailDialog f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 5 map to their own handlers; any id outside that range, including negatives,
        // reaches the default handler.
        switch (this.$r8$classId) {
            case 0:
                BugpunchIssueDetailDialog.$r8$lambda$pjgpq2phXbFgpCuwxDi_YRNRRUg(this.f$0, view);
                return;
            case 1:
                BugpunchIssueDetailDialog.$r8$lambda$kDjCHpmFb7lHoHJvFJmLm3AKrhM(this.f$0, view);
                return;
            case 2:
                BugpunchIssueDetailDialog.$r8$lambda$sQyGIwzRkuTPkcUnRku8g0bbfmI(this.f$0, view);
                return;
            case 3:
                BugpunchIssueDetailDialog.$r8$lambda$oSKMwNQ_ALrNCaa_AUPAZffk4uw(this.f$0, view);
                return;
            case 4:
                BugpunchIssueDetailDialog.$r8$lambda$JiHwOX9942_xaAyHjY5Vp8YZrAo(this.f$0, view);
                return;
            case 5:
                BugpunchIssueDetailDialog.$r8$lambda$JiIIVzHjkNQKhgRYubEtxs5bIAc(this.f$0, view);
                return;
            default:
                BugpunchIssueDetailDialog.$r8$lambda$U3qcU_M0Qfoj_U4KCh7jTDa9p70(this.f$0, view);
                return;
        }
    }

    public BugpunchIssueDetailDialog$$ExternalSyntheticLambda4(BugpunchIssueDetailDialog bugpunchIssueDetailDialog, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchIssueDetailDialog;
    }
}
