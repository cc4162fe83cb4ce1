package com.ironsource.adqualitysdk.sdk.bridge;

public final class ClassMatcher extends AbstractAdapterWrapper {
    public final int kind;

    public ClassMatcher(Class cls, int kind) {
        super(cls);
        this.kind = kind;
    }

    @Override
    public final boolean accepts(AdRequest2 adRequest2) {
        switch (this.kind) {
            case 0:
                return ((Class)this.target).equals(adRequest2.field.getType());
            case 1:
                return ((Class)this.target).isInstance(adRequest2.getValue());
            default:
                return ((Class)this.target).isAssignableFrom(adRequest2.field.getType());
        }
    }
}
