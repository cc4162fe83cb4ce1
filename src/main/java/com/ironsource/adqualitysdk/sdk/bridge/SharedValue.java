package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The script's keyword for no value (ExpressionParser.TAG_SHARED_VALUE): one shared node that
 * evaluates to null.
 */
public final class SharedValue extends Expression {
    public static final SharedValue INSTANCE = new SharedValue();

    private SharedValue() {
    }

    @Override
    public final ValueHolder evaluate(EvalContext context, EventItem item) {
        return new ValueHolder(null);
    }

    @Override
    public final String toString() {
        return ExpressionParser.TAG_SHARED_VALUE;
    }
}
