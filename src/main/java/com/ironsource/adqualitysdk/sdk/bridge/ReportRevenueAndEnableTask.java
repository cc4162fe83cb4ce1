package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;

public final class ReportRevenueAndEnableTask extends EventListener2 {

    public ReportRevenueAndEnableTask(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        this.reporter = reporter;
        this.revenue = revenue;
    }

    @Override
    public void execute() {
        MediationRevenueReporter reporter1 = reporter;
        String s = StringFog.decrypt("", "");
        Object obj = MediationRevenueReporter.buildRevenueJson(reporter1, revenue);
        reporter1.messenger.dispatchBatch(s, Collections.singletonList(obj));
        reporter.reported = true;
    }

    public final MediationRevenueReporter reporter;
    public final ISAdQualityCustomMediationRevenue revenue;
}
