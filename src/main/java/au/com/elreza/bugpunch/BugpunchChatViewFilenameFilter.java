/*
 * Filters a directory listing by passing each entry name, with a prefix fixed at construction, to
 * BugpunchChatView.isStaleCapture.
 */
package au.com.elreza.bugpunch;

import java.io.File;
import java.io.FilenameFilter;

public final class BugpunchChatViewFilenameFilter implements FilenameFilter {
    public final String prefix;
    public BugpunchChatViewFilenameFilter(String prefix) {
        this.prefix = prefix;
    }
    /**
     * Per FilenameFilter, file is the directory being listed, not the entry itself.
     */
    @Override public final boolean accept(File file, String name) {
        return BugpunchChatView.isStaleCapture(file, this.prefix, name);
    }
}
