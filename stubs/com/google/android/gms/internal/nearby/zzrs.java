// Stand-in for Play services' UWB API (gms.internal.nearby.zzrs; Play services is not rebuilt).
package com.google.android.gms.internal.nearby;

import com.google.android.gms.common.api.GoogleApi;

public final class zzrs extends GoogleApi {
    public zzrs(zzqs client) {
        super(client);
    }
}
