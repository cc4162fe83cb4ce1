package com.elreza.mtd.replay;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Encodes NV12 video frames and float PCM audio into an MP4 file with {@link MediaCodec}
 * and {@link MediaMuxer}.
 *
 * <p>Each frame is copied into the encoder's input {@link Image}, honouring the plane row and
 * pixel strides it reports. Audio samples are converted to signed 16-bit PCM before they are
 * queued to the AAC encoder.
 */
public final class ReplayMp4Encoder {

    // ------------------------------------------------------------------ tuning

    /** Keyframe interval passed to the video encoder. */
    private static final int KEY_FRAME_INTERVAL_SECONDS = 2;
    /** Hardware-encoder dequeue timeout in microseconds. */
    private static final long DEQUEUE_TIMEOUT_US = 10_000L;
    /** Ten seconds in nanoseconds: the encoders have stalled if no progress is made this long. */
    private static final long STALL_TIMEOUT_NS = 10_000_000_000L;

    // ---------------------------------------------------------------- codec mime types

    private static final String VIDEO_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final String AUDIO_MIME = MediaFormat.MIMETYPE_AUDIO_AAC;

    // ------------------------------------------------------------------ instance state

    private final MediaCodec.BufferInfo outputInfo = new MediaCodec.BufferInfo();
    private final ArrayList<PendingSample> pendingSamples = new ArrayList<>();

    private MediaCodec videoCodec;
    private MediaCodec audioCodec;
    private MediaMuxer muxer;

    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean muxerStarted;
    private boolean videoEnded;
    private boolean audioEnded;

    private int width;
    private int height;
    private int sampleRate;
    private int channels;
    private long lastVideoPtsUs;
    private long audioFramesQueued;

    /** Chroma scratch allocated once per encoder, not once per frame. */
    private byte[] chromaRow;
    private byte[] uRow;
    private byte[] vRow;

    /** Reused PCM conversion scratch; grows with the largest chunk seen. */
    private float[] audioFloats = new float[0];
    private short[] audioShorts = new short[0];

    /** Why {@link #begin}, an append or {@link #finish} returned false. */
    private String lastError = "";

    // ------------------------------------------------------------------ result reporting

    /** @return exception detail for the most recent {@code false} result. */
    public String getLastError() {
        return lastError;
    }

    /** Records a failed step and always returns {@code false} so callers can return it. */
    private boolean fail(Throwable e) {
        String detail = e.getMessage();
        lastError = e.getClass().getSimpleName() + (detail != null ? ": " + detail : "");
        return false;
    }

    // ------------------------------------------------------------------ lifecycle

