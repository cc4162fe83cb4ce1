/*
 * A ternary expression node whose evaluate tests the condition and runs just one branch. The other
 * branch's side effects and errors never happen.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Objects;

/**
 * condition ? whenTrue : whenFalse; only the chosen side is evaluated.
 */
public final class ConditionalExpression extends Expression {
    public final Expression condition;
    public final Expression whenTrue;
    public final Expression whenFalse;

    public ConditionalExpression(Expression condition, Expression whenTrue, Expression whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final ValueHolder evaluate(EvalContext context, EventItem item) {
        // For example, a condition whose holder reads true evaluates whenTrue, and that branch's
        // holder is returned as is.
        Expression chosen = this.condition.evaluate(context, item).getBoolean() ? this.whenTrue : this.whenFalse;
        return chosen.evaluate(context, item);
    }

    @Override
    public final boolean equals(Object other) {
        // super.equals already rejects null and any other class, so the cast below cannot throw.
        if (!super.equals(other)) {
            return false;
        }
        ConditionalExpression that = (ConditionalExpression) other;
        return this.condition.equals(that.condition) && this.whenTrue.equals(that.whenTrue)
                && this.whenFalse.equals(that.whenFalse);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three parts that equals compares, so equal nodes hash alike.
        return Objects.hash(this.condition, this.whenTrue, this.whenFalse);
    }

    @Override
    public final String toString() {
        // No parentheses are added, so nested conditionals print without grouping.
        return this.condition + " ? " + this.whenTrue + " : " + this.whenFalse;
    }
}
