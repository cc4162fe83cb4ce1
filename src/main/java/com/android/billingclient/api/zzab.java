/*
 * Holds one of several unrelated sets of state in the same untyped fields, chosen by which
 * constructor ran: billing listeners, an audio-capabilities watcher, an ad-quality initialization
 * callback, or a profile-asset reader. Each later method casts the fields back to the types its
 * own constructor stored. A method must therefore be called only on an instance built by the
 * matching constructor, or a ClassCastException follows. onAudioCapabilitiesChanged pushes new
 * capabilities into a sink and may wake the player thread, onResult turns a config string into a
 * batch and a load task, and openStreamFromAssets and result serve the profile form.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink$$ExternalSyntheticLambda1;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.profileinstaller.Encoding;
import androidx.profileinstaller.ProfileInstaller$DiagnosticsCallback;

import com.google.android.gms.internal.ads.zzqn;
import com.google.android.gms.internal.ads.zzqo;
import com.google.zxing.oned.UPCAWriter;
import com.ironsource.adqualitysdk.sdk.bridge.AdLoadTask3;
import com.ironsource.adqualitysdk.sdk.bridge.AdQualityController;
import com.ironsource.adqualitysdk.sdk.bridge.ConfigParser;
import com.ironsource.adqualitysdk.sdk.bridge.EventBatch;
import com.ironsource.adqualitysdk.sdk.bridge.EventDispatchTask;
import com.ironsource.adqualitysdk.sdk.bridge.EventPayload;
import com.ironsource.adqualitysdk.sdk.bridge.EventSource;
import com.ironsource.adqualitysdk.sdk.bridge.EventType;
import com.ironsource.adqualitysdk.sdk.bridge.InitCallbackWrapper;
import com.ironsource.adqualitysdk.sdk.bridge.InitCheck;
import com.ironsource.adqualitysdk.sdk.bridge.ResultHandler;
import com.ironsource.adqualitysdk.sdk.bridge.TaskExecutor;
import com.tapjoy.TJCurrency$$ExternalSyntheticLambda0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

/**
 * Implements ResultHandler so the ad-quality form can receive onResult; on the other forms,
 * onResult's casts would fail.
 */
public final class zzab implements ResultHandler {
    public final Object zzf;
    public Object zzg;
    public final Object zza;
    /**
     * In the audio form it must be true before capability changes are acted on, in the ad-quality
     * form it holds the enabled argument, and the profile form sets it to false.
     */
    public boolean zzi;
    public final Object zzd;
    public final Object zzb;
    public final Object zze;
    /**
     * In the audio form this caches the last capabilities applied, so equal repeat reports are
     * ignored; in the ad-quality form it holds the controller.
     */
    public Object zzh;

    public zzab(Context context, PurchasesUpdatedListener purchasesUpdatedListener, UserChoiceBillingListener userChoiceBillingListener, DeveloperProvidedBillingListener developerProvidedBillingListener, zzdl billingHelper) {
        this.zza = context;
        this.zzb = purchasesUpdatedListener;
        this.zzd = userChoiceBillingListener;
        this.zze = developerProvidedBillingListener;
        this.zzf = billingHelper;
        // Two zzaa objects are stored, one built with true in zzg and one with false in zzh; these
        // are the only non-final slots, so they can be replaced later.
        this.zzg = new zzaa(this, true);
        this.zzh = new zzaa(this, false);
    }

    public zzab(Context context, DefaultAudioSink$$ExternalSyntheticLambda1 capabilitiesListener) {
        // The application context is kept rather than the caller's, so this long-lived watcher
        // does not hold on to a shorter-lived context.
        this.zza = context.getApplicationContext();
        this.zzb = capabilitiesListener;
        int sdkInt = Util.SDK_INT;
        Looper myLooper = Looper.myLooper();
        // Callbacks run on the constructing thread's looper, falling back to the main looper when
        // that thread has none, as on a plain worker thread.
        this.zzd = new Handler(myLooper == null ? Looper.getMainLooper() : myLooper, null);
        // Each watcher is created only on platform levels at or above its threshold (23 and 21);
        // below that the field stays null and users of it must check.
        this.zze = sdkInt >= 23 ? new zzqn(this, 1) : null;
        this.zzf = sdkInt >= 21 ? new com.google.android.gms.internal.ads.zzbx(this, 3) : null;
        Uri uri = null;
        AudioCapabilities audioCapabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
        if (sdkInt >= 17) {
            String str = Util.MANUFACTURER;
            // Only devices from these two manufacturers get a settings observer for the external
            // surround flag; on all others uri stays null, so zzg is null.
            if ("Amazon".equals(str) || "Xiaomi".equals(str)) {
                uri = Settings.Global.getUriFor("external_surround_sound_enabled");
            }
        }
        this.zzg = uri != null ? new zzqo(this, (Handler) this.zzd, ((Context) this.zza).getContentResolver(), uri, 1) : null;
    }

