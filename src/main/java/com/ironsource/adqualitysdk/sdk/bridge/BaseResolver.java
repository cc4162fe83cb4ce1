package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A script statement. evaluate() keeps the statement in its context's list of running statements
 * while it runs, so that EvalContext.size() can tell the line an error is on: getSize() is the number
 * of lines a statement takes, getPartialSize() the lines between its start and the part now running.
 * A statement's ValueHolder carries isValid after a return, isFinal after a break and isSet after a
 * continue, up to the function or loop that handles it.
 */
public abstract class BaseResolver {

    public abstract ValueHolder resolve(EvalContext context, EventItem item);

    public final ValueHolder evaluate(EvalContext context, EventItem item) {
        context.nodes.add(this);
        ValueHolder result = resolve(context, item);
        context.remove(this);
        return result;
    }

    public int getSize() {
        return 1;
    }

    public int getPartialSize(EvalContext context) {
        return 0;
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
