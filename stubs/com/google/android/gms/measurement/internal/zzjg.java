// Stand-in for Play services measurement's component interface (measurement.internal.zzjg; Play
// services is not rebuilt): the members the ad-quality SDK's merged AbstractAdapterWrapper
// implements.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.games_v2.zzea;

public interface zzjg {
    zzea zzaU();

    zzgu zzaV();

    zzhz zzaW();

    Context zzaY();

    Clock zzaZ();
}
