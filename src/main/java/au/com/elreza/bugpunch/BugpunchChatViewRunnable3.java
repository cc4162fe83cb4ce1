/*
 * Defers one of five chat-view actions that each take two strings, with kind choosing the static
 * method and first and second passed in that order.
 */
package au.com.elreza.bugpunch;

public final class BugpunchChatViewRunnable3 implements Runnable {
    public final int kind;
    public final BugpunchChatView chatView;
    /**
     * The meaning of both strings depends on kind; they are forwarded without checks, so a null
     * reaches the handler unchanged.
     */
    public final String first;
    public final String second;
    public BugpunchChatViewRunnable3(BugpunchChatView chatView, String first, String second, int kind) {
        this.kind = kind;
        this.chatView = chatView;
        this.first = first;
        this.second = second;
    }
    @Override public final void run() {
        switch (this.kind) {
            case 0:
                BugpunchChatView.markThreadRead(this.chatView, this.first, this.second);
                break;
            case 1:
                BugpunchChatView.sendRequestAnswer(this.chatView, this.first, this.second);
                break;
            case 2:
                BugpunchChatView.showStatusLine(this.chatView, this.first, this.second);
                break;
            case 3:
                BugpunchChatView.markUploadFailed(this.chatView, this.first, this.second);
                break;
            // Kind 4 and any value outside 0 to 3 both reach showRequestAnswer.
            default:
                BugpunchChatView.showRequestAnswer(this.chatView, this.first, this.second);
                break;
        }
    }
}
