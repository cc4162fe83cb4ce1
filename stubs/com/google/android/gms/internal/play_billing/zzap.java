// Stand-in for Play Billing's service interface (play_billing.zzap; the billing service is not
// rebuilt): the client holds its service as this type and casts it to the proxy zzan to call it.
package com.google.android.gms.internal.play_billing;

public interface zzap {
}
