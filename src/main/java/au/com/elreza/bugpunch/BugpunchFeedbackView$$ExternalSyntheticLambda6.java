package au.com.elreza.bugpunch;

import android.view.View;

import org.json.JSONObject;

public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda6 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;
    public final /* synthetic */ JSONObject f$1;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda6(BugpunchFeedbackView bugpunchFeedbackView, JSONObject jSONObject, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        // The JSONObject is stored by reference, so each click hands the target the same object,
        // including any changes made to it since the listener was built.
        this.f$1 = jSONObject;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        JSONObject jSONObject = this.f$1;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        switch (i) {
            case 0:
                BugpunchFeedbackView.voteFromRow(bugpunchFeedbackView, jSONObject, view);
                return;
            default:
                BugpunchFeedbackView.toggleReplyTime(bugpunchFeedbackView, jSONObject, view);
                return;
        }
    }
}
