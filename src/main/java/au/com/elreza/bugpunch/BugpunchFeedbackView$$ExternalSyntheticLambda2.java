package au.com.elreza.bugpunch;

/**
 * A Runnable that captures only the view. The id set at construction chooses among six static
 * targets with no arguments beyond the view.
 */
public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BugpunchFeedbackView f$0;

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda2(BugpunchFeedbackView bugpunchFeedbackView, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        BugpunchFeedbackView bugpunchFeedbackView = this.f$0;
        // Ids 0 to 4 are matched explicitly. Any other value, including 5 and negatives, reaches
        // the default target.
        switch (i) {
            case 0:
                BugpunchFeedbackView.$r8$lambda$aPoIjAt0f8XKBsXa0tTqBjX5Tlg(bugpunchFeedbackView);
                return;
            case 1:
                BugpunchFeedbackView.$r8$lambda$spd_a4HaBDNc44iCpq9m9rzwOn4(bugpunchFeedbackView);
                return;
            case 2:
                BugpunchFeedbackView.$r8$lambda$lAbWzv9I0_7kORnLww_b5_9EWh4(bugpunchFeedbackView);
                return;
            case 3:
                BugpunchFeedbackView.$r8$lambda$40q8gzj4AADlnQfK_UGq02Q6uOU(bugpunchFeedbackView);
                return;
            case 4:
                BugpunchFeedbackView.$r8$lambda$sEsF4XqkIHtmNrZ_W1EuPGcXWac(bugpunchFeedbackView);
                return;
            default:
                BugpunchFeedbackView.$r8$lambda$dOByfw6rEq5oNIkVeNpxXDIcWrs(bugpunchFeedbackView);
                return;
        }
    }
}
