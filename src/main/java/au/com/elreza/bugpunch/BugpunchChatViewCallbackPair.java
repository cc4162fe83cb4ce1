/*
 * Bridges capture-pill completion callbacks back into a chat view, passing the chat view, a draft
 * text fixed at construction and the captured file path to static chat-view handlers.
 */
package au.com.elreza.bugpunch;

public final class BugpunchChatViewCallbackPair implements BugpunchCapturePill.VideoCallback, BugpunchCapturePill.ScreenshotCallback {
    public final BugpunchChatView chatView;
    public final String text;
    public BugpunchChatViewCallbackPair(BugpunchChatView chatView, String text) {
        this.chatView = chatView;
        this.text = text;
    }
    @Override public void onComplete(String path) {
        BugpunchChatView.keepScreenshotWithDraft(this.chatView, this.text, path);
    }
    /**
     * The isVideo flag is forwarded unchanged, so one handler receives both kinds of capture.
     */
    @Override public void onComplete(String path, boolean isVideo) {
        BugpunchChatView.keepCaptureWithDraft(this.chatView, this.text, path, isVideo);
    }
}
