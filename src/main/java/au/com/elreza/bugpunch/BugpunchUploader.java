package au.com.elreza.bugpunch;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Sends bug reports to the server, one at a time on its own thread: the report's JSON goes to
 * {@code POST /api/reports}, which answers the issue id, then each of its files to
 * {@code POST /api/reports/<id>/files} as multipart/form-data under the file's field.
 */
public final class BugpunchUploader {
    private static final String TAG = "[Bugpunch.Uploader]";

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "bp-uploader");
        thread.setDaemon(true);
        return thread;
    });

    /** A file of a report, sent as the part {@code field} with its filename and type. */
    public static final class FileAttachment {
        public final String field;
        public final String filename;
        public final String contentType;
        public final String path;
        /** What the file goes with, carried along with it (null: nothing). */
        public final String requires;

        public FileAttachment(String field, String filename, String contentType, String path, String requires) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.path = path;
            this.requires = requires;
        }
    }

    private BugpunchUploader() {}

    /** Runs the job on the upload thread after the jobs queued before it. */
    static void enqueue(Runnable job) {
        QUEUE.execute(job);
    }

    /**
     * Sends the report with its files and the attachments staged for it (their statuses go in the
     * report), then gives the issue id to the recent report {@code recentId}. The files are
     * deleted afterwards. Returns the issue id, or null when the report was not taken.
     */
    static String upload(Context ctx, JSONObject report, List<FileAttachment> files, String recentId) {
        BugpunchReportAttachments.Staged staged = BugpunchReportAttachments.takePending();
        List<FileAttachment> all = new ArrayList<>(files);
        BugpunchReportAttachments.appendTo(staged, all);
        try {
            Map<String, String> headers = BugpunchHttp.baseHeaders(ctx);
            if (headers == null) {
                BugpunchLog.w(TAG, "no API key: report not sent");
                return null;
            }
            BugpunchHttp.Result res = BugpunchHttp.jsonRequest("POST", BugpunchHttp.absoluteUrl("/api/reports"),
                    headers, BugpunchReportAttachments.withStatuses(report.toString(), staged), 15000, 30000);
            String id = res.ok ? new JSONObject(res.body).optString("id", "") : "";
            if (id.isEmpty()) {
                BugpunchLog.w(TAG, "report not taken: " + res.code + " " + res.body);
                return null;
            }
            String filesUrl = BugpunchHttp.absoluteUrl("/api/reports/" + id + "/files");
            for (FileAttachment file : all) {
                BugpunchHttp.Result up = BugpunchHttp.multipartUpload(filesUrl, headers, new File(file.path),
                        file.field, file.filename, file.contentType, 15000, 60000);
                if (!up.ok) BugpunchLog.w(TAG, file.field + " not sent: " + up.code + " " + up.body);
            }
            BugpunchRecentReports.onUploaded(recentId, id);
            BugpunchLog.i(TAG, "report " + id + " sent with " + all.size() + " file(s)");
            return id;
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "report upload failed", t);
            return null;
        } finally {
            for (FileAttachment file : all) new File(file.path).delete();
        }
    }
}
