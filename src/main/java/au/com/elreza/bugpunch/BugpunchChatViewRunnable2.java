/*
 * Wraps twelve no-argument chat-view actions in one Runnable type, with kind choosing which static
 * method receives the stored chat view. This lets any of these actions be scheduled or passed
 * wherever a Runnable is accepted.
 */
package au.com.elreza.bugpunch;

public final class BugpunchChatViewRunnable2 implements Runnable {
    public final int kind;
    public final BugpunchChatView chatView;
    public BugpunchChatViewRunnable2(BugpunchChatView chatView, int kind) {
        this.kind = kind;
        this.chatView = chatView;
    }
    @Override public final void run() {
        // Kinds 0 through 10 map one to one onto handlers; the default branch takes 11 and any
        // other value, such as -1 or 12.
        switch (this.kind) {
            case 0:
                BugpunchChatView.pollThread(this.chatView);
                break;
            case 1:
                BugpunchChatView.fetchThread(this.chatView);
                break;
            case 2:
                BugpunchChatView.scrollToNewest(this.chatView);
                break;
            case 3:
                BugpunchChatView.showLoadFailed(this.chatView);
                break;
            case 4:
                BugpunchChatView.sendComposedMessage(this.chatView);
                break;
            case 5:
                BugpunchChatView.focusComposerWithKeyboard(this.chatView);
                break;
            case 6:
                BugpunchChatView.pickImage(this.chatView);
                break;
            case 7:
                BugpunchChatView.captureGame(this.chatView);
                break;
            case 8:
                BugpunchChatView.markSendFailed(this.chatView);
                break;
            case 9:
                BugpunchChatView.renderAttachmentStrip(this.chatView);
                break;
            case 10:
                BugpunchChatView.clearComposer(this.chatView);
                break;
            default:
                BugpunchChatView.deleteStaleCaptures(this.chatView);
                break;
        }
    }
}
