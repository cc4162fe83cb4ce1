// Stand-in for Play Billing's BillingProgramReportingDetailsParams (the billing service is not
// rebuilt): the billing program whose reporting details are asked for.
package com.android.billingclient.api;

public final class BillingProgramReportingDetailsParams {
    private final int billingProgram;

    public BillingProgramReportingDetailsParams(int billingProgram) {
        this.billingProgram = billingProgram;
    }

    public int getBillingProgram() {
        return billingProgram;
    }
}
