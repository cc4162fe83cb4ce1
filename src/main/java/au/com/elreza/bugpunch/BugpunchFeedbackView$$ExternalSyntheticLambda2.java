package au.com.elreza.bugpunch;

public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda2(BugpunchFeedbackView bugpunchFeedbackView, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        switch (i) {
            case 0:
                BugpunchFeedbackView.fetchBoard(bugpunchFeedbackView);
                return;
            case 1:
                BugpunchFeedbackView.showListAndFetch(bugpunchFeedbackView);
                return;
            case 2:
                BugpunchFeedbackView.showNewReportForm(bugpunchFeedbackView);
                return;
            case 3:
                BugpunchFeedbackView.showBoardLoadFailed(bugpunchFeedbackView);
                return;
            case 4:
                BugpunchFeedbackView.scrollToNewestReply(bugpunchFeedbackView);
                return;
            // Ids of 5 and above, and negative ids, all run showSubmitFailed.
            default:
                BugpunchFeedbackView.showSubmitFailed(bugpunchFeedbackView);
                return;
        }
    }
}
