package au.com.elreza.bugpunch;

import org.json.JSONObject;

public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda7 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;
    public final /* synthetic */ JSONObject f$1;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda7(BugpunchFeedbackView bugpunchFeedbackView, JSONObject jSONObject, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        this.f$1 = jSONObject;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        JSONObject jSONObject = this.f$1;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        switch (i) {
            case 0:
                BugpunchFeedbackView.showItem(bugpunchFeedbackView, jSONObject);
                return;
            case 1:
                BugpunchFeedbackView.showVoteCount(bugpunchFeedbackView, jSONObject);
                return;
            // Ids other than 0 and 1 all end here.
            default:
                BugpunchFeedbackView.onReportFiled(bugpunchFeedbackView, jSONObject);
                return;
        }
    }
}
