package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

// The device check's signal sources; a clean source adds its weight (1 unless named here) to the score.
public final class ProviderSet {
    public static final HashMap<String, Integer> weights = new HashMap<>();
    public final Context context;
    public final List<DataCollector> collectors;

    public ProviderSet(Context context, List<DataCollector> collectors) {
        this.context = context;
        this.collectors = collectors;
    }
}
