// Stand-in for the game's GPU capture (the Bugpunch plug-in's encoder on the Unity engine's render
// thread; the engine is the host program and is not rebuilt). The SDK's Unity messages drive it: it
// encodes the game's frames (here the host's plain game colour) with the framework's AVC encoder at
// the size, rate and bitrate given, and hands each encoded frame to the video ring, with a keyframe
// each second and after a pause.
package com.unity3d.player;

import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import au.com.elreza.bugpunch.BugpunchCrashHandler;

import java.nio.ByteBuffer;

final class GpuCapture {
    private static final String TAG = "UnityGpuCapture";
    static final int GAME_COLOR = Color.rgb(24, 48, 96);

    private static HandlerThread thread;
    private static MediaCodec codec;
    private static byte[] frame;
    private static int fps, bitrate;
    private static boolean paused, keyNext;
    private static long frameCount;
    private static final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    private GpuCapture() {}

    /** A message to the SDK's game object ("BugpunchClient"). */
    static synchronized void onMessage(String method, String message) {
        switch (method) {
            case "OnGpuCaptureStart": start(message.split(",")); break;
            case "OnGpuCaptureStop": stop(); break;
            case "OnGpuCapturePause":
                paused = "1".equals(message);
                keyNext |= !paused;
                break;
            case "OnGpuCapturePace": fps = Integer.parseInt(message); break;
            default: break;
        }
    }

    private static void start(String[] info) {
        stop();
        int width = Integer.parseInt(info[0]), height = Integer.parseInt(info[1]);
        fps = Integer.parseInt(info[2]);
        bitrate = Integer.parseInt(info[3]);
        frame = nv12(width, height, GAME_COLOR);
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (Exception e) {
            Log.w(TAG, "no AVC encoder", e);
            stop();
            return;
        }
        paused = false;
        keyNext = true;
        frameCount = 0;
        thread = new HandlerThread(TAG);
        thread.start();
        final Handler handler = new Handler(thread.getLooper());
        handler.post(new Runnable() {
            @Override public void run() {
                if (encodeFrame()) handler.postDelayed(this, 1000L / Math.max(1, fps));
            }
        });
    }

    /** One frame through the encoder into the ring; false once capture has stopped. */
    private static synchronized boolean encodeFrame() {
        if (codec == null) return false;
        try {
            if (paused) return true;
            int wanted = BugpunchCrashHandler.gpuVideoBitrate();
            Bundle params = new Bundle();
            if (wanted > 0 && wanted != bitrate) {
                bitrate = wanted;
                params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate);
            }
            boolean key = keyNext || frameCount % Math.max(1, fps) == 0;
            if (key) params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            if (!params.isEmpty()) codec.setParameters(params);
            int in = codec.dequeueInputBuffer(0);
            if (in >= 0) {
                ByteBuffer buf = codec.getInputBuffer(in);
                buf.clear();
                buf.put(frame);
                codec.queueInputBuffer(in, 0, frame.length, System.nanoTime() / 1000L,
                        key ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                frameCount++;
                keyNext = false;
            }
            int out;
            while ((out = codec.dequeueOutputBuffer(info, 0)) >= 0) {
                BugpunchCrashHandler.videoAppendSample(codec.getOutputBuffer(out), info);
                codec.releaseOutputBuffer(out, false);
            }
            return true;
        } catch (Exception e) {
            Log.w(TAG, "encoder failed, capture stops", e);
            stop();
            return false;
        }
    }

    private static synchronized void stop() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception ignored) {
            }
            codec.release();
            codec = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }

    /** A frame of one colour in NV12 (Y plane, then interleaved U and V at half size). */
    private static byte[] nv12(int width, int height, int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        byte y = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
        byte u = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
        byte v = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
        byte[] out = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(out, 0, width * height, y);
        for (int i = width * height; i + 1 < out.length; i += 2) {
            out[i] = u;
            out[i + 1] = v;
        }
        return out;
    }
}
