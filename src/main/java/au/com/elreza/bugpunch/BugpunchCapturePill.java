/*
 * Shows one floating pill at the top of an activity's decor view, with Screenshot, an optional
 * Record/Stop and a close button. A screenshot removes the pill, draws the decor into a bitmap on
 * the main thread and writes a PNG on a worker thread. A clip asks the recorder to dump its ring
 * into an MP4 on a worker thread. The static sPill holds the one pill on screen; show replaces any
 * earlier one. Callbacks are posted to the main thread and fire only when a file was written.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A small floating pill over the game for capturing it: a screenshot of the screen, or a clip cut
 * from the recorder's video ring (Record, then Stop). The capture's file goes to the screenshot or
 * the video callback; ✕ closes the pill without a capture.
 */
public final class BugpunchCapturePill {
    private static final String TAG = "[Bugpunch.CapturePill]";
    /** Names of the capture files in the cache folder. */
    static final String FILE_PREFIX = "bp_capture_";

    public interface ScreenshotCallback { void onComplete(String path); }

    public interface VideoCallback { void onComplete(String path, boolean isVideo); }

    private static final Handler UI = new Handler(Looper.getMainLooper());
    /**
     * The pill currently on screen, or null; set and cleared on the main thread.
     */
    private static View sPill;

    private BugpunchCapturePill() {}

    public static boolean isShowing() { return sPill != null; }

    public static void show(final Activity activity, final ScreenshotCallback shot, final VideoCallback video) {
        activity.runOnUiThread(() -> {
            // Any earlier pill is removed first, so at most one is ever on screen.
            hide();
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            float density = activity.getResources().getDisplayMetrics().density;
            LinearLayout pill = new LinearLayout(activity);
            pill.setGravity(Gravity.CENTER_VERTICAL);
            int pad = Math.round(6 * density);
            pill.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(BugpunchTheme.color("cardBackground", 0xF0222222));
            bg.setCornerRadius(24 * density);
            pill.setBackground(bg);
            pill.setElevation(12 * density);

            final TextView screenshot = button(activity, BugpunchStrings.text("capturePillScreenshot", "Screenshot"), "accentPrimary", 0xFF2A7BE0);
            screenshot.setOnClickListener(v -> {
                // The pill is taken out of the decor before the screenshot, which is posted to a
                // later main-thread turn, so the image doesn't contain it.
                hide();
                UI.post(() -> takeScreenshot(activity, decor, shot));
            });
            pill.addView(screenshot);
            // Record appears only when the recorder is already running, since a clip is cut from
            // footage it has buffered.
            if (BugpunchRecorder.getInstance().isRunning()) {
                final TextView record = button(activity, BugpunchStrings.text("capturePillRecord", "● Record"), "accentRecord", 0xFFD22E2E);
                record.setOnClickListener(v -> {
                    // The tag is a two-state flag. On the first tap it is null, and the button
                    // only turns into Stop with Screenshot hidden; no recorder call is made. The
                    // second tap dumps the ring.
                    if (record.getTag() == null) {
                        record.setTag("recording");
                        record.setText(BugpunchStrings.text("capturePillStop", "■ Stop"));
                        screenshot.setVisibility(View.GONE);
                        return;
                    }
                    // Disabled so a further tap can't start a second dump while this one is
                    // saving.
                    record.setEnabled(false);
                    record.setText(BugpunchStrings.text("capturePillSaving", "Saving…"));
                    saveClip(activity, video);
                });
                pill.addView(record);
            }
            TextView close = button(activity, "✕", "cardBorder", 0xFF474747);
            close.setOnClickListener(v -> hide());
            pill.addView(close);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // 24 dp below the top; at density 2.0 that is 48 px.
            lp.topMargin = Math.round(24 * density);
            // Added straight into the decor view with top-centre gravity, so it floats over the
            // activity's content.
            decor.addView(pill, lp);
            sPill = pill;
        });
    }

    public static void hide() {
        // The static is cleared before removal, so calling hide twice, or after the pill has left
        // its parent, does nothing.
        View pill = sPill;
        sPill = null;
        if (pill != null && pill.getParent() instanceof ViewGroup) ((ViewGroup) pill.getParent()).removeView(pill);
    }

    private static TextView button(Activity activity, String text, String colorKey, int fallback) {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView b = new TextView(activity);
        b.setText(text);
        b.setTextColor(BugpunchTheme.color("textPrimary", 0xFFFFFFFF));
        BugpunchTheme.applyTextSize(b, "fontSizeBody", 14);
        // Horizontal padding is 14 dp and vertical is 8 dp; the side margins are half the vertical
        // padding, e.g. density 3 gives v = 24 px and 12 px margins.
        int h = Math.round(14 * density), v = Math.round(8 * density);
        b.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BugpunchTheme.color(colorKey, fallback));
        bg.setCornerRadius(18 * density);
        b.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(v / 2, 0, v / 2, 0);
        b.setLayoutParams(lp);
        return b;
    }

    private static File captureFile(Activity activity, String ext) {
        // Prefix plus the current time in ms plus the extension, e.g.
        // bp_capture_1700000000000.png. The chat's stale-capture cleanup finds these files by the
        // prefix.
        return new File(activity.getCacheDir(), FILE_PREFIX + System.currentTimeMillis() + ext);
    }

    /** Draws the screen, without the pill, into a PNG in the cache. */
    private static void takeScreenshot(final Activity activity, View decor, final ScreenshotCallback shot) {
        // Before the first layout the decor has no size. The screenshot is then dropped with a log
        // line and the callback is never called.
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            BugpunchLog.w(TAG, "screenshot: the screen has no size yet");
            return;
        }
        // Drawing the view tree has to happen on the main thread; only the PNG compression and
        // write are moved to the worker thread.
        final Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        final File file = captureFile(activity, ".png");
        new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Throwable t) {
                BugpunchLog.w(TAG, "screenshot not saved", t);
                return;
            }
            // Reached only when the file was written; a failed write logs and leaves the callback
            // uncalled.
            UI.post(() -> shot.onComplete(file.getPath()));
        }, "bp-capture").start();
    }

    /** Cuts the recorder's ring into an MP4 in the cache. */
    private static void saveClip(Activity activity, final VideoCallback video) {
        final File file = captureFile(activity, ".mp4");
        new Thread(() -> {
            // The recorder reports success as a boolean; on failure the path becomes null, which
            // later produces the No clip alert instead of a callback.
            String path = BugpunchRecorder.getInstance().dump(file.getPath()) ? file.getPath() : null;
            // The result, together with hide as the close action and the video callback, goes back
            // to the main thread, because closing the pill and showing an alert are view work.
            UI.post(new BugpunchChatViewRunnable35(path, (Runnable) BugpunchCapturePill::hide, video, 1));
        }, "bp-capture").start();
    }

    /** The clip is saved (or not, with a null path): close the pill and hand the clip on. */
    static void closeThenDeliverClip(String path, Runnable close, VideoCallback video) {
        // The pill is closed before anything is delivered, so the receiver never sees it still on
        // screen. A null path shows an alert and the callback is skipped.
        close.run();
        if (path != null) {
            video.onComplete(path, true);
        } else {
            BugpunchAlert.showInfo(BugpunchStrings.text("capturePillNoClipTitle", "No clip"),
                    BugpunchStrings.text("capturePillNoClip", "The recorder has no footage to save yet."));
        }
    }
}
