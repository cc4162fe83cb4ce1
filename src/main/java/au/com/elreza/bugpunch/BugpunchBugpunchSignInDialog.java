/*
 * Builds a translucent dialog with email and password fields, an error line and Login and Cancel
 * buttons, and posts the entered credentials to the login path through BugpunchPostSsoSignIn.
 * Results are moved onto the UI thread. Success dismisses the dialog and hands the identity to the
 * caller. A failure keeps the dialog open with the message shown and the Login button enabled
 * again. Cancelling, by the button or by the dialog's own cancel, reports onError with an empty
 * message.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * Login with a Bugpunch account: email and password, checked by the server, which answers with
 * the player's identity. The anchor (the button that opened it) stays disabled while it is open;
 * {@code onError} with an empty message means the player cancelled.
 */
public final class BugpunchBugpunchSignInDialog {
    /**
     * Sent as given; the ":projectId" segment is left for the post helper to handle.
     */
    private static final String PATH_LOGIN = "/api/v1/projects/:projectId/profiles/login";

    public interface Callback {
        void onSuccess(JSONObject identity);
        void onError(String message);
    }

    private BugpunchBugpunchSignInDialog() {}

    public static void show(final Activity activity, final View anchor, final Callback cb) {
        if (anchor != null) anchor.setEnabled(false);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        LinearLayout card = BugpunchPretty.dialogCard(dialog, BugpunchStrings.text("profileLoginBugpunch", "Login with Bugpunch"));

        // Fields are added to the card in call order, so the card reads email, password, error
        // line, Login, Cancel.
        final EditText email = field(activity, card, "Email",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final EditText password = field(activity, card, "Password",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        final TextView error = new TextView(activity);
        error.setTextColor(BugpunchTheme.color("error", 0xFFE57373));
        BugpunchTheme.applyTextSize(error, "fontSizeCaption", 12);
        error.setVisibility(View.GONE);
        card.addView(error);

        final Button signIn = new Button(activity);
        signIn.setText(BugpunchStrings.text("authScreenLogin", "Login"));
        signIn.setAllCaps(false);
        card.addView(signIn);
        Button cancel = new Button(activity);
        cancel.setText(BugpunchStrings.text("alertCancel", "Cancel"));
        cancel.setAllCaps(false);
        card.addView(cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { dialog.cancel(); }
        });
        // Fires for the Cancel button and for any other cancel of the dialog, such as the back
        // key, and reports it as onError with an empty message.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface d) { cb.onError(""); }
        });
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Login stays disabled while a request is out, so repeated taps can't send
                // overlapping logins; only the error path turns it back on.
                signIn.setEnabled(false);
                error.setVisibility(View.GONE);
                JSONObject body = new JSONObject();
                try {
                    // The email is trimmed but the password is sent exactly as typed, since spaces
                    // may be part of it.
                    body.put("email", email.getText().toString().trim()).put("password", password.getText().toString());
                } catch (Throwable ignored) { }
                BugpunchPostSsoSignIn.post(activity.getApplicationContext(), PATH_LOGIN, body,
                        new BugpunchPostSsoSignIn.Callback() {
                            @Override public void onSuccess(final JSONObject identity) {
                                // The post helper's callback may arrive off the main thread, so
                                // all view work is moved onto it.
                                activity.runOnUiThread(new Runnable() {
                                    // dismiss() rather than cancel() keeps the cancel listener
                                    // from firing, so the caller never gets onError("") after a
                                    // success.
                                    @Override public void run() { dialog.dismiss(); cb.onSuccess(identity); }
                                });
                            }
                            // The player may correct the entry and try again.
                            @Override public void onError(final String message) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        signIn.setEnabled(true);
                                        // A null message falls back to a generic text, so the
                                        // error line is never shown blank for a null.
                                        error.setText(message == null ? "Sign-in failed" : message);
                                        error.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }
        });

        dialog.show();
    }

    private static EditText field(Activity activity, LinearLayout card, String hint, int inputType) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(inputType);
        field.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        field.setHintTextColor(BugpunchTheme.color("textMuted", 0xFF8C8C8C));
        card.addView(field);
        return field;
    }
}
