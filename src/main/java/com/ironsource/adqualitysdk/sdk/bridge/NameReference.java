package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NameReference extends Expression {
    public final String name;

    public NameReference(String name) {
        this.name = KeyNormalizer.normalize(name);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        NameReference that = (NameReference) o;

        return name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return name;
    }

    @Override
    public final ValueHolder evaluate(final EvalContext context, final EventItem execution) {
        try {
            return new ValueHolder(context.lookup(name));
        } catch (Exception e) {
            // Fall back to the provider when the name is not bound in the context
            ProcessorInfo reference = null;
            if (name != null) {
                reference = execution.registry.find(name);
            }
            if (reference == null) {
                throw new NestedStackTraceError(execution, context,
                        StringUtils.wrap(new StringBuilder().append(StringFog.decrypt("", "")).append(this), "", ""), e);
            }
            return new ValueHolder(reference);
        }
    }

}
