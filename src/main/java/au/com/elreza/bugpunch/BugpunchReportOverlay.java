package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The SDK's report surface over the game: the player's help request form, and the count of
 * unread chat messages the server last gave (the chat badge).
 */
public final class BugpunchReportOverlay {
    private static volatile int sLastUnreadCount;

    private BugpunchReportOverlay() {}

    public static int getLastUnreadCount() { return sLastUnreadCount; }

    /** From the device's poll. */
    static void setLastUnreadCount(int count) { sLastUnreadCount = count; }

    /** "Need help?": the player describes the problem; Send files it as a "help" report. */
    public static void showRequestHelpNative(final Activity activity) {
        if (activity == null) return;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        LinearLayout card = BugpunchPretty.dialogCard(dialog, BugpunchStrings.text("requestHelpTitle", "Need help?"));

        final EditText description = new EditText(activity);
        description.setHint(BugpunchStrings.text("requestHelpHint", "What went wrong?"));
        description.setMinLines(3);
        description.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        description.setHintTextColor(BugpunchTheme.color("textMuted", 0xFF8C8C8C));
        card.addView(description);

        Button send = new Button(activity);
        send.setText(BugpunchStrings.text("requestHelpSend", "Send"));
        send.setAllCaps(false);
        card.addView(send);
        Button cancel = new Button(activity);
        cancel.setText(BugpunchStrings.text("alertCancel", "Cancel"));
        cancel.setAllCaps(false);
        card.addView(cancel);
        send.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda54(2, () -> {
            dialog.dismiss();
            BugpunchReportingService.reportBug("help", "Help request", description.getText().toString(), null);
        }));
        cancel.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda54(2, dialog::dismiss));

        dialog.show();
    }

    /** A button of the form: the keyboard goes down, then its action runs. */
    static void hideKeyboardThenRun(View v, Runnable action) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        action.run();
    }
}
