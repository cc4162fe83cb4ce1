package au.com.elreza.bugpunch;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Files a bug report without a dialog: the report that a shake, a screenshot or Unity asks for.
 * The screen is captured at once; staging the attachments, the video ring's clip (when the
 * recorder has footage) and the upload run on the uploader's thread.
 */
public final class BugpunchReportingService {
    private static final String TAG = "[Bugpunch.Reporting]";

    private BugpunchReportingService() {}

    /**
     * Unity entry too. {@code extraJson} is an optional JSON object sent as the report's "extra";
     * its "reportAttachments" list names files to attach (see {@link BugpunchReportAttachments}).
     */
    public static void reportBug(final String type, final String title, final String description,
                                 final String extraJson) {
        final Context ctx = BugpunchRuntime.getAppContext();
        if (ctx == null) {
            BugpunchLog.w(TAG, "report before start: dropped");
            return;
        }
        File dir = new File(ctx.getCacheDir(), "bugpunch_uploads");
        dir.mkdirs();
        File shot = new File(dir, "rpt_" + System.nanoTime() + "_screenshot.jpg");
        final File screenshot = BugpunchScreenshot.captureSync(shot.getPath(), 80) ? shot : null;
        BugpunchUploader.enqueue(() -> file(ctx, type, title, description, extraJson, screenshot));
    }

    private static void file(Context ctx, String type, String title, String description,
                             String extraJson, File screenshot) {
        try {
            JSONObject extra = extraJson == null || extraJson.isEmpty() ? null : new JSONObject(extraJson);
            BugpunchReportAttachments.Staged staged = BugpunchReportAttachments.stageFromExtra(ctx, extra);
            if (staged != null) BugpunchReportAttachments.setPending(staged);
            JSONObject report = new JSONObject()
                    .put("type", type == null || type.isEmpty() ? "bug" : type)
                    .put("title", title == null ? "" : title)
                    .put("description", description == null ? "" : description)
                    .put("projectId", BugpunchRuntime.getProjectId())
                    .put("sessionId", BugpunchRuntime.getRootSessionId())
                    .put("uptimeSec", BugpunchRuntime.uptimeSec())
                    .put("metadata", new JSONObject(BugpunchRuntime.getMetadataSnapshot()))
                    .put("tags", new JSONObject(BugpunchRuntime.getTagsSnapshot()));
            if (extra != null) report.put("extra", extra);
            List<BugpunchUploader.FileAttachment> files = new ArrayList<>();
            String shotPath = screenshot == null ? null : screenshot.getPath();
            if (shotPath != null) {
                files.add(new BugpunchUploader.FileAttachment("screenshot", "screenshot.jpg", "image/jpeg", shotPath, null));
            }
            File video = new File(ctx.getCacheDir(), "bugpunch_uploads/rpt_" + System.nanoTime() + "_video.mp4");
            BugpunchRecorder recorder = BugpunchRecorder.getInstance();
            String videoPath = recorder.hasFootage() && recorder.dump(video.getPath()) ? video.getPath() : null;
            if (videoPath != null) {
                files.add(new BugpunchUploader.FileAttachment("video", "video.mp4", "video/mp4", videoPath, null));
            }
            String recentId = BugpunchRecentReports.record(ctx, description, shotPath, videoPath);
            BugpunchUploader.upload(ctx, report, files, recentId);
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "report failed", t);
            if (screenshot != null) screenshot.delete();
        }
    }
}
