// Stand-in for Play Games' task supplier (games_v2.zzip; Play services is not rebuilt).
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.tasks.Task;

public interface zzip {
    Task zza();
}
