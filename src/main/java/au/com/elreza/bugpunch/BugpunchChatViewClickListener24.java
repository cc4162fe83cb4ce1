/*
 * Forwards a click to a static handler on one of three owner classes chosen by kind. It casts the
 * owner and three stored values to the types that handler takes, and passes the clicked view last.
 */
package au.com.elreza.bugpunch;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class BugpunchChatViewClickListener24 implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which Android views and activities both implement, so one field
     * can hold a chat view, a feedback view or an inbox activity.
     */
    public final KeyEvent.Callback owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public BugpunchChatViewClickListener24(KeyEvent.Callback owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The casts run only on click, so a kind paired with the wrong owner or value
                // types fails with ClassCastException at click time, not at construction.
                BugpunchChatView.openAttachment(((BugpunchChatView) this.owner), ((String) this.first), ((String) this.second), ((String) this.third), v);
                break;
            case 1:
                BugpunchFeedbackView.submitForm(((BugpunchFeedbackView) this.owner), ((EditText) this.first), ((EditText) this.second), ((TextView) this.third), v);
                break;
            default:
                BugpunchInboxActivity.openInboxItem(((BugpunchInboxActivity) this.owner), ((String) this.first), ((String) this.second), ((String) this.third), v);
                break;
        }
    }
}
