package au.com.elreza.bugpunch;

/**
 * Wraps a follow-up Runnable together with the view. The id selects one of two targets, each
 * receiving both.
 */
public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda35 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;
    public final /* synthetic */ Runnable f$1;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda35(BugpunchFeedbackView bugpunchFeedbackView, Runnable runnable, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        this.f$1 = runnable;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        Runnable runnable = this.f$1;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        // Only id 0 reaches the first target. Any other id runs the second.
        switch (i) {
            case 0:
                BugpunchFeedbackView.runUnlessDetached(bugpunchFeedbackView, runnable);
                return;
            default:
                BugpunchFeedbackView.hideKeyboardThenRun(bugpunchFeedbackView, runnable);
                return;
        }
    }
}
