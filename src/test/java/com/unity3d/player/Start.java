/*
 * Runs the whole host start in one test and reports what happened instead of asserting. It reads
 * the port and API key from the host properties, starts the server and installs a pass-through AVC
 * encoder. It then sets up the launcher and advances its main looper for a fixed time. Afterwards
 * it prints the logged Unity messages and tries to dump the recorder's video ring. Last, it draws
 * the window and any showing dialog into a bitmap and stops the server.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;

import au.com.elreza.bugpunch.BugpunchRecorder;

import bugpunch.server.BugpunchServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Properties;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * The program's start under Robolectric, the Android host here (kept out of the test run):
 * starts the Bugpunch server stand-in on the port the host settings name, runs the launcher, lets
 * its main looper run for a few seconds, prints the Unity messages and the log, and saves
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class Start {
    @Test
    public void start() throws Exception {
        // Sends every log line to standard output as it is written.
        ShadowLog.stream = System.out;
        Properties settings = new Properties();
        try (FileInputStream in = new FileInputStream("src/main/assets/unity_host.properties")) {
            settings.load(in);
        }
        // bugpunch.port must parse as an int; bugpunch.config holds JSON of which only apiKey is
        // used.
        BugpunchServer server = BugpunchServer.start(Integer.parseInt(settings.getProperty("bugpunch.port")),
                new JSONObject(settings.getProperty("bugpunch.config")).getString("apiKey"));
        // The device's AVC encoder, which the host lacks: it passes the game's frames through.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1920 * 1080 * 3 / 2, 1920 * 1080 * 3 / 2, (in, out) -> out.put(in)));
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The start.seconds system property sets the run time; the default 5 gives 5000 ms.
        long end = System.currentTimeMillis() + Integer.getInteger("start.seconds", 5) * 1000L;
        while (System.currentTimeMillis() < end) {
            // idleFor advances simulated time by 100 ms and runs main-looper tasks that fall due;
            // the real sleep lets background threads keep pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        System.out.println("== Unity messages");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            System.out.println(item.msg);
        }
        File clip = new File("target/start-video.mp4");
        // dump reports whether the clip was written; the file's length is read only after the
        // dump.
        System.out.println("== video ring " + (BugpunchRecorder.getInstance().dump(clip.getAbsolutePath())
                ? "dumped to " + clip.getAbsolutePath() + " (" + clip.length() + " bytes)" : "not dumped"));
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view; native graphics mode makes drawing produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog has its own window, so it is drawn separately onto the same canvas, from its
        // origin.
        if (dialog != null && dialog.isShowing()) dialog.getWindow().getDecorView().draw(canvas);
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + png.getAbsolutePath());
        server.stop();
    }
}
