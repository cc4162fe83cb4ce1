/*
 * Routes a click on a message to one of four static chat-view handlers picked by kind. Each
 * handler receives the chat view, the message's JSON object and the clicked view.
 */
package au.com.elreza.bugpunch;

import android.view.View;

import org.json.JSONObject;

public final class BugpunchChatViewClickListener22 implements View.OnClickListener {
    public final int kind;
    public final BugpunchChatView chatView;
    /**
     * The same JSONObject reference is handed on to whichever handler runs; nothing in this class
     * reads or copies it.
     */
    public final JSONObject json;
    public BugpunchChatViewClickListener22(BugpunchChatView chatView, JSONObject json, int kind) {
        this.kind = kind;
        this.chatView = chatView;
        this.json = json;
    }
    @Override public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                BugpunchChatView.copyMessageText(this.chatView, this.json, v);
                break;
            case 1:
                BugpunchChatView.retryUnsentMessage(this.chatView, this.json, v);
                break;
            case 2:
                BugpunchChatView.discardUnsentMessage(this.chatView, this.json, v);
                break;
            // Kinds other than 0, 1 and 2 all reach this branch.
            default:
                BugpunchChatView.toggleMessageTime(this.chatView, this.json, v);
                break;
        }
    }
}
