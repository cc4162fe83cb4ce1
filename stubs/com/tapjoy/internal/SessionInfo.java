// Stand-in for the Tapjoy ad network's session record (Tapjoy can't be had): its uptime and
// purchases, unset until the session sets them.
package com.tapjoy.internal;

public final class SessionInfo {
    public Long uptime;
    public final PurchaseInfo purchase = new PurchaseInfo();
}
