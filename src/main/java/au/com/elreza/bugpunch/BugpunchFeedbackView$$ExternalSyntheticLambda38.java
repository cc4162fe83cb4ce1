package au.com.elreza.bugpunch;

import java.util.ArrayList;

/**
 * Carries a list alongside the view. The list reference itself is passed, so changes made to it
 * after construction are seen when this runs.
 */
public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda38 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;
    public final /* synthetic */ ArrayList f$1;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda38(BugpunchFeedbackView bugpunchFeedbackView, ArrayList arrayList, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        this.f$1 = arrayList;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        ArrayList arrayList = this.f$1;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        // Only id 0 takes the first branch. Every other id goes to the second target.
        switch (i) {
            case 0:
                BugpunchFeedbackView.renderBoard(bugpunchFeedbackView, arrayList);
                return;
            default:
                BugpunchFeedbackView.renderReplies(bugpunchFeedbackView, arrayList);
                return;
        }
    }
}
