package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Objects;

/**
 * while (condition) body. A break (isFinal) ends the loop, a continue (isSet) tests the condition
 * again, a return (isValid) leaves with its value.
 */
public final class ConditionalLoop extends BaseResolver {
    public final Expression condition;
    public final BaseResolver body;

    public ConditionalLoop(Expression condition, BaseResolver body) {
        this.condition = condition;
        this.body = body;
    }

    @Override
    public final ValueHolder resolve(EvalContext context, EventItem item) {
        while (this.condition.evaluate(context, item).getBoolean()) {
            ValueHolder result = this.body.evaluate(context, item);
            if (result.isValid) {
                return result;
            }
            if (result.isFinal) {
                break;
            }
        }
        return new ValueHolder(null);
    }

    // the body starts on the loop's line
    @Override
    public final int getSize() {
        return this.body.getSize();
    }

    @Override
    public final boolean equals(Object other) {
        if (!super.equals(other)) {
            return false;
        }
        ConditionalLoop that = (ConditionalLoop) other;
        return this.condition.equals(that.condition) && this.body.equals(that.body);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.condition, this.body);
    }

    @Override
    public final String toString() {
        return ExpressionParser.TAG_COMPARE + " (" + this.condition + ") " + this.body;
    }
}
