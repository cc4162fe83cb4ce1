package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The logical not of an operand.
 */
public final class UnaryExpression extends Expression {
    public final Expression operand;

    public UnaryExpression(Expression operand) {
        this.operand = operand;
    }

    @Override
    public final ValueHolder evaluate(EvalContext context, EventItem item) {
        return new ValueHolder(Boolean.valueOf(!this.operand.evaluate(context, item).getBoolean()));
    }

    @Override
    public final boolean equals(Object other) {
        return super.equals(other) && this.operand.equals(((UnaryExpression) other).operand);
    }

    @Override
    public final int hashCode() {
        return this.operand.hashCode() * 31 + 1;
    }

    @Override
    public final String toString() {
        return "!" + this.operand;
    }
}
