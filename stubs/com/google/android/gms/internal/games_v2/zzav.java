// Stand-in for Play Games' API call (games_v2.zzav; Play services is not rebuilt): made on an API, it gives a task.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public interface zzav {
    Task zza(GoogleApi api);
}
