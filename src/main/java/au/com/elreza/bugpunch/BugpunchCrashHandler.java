package au.com.elreza.bugpunch;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * What must outlive a crash of the game.
 *
 * <h3>Crash reports</h3>
 * {@link #install} (at the runtime's start) puts a handler for uncaught
 * exceptions in front of the one there was, which writes a
 * {@code crash_<ts>.crash} report to {@code files/bugpunch_crashes}; it starts
 * {@link BugpunchAnrWatchdog}, which writes its ANR and GPU-hang reports there
 * too, and hands the reports that earlier runs left to
 * {@link BugpunchCrashDrain}. A report is text: {@code BUGPUNCH_CRASH_V1},
 * {@code key:value} lines (the files it names among them), then its sections
 * from {@code ---STACK---} on.
 *
 * <h3>Video ring</h3>
 * The newest encoded video (and AAC audio) frames of the session, in one file
 * ({@code cacheDir/bp_video.dat}) written in place, so that what was written
 * before a crash is still there afterwards. The GPU capture appends its
 * encoded frames with {@link #videoAppendSample}, the microphone its AAC frames
 * with {@link #audioAppendSample}; {@link BugpunchVideoRingRemuxer} turns the
 * file into an MP4.
 *
 * <p>File layout: a {@value #HEADER_BYTES}-byte header (format, region sizes,
 * counters, codec config), then the video data region, the video index, the
 * audio data region and the audio index. Data wraps around its region; index
 * entry n (of {@code n % entries} slots) holds the sample's absolute byte
 * position, size, flags and time. A sample whose bytes were overwritten is
 * older than {@code written - regionBytes}.
 */
public final class BugpunchCrashHandler {
    private static final String TAG = "[Bugpunch.Crash]";

    static final int MAGIC = 0x42505652; // "BPVR"
    static final int HEADER_BYTES = 4096;
    static final int ENTRY_BYTES = 24;
    static final int CSD_MAX = 1024;
    // Header offsets.
    static final int H_WIDTH = 8, H_HEIGHT = 12, H_FPS = 16, H_WINDOW = 20;
    static final int H_VIDEO_BYTES = 24, H_VIDEO_ENTRIES = 32, H_AUDIO_ENTRIES = 36, H_AUDIO_BYTES = 40;
    static final int H_VIDEO_COUNT = 48, H_VIDEO_WRITTEN = 56, H_AUDIO_COUNT = 64, H_AUDIO_WRITTEN = 72;
    static final int H_AUDIO_RATE = 80, H_AUDIO_CHANNELS = 84, H_VIDEO_CSD = 88, H_AUDIO_CSD = 92;
    static final int VIDEO_CSD_AT = 1024, AUDIO_CSD_AT = 2048;

    private static final int AUDIO_RATE = 48_000;

    private BugpunchCrashHandler() {}

    // ---- video ring --------------------------------------------------------------

    /** One data region with its index, in the ring file. */
    private static final class Region {
        final long dataAt, bytes, indexAt;
        final int entries, countAt, writtenAt;
        long count, written;

        Region(long dataAt, long bytes, int entries, int countAt, int writtenAt) {
            this.dataAt = dataAt;
            this.bytes = bytes;
            this.indexAt = dataAt + bytes;
            this.entries = entries;
            this.countAt = countAt;
            this.writtenAt = writtenAt;
        }

        long end() { return indexAt + (long) entries * ENTRY_BYTES; }
    }

    private static final Object sRingLock = new Object();
    private static RandomAccessFile sRing;
    private static File sRingFile;
    private static Region sVideo, sAudio;
    private static volatile boolean sPaused;
    /** After a pause, video waits for a keyframe so the ring never holds frames it can't decode. */
    private static boolean sWaitKeyframe;
    private static long sLastKeySeq = -1, sLastKeyPos = -1;
    private static volatile long sNewestPtsUs;
    private static volatile int sGpuVideoBitrate;

    /**
     * Opens the ring file at {@code path} sized for the given regions. Returns
     * 0 when open, 2 when the disk has no room for it, 1 on any other failure.
     */
    public static int videoInit(String path, long videoBytes, int indexEntries, int width, int height,
                                int fps, long audioBytes, int audioEntries, int windowSeconds) {
        synchronized (sRingLock) {
            videoClose();
            File file = new File(path);
            Region video = new Region(HEADER_BYTES, videoBytes, indexEntries, H_VIDEO_COUNT, H_VIDEO_WRITTEN);
            Region audio = new Region(video.end(), audioBytes, audioEntries, H_AUDIO_COUNT, H_AUDIO_WRITTEN);
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null && dir.getUsableSpace() < audio.end()) return 2;
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(file, "rw");
                raf.setLength(0);
                raf.setLength(audio.end());
                raf.seek(0);
                raf.writeInt(MAGIC);
                raf.writeInt(1);
                raf.writeInt(width);
                raf.writeInt(height);
                raf.writeInt(fps);
                raf.writeInt(windowSeconds);
                raf.writeLong(videoBytes);
                raf.writeInt(indexEntries);
                raf.writeInt(audioEntries);
                raf.writeLong(audioBytes);
                raf.seek(H_AUDIO_RATE);
                raf.writeInt(AUDIO_RATE);
                raf.writeInt(1);
                sRing = raf;
                sRingFile = file;
                sVideo = video;
                sAudio = audio;
                sWaitKeyframe = false;
                sLastKeySeq = -1;
                sLastKeyPos = -1;
                sNewestPtsUs = 0;
                return 0;
            } catch (IOException e) {
                BugpunchLog.w(TAG, "videoInit " + path, e);
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException ignored) {
                    }
                }
                file.delete();
                return e.getMessage() != null && e.getMessage().contains("ENOSPC") ? 2 : 1;
            }
        }
    }

    /** An encoded video frame from the GPU capture (flags as MediaCodec gives them). */
    public static void videoAppendSample(ByteBuffer data, MediaCodec.BufferInfo info) {
        synchronized (sRingLock) {
            if (sRing == null) return;
            boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
            if (config) {
                writeCsd(H_VIDEO_CSD, VIDEO_CSD_AT, data, info);
                return;
            }
            boolean key = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
            if (sPaused) return;
            if (sWaitKeyframe && !key) return;
            sWaitKeyframe = false;
            long pos = sVideo.written;
            if (append(sVideo, data, info) && key) {
                sLastKeySeq = sVideo.count - 1;
                sLastKeyPos = pos;
            }
            sNewestPtsUs = info.presentationTimeUs;
        }
    }

    /** An encoded AAC frame; dropped when the ring has no audio region. */
    public static void audioAppendSample(ByteBuffer data, MediaCodec.BufferInfo info) {
        synchronized (sRingLock) {
            if (sRing == null || sAudio.bytes <= 0) return;
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                writeCsd(H_AUDIO_CSD, AUDIO_CSD_AT, data, info);
            } else if (!sPaused) {
                append(sAudio, data, info);
            }
        }
    }

    private static void writeCsd(int lenAt, int at, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (info.size > CSD_MAX) return;
        try {
            byte[] bytes = new byte[info.size];
            data.position(info.offset);
            data.get(bytes);
            sRing.seek(at);
            sRing.write(bytes);
            sRing.seek(lenAt);
            sRing.writeInt(bytes.length);
        } catch (IOException e) {
            BugpunchLog.w(TAG, "codec config", e);
        }
    }

    private static boolean append(Region r, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (info.size <= 0 || info.size > r.bytes || r.entries <= 0) return false;
        try {
            byte[] bytes = new byte[info.size];
            data.position(info.offset);
            data.get(bytes);
            int at = (int) (r.written % r.bytes);
            int first = (int) Math.min(bytes.length, r.bytes - at);
            sRing.seek(r.dataAt + at);
            sRing.write(bytes, 0, first);
            if (first < bytes.length) {
                sRing.seek(r.dataAt);
                sRing.write(bytes, first, bytes.length - first);
            }
            sRing.seek(r.indexAt + (r.count % r.entries) * ENTRY_BYTES);
            sRing.writeLong(r.written);
            sRing.writeInt(bytes.length);
            sRing.writeInt(info.flags);
            sRing.writeLong(info.presentationTimeUs);
            r.count++;
            r.written += bytes.length;
            sRing.seek(r.countAt);
            sRing.writeLong(r.count);
            sRing.writeLong(r.written);
            return true;
        } catch (IOException e) {
            BugpunchLog.w(TAG, "ring append", e);
            return false;
        }
    }

    /** True while the ring still holds a keyframe (its bytes and its index entry). */
    public static boolean videoHasKeyframe() {
        synchronized (sRingLock) {
            return sRing != null && sLastKeySeq >= 0
                    && sLastKeySeq >= sVideo.count - sVideo.entries
                    && sLastKeyPos >= sVideo.written - sVideo.bytes;
        }
    }

    /** Time of the newest video frame in the ring, µs, or 0 when there is none. */
    public static long videoNewestPtsUs() { return sNewestPtsUs; }

    /** While paused the ring takes no frames; after it, video restarts at a keyframe. */
    public static void videoSetPaused(boolean paused) {
        synchronized (sRingLock) {
            if (sPaused && !paused) sWaitKeyframe = true;
            sPaused = paused;
        }
    }

    /** Writes what the ring holds through to the disk. */
    public static void videoFinalize() {
        synchronized (sRingLock) {
            if (sRing == null) return;
            try {
                sRing.getFD().sync();
            } catch (IOException e) {
                BugpunchLog.w(TAG, "videoFinalize", e);
            }
        }
    }

    /** Closes the ring file; the file stays for its owner to delete. */
    public static void videoClose() {
        synchronized (sRingLock) {
            if (sRing == null) return;
            try {
                sRing.close();
            } catch (IOException ignored) {
            }
            sRing = null;
            sLastKeySeq = -1;
            sNewestPtsUs = 0;
        }
    }

    /** The open ring's file, else where the recorder opens it. */
    public static File videoRingFile(Context ctx) {
        File f = sRingFile;
        return f != null ? f : new File(ctx.getCacheDir(), "bp_video.dat");
    }

    /** The GPU encoder's bitrate from now on (the frame-rate governor's scale applied). */
    public static void gpuSetVideoBitrate(int bitrateBps) { sGpuVideoBitrate = bitrateBps; }

    public static int gpuVideoBitrate() { return sGpuVideoBitrate; }

    // ---- audio -------------------------------------------------------------------

    private static volatile Thread sAudioThread;

    /**
     * Starts recording the microphone into the ring's audio region (AAC, 48 kHz
     * mono), when the app holds RECORD_AUDIO. Returns whether it started.
     */
    public static synchronized boolean audioStart() {
        Context ctx = BugpunchRuntime.getAppContext();
        if (sAudioThread != null) return true;
        if (ctx == null || ctx.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) return false;
        AudioRecord mic = null;
        MediaCodec aac = null;
        try {
            int min = AudioRecord.getMinBufferSize(AUDIO_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            mic = new AudioRecord(MediaRecorder.AudioSource.MIC, AUDIO_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 8192));
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, AUDIO_RATE, 1);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 128_000);
            aac = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            aac.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            aac.start();
            mic.startRecording();
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "audioStart", t);
            if (mic != null) mic.release();
            if (aac != null) aac.release();
            return false;
        }
        final AudioRecord fMic = mic;
        final MediaCodec fAac = aac;
        Thread thread = new Thread(() -> pumpAudio(fMic, fAac), "BugpunchAudio");
        sAudioThread = thread;
        thread.start();
        return true;
    }

    /** Microphone PCM into the AAC encoder, its frames into the ring, until audioStop. */
    private static void pumpAudio(AudioRecord mic, MediaCodec aac) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            while (sAudioThread == Thread.currentThread()) {
                int in = aac.dequeueInputBuffer(10_000);
                if (in >= 0) {
                    ByteBuffer buf = aac.getInputBuffer(in);
                    int n = mic.read(buf, buf.remaining());
                    aac.queueInputBuffer(in, 0, Math.max(n, 0), System.nanoTime() / 1000L, 0);
                }
                int out;
                while ((out = aac.dequeueOutputBuffer(info, 0)) >= 0) {
                    audioAppendSample(aac.getOutputBuffer(out), info);
                    aac.releaseOutputBuffer(out, false);
                }
            }
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "audio", t);
        } finally {
            mic.release();
            aac.release();
        }
    }

    /** Stops the microphone recording. */
    public static synchronized void audioStop() {
        Thread thread = sAudioThread;
        sAudioThread = null;
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // ---- crash reports -----------------------------------------------------------

    /** The app context for the watchdog's reports (video snapshot, diagnostics, upload). */
    static volatile Context sAnrAppContext;
    private static volatile File sCrashDir;
    private static volatile boolean sCrashing;
    private static boolean sHandlerInstalled;
    private static Thread.UncaughtExceptionHandler sPrevious;
    private static BugpunchAnrWatchdog sWatchdog;

    /**
     * Installs the uncaught-exception handler (once), starts the watchdog with the ANR timeout
     * (stopping the one an earlier start ran) and uploads the reports that wait.
     */
    static synchronized void install(Context ctx, int anrTimeoutMs) {
        sAnrAppContext = ctx;
        File dir = crashDir(ctx);
        dir.mkdirs();
        sCrashDir = dir;
        if (!sHandlerInstalled) {
            sHandlerInstalled = true;
            sPrevious = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(BugpunchCrashHandler::onUncaught);
        }
        if (sWatchdog != null) sWatchdog.shutdown();
        sWatchdog = new BugpunchAnrWatchdog(anrTimeoutMs, dir.getPath());
        sWatchdog.start();
        BugpunchCrashDrain.drainNow(ctx);
    }

    /** Where the crash reports and their files wait for upload. */
    static File crashDir(Context ctx) { return new File(ctx.getFilesDir(), "bugpunch_crashes"); }

    /** True while an uncaught exception is being handled (its report, then the handler before ours). */
    public static boolean isCrashing() { return sCrashing; }

    private static void onUncaught(Thread thread, Throwable e) {
        sCrashing = true;
        try {
            writeCrashReport(thread, e);
        } catch (Throwable t) {
            BugpunchLog.e(TAG, "crash report failed", t);
        }
        try {
            if (sPrevious != null) sPrevious.uncaughtException(thread, e);
        } finally {
            sCrashing = false;
        }
    }

    private static void writeCrashReport(Thread thread, Throwable e) throws IOException {
        File dir = sCrashDir;
        if (dir == null) return;
        long ts = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder("BUGPUNCH_CRASH_V1\n");
        sb.append("type:EXCEPTION\n");
        sb.append("timestamp:").append(ts).append('\n');
        sb.append("uptime_sec:").append(BugpunchRuntime.uptimeSec()).append('\n');
        sb.append("thread:").append(thread.getName()).append('\n');
        sb.append("exception:").append(e.getClass().getName()).append('\n');
        sb.append("message:").append(String.valueOf(e.getMessage()).replace('\n', ' ')).append('\n');
        String[] metadata = { "app_version", "appVersion", "bundle_id", "bundleId", "unity_version", "unityVersion",
                "device_model", "deviceModel", "os_version", "osVersion", "gpu", "gpu" };
        for (int i = 0; i < metadata.length; i += 2) appendMetadataLine(sb, metadata[i], metadata[i + 1]);
        sb.append("session_id:").append(BugpunchRuntime.getRootSessionId()).append('\n');
        sb.append("root_session_id:").append(BugpunchRuntime.getRootSessionId()).append('\n');
        Context ctx = sAnrAppContext;
        String video = dir + "/crash_" + ts + "_video.dat";
        if (ctx != null && snapshotVideoRingTo(ctx, video)) sb.append("video:").append(video).append('\n');
        String logs = dir + "/crash_" + ts + "_logs.log";
        try (Writer w = new FileWriter(logs)) {
            w.write(BugpunchLogReader.snapshotText());
        }
        sb.append("logs:").append(logs).append('\n');
        StringWriter stack = new StringWriter();
        e.printStackTrace(new PrintWriter(stack));
        sb.append("---STACK---\n").append(stack).append("---END---\n");
        try (Writer w = new FileWriter(new File(dir, "crash_" + ts + ".crash"))) {
            w.write(sb.toString());
        }
        BugpunchLog.e(TAG, "crash report written for " + e);
        // A tester sees the crash at once on the crash screen, which runs in a process of its own.
        if (ctx != null && BugpunchTunnel.isTester()) BugpunchCrashActivity.launch(ctx, sb.toString());
    }

    /** A {@code line:value} line with the runtime's metadata {@code key}, when it has one. */
    static void appendMetadataLine(StringBuilder sb, String line, String key) {
        String value = BugpunchRuntime.getMetadata(key);
        if (value != null && !value.isEmpty()) sb.append(line).append(':').append(value.replace('\n', ' ')).append('\n');
    }

    /** Copies the video ring file, as it stands, to {@code path}; false when it holds no keyframe. */
    static boolean snapshotVideoRingTo(Context ctx, String path) {
        synchronized (sRingLock) {
            if (!videoHasKeyframe()) return false;
            try (FileChannel in = new FileInputStream(videoRingFile(ctx)).getChannel();
                 FileChannel out = new FileOutputStream(path).getChannel()) {
                sRing.getFD().sync();
                in.transferTo(0, in.size(), out);
                return true;
            } catch (IOException e) {
                BugpunchLog.w(TAG, "video snapshot", e);
                new File(path).delete();
                return false;
            }
        }
    }
}
