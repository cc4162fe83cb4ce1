/*
 * Routes a click to one of four static BugpunchChatView handlers chosen by the kind fixed at
 * construction, passing the stored chat view and the clicked view straight through.
 */
package au.com.elreza.bugpunch;

import android.view.View;

public final class BugpunchChatViewClickListener implements View.OnClickListener {
    public final int kind;
    public final BugpunchChatView chatView;
    public BugpunchChatViewClickListener(BugpunchChatView chatView, int kind) {
        this.kind = kind;
        this.chatView = chatView;
    }
    @Override public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                BugpunchChatView.onSendClicked(this.chatView, v);
                break;
            case 1:
                BugpunchChatView.onAttachClicked(this.chatView, v);
                break;
            case 2:
                BugpunchChatView.onCaptureClicked(this.chatView, v);
                break;
            // Every kind other than 0, 1 and 2 lands here, not just 3, including negative values.
            default:
                BugpunchChatView.clearStatusAndReload(this.chatView, v);
                break;
        }
    }
}
