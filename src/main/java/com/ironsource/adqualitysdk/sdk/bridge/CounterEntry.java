package com.ironsource.adqualitysdk.sdk.bridge;

public final class CounterEntry extends Expression {
    public final NameReference value;

    public CounterEntry(NameReference operand) {
        value = operand;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;
        CounterEntry other = (CounterEntry) o;
        return value != null ? value.equals(other.value) : other.value == null;
    }

    @Override
    public final int hashCode() {
        int res = CounterEntry.class.hashCode();
        res = 31 * res + (value != null ? value.hashCode() : 0);
        return res;
    }

    @Override
    public final String toString() {
        return StringUtils.format(new StringBuilder().append(value.name), "", "");
    }

    @Override
    public final ValueHolder evaluate(EvalContext ctx, EventItem eCtx) {
        NameReference op = value;
        ValueHolder holder = op.evaluate(ctx, eCtx);
        int newVal = holder.getNumber().intValue() + 1;
        ctx.define(Integer.valueOf(newVal), op.name);
        return holder;
    }
}
