// Stand-in for a Play Games API call (games_v2.zzap; Play services is not rebuilt): made on a
// GoogleApi, giving its task.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public interface zzap {
    Task zza(GoogleApi googleApi);
}
