/*
 * Defers a chat-view action that takes one JSON object so it can run later; kind 0 calls
 * showThread and any other kind calls onMessageSent.
 */
package au.com.elreza.bugpunch;

import org.json.JSONObject;

public final class BugpunchChatViewObjectRunnable implements Runnable {
    public final int kind;
    public final BugpunchChatView chatView;
    /**
     * Only the reference is kept, so the handler sees the object's contents as they are when run
     * executes.
     */
    public final JSONObject json;
    public BugpunchChatViewObjectRunnable(BugpunchChatView chatView, JSONObject json, int kind) {
        this.kind = kind;
        this.chatView = chatView;
        this.json = json;
    }
    @Override public final void run() {
        switch (this.kind) {
            case 0:
                BugpunchChatView.showThread(this.chatView, this.json);
                break;
            default:
                BugpunchChatView.onMessageSent(this.chatView, this.json);
                break;
        }
    }
}
