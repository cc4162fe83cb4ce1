/*
 * Adapts one dialog instance to three callback interfaces at once, so a finished screenshot, a
 * finished video capture and a picked image each forward their string result to a matching static
 * dialog method. No selector is needed because each interface method has its own handler.
 */
package au.com.elreza.bugpunch;

public final class BugpunchIssueDetailDialog$$ExternalSyntheticLambda26 implements BugpunchCapturePill.ScreenshotCallback, BugpunchCapturePill.VideoCallback, BugpunchImagePicker.PickListener {
    public final BugpunchIssueDetailDialog f$0;

    @Override // au.com.elreza.bugpunch.BugpunchCapturePill.ScreenshotCallback
    public void onComplete(String str) {
        BugpunchIssueDetailDialog.reshowWithScreenshot(this.f$0, str);
    }

    /**
     * The two onComplete overloads differ only by the boolean parameter, so the String-only form
     * takes the screenshot path and this form the video path.
     */
    @Override // au.com.elreza.bugpunch.BugpunchCapturePill.VideoCallback
    public void onComplete(String str, boolean z) {
        BugpunchIssueDetailDialog.reshowWithCapture(this.f$0, str, z);
    }

    @Override // au.com.elreza.bugpunch.BugpunchImagePicker.PickListener
    public void onPicked(String str) {
        BugpunchIssueDetailDialog.attachPickedImage(this.f$0, str);
    }

    public BugpunchIssueDetailDialog$$ExternalSyntheticLambda26(BugpunchIssueDetailDialog bugpunchIssueDetailDialog) {
        this.f$0 = bugpunchIssueDetailDialog;
    }
}
