// Stand-in for Play services' FIDO client (internal.fido.zzp; Play services is not rebuilt): a
// client of the FIDO service.
package com.google.android.gms.internal.fido;

import com.google.android.gms.common.internal.BaseGmsClient;

public class zzp extends BaseGmsClient {
    public zzp(zzs service) {
        super(service);
    }
}
