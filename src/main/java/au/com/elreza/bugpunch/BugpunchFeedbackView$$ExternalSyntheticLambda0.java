/*
 * Runs one of four static BugpunchFeedbackView methods as a Runnable, each given the stored
 * feedback view and string. The integer passed at construction picks which method, so a single
 * type serves four different deferred calls.
 */
package au.com.elreza.bugpunch;

public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda0(BugpunchFeedbackView bugpunchFeedbackView, String str, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        this.f$1 = str;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        String str = this.f$1;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        switch (i) {
            case 0:
                BugpunchFeedbackView.fetchItem(bugpunchFeedbackView, str);
                return;
            case 1:
                BugpunchFeedbackView.sendVote(bugpunchFeedbackView, str);
                return;
            case 2:
                BugpunchFeedbackView.showItemLoadFailed(bugpunchFeedbackView, str);
                return;
            // Any id other than 0, 1 or 2 lands here, so an unexpected id such as 7 still runs
            // openItemAndFetch rather than doing nothing.
            default:
                BugpunchFeedbackView.openItemAndFetch(bugpunchFeedbackView, str);
                return;
        }
    }
}
