package au.com.elreza.bugpunch;

import android.widget.LinearLayout;

public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda13 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;
    public final /* synthetic */ BugpunchFeedbackView.PendingAttachment f$1;
    public final /* synthetic */ LinearLayout f$2;

    /**
     * Captured references are stored as given, and nothing here checks them for null before they
     * are forwarded.
     */
    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda13(BugpunchFeedbackView bugpunchFeedbackView, BugpunchFeedbackView.PendingAttachment pendingAttachment, LinearLayout linearLayout, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        this.f$1 = pendingAttachment;
        this.f$2 = linearLayout;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        LinearLayout linearLayout = this.f$2;
        BugpunchFeedbackView.PendingAttachment pendingAttachment = this.f$1;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        switch (i) {
            case 0:
                BugpunchFeedbackView.onUploadDone(bugpunchFeedbackView, pendingAttachment, linearLayout);
                return;
            default:
                BugpunchFeedbackView.onUploadFailed(bugpunchFeedbackView, pendingAttachment, linearLayout);
                return;
        }
    }
}
