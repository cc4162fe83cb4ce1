// Stand-in for the Tapjoy ad network's purchase record of a session (Tapjoy can't be had).
package com.tapjoy.internal;

public final class PurchaseInfo {
    public String currency;
    public Double totalPrice;
    public Double lastPrice;
    public Long lastAt;
    public Integer totalCount;
}
