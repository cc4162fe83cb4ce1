/*
 * Copies the files, folders and glob matches named in a JSON list of attachment requests into an
 * app cache folder so they can go out with a report upload, and records a status entry for each
 * problem instead of throwing. stage gives each request a unique field name, then stageOne sends
 * it to a plain copy, a zip, or a glob expansion; these helpers share a long[] budget that caps
 * the total bytes staged for one report. A staged bundle can be parked in a synchronized static
 * slot with setPending and claimed later with takePending. appendTo and withStatuses merge its
 * files and statuses into an upload's file list and JSON body.
 */
package au.com.elreza.bugpunch;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BugpunchReportAttachments {

    private static final String TAG = "[Bugpunch.ReportAttachments]";

    static final String EXTRA_KEY = "reportAttachments";

    /**
     * Cap for one request when it gives no positive maxBytes: 20 MiB.
     */
    private static final long DEFAULT_MAX_BYTES = 20L * 1024 * 1024;
    /**
     * Total for all requests in one stage call (50 MiB); each staged copy or zip subtracts its
     * size from the shared budget.
     */
    private static final long MAX_REPORT_BYTES = 50L * 1024 * 1024;
    /**
     * Most separate fields one non-zip glob may expand into; extra matches are reported, not
     * attached.
     */
    private static final int MAX_FILES_PER_ATTACHMENT = 32;
    /**
     * Cap on entries per zip; walk also stops collecting once its list grows past this.
     */
    private static final int MAX_ZIP_ENTRIES = 2000;
    /**
     * Deepest folder level walk descends to; non-recursive globs start the walk at this depth, so
     * no subfolder is entered.
     */
    private static final int MAX_DEPTH = 16;

    /**
     * fieldName appends "_file" to any of these names.
     */
    private static final Set<String> RESERVED = new HashSet<String>(Arrays.asList(
        "metadata", "screenshot", "contextScreenshot", "context_screenshot",
        "video", "annotations", "anrScreenshots", "traces", "logs",
        "hierarchy", "stack_mem", "videoMeta", "videoStatus",
        "screenshotStatus", "attachmentStatuses", "breadcrumbs"));
    /**
     * Numbered forms such as "trace_3" get the same "_file" suffix.
     */
    private static final Pattern RESERVED_RE = Pattern.compile(
        "^(trace|extra_screenshot|storyboard_frame|anr_screenshot)_\\d+$");

    // Bundle staged ahead of the upload that will carry it.
    private static Staged sPending;

    /**
     * Result of one stage call: copied files to upload, plus status objects with "name" and
     * "reason".
     */
    public static final class Staged {
        final List<BugpunchUploader.FileAttachment> files = new ArrayList<>();
        final JSONArray statuses = new JSONArray();

        /**
         * True only when nothing was copied and no status was recorded.
         */
        public boolean isEmpty() {
            return files.isEmpty() && statuses.length() == 0;
        }
    }

    private BugpunchReportAttachments() {}

    // Stages each requested attachment, giving repeated names a unique field. Every
    // file is copied to the uploads cache; "owned" sources are deleted afterwards.
    public static Staged stage(Context context, JSONArray requests) {
        Staged out = new Staged();
        // Missing input gives an empty bundle with no status.
        if (context == null || requests == null || requests.length() == 0) return out;

        File dir = new File(context.getCacheDir(), "bugpunch_uploads");
        if (!dir.exists() && !dir.mkdirs()) {
            status(out, "attachments", "could not create the upload cache");
            return out;
        }

        // A one-element array lets every helper subtract from the same remaining budget.
        long[] budget = {MAX_REPORT_BYTES};
        // Field names taken so far in this call; two requests named "log" become "log" and
        // "log_x2".
        Set<String> fields = new HashSet<String>();
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.optJSONObject(i);
            // Entries that are not objects are skipped without a status.
            if (request == null) continue;

            String path = request.optString("path", "");
            String field = uniqueName(fields, fieldName(request.optString("name", ""), path));
            boolean owned = request.optBoolean("owned", false);
            try {
                // Each request is tried on its own, so a throw becomes a "failed:" status and the
                // loop moves on.
                stageOne(out, dir, field, path,
                    request.optBoolean("zip", false),
                    request.optLong("maxBytes", 0), budget);
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "attachment " + field + " failed", t);
                status(out, field, "failed: " + t.getClass().getSimpleName()
                    + (t.getMessage() != null ? " " + t.getMessage() : ""));
            } finally {
                // Owned sources are removed whether or not staging worked.
                if (owned && !path.isEmpty()) {
                    File handle = new File(path);
                    deleteQuietly(handle);
                    // File.delete fails on a non-empty folder, so the parent is removed only when
                    // the owned file was the last thing in it.
                    if (handle.getParentFile() != null) deleteQuietly(handle.getParentFile());
                }
            }
        }
        return out;
    }

    private static void stageOne(Staged out, File dir, String field, String path,
            boolean asZip, long maxBytes, long[] budget) throws IOException {
        if (path.isEmpty()) {
            status(out, field, "no path given");
            return;
        }
        // Example: maxBytes 0 with 12 MiB of budget left gives min(20 MiB, 12 MiB) = 12 MiB; an
        // exhausted budget gives 0 or less.
        long limit = Math.min(maxBytes > 0 ? maxBytes : DEFAULT_MAX_BYTES, budget[0]);
        if (limit <= 0) {
            status(out, field, "skipped: report attachment limit ("
                + mb(MAX_REPORT_BYTES) + ") used");
            return;
        }

        // A '*' or '?' in any path segment sends the request to glob handling.
        if (firstWildcardSegment(path) >= 0) {
            stageGlob(out, dir, field, path, asZip, limit, budget);
            return;
        }

        File target = new File(path);
        if (target.isDirectory()) {
            List<File> all = new ArrayList<File>();
            // Null patterns make walk collect every regular file, up to MAX_DEPTH levels deep.
            walk(target, null, null, "", 0, all);
            if (all.isEmpty()) {
                status(out, field, "empty folder: " + path);
                return;
            }
            // Entries are prefixed with the folder's own name, e.g. "logs/a.txt".
            zipFiles(out, dir, field, target, target.getName() + "/", all, limit, budget);
        } else if (target.isFile()) {
            // A single file over the limit is rejected whole rather than truncated.
            if (target.length() > limit) {
                status(out, field, "too large: " + mb(target.length())
                    + " over the " + mb(limit) + " limit");
                return;
            }
            if (asZip) {
                // Using the parent folder as the root makes the entry name just the file name.
                zipFiles(out, dir, field, target.getParentFile(), "",
                    Collections.singletonList(target), limit, budget);
            } else {
                copyOne(out, dir, field, target, target.getName(), budget);
            }
        } else {
            status(out, field, "not found: " + path);
        }
    }

    private static void stageGlob(Staged out, File dir, String field, String path,
            boolean asZip, long limit, long[] budget) throws IOException {
        String[] parts = path.split("/", -1);
        int star = firstWildcardSegment(path);
        StringBuilder base = new StringBuilder();
        for (int i = 0; i < star; i++) {
            if (i > 0) base.append('/');
            base.append(parts[i]);
        }
        StringBuilder glob = new StringBuilder();
        for (int i = star; i < parts.length; i++) {
            if (i > star) glob.append('/');
            glob.append(parts[i]);
        }
        String pattern = glob.toString();
        // With no fixed prefix, e.g. "*.log", the search starts at "/".
        File root = new File(base.length() == 0 ? "/" : base.toString());
        if (!root.isDirectory()) {
            status(out, field, "not found: " + root.getPath());
            return;
        }
        // Patterns are tested against paths relative to root, such as "sub/a.txt".
        Pattern allFiles = BugpunchCompat.compileGlob(pattern);
        // "**/" may also stand for no directory at all, so try the pattern without it too
        Pattern rootFiles = pattern.contains("**/")
            ? BugpunchCompat.compileGlob(pattern.replaceFirst("\\*\\*/", "")) : null;
        // A pattern like "*.txt" is not recursive; starting the walk at MAX_DEPTH keeps it to
        // root's own files.
        boolean recursive = pattern.contains("/") || pattern.contains("**");

        List<File> matches = new ArrayList<File>();
        walk(root, allFiles, rootFiles, "", recursive ? 0 : MAX_DEPTH, matches);
        if (matches.isEmpty()) {
            status(out, field, "no files match " + pattern + " in " + root.getPath());
            return;
        }
        if (asZip) {
            zipFiles(out, dir, field, root, "", matches, limit, budget);
            return;
        }
        // Newest first
        matches.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int attached = 0, tooBig = 0, toomany = 0;
        long used = 0;
        for (File match : matches) {
            if (attached >= MAX_FILES_PER_ATTACHMENT) { toomany++; continue; }
            // A file that would pass the limit is skipped, but smaller files after it can still
            // fit.
            if (used + match.length() > limit) { tooBig++; continue; }
            // Fields run field, field_1, field_2 and so on in newest-first order.
            String entryField = attached == 0 ? field : field + "_" + attached;
            // copyOne returns false for empty or unreadable files, and these do not count toward
            // the cap or limit.
            if (copyOne(out, dir, entryField, match, relative(root, match), budget)) {
                used += match.length();
                attached++;
            }
        }
        if (tooBig > 0) status(out, field, tooBig + " file(s) skipped: over the "
            + mb(limit) + " limit");
        if (toomany > 0) status(out, field, toomany + " file(s) skipped: more than "
            + MAX_FILES_PER_ATTACHMENT + " matched (use zip: true to bundle them)");
    }

    private static void zipFiles(Staged out, File dir, String field, File root,
            String base, List<File> files, long limit, long[] budget) throws IOException {
        // nanoTime in the name keeps repeated staging of the same field from overwriting an
        // earlier zip.
        File zip = new File(dir, "rpt_" + System.nanoTime() + "_" + field + ".zip");
        int zipped = 0, tooBig = 0, toomany = 0, unreadable = 0;
        long used = 0;
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buf = new byte[64 * 1024];
            for (File file : files) {
                if (zipped >= MAX_ZIP_ENTRIES) { toomany++; continue; }
                // The limit is checked against uncompressed sizes, while the budget below is
                // charged the compressed zip size.
                if (used + file.length() > limit) { tooBig++; continue; }
                try (FileInputStream in = new FileInputStream(file)) {
                    // Entry names are base plus the path relative to root.
                    zos.putNextEntry(new ZipEntry(base + relative(root, file)));
                    int read;
                    while ((read = in.read(buf)) > 0) zos.write(buf, 0, read);
                    zos.closeEntry();
                    used += file.length();
                    zipped++;
                } catch (IOException e) {
                    // A file that cannot be opened or read is counted and skipped, and the zip
                    // goes on.
                    unreadable++;
                }
            }
            // ZipOutputStream throws on close when no entry was written, so a placeholder is
            // added; that zip is deleted just below.
            if (zipped == 0) zos.putNextEntry(new ZipEntry(".empty"));
        }
        if (zipped == 0) {
            deleteQuietly(zip);
            status(out, field, tooBig > 0
                ? "too large: every file is over the " + mb(limit) + " limit"
                : "no readable files");
            return;
        }
        budget[0] -= zip.length();
        out.files.add(new BugpunchUploader.FileAttachment(
            field, field + ".zip", "application/zip", zip.getAbsolutePath(), null));
        if (tooBig > 0) status(out, field, tooBig + " file(s) left out of the zip: over the "
            + mb(limit) + " limit");
        if (toomany > 0) status(out, field, toomany + " file(s) left out of the zip: more than "
            + MAX_ZIP_ENTRIES + " files");
        if (unreadable > 0) status(out, field, unreadable + " file(s) left out of the zip: unreadable");
    }

    private static boolean copyOne(Staged out, File dir, String field, File source,
            String filename, long[] budget) {
        // Empty files are reported instead of attached.
        if (source.length() == 0) {
            // A zero-length source is reported, and nothing is copied or charged.
            status(out, field, "empty file: " + source.getPath());
            return false;
        }
        // The cache copy keeps the source name after a unique prefix; the upload filename is
        // passed in separately.
        File copy = new File(dir, "rpt_" + System.nanoTime() + "_" + source.getName());
        if (!copy(source, copy)) {
            status(out, field, "unreadable: " + source.getPath());
            return false;
        }
        budget[0] -= copy.length();
        out.files.add(new BugpunchUploader.FileAttachment(
            field, filename, mimeFor(filename), copy.getAbsolutePath(), null));
        return true;
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from);
             OutputStream os = new FileOutputStream(to)) {
            byte[] buf = new byte[64 * 1024];
            int read;
            while ((read = in.read(buf)) > 0) os.write(buf, 0, read);
            return true;
        } catch (Throwable t) {
            // A partial copy is removed so no half-written file is left in the cache.
            deleteQuietly(to);
            return false;
        }
    }

    private static void walk(File dir, Pattern match, Pattern rootOnly,
            String path, int depth, List<File> out) {
        File[] children = dir.listFiles();
        // listFiles gives null for an unreadable folder or a non-folder, and that branch is then
        // skipped.
        if (children == null) return;
        for (File child : children) {
            // Relative path with '/' separators, used for matching and built up for each level.
            String name = path + child.getName();
            if (child.isDirectory()) {
                // Directories whose canonical path differs from their parent's canonical path plus
                // their name are treated as links and skipped, which keeps the walk out of cycles;
                // a failed lookup counts as a link.
                if (depth < MAX_DEPTH && !isSymlink(child)) {
                    walk(child, match, rootOnly, name + "/", depth + 1, out);
                }
            } else if (child.isFile()
                    && (match == null || match.matcher(name).matches()
                        || (rootOnly != null && rootOnly.matcher(name).matches()))) {
                out.add(child);
            }
            // Once the list passes MAX_ZIP_ENTRIES this call returns, and each enclosing call hits
            // the same check after its recursive call, so the whole walk unwinds.
            if (out.size() > MAX_ZIP_ENTRIES) return;
        }
    }

    private static int firstWildcardSegment(String path) {
        String[] parts = path.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].indexOf('*') >= 0 || parts[i].indexOf('?') >= 0) return i;
        }
        return -1;
    }

    /**
     * A folder with no parent throws inside the try and so counts as a link.
     */
    private static boolean isSymlink(File dir) {
        try {
            String canonical = dir.getCanonicalPath();
            return !canonical.equals(new File(dir.getParentFile().getCanonicalFile(), dir.getName()).getPath());
        } catch (Throwable t) {
            return true;
        }
    }

    private static String relative(File root, File file) {
        String base = root.getAbsolutePath();
        String full = file.getAbsolutePath();
        // A file outside root falls back to its bare name.
        if (full.startsWith(base + "/")) return full.substring(base.length() + 1);
        return file.getName();
    }

    public static String fieldName(String given, String path) {
        String raw = given;
        if (raw == null || raw.isEmpty()) {
            String p = path;
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            int slash = p.lastIndexOf('/');
            if (slash >= 0) p = p.substring(slash + 1);
            int dot = p.lastIndexOf('.');
            // dot > 0 keeps a leading-dot name like ".cache" whole, and it later becomes "_cache".
            raw = dot > 0 ? p.substring(0, dot) : p;
            if (raw.indexOf('*') >= 0 || raw.indexOf('?') >= 0) raw = "files";
        }
        // The underscore before trailing digits is dropped, e.g. "log_2" becomes "log2".
        String field = raw.replaceAll("[^A-Za-z0-9_]", "_");
        // Truncation to 28 characters happens before any "_file" or "_xN" suffix is added.
        if (field.length() > 28) field = field.substring(0, 28);
        field = field.replaceAll("_(\\d+)$", "$1");
        // A name made only of underscores, such as one that was all punctuation, becomes
        // "attachment".
        if (field.isEmpty() || field.replace("_", "").isEmpty()) field = "attachment";
        if (RESERVED.contains(field) || RESERVED_RE.matcher(field).matches()) {
            field = field + "_file";
        }
        return field;
    }

    private static String uniqueName(Set<String> used, String wanted) {
        String name = wanted;
        int n = 2;
        while (!used.add(name)) name = wanted + "_x" + n++;
        return name;
    }

    /**
     * Picks the content type from the extension, case-insensitively, defaulting to octet-stream.
     */
    private static String mimeFor(String name) {
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".json")) return "application/json";
        if (lower.endsWith(".txt") || lower.endsWith(".log")) return "text/plain";
        if (lower.endsWith(".xml")) return "application/xml";
        if (lower.endsWith(".csv")) return "text/csv";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".zip")) return "application/zip";
        if (lower.endsWith(".gz")) return "application/gzip";
        return "application/octet-stream";
    }

    private static String mb(long bytes) {
        // Example: 20971520 bytes gives "20.0 MB".
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    /**
     * Each status is both added to the bundle and logged; a JSONException only loses the bundle
     * entry.
     */
    private static void status(Staged out, String field, String detail) {
        try {
            JSONObject entry = new JSONObject();
            entry.put("name", field);
            entry.put("reason", detail);
            out.statuses.put(entry);
        } catch (JSONException ignored) {}
        BugpunchLog.i(TAG, field + ": " + detail);
    }

    private static void deleteQuietly(File file) {
        try { file.delete(); } catch (Throwable ignored) {}
    }

    public static synchronized void setPending(Staged staged) {
        // The bundle being replaced has its cached copies deleted before the new one is stored.
        discardPendingLocked();
        sPending = staged;
    }

    /**
     * The caller takes ownership; clearing the slot keeps a later discard from deleting these
     * files.
     */
    public static synchronized Staged takePending() {
        Staged out = sPending;
        sPending = null;
        return out;
    }

    public static synchronized void discardPending() {
        discardPendingLocked();
    }

    /**
     * Callers must hold the class lock; only the copied files are deleted, and statuses are just
     * dropped.
     */
    private static void discardPendingLocked() {
        if (sPending == null) return;
        for (BugpunchUploader.FileAttachment file : sPending.files) {
            try { new File(file.path).delete(); } catch (Throwable ignored) {}
        }
        sPending = null;
    }

    // Adds the staged copies to an upload's file list, renaming fields that clash
    // with ones already there.
    public static void appendTo(Staged staged, List<BugpunchUploader.FileAttachment> into) {
        if (staged == null || into == null) return;
        Set<String> used = new HashSet<String>();
        // Fields already in the upload are reserved first; a staged "log" next to an existing
        // "log" becomes "log_x2".
        for (BugpunchUploader.FileAttachment existing : into) used.add(existing.field);
        for (BugpunchUploader.FileAttachment file : staged.files) {
            String field = file.field;
            int n = 2;
            while (used.contains(field)) field = file.field + "_x" + n++;
            used.add(field);
            // An unchanged field reuses the same attachment object; a renamed one gets a new
            // object with the same file.
            into.add(field.equals(file.field) ? file : new BugpunchUploader.FileAttachment(
                field, file.filename, file.contentType, file.path, file.requires));
        }
    }

    public static String withStatuses(String body, Staged staged) {
        // The body comes back unchanged when there are no statuses or when it does not parse as a
        // JSON object.
        if (staged == null || staged.statuses.length() == 0 || body == null) return body;
        try {
            JSONObject payload = new JSONObject(body);
            JSONArray existing = payload.optJSONArray("attachmentStatuses");
            if (existing == null) {
                existing = new JSONArray();
                payload.put("attachmentStatuses", existing);
            }
            for (int i = 0; i < staged.statuses.length(); i++) {
                // New statuses are appended after any entries the body already had.
                existing.put(staged.statuses.get(i));
            }
            return payload.toString();
        } catch (JSONException ignored) {
            return body;
        }
    }

    // Removes the "reportAttachments" extra and stages it; returns null when there is none.
    public static Staged stageFromExtra(Context context, JSONObject extra) {
        if (extra == null) return null;
        // The key is removed from the caller's object even when its value is not an array.
        Object requests = extra.remove(EXTRA_KEY);
        if (!(requests instanceof JSONArray)) return null;
        return stage(context, (JSONArray) requests);
    }

    // Same as stageFromExtra, for an extra given as a JSON string.
    public static Staged stageFromExtraJson(Context context, String extraJson) {
        // A substring check avoids parsing when the key cannot be present; removal then applies
        // only to the parsed copy.
        if (extraJson == null || !extraJson.contains(EXTRA_KEY)) return null;
        try {
            return stageFromExtra(context, new JSONObject(extraJson));
        } catch (JSONException e) {
            return null;
        }
    }
}
