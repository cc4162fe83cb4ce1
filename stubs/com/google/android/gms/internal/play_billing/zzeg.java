// Stand-in for Play Billing's request message type (play_billing.zzeg; the billing service is not
// rebuilt): a message that is sent as bytes.
package com.google.android.gms.internal.play_billing;

public abstract class zzeg {
    public abstract byte[] zzQ();
}
