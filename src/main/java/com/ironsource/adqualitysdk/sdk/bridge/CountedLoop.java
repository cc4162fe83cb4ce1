/*
 * Runs a script's for loop. Start is evaluated once, then condition, body and step repeat in the
 * same context and event item until the condition is false, the body breaks, or the body returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Objects;

/**
 * for (start; condition; step) body: start and step may be missing. A break (isFinal) ends the
 * loop, a continue (isSet) goes on to the step, a return (isValid) leaves with its value.
 */
public final class CountedLoop extends BaseResolver {
    public final Expression start;
    public final Expression condition;
    public final Expression step;
    public final BaseResolver body;

    public CountedLoop(Expression start, Expression condition, Expression step, BaseResolver body) {
        this.start = start;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    @Override
    public final ValueHolder resolve(EvalContext context, EventItem item) {
        // Start's value is dropped; only its effect on the context matters.
        if (this.start != null) {
            this.start.evaluate(context, item);
        }
        // Condition is evaluated with no null check, so it is required. With start i = 0,
        // condition i < 3 and step i++, the body runs three times and the fourth check ends the
        // loop.
        while (this.condition.evaluate(context, item).getBoolean()) {
            ValueHolder result = this.body.evaluate(context, item);
            // A return is checked before a break, so its value leaves the loop at once and the
            // step does not run.
            if (result.isValid) {
                return result;
            }
            if (result.isFinal) {
                break;
            }
            // A continue, or a pass with no break or return, reaches the step.
            if (this.step != null) {
                this.step.evaluate(context, item);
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
        CountedLoop that = (CountedLoop) other;
        return Objects.equals(this.start, that.start) && this.condition.equals(that.condition)
                && Objects.equals(this.step, that.step) && this.body.equals(that.body);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.start, this.condition, this.step, this.body);
    }

    @Override
    public final String toString() {
        return ExpressionParser.TAG_ADDITIVE + " (" + (this.start != null ? this.start : "") + "; " + this.condition
                + "; " + (this.step != null ? this.step : "") + ") " + this.body;
    }
}
