package au.com.elreza.bugpunch;

public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda4 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Runnable f$0;

    /**
     * The id comes first here, unlike the types that also capture a view.
     */
    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda4(int i, Runnable runnable) {
        this.$r8$classId = i;
        this.f$0 = runnable;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        Runnable runnable = this.f$0;
        switch (i) {
            case 0:
                BugpunchFeedbackView.postToMainThread(runnable);
                return;
            case 1:
                BugpunchFeedbackView.runLoggingFailure(runnable);
                return;
            default:
                BugpunchFeedbackView.postToMainNextTurn(runnable);
                return;
        }
    }
}
