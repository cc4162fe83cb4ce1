package au.com.elreza.bugpunch;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Uploads the crash reports waiting in the crash folder (ANR, GPU hang, uncaught exception) on
 * the uploader's thread: each {@code .crash} file goes to {@code POST /api/crashes} as the
 * multipart field {@code crash}, which answers its id, then each file it names (its
 * {@code anr_screenshot_<n>}, {@code video} and {@code logs} lines) to
 * {@code POST /api/crashes/<id>/files} under that key. A report the server took is deleted with
 * its files; one it did not take waits for the next drain.
 */
public final class BugpunchCrashDrain {
    private static final String TAG = "[Bugpunch.CrashDrain]";

    private BugpunchCrashDrain() {}

    public static void drainNow(Context ctx) {
        if (ctx == null) return;
        final Context app = ctx.getApplicationContext();
        BugpunchUploader.enqueue(() -> drain(app));
    }

    private static void drain(Context ctx) {
        File[] reports = BugpunchCrashHandler.crashDir(ctx).listFiles((dir, name) -> name.endsWith(".crash"));
        if (reports == null || reports.length == 0) return;
        Map<String, String> headers = BugpunchHttp.baseHeaders(ctx);
        if (headers == null) {
            BugpunchLog.w(TAG, "no API key: " + reports.length + " crash report(s) wait");
            return;
        }
        Arrays.sort(reports);
        for (File report : reports) {
            try {
                send(report, headers);
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "crash report " + report.getName(), t);
            }
        }
    }

    private static void send(File report, Map<String, String> headers) throws Exception {
        Map<String, File> files = new LinkedHashMap<>();
        try (BufferedReader r = new BufferedReader(new FileReader(report))) {
            String line;
            while ((line = r.readLine()) != null && !line.startsWith("---")) {
                int colon = line.indexOf(':');
                String key = colon < 0 ? "" : line.substring(0, colon);
                if (key.equals("video") || key.equals("logs") || key.matches("anr_screenshot_\\d+")) {
                    files.put(key, new File(line.substring(colon + 1)));
                }
            }
        }
        BugpunchHttp.Result res = BugpunchHttp.multipartUpload(BugpunchHttp.absoluteUrl("/api/crashes"), headers,
                report, "crash", report.getName(), "text/plain", 15000, 30000);
        String id = res.ok ? new JSONObject(res.body).optString("id", "") : "";
        if (id.isEmpty()) {
            BugpunchLog.w(TAG, report.getName() + " not taken: " + res.code + " " + res.body);
            return;
        }
        String filesUrl = BugpunchHttp.absoluteUrl("/api/crashes/" + id + "/files");
        for (Map.Entry<String, File> file : files.entrySet()) {
            String name = file.getValue().getName();
            String type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".log") ? "text/plain" : "application/octet-stream";
            BugpunchHttp.Result up = BugpunchHttp.multipartUpload(filesUrl, headers, file.getValue(), file.getKey(),
                    name, type, 15000, 60000);
            if (!up.ok) BugpunchLog.w(TAG, file.getKey() + " not sent: " + up.code + " " + up.body);
            file.getValue().delete();
        }
        report.delete();
        BugpunchLog.i(TAG, report.getName() + " sent as crash " + id + " with " + files.size() + " file(s)");
    }
}
