package au.com.elreza.bugpunch;

import android.view.View;

public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda8 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda8(BugpunchFeedbackView bugpunchFeedbackView, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
    }

    /**
     * Every click on the same instance takes the same branch, because the id is final and set only
     * in the constructor.
     */
    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        switch (i) {
            case 0:
                BugpunchFeedbackView.openNewReportForm(bugpunchFeedbackView, view);
                return;
            case 1:
                BugpunchFeedbackView.sendReply(bugpunchFeedbackView, view);
                return;
            case 2:
                BugpunchFeedbackView.cancelForm(bugpunchFeedbackView, view);
                return;
            default:
                BugpunchFeedbackView.reloadShown(bugpunchFeedbackView, view);
                return;
        }
    }
}
