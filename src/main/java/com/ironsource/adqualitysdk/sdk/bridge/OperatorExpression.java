package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class OperatorExpression extends PairValue {

    public final int classId;

    @Override
    public final String getSymbol() {
        switch (this.classId) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override public final ValueHolder evaluate(EvalContext evalContext,
        EventItem executionContext) {
        Expression expression = this.second;
        Expression expression2 = this.first;
        switch (this.classId) {
            case 0:
                return new ValueHolder(Boolean.valueOf(
                    expression2.evaluate(evalContext, executionContext).getBoolean()
                        && expression.evaluate(evalContext, executionContext).getBoolean()));
            case 1:
                ValueHolder evaluate = expression2.evaluate(evalContext, executionContext);
                ValueHolder evaluate2 = expression.evaluate(evalContext, executionContext);
                if ((evaluate.value instanceof String) || (evaluate2.value instanceof String)) {
                    return new ValueHolder(evaluate.value + "" + evaluate2.value);
                }
                Number number = evaluate.getNumber();
                Number number2 = evaluate2.getNumber();
                if ((number instanceof Double) || (number2 instanceof Double)) {
                    return new ValueHolder(
                        Double.valueOf(number.doubleValue() + number2.doubleValue()));
                }
                if ((number instanceof Long) || (number2 instanceof Long)) {
                    return new ValueHolder(Long.valueOf(number.longValue() + number2.longValue()));
                }
                return new ValueHolder(Integer.valueOf(number.intValue() + number2.intValue()));
            default:
                ValueHolder evaluate3 = expression2.evaluate(evalContext, executionContext);
                return !evaluate3.getBoolean() ? expression.evaluate(evalContext, executionContext) : evaluate3;
        }
    }

    public OperatorExpression(Expression expression, Expression expression2, int i2) {
        super(expression, expression2);
        this.classId = i2;
    }

    // one class stands for several operators, so equal operands with another operator are another node
    @Override
    public final boolean equals(Object other) {
        return super.equals(other) && this.classId == ((OperatorExpression) other).classId;
    }
}
