// Stand-in for Play Billing's logger (zzdl; the billing service is not rebuilt): the billing
// internals only hand it on to the service callbacks. The compiler merged the Play Games client's
// event counter slot into it: zzb holds the shared counter, zzc_2 the games client.
package com.android.billingclient.api;

public final class zzdl {
    public Object zzb;
    public Object zzc_2;
}
