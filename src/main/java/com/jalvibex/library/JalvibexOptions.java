package com.jalvibex.library;

import com.jalvibex.library.data.IssueSeverity;

/**
 * Choices the host makes when it starts the library.
 */
public final class JalvibexOptions {
    private final boolean mRememberVideoChoice;
    private final IssueSeverity mDefaultSeverity;

    /**
     * @param rememberVideoChoice when true, a refused screen capture is kept in the preferences and
     *                            not asked again
     */
    public JalvibexOptions(boolean rememberVideoChoice, IssueSeverity defaultSeverity) {
        mRememberVideoChoice = rememberVideoChoice;
        mDefaultSeverity = defaultSeverity;
    }

    public boolean shouldRememberVideoChoice() {
        return mRememberVideoChoice;
    }

    public IssueSeverity getDefaultSeverity() {
        return mDefaultSeverity;
    }
}
