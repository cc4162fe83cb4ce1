/*
 * Reads a ring file laid out as a header, the video byte region and its table of sample entries,
 * then the audio byte region and its table. From each table it rebuilds the list of samples whose
 * bytes are still held, and drops the video samples before the first keyframe and the audio
 * samples before that keyframe's time. It then adds the tracks, starts the muxer and copies each
 * sample, unwrapping it where it crosses the region's end. Every failure gives a Result with a
 * reason and no file.
 */
package au.com.elreza.bugpunch;

import static au.com.elreza.bugpunch.BugpunchCrashHandler.*;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a video ring file ({@link BugpunchCrashHandler}) into an MP4 with the
 * framework's muxer: the video from the oldest keyframe still in the ring, and
 * the audio from that time on.
 */
final class BugpunchVideoRingRemuxer {
    private static final String TAG = "[Bugpunch.Remux]";

    /**
     * Exactly one of path and reason is non-null in every Result that remux returns.
     */
    static final class Result {
        /** The MP4 written, or null. */
        final String path;
        /** Why there is none. */
        final String reason;

        Result(String path, String reason) {
            this.path = path;
            this.reason = reason;
        }
    }

    private static final class Sample {
        /**
         * The sample's position in the stream as written so far; taken modulo the region size, it
         * gives the sample's offset in the ring.
         */
        long pos;
        int size, flags;
        long ptsUs;
    }

    private BugpunchVideoRingRemuxer() {}

    /** Writes {@code outDir/bp_video.mp4} from the ring at {@code ringPath}. */
    static Result remux(String ringPath, File outDir) {
        File out = new File(outDir, "bp_video.mp4");
        MediaMuxer muxer = null;
        boolean started = false;
        try (RandomAccessFile ring = new RandomAccessFile(ringPath, "r")) {
            // The length check comes first so that reading the magic at offset 0 cannot run past
            // the end of the file.
            if (ring.length() < HEADER_BYTES || ring.readInt() != MAGIC) return new Result(null, "not a video ring");
            int width = readInt(ring, H_WIDTH), height = readInt(ring, H_HEIGHT);
            long videoBytes = readLong(ring, H_VIDEO_BYTES), audioBytes = readLong(ring, H_AUDIO_BYTES);
            int videoEntries = readInt(ring, H_VIDEO_ENTRIES), audioEntries = readInt(ring, H_AUDIO_ENTRIES);
            // Audio starts after the video bytes and the video entry table, for example 64 + 1000
            // + 4 × ENTRY_BYTES.
            long videoAt = HEADER_BYTES, audioAt = videoAt + videoBytes + (long) videoEntries * ENTRY_BYTES;
            List<Sample> video = samples(ring, videoAt, videoBytes, videoEntries, H_VIDEO_COUNT);
            while (!video.isEmpty() && (video.get(0).flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == 0) video.remove(0);
            if (video.isEmpty()) return new Result(null, "no keyframe in the ring");
            // Every track's times are written relative to this value, so the MP4 starts at 0.
            long startUs = video.get(0).ptsUs;
            List<Sample> audio = samples(ring, audioAt, audioBytes, audioEntries, H_AUDIO_COUNT);
            while (!audio.isEmpty() && audio.get(0).ptsUs < startUs) audio.remove(0);

            outDir.mkdirs();
            muxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaFormat vf = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            byte[] vcsd = csd(ring, H_VIDEO_CSD, VIDEO_CSD_AT);
            if (vcsd.length > 0) vf.setByteBuffer("csd-0", ByteBuffer.wrap(vcsd));
            int videoTrack = muxer.addTrack(vf);
            int audioTrack = -1;
            byte[] acsd = csd(ring, H_AUDIO_CSD, AUDIO_CSD_AT);
            // Audio is muxed only when there are samples and codec config for it, and its track
            // must be added before start.
            if (!audio.isEmpty() && acsd.length > 0) {
                MediaFormat af = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
                        readInt(ring, H_AUDIO_RATE), readInt(ring, H_AUDIO_CHANNELS));
                af.setByteBuffer("csd-0", ByteBuffer.wrap(acsd));
                audioTrack = muxer.addTrack(af);
            }
            muxer.start();
            // Records that stop is still owed, so the finally block stops a muxer that failed
            // while writing.
            started = true;
            write(muxer, ring, videoTrack, videoAt, videoBytes, video, startUs);
            if (audioTrack >= 0) write(muxer, ring, audioTrack, audioAt, audioBytes, audio, startUs);
            muxer.stop();
            // Cleared after a successful stop so the finally block does not stop the muxer twice.
            started = false;
            return new Result(out.getAbsolutePath(), null);
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "remux " + ringPath, t);
            out.delete();
            return new Result(null, t.getClass().getSimpleName() + ": " + t.getMessage());
        } finally {
            if (muxer != null) {
                try {
                    if (started) muxer.stop();
                    muxer.release();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private static int readInt(RandomAccessFile f, long at) throws IOException {
        f.seek(at);
        return f.readInt();
    }

    private static long readLong(RandomAccessFile f, long at) throws IOException {
        f.seek(at);
        return f.readLong();
    }

    private static byte[] csd(RandomAccessFile f, int lenAt, int at) throws IOException {
        // Limits the stored length to the range 0 to CSD_MAX before allocating.
        int len = Math.max(0, Math.min(CSD_MAX, readInt(f, lenAt)));
        byte[] b = new byte[len];
        f.seek(at);
        f.readFully(b);
        return b;
    }

    /** The region's samples whose bytes are still in the ring, oldest first. */
    private static List<Sample> samples(RandomAccessFile f, long dataAt, long bytes, int entries, int countAt)
            throws IOException {
        List<Sample> list = new ArrayList<>();
        if (entries <= 0 || bytes <= 0) return list;
        // The total number of samples written is followed by the total number of bytes written.
        long count = readLong(f, countAt), written = f.readLong();
        // Only the last min(count, entries) slots remain; with count 10 and entries 4, n runs from
        // 6 to 9, which are slots 2, 3, 0 and 1.
        for (long n = Math.max(0, count - entries); n < count; n++) {
            f.seek(dataAt + bytes + (n % entries) * ENTRY_BYTES);
            Sample s = new Sample();
            s.pos = f.readLong();
            s.size = f.readInt();
            s.flags = f.readInt();
            s.ptsUs = f.readLong();
            // Keeps a sample only when its start has not yet been overwritten; with bytes 1000 and
            // written 2500, pos must be at least 1500.
            if (s.pos >= written - bytes) list.add(s);
        }
        return list;
    }

    private static void write(MediaMuxer muxer, RandomAccessFile f, int track, long dataAt, long bytes,
                              List<Sample> samples, long startUs) throws IOException {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        for (Sample s : samples) {
            byte[] b = new byte[s.size];
            int at = (int) (s.pos % bytes);
            // With bytes 1000, pos 1900 and size 300: at is 900, so 100 bytes are read from the
            // end of the region and the remaining 200 from its start.
            int first = (int) Math.min(s.size, bytes - at);
            f.seek(dataAt + at);
            f.readFully(b, 0, first);
            if (first < s.size) {
                f.seek(dataAt);
                f.readFully(b, first, s.size - first);
            }
            // Times before startUs are clamped to 0, and only the keyframe flag is carried over.
            info.set(0, s.size, Math.max(0, s.ptsUs - startUs), s.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME);
            muxer.writeSampleData(track, ByteBuffer.wrap(b), info);
        }
    }
}