    /**
     * Creates the encoders and the MP4 muxer for the given output path.
     *
     * @return {@code false} when any encoder or the muxer could not be set up.
     */
    public boolean begin(String path, int width, int height, int fps, int videoBitrate, int sampleRate, int channels, int audioBitrate) {
        try {
            this.width = width;
            this.height = height;
            this.sampleRate = sampleRate;
            this.channels = channels;
            // Assumes even width and height: the chroma arrays hold width/2 samples per row, and
            // the loops run height/2 rows.
            this.chromaRow = new byte[width];
            this.uRow = new byte[width / 2];
            this.vRow = new byte[width / 2];
            // With no audio channels, the audio stream counts as ended from the start, so finish
            // waits only on video.
            this.audioEnded = channels <= 0;
            this.videoEnded = false;
            this.videoTrack = -1;
            this.audioTrack = -1;
            this.lastVideoPtsUs = 0L;
            this.audioFramesQueued = 0L;

            MediaCodecInfo videoEncoder = selectVideoEncoder(width, height);
            if (videoEncoder == null) {
                throw new IllegalStateException("No H.264 encoder supports " + width + "x" + height + ".");
            }
            videoCodec = MediaCodec.createByCodecName(videoEncoder.getName());
            videoCodec.configure(videoFormat(videoEncoder, fps, videoBitrate), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            if (channels > 0) {
                MediaFormat audio = MediaFormat.createAudioFormat(AUDIO_MIME, sampleRate, channels);
                audio.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                audio.setInteger(MediaFormat.KEY_BIT_RATE, audioBitrate);
                audioCodec = MediaCodec.createEncoderByType(AUDIO_MIME);
                audioCodec.configure(audio, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }

            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            videoCodec.start();
            if (audioCodec != null) {
                audioCodec.start();
            }
            return true;
        } catch (Throwable e) {
            release();
            return fail(e);
        }
    }

    /** Stops and releases all encoder and muxer state. */
    public void cancel() {
        release();
    }

    // ------------------------------------------------------------------ appending

    /** Encodes one NV12 frame at the caller-supplied timestamp. */
    public boolean appendFrame(ByteBuffer ySrc, long ptsUs) {
        try {
            int index = dequeueInput(videoCodec, true);
            Image image = videoCodec.getInputImage(index);
            if (image == null) {
                throw new IllegalStateException("Video encoder returned no input image.");
            }
            copyNv12(ySrc, image);
            // NV12 size is width*height luma bytes plus half that again for chroma. 1920x1080
            // gives 3,110,400.
            videoCodec.queueInputBuffer(index, 0, width * height * 3 / 2, ptsUs, 0);
            // Remembered so that the end-of-stream marker carries the last video timestamp.
            lastVideoPtsUs = ptsUs;
            // A non-blocking drain after each frame keeps encoder output from backing up.
            drain(videoCodec, true, 0L);
            return true;
        } catch (Throwable e) {
            return fail(e);
        }
    }

    /**
     * Queues the supplied number of float samples as signed 16-bit interleaved AAC input.
     * Several codec buffers may be required to drain one large replay chunk.
     */
    public boolean appendAudio(ByteBuffer pcmFloats, int sampleCount) {
        try {
            // asFloatBuffer follows the buffer's byte order, so switch it to native order first.
            FloatBuffer floats = pcmFloats.order(ByteOrder.nativeOrder()).asFloatBuffer();
            ensureAudioScratch(sampleCount);
            floats.get(audioFloats, 0, sampleCount);
            for (int i = 0; i < sampleCount; i++) {
                // Scales to the 16-bit range and clamps overshoot, so 1.0 becomes 32767, -1.0
                // becomes -32767, and 1.5 is held at 32767 instead of wrapping.
                audioShorts[i] = (short) (int) Math.max(-32768.0F, Math.min(32767.0F, audioFloats[i] * 32767.0F));
            }

            int sample = 0;
            while (sample < sampleCount) {
                int index = dequeueInput(audioCodec, false);
                ByteBuffer input = audioCodec.getInputBuffer(index);
                input.clear();
                int maxShorts = input.remaining() / 2;
                // Rounds down to whole interleaved frames so that no frame is split across codec
                // buffers. With stereo and room for 1023 shorts, 1022 samples are queued.
                int samples = Math.min(sampleCount - sample, maxShorts / channels * channels);
                // This is reached when the codec buffer is smaller than one frame, and the loop
                // could otherwise never make progress.
                if (samples <= 0) {
                    throw new IllegalStateException("Audio encoder input buffer holds less than one frame.");
                }
                input.order(ByteOrder.nativeOrder()).asShortBuffer().put(audioShorts, sample, samples);
                // Timestamps come from the count of frames already queued, not from a wall clock.
                // At 48000 Hz, 96000 queued frames give 2,000,000 us.
                long ptsUs = audioFramesQueued * 1_000_000L / sampleRate;
                audioCodec.queueInputBuffer(index, 0, samples * 2, ptsUs, 0);
                // Counts frames, not samples, so the next timestamp stays per channel frame. 2048
                // stereo samples advance the count by 1024.
                audioFramesQueued += (long) samples / channels;
                sample += samples;
                // A non-blocking drain is done per buffer because one large chunk can fill several
                // input buffers.
                drain(audioCodec, false, 0L);
            }
            return true;
        } catch (Throwable e) {
            return fail(e);
        }
    }

    // ------------------------------------------------------------------ completion

    /**
     * Drains both streams, finalizes the MP4 and releases every encoder resource.
     *
     * @return {@code false} when flushing fails, times out or no output was produced.
     */
    public boolean finish() {
        try {
            // The end-of-stream buffers must be queued before draining with a timeout, or the
            // drain loop would never see an end flag.
            queueEndOfStream(videoCodec, true, lastVideoPtsUs);
            if (audioCodec != null) {
                queueEndOfStream(audioCodec, false, audioFramesQueued * 1_000_000L / sampleRate);
            }
            // The deadline covers the whole flush, so each round of drains uses a short blocking
            // timeout.
            long deadline = System.nanoTime() + STALL_TIMEOUT_NS;
            while (!videoEnded || !audioEnded) {
                if (!videoEnded) drain(videoCodec, true, DEQUEUE_TIMEOUT_US);
                if (!audioEnded) drain(audioCodec, false, DEQUEUE_TIMEOUT_US);
                if (System.nanoTime() > deadline) {
                    throw new IllegalStateException("Timed out flushing the encoders.");
                }
            }
            if (!muxerStarted) {
                // Reaching this point with both streams ended but the muxer not started means a
                // track never got a format. The message names video if the video track is missing,
                // otherwise audio.
                throw new IllegalStateException("The " + (videoTrack < 0 ? "video" : "audio")
                        + " encoder produced no output.");
            }
            // Cleared before stop so that release does not call stop a second time.
            muxerStarted = false;
            muxer.stop();
            release();
            return true;
        } catch (Throwable e) {
            release();
            return fail(e);
        }
    }

    // ------------------------------------------------------------------ copies

    private void ensureAudioScratch(int sampleCount) {
        if (audioFloats.length < sampleCount) {
            audioFloats = new float[sampleCount];
            audioShorts = new short[sampleCount];
        }
    }

    /**
     * Copies one NV12 frame (Y plane followed by interleaved UV) into the encoder's input image,
     * using a direct interleaved copy when the image's U and V planes share memory.
     */
    private void copyNv12(ByteBuffer ySrc, Image image) {
        Image.Plane[] planes = image.getPlanes();
        copyLuma(ySrc, planes[0]);
        if (isInterleavedNv12(planes[1], planes[2])) {
            copyInterleavedChroma(ySrc, planes[1], planes[2]);
        } else {
            copyChromaPlanes(ySrc, planes[1], planes[2]);
        }
    }

    private void copyLuma(ByteBuffer ySrc, Image.Plane yPlane) {
        ByteBuffer yDst = yPlane.getBuffer();
        int dstStride = yPlane.getRowStride();
        int srcStride = width;
        // A single bulk copy is possible only when the plane rows are packed exactly at the frame
        // width.
        if (dstStride == srcStride) {
            copyRange(ySrc, 0, yDst, 0, width * height);
        } else {
            for (int row = 0; row < height; row++) {
                copyRange(ySrc, row * srcStride, yDst, row * dstStride, srcStride);
            }
        }
    }

    private void copyInterleavedChroma(
            ByteBuffer ySrc,
            Image.Plane uPlane,
            Image.Plane vPlane) {
        ByteBuffer uDst = uPlane.getBuffer();
        ByteBuffer vDst = vPlane.getBuffer();
        int stride = uPlane.getRowStride();
        int ySize = width * height;
        for (int row = 0; row < height / 2; row++) {
            int dstStart = row * stride;
            int srcStride = width;
            int srcStart = ySize + row * srcStride;
            // The U view may be shorter than a full last row, because its final V byte lies past
            // the U buffer's end.
            int remaining = uDst.capacity() - dstStart;
            int byteCount = Math.min(srcStride, remaining);
            copyRange(ySrc, srcStart, uDst, dstStart, byteCount);
            // The U plane view can end before the row's last V byte; write that byte through the V plane.
            if (byteCount < srcStride) {
                // copyRange has narrowed the source limit, so it must be widened before an
                // absolute read past it.
                ySrc.limit(ySrc.capacity());
                // V starts one byte after U, so V index width-2 is the same memory as U offset
                // width-1, the row's last source byte.
                vDst.put(dstStart + width - 2, ySrc.get(srcStart + width - 1));
            }
        }
    }

    private void copyChromaPlanes(ByteBuffer ySrc, Image.Plane uPlane, Image.Plane vPlane) {
        int ySize = width * height;
        int halfWidth = width / 2;
        for (int row = 0; row < height / 2; row++) {
            // Resets the limit left by the luma copy. Otherwise, setting the position to the
            // chroma area would throw.
            ySrc.limit(ySrc.capacity());
            ySrc.position(ySize + row * width);
            // Split the interleaved UV row into separate U and V rows.
            ySrc.get(chromaRow, 0, width);
            for (int column = 0; column < halfWidth; column++) {
                uRow[column] = chromaRow[column * 2];
                vRow[column] = chromaRow[column * 2 + 1];
            }
            writeChromaRow(uPlane, row, uRow, halfWidth);
            writeChromaRow(vPlane, row, vRow, halfWidth);
        }
    }

    /** Probes whether the V plane is the U plane offset by one byte, i.e. an NV12 layout. */
    private boolean isInterleavedNv12(Image.Plane u, Image.Plane v) {
        int rowStride = u.getRowStride();
        // The direct copy needs 2-byte pixel strides and matching row strides on both planes.
        if (u.getPixelStride() != 2 || v.getPixelStride() != 2 || v.getRowStride() != rowStride) return false;
        ByteBuffer uBuffer = u.getBuffer();
        ByteBuffer vBuffer = v.getBuffer();
        // Offset of the last V byte of the last chroma row, counted from the U start. At 1920x1080
        // with stride 1920, this is 539*1920 + 1919 = 1,036,799.
        int byteRange = (height / 2 - 1) * rowStride + width - 1;
        // A U buffer too short to reach the last V byte cannot be used for the interleaved path.
        if (uBuffer.capacity() < byteRange) return false;
        // Writes an inverted copy of V[0] through U[1]. If V[0] then reads back the new value,
        // both planes alias the same memory one byte apart. The chroma copy that follows
        // overwrites the probed byte.
        byte inverted = (byte) ~vBuffer.get(0);
        uBuffer.put(1, inverted);
        return vBuffer.get(0) == inverted;
    }

    private static void writeChromaRow(Image.Plane plane, int row, byte[] source, int length) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStart = row * plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        // Packed rows take a bulk put. Otherwise each byte is written at its pixel stride.
        if (pixelStride == 1) {
            buffer.position(rowStart);
            buffer.put(source, 0, length);
            return;
        }
        for (int i = 0; i < length; i++) {
            buffer.put(rowStart + i * pixelStride, source[i]);
        }
    }

    private static void copyRange(ByteBuffer source, int sourceOffset, ByteBuffer destination, int destinationOffset, int length) {
        // Sets the limit before the position because the position must not exceed the limit. The
        // put then copies exactly length bytes.
        source.limit(sourceOffset + length);
        source.position(sourceOffset);
        destination.position(destinationOffset);
        destination.put(source);
    }

    // ------------------------------------------------------------------ codec plumbing

    private int dequeueInput(MediaCodec codec, boolean video) {
        // The deadline is measured from the first attempt, and every retry drains output, which is
        // what frees the input slots.
        long deadline = System.nanoTime() + STALL_TIMEOUT_NS;
        while (true) {
            int index = codec.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
            if (index >= 0) return index;
            // A full input queue means the encoder is waiting for output. Drain it without
            // blocking before trying again.
            drain(codec, video, 0L);
            if (System.nanoTime() > deadline) {
                throw new IllegalStateException((video ? "Video" : "Audio") + " encoder stopped accepting input.");
            }
        }
    }

    private void queueEndOfStream(MediaCodec codec, boolean video, long ptsUs) {
        codec.queueInputBuffer(dequeueInput(codec, video), 0, 0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    /** Empties the encoder's currently available output, adding its track on first format. */
    private void drain(MediaCodec codec, boolean video, long timeoutUs) {
        while (true) {
            int index = codec.dequeueOutputBuffer(outputInfo, timeoutUs);
            // A return of TRY_AGAIN means nothing is ready within the timeout; a zero timeout
            // makes this a poll.
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) return;
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                addTrack(video, codec.getOutputFormat());
                continue;
            }
            // Other negative indices, such as deprecated buffer-change notices, carry no data.
            if (index < 0) continue;

            boolean ended = (outputInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            // Codec configuration is muxer track metadata on Android, not an elementary sample.
            if ((outputInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && outputInfo.size > 0) {
                writeSample(video, codec.getOutputBuffer(index), outputInfo);
            }
            codec.releaseOutputBuffer(index, false);
            // The end flag can arrive on an empty buffer, so the flag is checked even when nothing
            // was written.
            if (ended) {
                if (video) videoEnded = true;
                else audioEnded = true;
                return;
            }
        }
    }

    private void addTrack(boolean video, MediaFormat format) {
        // Each stream may add its track only once, and tracks cannot be added after the muxer
        // starts.
        if (muxerStarted || (video ? videoTrack : audioTrack) >= 0) {
            throw new IllegalStateException((video ? "Video" : "Audio") + " encoder changed output format mid-stream.");
        }
        if (video) {
            videoTrack = muxer.addTrack(format);
        } else {
            audioTrack = muxer.addTrack(format);
        }
        // Only a video-only encoder may start without an audio track.
        if (videoTrack >= 0 && (audioCodec == null || audioTrack >= 0)) {
            muxer.start();
            muxerStarted = true;
            for (PendingSample pending : pendingSamples) {
                muxer.writeSampleData(
                        pending.video ? videoTrack : audioTrack,
                        ByteBuffer.wrap(pending.data),
                        pending.info);
            }
            pendingSamples.clear();
        }
    }

    /** Samples can complete before both tracks exist, so withhold them until muxer start. */
    private void writeSample(boolean video, ByteBuffer buffer, MediaCodec.BufferInfo source) {
        // Limit and position frame exactly the encoded bytes for both the direct write and the
        // copy.
        buffer.limit(source.offset + source.size);
        buffer.position(source.offset);
        if (muxerStarted) {
            muxer.writeSampleData(video ? videoTrack : audioTrack, buffer, source);
            return;
        }
        // The codec reuses its output buffer after release, so held samples need their own copy.
        byte[] data = new byte[source.size];
        buffer.get(data);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The offset is reset to 0 because the data now starts the new array.
        info.set(0, source.size, source.presentationTimeUs, source.flags);
        pendingSamples.add(new PendingSample(video, data, info));
    }

    private MediaFormat videoFormat(MediaCodecInfo encoder, int fps, int bitrate) {
        MediaCodecInfo.VideoCapabilities video = encoder
                .getCapabilitiesForType(VIDEO_MIME)
                .getVideoCapabilities();
        MediaFormat format = MediaFormat.createVideoFormat(VIDEO_MIME, width, height);

        // The constant of COLOR_FormatYUV420Flexible is 0x7F420888.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        // The bitrate is clamped to the encoder's range, so an out-of-range request still
        // configures.
        format.setInteger(MediaFormat.KEY_BIT_RATE, video.getBitrateRange().clamp(bitrate));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, KEY_FRAME_INTERVAL_SECONDS);
        // Tag the stream as BT.709, limited range, SDR video.
        format.setInteger(MediaFormat.KEY_COLOR_STANDARD, MediaFormat.COLOR_STANDARD_BT709);
        format.setInteger(MediaFormat.KEY_COLOR_RANGE, MediaFormat.COLOR_RANGE_LIMITED);
        format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, MediaFormat.COLOR_TRANSFER_SDR_VIDEO);
        return format;
    }

    /**
     * Returns the first hardware H.264 encoder that supports the requested size, or else the
     * first software one that does.
     */
    private static MediaCodecInfo selectVideoEncoder(int width, int height) {
        MediaCodecInfo first = null;
        for (MediaCodecInfo codec : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!codec.isEncoder() || !supportsVideoMime(codec)) continue;
            // Aliases are skipped so that the same encoder is not chosen under a second name.
            if (Build.VERSION.SDK_INT >= 29 && codec.isAlias()) continue;
            MediaCodecInfo.VideoCapabilities video = codec
                    .getCapabilitiesForType(VIDEO_MIME)
                    .getVideoCapabilities();
            if (!video.isSizeSupported(width, height)) continue;
            // The first hardware match wins at once. Software encoders are only remembered.
            if (!isSoftwareOnly(codec)) return codec;
            // Keep the first software encoder as a fallback.
            if (first == null) first = codec;
        }
        return first;
    }

