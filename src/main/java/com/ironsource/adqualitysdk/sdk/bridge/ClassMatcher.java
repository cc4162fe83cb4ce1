package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.device.FieldAccessor;

import okhttp3.Dispatcher;

public final class ClassMatcher extends AbstractAdapterWrapper {
    public final int kind;

    public ClassMatcher(Class cls, int kind) {
        super(cls);
        this.kind = kind;
    }

    // Nothing asks a class matcher for its class name or hands it a dispatcher: its job is accepts().
    @Override
    public final String getClassName() {
        return ((Class) this.target).getName();
    }

    @Override
    public final void apply(Dispatcher dispatcher) {
    }

    @Override
    public final boolean accepts(FieldAccessor adRequest2) {
        switch (this.kind) {
            case 0:
                return ((Class)this.target).equals(adRequest2.field.getType());
            case 1:
                return ((Class)this.target).isInstance(adRequest2.readValue());
            default:
                return ((Class)this.target).isAssignableFrom(adRequest2.field.getType());
        }
    }
}
