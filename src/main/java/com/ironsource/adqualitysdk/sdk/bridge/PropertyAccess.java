/*
 * Reads a named member from whatever the target yields. It tries, in turn, an event's registry, a
 * JSONObject, a Map and then reflection, so the first matching kind wins. Equality and hashing use
 * the target and the normalized name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

import org.json.JSONObject;

/**
 * target.name without a call: another event's variable, a JSON or map entry, or a public field
 * (a static one when the target is a class), the way MemberCall reaches an event's functions or an
 * object's methods.
 */
public final class PropertyAccess extends Expression {
    public final Expression target;
    public final String name;

    public PropertyAccess(Expression target, String name) {
        this.target = target;
        // Normalizing once here gives the lookups, equals and toString the same key.
        this.name = KeyNormalizer.normalize(name);
    }

    @Override
    public final ValueHolder evaluate(EvalContext context, EventItem item) {
        Object value = this.target.evaluate(context, item).value;
        if (value instanceof EventItem) {
            // Locking the event keeps its registry steady during the lookup.
            synchronized (value) {
                return new ValueHolder(((EventItem) value).registry.lookup(this.name));
            }
        }
        if (value instanceof JSONObject) {
            // A missing JSON or map key yields a null value, not an error.
            return new ValueHolder(((JSONObject) value).opt(this.name));
        }
        if (value instanceof Map) {
            return new ValueHolder(((Map) value).get(this.name));
        }
        // A null target value fails in value.getClass() and, like a missing or inaccessible field,
        // is rethrown as a NestedStackTraceError naming this expression.
        try {
            Class owner = value instanceof Class ? (Class) value : value.getClass();
            return new ValueHolder(owner.getField(this.name).get(value instanceof Class ? null : value));
        } catch (NoSuchFieldException | IllegalAccessException | NullPointerException e) {
            throw new NestedStackTraceError(item, context, "" + this, e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!super.equals(other)) {
            return false;
        }
        PropertyAccess that = (PropertyAccess) other;
        return this.target.equals(that.target) && this.name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.target + "." + this.name;
    }
}
