package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A dotted class name in a script: evaluates to the class, as a call's target or as a type argument
 * of a MemberCall.
 */
public final class ReferenceNode extends Expression {
    public final String className;

    public ReferenceNode(String className) {
        this.className = className;
    }

    @Override
    public final ValueHolder evaluate(EvalContext context, EventItem item) {
        try {
            return new ValueHolder(Class.forName(this.className));
        } catch (ClassNotFoundException e) {
            throw new NestedStackTraceError(item, context, "" + this, e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        return super.equals(other) && this.className.equals(((ReferenceNode) other).className);
    }

    @Override
    public final int hashCode() {
        return this.className.hashCode();
    }

    @Override
    public final String toString() {
        return this.className;
    }
}
