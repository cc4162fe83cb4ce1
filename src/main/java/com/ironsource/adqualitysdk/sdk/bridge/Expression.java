package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

/**
 * A script expression: a node of the tree ExpressionParser builds, evaluated to a value in a context.
 * Equal nodes are shared (ExpressionParser.intern), so each node tells equality by its class here and
 * by its parts in its own equals.
 */
public abstract class Expression {

    public abstract ValueHolder evaluate(EvalContext context, EventItem item);

    // the nodes of a list, as a call's arguments or an array are written
    public static String describe(Object[] nodes) {
        return TextUtils.join(", ", nodes);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && getClass() == other.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
