// Stand-in for Play Games' sign-in client (games_v2.zzfm; Play services is not rebuilt): a client of
// the games service.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.internal.BaseGmsClient;

public class zzfm extends BaseGmsClient {
    public zzfm(zzaj service) {
        super(service);
    }
}
