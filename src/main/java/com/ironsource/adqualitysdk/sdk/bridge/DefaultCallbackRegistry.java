package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

// The path an object-graph search (kotlin.text.MatcherMatchResult) has taken: for each step down a
// collection or map, the list of fields followed from there (steps), and the step it is at (index).
public final class DefaultCallbackRegistry {
    public final ArrayList steps = new ArrayList();
    public int index;

    public DefaultCallbackRegistry() {
        steps.add(new ArrayList());
    }
}
