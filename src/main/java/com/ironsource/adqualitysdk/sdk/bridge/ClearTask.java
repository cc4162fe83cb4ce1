package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClearTask extends EventListener2 {
    public final AdQualityController manager;

    public ClearTask(AdQualityController adQualityController) {
        this.manager = adQualityController;
    }

    @Override
    public final void execute() {
        ArrayList arrayList = this.manager.batches != null ? new ArrayList(this.manager.batches) : new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ((EventBatch) it2.next()).flushPending();
        }
        AdQualityController adQualityController = this.manager;
        ArrayList batches;
        synchronized (adQualityController) {
            batches = adQualityController.batches;
        }
        if (batches != null) {
            batches.clear();
        }
        this.manager.batches = null;
        this.manager.translationMap = null;
    }
}
