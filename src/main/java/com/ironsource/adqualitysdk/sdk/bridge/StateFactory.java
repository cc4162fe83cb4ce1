package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StateFactory extends BaseResolver {

    /**
     * Distinguishes the concrete variant for {@link #createState}/{@link #toString}
     * instead of an explicit subclass override hierarchy.
     */
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0 : return StringFog.decrypt("", "");
            default : return StringFog.decrypt("", "");
        }
    }

    /**
     * Creates a value holder with the flag belonging to this kind set.
     */
    @Override
    public ValueHolder resolve(EvalContext scope, EventItem context) {
        switch (kind) {
            case 0 : {
                ValueHolder state = new ValueHolder(null);
                state.isFinal = true;
                return state;
            }
            default : {
                ValueHolder state = new ValueHolder(null);
                state.isSet = true;
                return state;
            }
        }
    }

    // one class stands for both statements, so the other kind is another node
    @Override
    public final boolean equals(Object other) {
        return super.equals(other) && this.kind == ((StateFactory) other).kind;
    }
}
