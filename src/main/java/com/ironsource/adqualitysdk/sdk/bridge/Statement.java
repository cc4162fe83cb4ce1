package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A statement that holds other statements, written at a block depth (its indent when printed).
 */
public abstract class Statement extends BaseResolver {
    public final byte indent;

    public Statement(byte indent) {
        this.indent = indent;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && this.indent == ((Statement) other).indent;
    }
}
