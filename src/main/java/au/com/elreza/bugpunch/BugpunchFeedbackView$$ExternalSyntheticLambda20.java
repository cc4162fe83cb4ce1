package au.com.elreza.bugpunch;

import android.view.View;

/**
 * A click listener that captures a string next to the view. The clicked View is forwarded, so
 * targets can act on the pressed widget.
 */
public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda20 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda20(BugpunchFeedbackView bugpunchFeedbackView, String str, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        this.f$1 = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        String str = this.f$1;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        // Ids 0 and 1 are explicit, and any other id runs the third target.
        switch (i) {
            case 0:
                BugpunchFeedbackView.openFile(bugpunchFeedbackView, str, view);
                return;
            case 1:
                BugpunchFeedbackView.voteForOpenItem(bugpunchFeedbackView, str, view);
                return;
            default:
                BugpunchFeedbackView.openRowItem(bugpunchFeedbackView, str, view);
                return;
        }
    }
}
