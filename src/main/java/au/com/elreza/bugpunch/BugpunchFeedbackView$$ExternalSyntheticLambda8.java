package au.com.elreza.bugpunch;

import android.view.View;

/**
 * A click listener capturing only the view. It forwards the clicked View to one of four targets
 * chosen by the construction id.
 */
public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda8 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda8(BugpunchFeedbackView bugpunchFeedbackView, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        // Ids 0 to 2 are matched, and every other value runs the fourth target.
        switch (i) {
            case 0:
                BugpunchFeedbackView.$r8$lambda$KZ2ifMLy3bPi5N5AGbVx_WXaWD0(bugpunchFeedbackView, view);
                return;
            case 1:
                BugpunchFeedbackView.$r8$lambda$_PxY6z7cZlYarHDP2yKtfG7YT9M(bugpunchFeedbackView, view);
                return;
            case 2:
                BugpunchFeedbackView.$r8$lambda$oMQb6aMi0e9zymtPT59nKYwDo_E(bugpunchFeedbackView, view);
                return;
            default:
                BugpunchFeedbackView.$r8$lambda$_zhLTHbfzcmsDIfHOLanrgb2h6g(bugpunchFeedbackView, view);
                return;
        }
    }
}
