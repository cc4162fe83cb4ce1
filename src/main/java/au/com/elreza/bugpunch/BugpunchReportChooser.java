/*
 * Shows a dialog listing recently filed reports that can still be commented on, each as a row with
 * an optional thumbnail and its description, followed by a New report entry. showIfRecent builds
 * and shows the dialog only for a non-null activity and a non-empty list, and returns whether it
 * did. Each row's click goes to a BugpunchChatViewClickListener5 holding this chooser and its
 * entry. The New report entry dismisses the dialog, then runs the caller's runnable.
 * openRecentReport dismisses the dialog and opens the entry's issue in BugpunchIssueDetailDialog.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Asked when a report is started while recent ones are still commentable
 * ({@link BugpunchRecentReports#recentCommentable()}): add to one of them (its
 * {@link BugpunchIssueDetailDialog}) or file a new report.
 */
public final class BugpunchReportChooser {
    private final Activity mActivity;
    private final Dialog mDialog;

    /** Shows the chooser when there are recent reports, and returns true; else false. */
    public static boolean showIfRecent(Activity activity, Runnable newReport) {
        List<BugpunchRecentReports.Entry> recent = BugpunchRecentReports.recentCommentable();
        // recentCommentable is called before the null check, so it runs even when activity is
        // null.
        if (activity == null || recent.isEmpty()) return false;
        new BugpunchReportChooser(activity, recent, newReport).mDialog.show();
        return true;
    }

    private BugpunchReportChooser(Activity activity, List<BugpunchRecentReports.Entry> recent, Runnable newReport) {
        mActivity = activity;
        // The translucent, untitled theme lets the backdrop that dialogCard sets show over the
        // screen behind.
        mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        LinearLayout card = BugpunchPretty.dialogCard(mDialog,
                BugpunchStrings.text("reportChooserTitle", "Add to a recent report?"));
        for (BugpunchRecentReports.Entry e : recent) {
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(8), 0, dp(8));
            // A thumbnail is added only when there is a preview image path; it is decoded in full
            // on this thread at construction time.
            if (e.getPreviewImagePath() != null) {
                ImageView thumb = new ImageView(activity);
                thumb.setImageBitmap(BitmapFactory.decodeFile(e.getPreviewImagePath()));
                row.addView(thumb, new LinearLayout.LayoutParams(dp(48), dp(48)));
            }
            // Null and empty descriptions both show the localisable placeholder.
            String description = e.getDescription() == null || e.getDescription().isEmpty()
                    ? BugpunchStrings.text("reportChooserUntitled", "Report without a description") : e.getDescription();
            // A play-sign prefix marks entries that have a preview video.
            TextView label = text((e.getPreviewVideoPath() != null ? "▶ " : "") + description, "textPrimary", 15);
            label.setPadding(dp(8), 0, 0, 0);
            row.addView(label);
            row.setOnClickListener(new BugpunchChatViewClickListener5(7, this, e));
            card.addView(row);
        }
        TextView fresh = text(BugpunchStrings.text("reportChooserNew", "New report"), "accentPrimary", 15);
        fresh.setPadding(0, dp(12), 0, dp(4));
        fresh.setOnClickListener(new BugpunchFeedbackView$$ExternalSyntheticLambda54(2, () -> {
            mDialog.dismiss();
            newReport.run();
        }));
        card.addView(fresh);
    }

    /**
     * Rounds dp to pixels with the activity's density; e.g. 8 dp at density 2.625 is 21 px.
     */
    private int dp(int n) { return Math.round(n * mActivity.getResources().getDisplayMetrics().density); }

    private TextView text(String s, String colorKey, int sizeSp) {
        TextView t = new TextView(mActivity);
        t.setText(s);
        // accentPrimary, used only by the New report entry, falls back to its own colour; rows use
        // textPrimary and the body fallback.
        t.setTextColor(BugpunchTheme.color(colorKey, "accentPrimary".equals(colorKey) ? 0xFF5AA2F0 : 0xFFE6EAF0));
        BugpunchTheme.applyTextSize(t, "fontSizeBody", sizeSp);
        return t;
    }

    /** A recent report was picked: its issue opens to comment on. */
    static void openRecentReport(BugpunchReportChooser c, BugpunchRecentReports.Entry e, View v) {
        // The chooser is dismissed before the issue dialog opens, so it does not stay open beneath
        // it.
        c.mDialog.dismiss();
        BugpunchIssueDetailDialog.show(c.mActivity, e.getIssueId());
    }
}
