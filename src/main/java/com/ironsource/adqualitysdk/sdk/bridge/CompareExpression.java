package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class CompareExpression extends PairValue {
    public final int classId;

    public CompareExpression(Expression leftOperand, Expression rightOperand, int classId) {
        super(leftOperand, rightOperand);
        this.classId = classId;
    }

    @Override
    public final ValueHolder evaluate(EvalContext evalContext, EventItem executionContext) {
        ValueHolder holder;
        switch (classId) {
            case 0:
                return new ValueHolder(compute(first.evaluate(evalContext, executionContext).getNumber(), second.evaluate(evalContext, executionContext).getNumber()));
            default:
                Object obj = first.evaluate(evalContext, executionContext).value;
                Object obj2 = second.evaluate(evalContext, executionContext).value;
                try {
                    holder = new ValueHolder(test(new BigDecimal(obj.toString()).compareTo(new BigDecimal(obj2.toString()))));
                } catch (Exception unused) {

                    if ((obj instanceof String) && (obj2 instanceof String)) {
                        return new ValueHolder(Boolean.valueOf(compareStrings((String) obj, (String) obj2)));
                    }
                    return new ValueHolder(Boolean.valueOf(compareObjects(obj, obj2)));
                }
                return holder;
        }
    }

    // Each subclass is of one kind (classId): arithmetic ones compute, comparing ones test and compare.
    public Number compute(Number first, Number second) {
        throw new UnsupportedOperationException(toString());
    }

    public boolean test(int comparison) {
        throw new UnsupportedOperationException(toString());
    }

    public boolean compareObjects(Object first, Object second) {
        throw new UnsupportedOperationException(toString());
    }

    public boolean compareStrings(String first, String second) {
        throw new UnsupportedOperationException(toString());
    }
}
