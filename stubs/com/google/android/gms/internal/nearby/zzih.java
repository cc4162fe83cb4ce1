// Stand-in for Play services' nearby API holder (gms.internal.nearby.zzih; Play services is not
// rebuilt).
package com.google.android.gms.internal.nearby;

import com.google.android.gms.common.api.Api;

public final class zzih {
    public static final Api zzd = new Api();
}
