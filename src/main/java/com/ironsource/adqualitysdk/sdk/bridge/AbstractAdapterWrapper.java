package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.device.FieldAccessor;

import android.content.Context;

import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.games_v2.zzea;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjg;

import okhttp3.Dispatcher;

public abstract class AbstractAdapterWrapper implements zzjg {
    public Object target;

    public abstract String getClassName();

    public abstract void apply(Dispatcher dispatcher);

    public abstract boolean accepts(FieldAccessor adRequest2);

    public AbstractAdapterWrapper(Object target) {
        this.target = target;
    }

    public AbstractAdapterWrapper(zzic owner) {
        zzae.checkNotNull(owner);
        this.target = owner;
    }

    public AbstractAdapterWrapper() {
    }

    public void zzg() {
        zzhz component = ((zzic) this.target).zzi;
        zzic.zzP(component);
        component.zzg();
    }

    @Override
    public zzea zzaU() {
        throw null;
    }

    @Override
    public zzgu zzaV() {
        throw null;
    }

    @Override
    public zzhz zzaW() {
        throw null;
    }

    @Override
    public Context zzaY() {
        throw null;
    }

    @Override
    public Clock zzaZ() {
        throw null;
    }
}
