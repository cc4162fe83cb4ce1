package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PathExpression extends Expression {
    public final NameReference key;
    public final Expression operand;

    public PathExpression(NameReference pathKey, Expression expression) {
        this.key = pathKey;
        this.operand = expression;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PathExpression pathExpression = (PathExpression) obj;
        NameReference pathKey = this.key;
        if (pathKey != null ? !pathKey.equals(pathExpression.key) : pathExpression.key != null) {
            return false;
        }
        Expression expression = this.operand;
        if (expression == null) {
            if (pathExpression.operand == null) {
                return true;
            }
        } else if (expression.equals(pathExpression.operand)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NameReference pathKey = this.key;
        return ((pathKey != null ? pathKey.hashCode() : 0) * 31) + (this.operand != null ? this.operand.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.key + StringFog.decrypt("", "") + this.operand;
    }

    @Override
    public final ValueHolder evaluate(EvalContext evalContext, EventItem executionContext) {
        Expression expression = this.operand;
        ValueHolder result = expression.evaluate(evalContext, executionContext);
        evalContext.define(result.value, this.key.name);
        return result;
    }
}
