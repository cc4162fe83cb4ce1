package au.com.elreza.bugpunch;

import android.view.View;

/**
 * Click listener that forwards the click and its view to one of four chat view handlers, chosen by
 * kind.
 */
public final class BugpunchChatViewClickListener implements View.OnClickListener {
    public final int kind;
    public final BugpunchChatView chatView;
    public BugpunchChatViewClickListener(BugpunchChatView chatView, int kind) {
        this.kind = kind;
        this.chatView = chatView;
    }
    @Override public final void onClick(View v) {
        // Kinds 0 to 2 are matched; any other value falls through to the default handler, so
        // adding a kind here changes what those values do.
        switch (this.kind) {
            case 0:
                BugpunchChatView.$r8$lambda$Lo_Ouf3iJtPVylCSPO8WePTWehI(this.chatView, v);
                break;
            case 1:
                BugpunchChatView.$r8$lambda$heHEcvC0Z5NH0M9SsyKfHdJUUXQ(this.chatView, v);
                break;
            case 2:
                BugpunchChatView.$r8$lambda$iLP0v0ZrBL6RDX4stMSNrMslezU(this.chatView, v);
                break;
            default:
                BugpunchChatView.$r8$lambda$UuggE94gkCQdO3F7zvv1fLUGj7U(this.chatView, v);
                break;
        }
    }
}
