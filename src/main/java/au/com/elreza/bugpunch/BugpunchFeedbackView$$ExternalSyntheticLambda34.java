package au.com.elreza.bugpunch;

public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda34 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ Runnable f$3;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda34(BugpunchFeedbackView bugpunchFeedbackView, String str, String str2, Runnable runnable, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        this.f$1 = str;
        this.f$2 = str2;
        // The Runnable is handed to the target as its last argument and is not run here.
        this.f$3 = runnable;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        // The local names are crossed: str2 holds the first constructor string and str the second.
        // The calls pass str2 then str, so the strings reach the target in constructor order.
        Runnable runnable = this.f$3;
        String str = this.f$2;
        String str2 = this.f$1;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        switch (i) {
            case 0:
                BugpunchFeedbackView.postReport(bugpunchFeedbackView, str2, str, runnable);
                return;
            default:
                BugpunchFeedbackView.postReply(bugpunchFeedbackView, str2, str, runnable);
                return;
        }
    }
}
