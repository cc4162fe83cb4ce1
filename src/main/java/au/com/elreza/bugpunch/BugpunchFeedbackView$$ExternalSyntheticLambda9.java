package au.com.elreza.bugpunch;

import android.view.View;
import android.widget.LinearLayout;

public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda9 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;
    public final /* synthetic */ LinearLayout f$1;

    /**
     * The layout is kept by reference and given to the target on every click, so one listener
     * always addresses the same layout instance, whatever children it holds at that moment.
     */
    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda9(BugpunchFeedbackView bugpunchFeedbackView, LinearLayout linearLayout, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        this.f$1 = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        LinearLayout linearLayout = this.f$1;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        switch (i) {
            case 0:
                BugpunchFeedbackView.pickImage(bugpunchFeedbackView, linearLayout, view);
                return;
            default:
                BugpunchFeedbackView.captureGame(bugpunchFeedbackView, linearLayout, view);
                return;
        }
    }
}
