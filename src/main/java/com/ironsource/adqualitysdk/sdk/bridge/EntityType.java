package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaDrmException;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.util.AtomicFile;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManagerImpl;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkCryptoConfig;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.DummyTrackOutput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ogg.OggSeeker;
import androidx.profileinstaller.ProfileInstaller;
import androidx.room.RoomOpenHelper;

import com.google.common.base.Splitter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class EntityType implements Filter, MenuPresenter.Callback, MenuBuilder.Callback, ActionMenuView.OnMenuItemClickListener, CorruptionHandler, ViewModelProvider.Factory, ExoMediaDrm, MediaCodecAdapter.Factory, MediaCodecUtil.MediaCodecListCompat, SampleStream, BinarySearchSeeker.SeekTimestampConverter, ExtractorOutput, OggSeeker, ProfileInstaller.DiagnosticsCallback
{
    // Selects which of the merged implementations this instance provides.
    public final int classId;

    public EntityType(int classId) {
        this.classId = classId;
    }

    public EntityType(ViewGroup viewGroup, int classId) {
        this.classId = classId;
    }

    @Override
    public ViewModel create(Class cls) {
        switch (this.classId) {
            default:
                return new LoaderManagerImpl.LoaderViewModel();
            case 8:
                return new FragmentManagerViewModel(true);
        }
    }

    @Override
    public boolean test(AdRequest2 adRequest2) {
        return adRequest2.getValue() instanceof String;
    }

    public static boolean supportsFormat(Format format) {
        String str = format.sampleMimeType;
        return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
    }

    @Override
    public int skipData(long j) {
        return 0;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int readData(RoomOpenHelper roomOpenHelper, DecoderInputBuffer decoderInputBuffer, int i) {
        decoderInputBuffer.flags = 4;
        return -4;
    }

    @Override
    public long read(ExtractorInput extractorInput) {
        return -1L;
    }

    @Override
    public void startSeek(long j) {
    }

    @Override
    public long timeUsToTargetTime(long j) {
        return j;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        switch (this.classId) {
            default:
                throw new UnsupportedOperationException();
            case 24:
                return;
        }
    }

    @Override
    public void endTracks() {
        switch (this.classId) {
            default:
                throw new UnsupportedOperationException();
            case 24:
        }
    }

    @Override
    public TrackOutput track(int i, int i2) {
        switch (this.classId) {
            default:
                throw new UnsupportedOperationException();
            case 24:
                return new DummyTrackOutput();
        }
    }

    @Override
    public void onResultReceived(int i, Object obj) {
    }

    @Override
    public ExoMediaDrm.ProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void closeSession(byte[] bArr) {
    }

    @Override
    public ExoMediaDrm.KeyRequest getKeyRequest(byte[] bArr, List list, int i, HashMap hashMap) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] provideKeyResponse(byte[] bArr, byte[] bArr2) {
        throw new IllegalStateException();
    }

    @Override
    public void provideProvisionResponse(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override
    public Map queryKeyStatus(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override
    public void release() {
    }

    @Override
    public void restoreKeys(byte[] bArr, byte[] bArr2) {
        throw new IllegalStateException();
    }

    @Override
    public boolean requiresSecureDecoder(String str, byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override
    public int getCryptoType() {
        return 1;
    }

    @Override
    public FrameworkCryptoConfig createCryptoConfig(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override
    public void setOnEventListener(Splitter splitter) {
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    public static MediaCodec createCodec(MediaCodecAdapter.Configuration configuration) throws IOException {
        String str = configuration.codecInfo.name;
        StringBuilder sb = new StringBuilder("createCodec:");
        sb.append(str);
        Log.beginSection(sb.toString());
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Log.endSection();
        return createByCodecName;
    }

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        MediaCodec mediaCodec;
        switch (this.classId) {
            default:
                mediaCodec = null;
                try {
                    mediaCodec = createCodec(configuration);
                    Log.beginSection("configureCodec");
                    mediaCodec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
                    Log.endSection();
                    Log.beginSection("startCodec");
                    mediaCodec.start();
                    Log.endSection();
                    return new AtomicFile(mediaCodec);
                } catch (IOException | RuntimeException e) {
                    if (mediaCodec != null) {
                        mediaCodec.release();
                    }
                    throw e;
                }
            case 16:
                if (Util.SDK_INT >= 23) {
                    if (Util.SDK_INT >= 31) {
                        int trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType);
                        StringBuilder sb = new StringBuilder("Creating an asynchronous MediaCodec adapter for track type ");
                        sb.append(Util.getTrackTypeString(trackType));
                        Log.i("DMCodecAdapterFactory", sb.toString());
                        RoomOpenHelper factory = new RoomOpenHelper(trackType);
                        return factory.createAdapter(configuration);
                    }
                }
                EntityType defaultMediaCodecAdapterFactory = new EntityType(18);
                return defaultMediaCodecAdapterFactory.createAdapter(configuration);
        }
    }

    @Override
    public SeekMap createSeekMap() {
        return new SeekMap.Unseekable(C.TIME_UNSET);
    }

    public int getMinimumLoadableRetryCount(int i) {
        return i == 7 ? 6 : 3;
    }

    @Override
    public void onDiagnosticReceived() {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        throw sneakyThrow(corruptionException);
    }

    @Override
    public boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
