package au.com.elreza.bugpunch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/** Screenshots of the game's window for reports. */
public final class BugpunchScreenshot {
    private static final String TAG = "[Bugpunch.Screenshot]";

    private BugpunchScreenshot() {}

    /**
     * Draws the resumed (else the attached) activity's window into a JPEG at {@code jpgPath} on
     * the calling thread. Returns false, leaving no file, when there is no activity or no drawn
     * window yet.
     */
    public static boolean captureSync(String jpgPath, int quality) {
        Activity activity = BugpunchRuntime.getResumedActivity();
        if (activity == null) activity = BugpunchRuntime.getAttachedActivity();
        if (activity == null || activity.getWindow() == null) return false;
        File file = new File(jpgPath);
        try {
            View root = activity.getWindow().getDecorView();
            if (root.getWidth() <= 0 || root.getHeight() <= 0) return false;
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            boolean ok;
            try (FileOutputStream out = new FileOutputStream(file)) {
                ok = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                bitmap.recycle();
            }
            if (!ok) file.delete();
            return ok;
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "screenshot failed", t);
            file.delete();
            return false;
        }
    }
}
