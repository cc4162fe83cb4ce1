// Stand-in for Play services' UWB client (gms.internal.nearby.zzqs; Play services is not rebuilt):
// a client of the UWB service.
package com.google.android.gms.internal.nearby;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class zzqs extends BaseGmsClient {
    public zzqs(zzos service) {
        super(service);
    }
}
