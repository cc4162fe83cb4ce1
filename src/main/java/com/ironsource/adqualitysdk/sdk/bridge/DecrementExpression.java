package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Decrements a number operand and returns its previous value.
 */
public final class DecrementExpression extends Expression {
    public final NameReference operand;

    public DecrementExpression(NameReference operand) {
        this.operand = operand;
    }

    @Override
    public final ValueHolder evaluate(EvalContext registry, EventItem context) {
        ValueHolder current = this.operand.evaluate(registry, context);
        int updated = current.getNumber().intValue() - 1;
        registry.define(updated, this.operand.name);
        return current;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!super.equals(other)) {
            return false;
        }
        DecrementExpression candidate = (DecrementExpression) other;
        if (this.operand != null) {
            return this.operand.equals(candidate.operand);
        }
        return candidate.operand == null;
    }

    @Override
    public final int hashCode() {
        int result = DecrementExpression.class.hashCode() * 31;
        result += this.operand != null ? this.operand.hashCode() : 0;
        return result;
    }
}
