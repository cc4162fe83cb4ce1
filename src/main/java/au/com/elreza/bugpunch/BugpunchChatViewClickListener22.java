package au.com.elreza.bugpunch;

import android.view.View;

import org.json.JSONObject;

/**
 * Click listener that passes a chat view, a JSON object and the clicked view to one of four
 * handlers.
 */
public final class BugpunchChatViewClickListener22 implements View.OnClickListener {
    public final int kind;
    public final BugpunchChatView chatView;
    public final JSONObject json;
    public BugpunchChatViewClickListener22(BugpunchChatView chatView, JSONObject json, int kind) {
        this.kind = kind;
        this.chatView = chatView;
        this.json = json;
    }
    @Override public final void onClick(View v) {
        // Kinds 0 to 2 are matched; every other value goes to the default handler.
        switch (this.kind) {
            case 0:
                BugpunchChatView.$r8$lambda$ox0vqwusx92qG8UzayK1RFepZQw(this.chatView, this.json, v);
                break;
            case 1:
                BugpunchChatView.$r8$lambda$N7NjUkH7fn7bNM_z6IfQUCMLZ0A(this.chatView, this.json, v);
                break;
            case 2:
                BugpunchChatView.$r8$lambda$iIElpHi7zEodptew3NS0Y7rUWC0(this.chatView, this.json, v);
                break;
            default:
                BugpunchChatView.$r8$lambda$yuPro5B06T_do2V1AklPtrwVB18(this.chatView, this.json, v);
                break;
        }
    }
}
