package au.com.elreza.bugpunch;

import android.view.View;

public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda54 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Runnable f$0;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda54(int i, Runnable runnable) {
        this.$r8$classId = i;
        this.f$0 = runnable;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        Runnable runnable = this.f$0;
        switch (i) {
            case 0:
                // The Runnable is passed on, not run here, and the helper decides when it runs.
                BugpunchFeedbackView.runDebounced(view, runnable);
                return;
            case 1:
                BugpunchFeedbackView.confirmDiscard(view, runnable);
                return;
            default:
                BugpunchReportOverlay.hideKeyboardThenRun(view, runnable);
                return;
        }
    }
}
