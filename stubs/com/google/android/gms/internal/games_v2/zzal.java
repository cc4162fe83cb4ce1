// Stand-in for Play Games' service interface (games_v2.zzal; Play services is not rebuilt): only cast to.
package com.google.android.gms.internal.games_v2;

public interface zzal {
}
