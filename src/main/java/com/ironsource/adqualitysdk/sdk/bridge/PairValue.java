package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class PairValue extends Expression {

    public final Expression first;
    public final Expression second;

    public PairValue(Expression expression1, Expression expression2) {
        this.first = expression1;
        this.second = expression2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        PairValue that = (PairValue) o;

        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;

    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return BaseCommand.appendDecrypted(new StringBuilder()
                .append(first.toString())
                .append(StringFog.decrypt("", ""))
                .append(second.toString()), "", "");
    }

    // the operator between the operands, for the kinds that have one
    public String getSymbol() {
        return "";
    }
}
