package au.com.elreza.bugpunch;

/**
 * The touch trail's part in memory pressure: the session's input timeline
 * ({@link BugpunchInput}) gives up its older entries, more of them the higher
 * the level.
 */
final class BugpunchTouchRecorder {
    private static final int KEEP_ELEVATED = 256;
    private static final int KEEP_CRITICAL = 64;

    private BugpunchTouchRecorder() {}

    static void onMemoryPressure(int level) {
        if (level < BugpunchMemoryGovernor.ELEVATED) return;
        int dropped = BugpunchInput.trimTo(level >= BugpunchMemoryGovernor.CRITICAL ? KEEP_CRITICAL : KEEP_ELEVATED);
        if (dropped > 0) BugpunchMemoryGovernor.noteShed("touch trail (" + dropped + " events)", 0f);
    }
}
