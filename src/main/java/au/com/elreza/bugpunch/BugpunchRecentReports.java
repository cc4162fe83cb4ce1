package au.com.elreza.bugpunch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The most recent reports, kept commentable for {@link #WINDOW_MS} once their
 * upload has been assigned an issue id, with small local copies of their video
 * and screenshot for preview.
 *
 * <p>Preview copies live in {@code cacheDir/bp_recent_reports/} and are deleted
 * when their entry ages past {@link #WINDOW_MS} or is pushed out past
 * {@link #MAX} entries ({@link #recentCommentable} evicts aged entries).
 */
public final class BugpunchRecentReports {
    private BugpunchRecentReports() {}

    private static final String TAG = "[Bugpunch.RecentReports]";
    /** Only the last few reports stay commentable. */
    private static final int MAX = 5;
    /** Older reports aren't commentable. */
    static final long WINDOW_MS = 30_000L;
    private static final String DIR = "bp_recent_reports";

    private static final Object LOCK = new Object();
    /**
     * Kept in insertion order with the oldest at index 0. pruneLocked evicts from the front, and
     * recentCommentable walks from the back to list newest first. Guarded by LOCK.
     */
    private static final java.util.ArrayList<Entry> ENTRIES = new java.util.ArrayList<>();

    public static final class Entry {
        final String localId;
        final String description;
        /** Local preview copies.  At least one (video or screenshot)
         *  is non-null for every recorded entry. */
        final String previewVideoPath;
        final String previewImagePath;
        final long createdAtMs;
        /**
         * Volatile because onUploaded writes it under LOCK while holders of a snapshot read it
         * through getIssueId outside the lock.
         */
        volatile String issueId;
        /** When {@link #onUploaded} attached the issue id; the window is measured from here. */
        volatile long uploadedAtMs;

        public Entry(String localId, String description, String previewVideoPath,
              String previewImagePath, long createdAtMs) {
            this.localId = localId;
            this.description = description;
            this.previewVideoPath = previewVideoPath;
            this.previewImagePath = previewImagePath;
            this.createdAtMs = createdAtMs;
        }

        public String getLocalId() { return localId; }
        public String getDescription() { return description; }
        public String getPreviewVideoPath() { return previewVideoPath; }
        public String getPreviewImagePath() { return previewImagePath; }
        /** Null until {@link #onUploaded} attaches the issue id. */
        public String getIssueId() { return issueId; }
    }

    /**
     * Copy the report's video and screenshot aside for preview.  Returns the
     * local id a later {@link #onUploaded} is keyed by, or null when nothing
     * could be copied (this report is then not commentable).
     */
    public static String record(Context ctx, String description, String screenshotPath,
                                String videoPath) {
        if (ctx == null) return null;
        try {
            long now = System.currentTimeMillis();
            // The random id names both preview files, so reports recorded together never share a
            // file.
            String localId = UUID.randomUUID().toString();
            java.io.File dir = new java.io.File(ctx.getCacheDir(), DIR);
            if (!dir.exists()) dir.mkdirs();
            // Copies run outside LOCK, so file I/O never blocks onUploaded or recentCommentable.
            String previewVideo = copyInto(dir, videoPath, localId + ".mp4");
            String previewImage = copyInto(dir, screenshotPath, localId + ".jpg");
            if (previewVideo == null && previewImage == null) return null;
            Entry e = new Entry(localId, description != null ? description : "",
                    previewVideo, previewImage, now);
            synchronized (LOCK) {
                ENTRIES.add(e);
                // An entry still waiting for its issue id counts toward MAX, so later reports can
                // push it out before its upload finishes.
                pruneLocked(now);
            }
            return localId;
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "record failed", t);
            return null;
        }
    }

    /** Attach the server-assigned issue id to the record created under
     *  {@code localId}.  No-op when the record is no longer held. */
    public static void onUploaded(String localId, String issueId) {
        if (localId == null || localId.isEmpty() || issueId == null || issueId.isEmpty()) return;
        synchronized (LOCK) {
            for (Entry e : ENTRIES) {
                if (localId.equals(e.localId)) {
                    e.uploadedAtMs = System.currentTimeMillis();
                    e.issueId = issueId;
                    return;
                }
            }
        }
    }

    /**
     * Newest-first snapshot of the commentable records, expiring the window
     * and deleting the preview files that it drops.
     */
    public static List<Entry> recentCommentable() {
        long now = System.currentTimeMillis();
        ArrayList<Entry> out = new ArrayList<>();
        synchronized (LOCK) {
            pruneLocked(now);
            for (int i = ENTRIES.size() - 1; i >= 0; i--) {
                Entry e = ENTRIES.get(i);
                // Entries without an issue id are held but not listed. The check uses <=, so an
                // entry exactly WINDOW_MS old is still returned.
                if (e.issueId != null && !e.issueId.isEmpty()
                        && (now - e.uploadedAtMs) <= WINDOW_MS) out.add(e);
            }
        }
        return out;
    }

    /** Copy {@code path} into {@code dir/name}, returning the new absolute
     *  path or null if the copy produced nothing (missing source, I/O error). */
    private static String copyInto(java.io.File dir, String path, String name) {
        if (path == null || path.isEmpty()) return null;
        java.io.File src = new java.io.File(path);
        // A zero-length source counts as missing, so an empty file never becomes a preview.
        if (!src.exists() || src.length() == 0) return null;
        java.io.File dst = new java.io.File(dir, name);
        try (java.io.FileInputStream in = new java.io.FileInputStream(src);
             java.io.FileOutputStream out = new java.io.FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return dst.getAbsolutePath();
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "preview copy failed: " + t.getMessage());
            // Removes any partial copy so a failed copy leaves no file under the local id.
            try { dst.delete(); } catch (Throwable ignored) {}
            return null;
        }
    }

    private static void deleteFiles(Entry e) {
        if (e == null) return;
        if (e.previewVideoPath != null) {
            try { new java.io.File(e.previewVideoPath).delete(); } catch (Throwable ignored) {}
        }
        if (e.previewImagePath != null) {
            try { new java.io.File(e.previewImagePath).delete(); } catch (Throwable ignored) {}
        }
    }

    /** Drop aged-out and over-MAX entries (caller holds LOCK). */
    private static void pruneLocked(long now) {
        // Aged files stay on disk until the next record or recentCommentable call, the only
        // callers of this prune.
        for (int i = ENTRIES.size() - 1; i >= 0; i--) {
            Entry e = ENTRIES.get(i);
            if (e.issueId != null && (now - e.uploadedAtMs) > WINDOW_MS) {
                deleteFiles(e);
                ENTRIES.remove(i);
            }
        }
        while (ENTRIES.size() > MAX) deleteFiles(ENTRIES.remove(0));
    }
}
