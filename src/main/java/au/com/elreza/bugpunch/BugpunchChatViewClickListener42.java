/*
 * Holds the arguments for one answerRequest call on a chat view and makes that call when the bound
 * view is clicked.
 */
package au.com.elreza.bugpunch;

import android.view.View;

import org.json.JSONObject;

public final class BugpunchChatViewClickListener42 implements View.OnClickListener {
    public final BugpunchChatView chatView;
    public final JSONObject json;
    public final boolean flag;
    public final String text;
    /**
     * Parameters arrive as (chatView, text, json, flag) but are forwarded as (chatView, json,
     * flag, text).
     */
    public BugpunchChatViewClickListener42(BugpunchChatView chatView, String text, JSONObject json, boolean flag) {
        this.chatView = chatView;
        this.json = json;
        this.flag = flag;
        this.text = text;
    }
    @Override public final void onClick(View v) {
        BugpunchChatView.answerRequest(this.chatView, this.json, this.flag, this.text, v);
    }
}