    public static void onAudioCapabilitiesChanged(zzab receiver, AudioCapabilities capabilities) {
        // Nothing happens unless zzi is true and the new value differs from the cached one; for
        // example, the same capabilities reported twice update nothing the second time.
        if (receiver.zzi && !capabilities.equals((AudioCapabilities) receiver.zzh)) {
            receiver.zzh = capabilities;
            DefaultAudioSink sink = (DefaultAudioSink) ((DefaultAudioSink$$ExternalSyntheticLambda1) receiver.zzb).f$0;
            // The sink may only be changed on its playback looper; checkState fails when this runs
            // on any other thread.
            Log.checkState(sink.playbackLooper == Looper.myLooper());
            // This is a second comparison, against the sink's own current value, which can differ
            // from the cached one.
            if (!capabilities.equals(sink.getAudioCapabilities())) {
                sink.audioCapabilities = capabilities;
                UPCAWriter listener = sink.listener;
                if (listener != null) {
                    BaseRenderer renderer = (MediaCodecAudioRenderer) listener.subWriter;
                    DefaultTrackSelector rendererCapabilitiesListener;
                    // Listener fields are read under their owners' locks so that a concurrent set
                    // or clear is seen consistently.
                    synchronized (renderer.lock) {
                        rendererCapabilitiesListener = renderer.rendererCapabilitiesListener;
                    }
                    if (rendererCapabilitiesListener != null) {
                        boolean allowInvalidate;
                        synchronized (rendererCapabilitiesListener.lock) {
                            allowInvalidate = rendererCapabilitiesListener.parameters.allowInvalidateSelectionsOnRendererCapabilitiesChange;
                        }
                        // Selections are invalidated only when the selector's parameters allow it
                        // and a player is attached; otherwise the sink keeps the new capabilities
                        // without any re-selection.
                        if (allowInvalidate) {
                            ExoPlayerImplInternal playerInternal = rendererCapabilitiesListener.listener;
                            if (playerInternal != null) {
                                // Ask the playback thread to re-evaluate track selections.
                                playerInternal.handler.sendEmptyMessage(26);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public zzab(AdQualityController adQualityController, boolean enabled, String str, Context context, EventPayload eventPayload, String extraStr, EventSource eventSource, InitCallbackWrapper initCallbackWrapper) {
        this.zzh = adQualityController;
        this.zzi = enabled;
        this.zzb = str;
        this.zza = context;
        this.zzd = eventPayload;
        this.zze = extraStr;
        this.zzf = eventSource;
        this.zzg = initCallbackWrapper;
    }

    public zzab(AssetManager assetManager, Executor executor, ProfileInstaller$DiagnosticsCallback diagnosticsCallback, String str, File file) {
        this.zzi = false;
        this.zza = executor;
        this.zzb = diagnosticsCallback;
        this.zzf = str;
        this.zze = file;
        // Profile format version depends on the platform release.
        byte[] version = null;
        // Levels below 26 or above 34 match no case and leave version null; for example, level 29
        // selects V010_P and level 33 selects V015_S.
        if (Build.VERSION.SDK_INT <= 34) {
            switch (Build.VERSION.SDK_INT) {
                case 26:
                    version = Encoding.V005_O;
                    break;
                case 27:
                    version = Encoding.V009_O_MR1;
                    break;
                case 28:
                case 29:
                case 30:
                    version = Encoding.V010_P;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    version = Encoding.V015_S;
                    break;
            }
        }
        this.zzd = version;
    }

    /**
     * Returns null instead of throwing when the asset is missing or stored compressed, since
     * openFd cannot open compressed assets; only the compressed case is reported to the
     * diagnostics callback, and other IOExceptions still propagate.
     */
    public final FileInputStream openStreamFromAssets(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((ProfileInstaller$DiagnosticsCallback) this.zzb).onDiagnosticReceived();
            }
            return null;
        }
    }

    /**
     * Nothing is reported on the caller's thread: the code and payload go to the stored executor
     * inside a lambda object built with index 4.
     */
    public final void result(int code, Serializable serializable) {
        Executor executor = (Executor) this.zza;
        int lambdaIndex = 4;
        executor.execute(new TJCurrency$$ExternalSyntheticLambda0(this, code, serializable, lambdaIndex));
    }

    @Override
    public final void onResult(String str) {
        EventBatch eventBatch;
        // TextUtils.isEmpty also treats null as empty. A disabled instance (zzi false) posts
        // EventDispatchTask only when the controller's check object is set, and either way no event
        // batch is built or sent.
        if (TextUtils.isEmpty(str)) {
            if (!this.zzi) {
                AdQualityController adQualityController = (AdQualityController) this.zzh;
                InitCheck initCheck = adQualityController.initCheck;
                if (initCheck != null) {
                    TaskExecutor.enqueue(new EventDispatchTask(initCheck, (String) this.zzb, EventType.FAILED));
                }
            }
            return;
        }
        // From here str is non-empty, so the else branch below always runs and a parser is built
        // from str.
        AdQualityController adQualityController2 = (AdQualityController) this.zzh;
        Context context = (Context) this.zza;
        EventPayload eventPayload = (EventPayload) this.zzd;
        if (TextUtils.isEmpty(str)) {
            eventBatch = null;
        } else {
            // The batch reuses the controller's translation map, event bus and cache lock rather
            // than creating its own.
            eventBatch = new EventBatch(context, new ConfigParser(str, adQualityController2.translationMap), adQualityController2.eventBus, adQualityController2.cacheLock, eventPayload);
        }
        AdQualityController adQualityController3 = (AdQualityController) this.zzh;
        String extraStr = (String) this.zze;
        String mainStr = (String) this.zzb;
        EventSource eventSource = (EventSource) this.zzf;
        EventPayload eventPayload2 = (EventPayload) this.zzd;
        InitCallbackWrapper initCallbackWrapper = (InitCallbackWrapper) this.zzg;
        // The load task is passed to execute, whereas the failure path uses enqueue; the fifth
        // argument is always false here.
        TaskExecutor.execute(new AdLoadTask3(adQualityController3, eventBatch, eventSource, mainStr, false, initCallbackWrapper, extraStr, eventPayload2));
    }
}
