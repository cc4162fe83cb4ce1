package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioSink;

import com.google.android.gms.internal.ads.zzjs;
import com.google.android.gms.internal.ads.zzwa;

import java.util.HashSet;

public final class QueryExecutor
{
    public boolean initialized;
    public Object context;
    public Object capabilities;
    public Object trackConfig;
    public Object adService;
    public Object pendingSet;
    
    public QueryExecutor() {
    }
    
    public QueryExecutor(final Context context, int n) {
        switch (n) {
            case 2:
                this.context = context;
                this.capabilities = zzwa.zza;
                this.adService = new zzjs(context);
                return;
            default:
                this.context = context;
                this.capabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
                this.trackConfig = AudioSink.AudioTrackConfig.DEFAULT;
                return;
        }
    }
    
    public QueryExecutor(final InitCheck context) {
        this.context = context;
        this.capabilities = new DefaultCallbackRegistry();
        this.adService = new HashSet();
        this.trackConfig = new HashSet();
        this.pendingSet = new HashSet();
    }
}
