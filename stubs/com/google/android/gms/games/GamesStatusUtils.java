// Stand-in for Play Games' status helper (Play services is not rebuilt): a refused call fails its
// task with the exception.
package com.google.android.gms.games;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesStatusUtils {
    private GamesStatusUtils() {
    }

    public static void zza(TaskCompletionSource source, SecurityException exception) {
        if (source != null) {
            source.setException(exception);
        }
    }
}
