/*
 * Handles editor actions for either a chat view (kind 0) or an issue detail dialog (any other
 * kind). It forwards the text view, action id and key event unchanged.
 */
package au.com.elreza.bugpunch;

import android.view.KeyEvent;
import android.widget.TextView;

public final class BugpunchChatViewEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;
    public BugpunchChatViewEditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * The handler's boolean is returned as is; under the Android contract, true marks the action
     * as consumed.
     */
    @Override public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.kind) {
            case 0:
                return BugpunchChatView.sendOnEditorAction((BugpunchChatView) this.target, v, actionId, event);
            default:
                return BugpunchIssueDetailDialog.sendOnEditorAction((BugpunchIssueDetailDialog) this.target, v, actionId, event);
        }
    }
}
