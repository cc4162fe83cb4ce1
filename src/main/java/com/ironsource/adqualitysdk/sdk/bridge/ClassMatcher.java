package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.device.FieldAccessor;

public final class ClassMatcher extends AbstractAdapterWrapper {
    public final int kind;

    public ClassMatcher(Class cls, int kind) {
        super(cls);
        this.kind = kind;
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
