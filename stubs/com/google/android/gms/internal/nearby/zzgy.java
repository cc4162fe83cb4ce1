// Stand-in for Play services' nearby client (gms.internal.nearby.zzgy; Play services is not
// rebuilt): a client of the nearby service.
package com.google.android.gms.internal.nearby;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class zzgy extends BaseGmsClient {
    public zzgy(zzkd service) {
        super(service);
    }
}
