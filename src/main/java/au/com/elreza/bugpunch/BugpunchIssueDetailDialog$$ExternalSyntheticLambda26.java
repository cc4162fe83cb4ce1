package au.com.elreza.bugpunch;

/**
 * One instance serves three callback interfaces, so the same object can be registered for
 * screenshot, video and image-pick results.
 */
public final class BugpunchIssueDetailDialog$$ExternalSyntheticLambda26 implements BugpunchCapturePill.ScreenshotCallback, BugpunchCapturePill.VideoCallback, BugpunchImagePicker.PickListener {
    public final BugpunchIssueDetailDialog f$0;

    @Override // au.com.elreza.bugpunch.BugpunchCapturePill.ScreenshotCallback
    public void onComplete(String str) {
        BugpunchIssueDetailDialog.$r8$lambda$b0zw4SsuXt_2x7HAatoBTwFf110(this.f$0, str);
    }

    /**
     * Overload on the extra boolean keeps this distinct from the screenshot callback's
     * single-string onComplete.
     */
    @Override // au.com.elreza.bugpunch.BugpunchCapturePill.VideoCallback
    public void onComplete(String str, boolean z) {
        BugpunchIssueDetailDialog.$r8$lambda$qQLrT_J_ysnxLb_u9rR86HSCrZs(this.f$0, str, z);
    }

    @Override // au.com.elreza.bugpunch.BugpunchImagePicker.PickListener
    public void onPicked(String str) {
        BugpunchIssueDetailDialog.$r8$lambda$3I2kaY9DQcQCghh7qkM4_kdKjMw(this.f$0, str);
    }

    public BugpunchIssueDetailDialog$$ExternalSyntheticLambda26(BugpunchIssueDetailDialog bugpunchIssueDetailDialog) {
        this.f$0 = bugpunchIssueDetailDialog;
    }
}