    private static boolean supportsVideoMime(MediaCodecInfo codec) {
        for (String type : codec.getSupportedTypes()) {
            if (VIDEO_MIME.equalsIgnoreCase(type)) return true;
        }
        return false;
    }

    private static boolean isSoftwareOnly(MediaCodecInfo codec) {
        // Before API 29 there is no flag, so software encoders are recognised by name prefix.
        if (Build.VERSION.SDK_INT >= 29) return codec.isSoftwareOnly();
        String name = codec.getName().toLowerCase(Locale.ROOT);
        return name.startsWith("omx.google.")
                || name.startsWith("c2.android.")
                || name.contains(".sw.");
    }

    private void release() {
        if (videoCodec != null) {
            releaseCodec(videoCodec);
            videoCodec = null;
        }
        if (audioCodec != null) {
            releaseCodec(audioCodec);
            audioCodec = null;
        }
        if (muxer != null) {
            if (muxerStarted) {
                try {
                    // Stop is attempted only once the muxer has started; stopping an unstarted
                    // muxer throws.
                    muxer.stop();
                } catch (Throwable ignored) {
                    // A failed stop must not prevent the muxer from being released.
                }
            }
            muxer.release();
            muxer = null;
        }
        muxerStarted = false;
        // Held samples belong to this output, so they are dropped with it.
        pendingSamples.clear();
    }

    private static void releaseCodec(MediaCodec codec) {
        try {
            codec.stop();
        } catch (Throwable ignored) {
            // A codec that failed to start is still releasable and must not mask the root error.
        }
        codec.release();
    }

    /** A fully written encoded block retained until the muxer has a track for its stream. */
    public static final class PendingSample {
        final boolean video;
        final byte[] data;
        final MediaCodec.BufferInfo info;

        public PendingSample(boolean video, byte[] data, MediaCodec.BufferInfo info) {
            this.video = video;
            this.data = data;
            this.info = info;
        }
    }
}
