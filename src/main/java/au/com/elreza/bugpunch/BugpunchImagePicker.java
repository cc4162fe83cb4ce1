/*
 * Lets the user pick an image and returns it as a cache file path. pick stores the listener in a
 * static field and opens this screen, which launches the system picker. onActivityResult takes the
 * listener, copies the chosen image into the cache on a background thread, and posts the path to
 * the main thread.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image with the system's picker from a screen of its own (a view can't take an
 * activity result), copies it into the cache and hands its path to the listener on the main
 * thread.
 */
public class BugpunchImagePicker extends Activity {
    private static final String TAG = "[Bugpunch.ImagePicker]";
    private static final int REQUEST_PICK = 7101;

    public interface PickListener { void onPicked(String path); }

    /**
     * Only one pick can be pending, because a second pick call before a result overwrites the
     * first listener.
     */
    private static PickListener sListener;

    public static void pick(Context context, PickListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, BugpunchImagePicker.class);
        // A context that is not an activity has no task to join, so the screen is started in a new
        // task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the screen was recreated and the picker was already launched, so
        // launching it again would open a second picker.
        if (savedInstanceState != null) return;
        try {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            BugpunchLog.w(TAG, "no image picker on this device");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener is cleared before any check, so it runs at most once and is dropped when
        // the pick is cancelled or fails.
        final PickListener listener = sListener;
        sListener = null;
        final Uri uri = data == null ? null : data.getData();
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && uri != null && listener != null) {
            final Context app = getApplicationContext();
            // Only image/png gets .png, and any other or unknown type gets .jpg, so image/webp is
            // saved as .jpg.
            final String ext = "image/png".equals(app.getContentResolver().getType(uri)) ? ".png" : ".jpg";
            new Thread(() -> {
                File file = new File(app.getCacheDir(), "bp_pick_" + System.currentTimeMillis() + ext);
                try (InputStream in = app.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                } catch (Throwable t) {
                    // If the copy fails, the listener is never called.
                    BugpunchLog.w(TAG, "picked image not copied", t);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new BugpunchChatViewRunnable40(4, listener, file.getPath()));
            }, "bp-pick").start();
        }
        // The screen closes on every result, including a cancel, while the copy thread goes on
        // using the application context.
        finish();
    }

    static void deliverPickedPath(PickListener listener, String path) {
        listener.onPicked(path);
    }
}
