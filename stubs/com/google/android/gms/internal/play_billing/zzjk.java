// Stand-in for Play Billing's broadcast-action log codes (play_billing.zzjk; the billing service is
// not rebuilt): only the one the internals log.
package com.google.android.gms.internal.play_billing;

public enum zzjk {
    BROADCAST_ACTION_UNSPECIFIED
}
