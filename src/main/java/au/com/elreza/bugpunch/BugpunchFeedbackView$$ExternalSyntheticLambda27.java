package au.com.elreza.bugpunch;

import android.widget.LinearLayout;

/**
 * One type implements three callback interfaces of the feedback view: the capture pill's two and
 * the image picker's. (The compiler had merged a media player's track-selector role in too, which
 * nothing created; it is left out.)
 */
public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda27 implements BugpunchCapturePill.ScreenshotCallback, BugpunchCapturePill.VideoCallback, BugpunchImagePicker.PickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda27(BugpunchFeedbackView bugpunchFeedbackView, boolean z, LinearLayout linearLayout, LinearLayout linearLayout2, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        this.f$1 = z;
        this.f$2 = linearLayout;
        this.f$3 = linearLayout2;
    }

    /**
     * Screenshot completion ignores the id and always forwards to a single target.
     */
    @Override // au.com.elreza.bugpunch.BugpunchCapturePill.ScreenshotCallback
    public final void onComplete(String str) {
        BugpunchFeedbackView.addScreenshot((BugpunchFeedbackView) this.f$0, this.f$1, (LinearLayout) this.f$2, (LinearLayout) this.f$3, str);
    }

    /**
     * Video completion also forwards its boolean flag (whether the capture was a video) alongside
     * the path.
     */
    @Override // au.com.elreza.bugpunch.BugpunchCapturePill.VideoCallback
    public final void onComplete(String str, boolean z) {
        BugpunchFeedbackView.addCapture((BugpunchFeedbackView) this.f$0, this.f$1, (LinearLayout) this.f$2, (LinearLayout) this.f$3, str, z);
    }

    @Override // au.com.elreza.bugpunch.BugpunchImagePicker.PickListener
    public final void onPicked(String str) {
        // Id 2 selects the first pick target. Every other id goes to the second.
        switch (this.$r8$classId) {
            case 2:
                BugpunchFeedbackView.addPickedFormImage((BugpunchFeedbackView) this.f$0, this.f$1, (LinearLayout) this.f$2, (LinearLayout) this.f$3, str);
                return;
            default:
                BugpunchFeedbackView.addPickedReplyImage((BugpunchFeedbackView) this.f$0, this.f$1, (LinearLayout) this.f$2, (LinearLayout) this.f$3, str);
                return;
        }
    }
}
