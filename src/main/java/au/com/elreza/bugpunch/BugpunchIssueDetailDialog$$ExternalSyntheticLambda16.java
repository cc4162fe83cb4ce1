/*
 * Defers one of two dialog steps as a Runnable, holding the dialog, a JSON object and a JSON array
 * until run is called; the selector fixed at construction picks between showing the issue and
 * rendering its comments.
 */
package au.com.elreza.bugpunch;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BugpunchIssueDetailDialog$$ExternalSyntheticLambda16 implements Runnable {
    public final int $r8$classId;
    public final BugpunchIssueDetailDialog f$0;
    public final JSONObject f$1;
    public final JSONArray f$2;

    @Override // java.lang.Runnable
    public final void run() {
        // Zero shows the issue, and any other value renders comments; both receive the same three
        // references captured by the constructor.
        switch (this.$r8$classId) {
            case 0:
                BugpunchIssueDetailDialog.showIssue(this.f$0, this.f$1, this.f$2);
                return;
            default:
                BugpunchIssueDetailDialog.renderComments(this.f$0, this.f$1, this.f$2);
                return;
        }
    }

    public BugpunchIssueDetailDialog$$ExternalSyntheticLambda16(BugpunchIssueDetailDialog bugpunchIssueDetailDialog, JSONObject jSONObject, JSONArray jSONArray, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchIssueDetailDialog;
        this.f$1 = jSONObject;
        this.f$2 = jSONArray;
    }
}
