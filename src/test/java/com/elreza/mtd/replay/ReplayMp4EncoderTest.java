/*
 * Robolectric tests of ReplayMp4Encoder's begin, appendAudio, appendFrame and finish, run against
 * the codec shadows. With no encoder registered, begin fails and explains why in getLastError.
 * With pass-through AVC and AAC encoders registered, audio is muxed into a non-empty MP4 while a
 * video frame is refused, and one encoder writes two files in a row. Each failed step leaves its
 * reason in getLastError, which the assertions print.
 */
package com.elreza.mtd.replay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class ReplayMp4EncoderTest {
    /**
     * Gives each test a fresh folder for its output files, removed afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void beginReportsItsErrorWhenTheHostHasNoH264Encoder() throws Exception {
        ReplayMp4Encoder encoder = new ReplayMp4Encoder();
        // The same begin arguments are used throughout; the two 64s are the size named in the
        // error message.
        assertFalse(encoder.begin(new File(tmp.getRoot(), "r.mp4").getPath(), 64, 64, 30, 1_000_000, 48000, 2, 128000));
        assertTrue(encoder.getLastError(), encoder.getLastError().contains("No H.264 encoder supports 64x64"));
    }

    @Test
    public void encodesAudioIntoAnMp4AndReportsAFrameTheHostCannotTake() throws Exception {
        addPassThroughEncoders();
        File mp4 = new File(tmp.getRoot(), "r.mp4");
        ReplayMp4Encoder encoder = new ReplayMp4Encoder();

        assertTrue(encoder.getLastError(), encoder.begin(mp4.getPath(), 64, 64, 30, 1_000_000, 48000, 2, 128000));
        // A zero-filled direct buffer of 4 × 960 bytes in native byte order, handed over with the
        // count 960.
        ByteBuffer pcm = ByteBuffer.allocateDirect(4 * 960).order(ByteOrder.nativeOrder());
        assertTrue(encoder.getLastError(), encoder.appendAudio(pcm, 960));
        // Robolectric's codecs hand out no input image, so a frame reports that error.
        assertFalse(encoder.appendFrame(ByteBuffer.allocateDirect(64 * 64 * 3 / 2), 0));
        assertTrue(encoder.getLastError(), encoder.getLastError().contains("no input image"));
        // finish still succeeds after the refused frame, and the file holds the audio.
        assertTrue(encoder.finish());
        assertTrue(mp4.length() > 0);
    }

    @Test
    public void aSecondRecordingWithTheSameEncoderIsWrittenToo() throws Exception {
        addPassThroughEncoders();
        ReplayMp4Encoder encoder = new ReplayMp4Encoder();
        ByteBuffer pcm = ByteBuffer.allocateDirect(4 * 960).order(ByteOrder.nativeOrder());

        for (String name : new String[] {"first.mp4", "second.mp4"}) {
            File mp4 = new File(tmp.getRoot(), name);
            // clear resets position and limit, so the second pass gets the full buffer whatever
            // the first append did to it.
            pcm.clear();
            // The && chain stops at the first failing step, and getLastError in the message then
            // names that step.
            boolean written = encoder.begin(mp4.getPath(), 64, 64, 30, 1_000_000, 48000, 2, 128000)
                    && encoder.appendAudio(pcm, 960) && encoder.finish();
            assertTrue(name + ": " + encoder.getLastError(), written);
            assertTrue(mp4.length() > 0);
        }
    }

    /**
     * Registers an AVC encoder description for 64x64 with the flexible YUV 4:2:0 color format, so
     * the encoder lookup finds one. It then adds shadow AVC and AAC codecs that copy each input
     * buffer to output unchanged: video buffers sized for one 6144-byte frame, audio buffers at
     * 4096 bytes.
     */
    private static void addPassThroughEncoders() {
        MediaFormat avc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 64);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setIsEncoder(true)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(64 * 64 * 3 / 2, 64 * 64 * 3 / 2, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
    }
}
