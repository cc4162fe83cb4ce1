package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.device.FieldAccessor;

// What BridgeFunctions.queryIds collects in an object graph: the nodes whose value is a string. The same
// test is one of EntityType's merged roles; EntityType stays out of the build (see the README).
public final class MatchVisitor implements Filter {
    public MatchVisitor(int classId) {
    }

    @Override
    public boolean test(FieldAccessor node) {
        return node.readValue() instanceof String;
    }
}
