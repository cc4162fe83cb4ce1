package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * A resolver that delegates resolution to another expression.
 */
public class DelegateResolver extends BaseResolver {

    /**
     * The underlying expression to evaluate for resolution.
     */
    public final Expression delegate;

    /**
     * Creates a new delegate resolver wrapping the given expression.
     *
     * @param delegate The expression to delegate evaluation to.
     */
    public DelegateResolver(Expression delegate) {
        this.delegate = delegate;
    }

    /**
     * Checks if this resolver is equal to another object.
     *
     * @param o The object to compare with.
     * @return {@code true} if the objects are equal, {@code false} otherwise.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        DelegateResolver that = (DelegateResolver) o;

        return delegate != null ? delegate.equals(that.delegate) : that.delegate == null;
    }

    /**
     * Computes the hash code for this resolver based on its delegate expression.
     *
     * @return The hash code.
     */
    @Override
    public final int hashCode() {
        return delegate != null ? delegate.hashCode() : 0;
    }

    /**
     * Returns a string representation of this resolver.
     *
     * @return The string representation.
     */
    @Override
    public String toString() {
        return delegate != null
                ? BaseCommand.decryptAppend(new StringBuilder().append(delegate), "", "")
                : StringFog.decrypt("", "");
    }

    /**
     * Resolves the value by delegating to the underlying expression or returns an empty holder if none is provided.
     *
     * @param classNameRegistry The registry passed to the expression.
     * @param requestFactory    The event item passed to the expression.
     * @return The resolved value holder.
     */
    @Override
    public ValueHolder resolve(EvalContext classNameRegistry, EventItem requestFactory) {
        return this.delegate != null ? this.delegate.evaluate(classNameRegistry, requestFactory) : new ValueHolder(null);
    }
}
