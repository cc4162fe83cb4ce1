/*
 * Bridges capture-pill screenshot and video completions into a chat view with no draft text. It
 * hands the file path, and for captures the isVideo flag, to static chat-view handlers.
 */
package au.com.elreza.bugpunch;

public final class BugpunchChatViewCallbackPair25 implements BugpunchCapturePill.VideoCallback, BugpunchCapturePill.ScreenshotCallback {
    public final BugpunchChatView chatView;
    public BugpunchChatViewCallbackPair25(BugpunchChatView chatView) {
        this.chatView = chatView;
    }
    @Override public void onComplete(String path) {
        BugpunchChatView.keepScreenshot(this.chatView, path);
    }
    @Override public void onComplete(String path, boolean isVideo) {
        BugpunchChatView.keepCapture(this.chatView, path, isVideo);
    }
}
