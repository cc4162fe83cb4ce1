package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ArithmeticOperator
        extends CompareExpression
{
    public final int operator;

    public ArithmeticOperator(Expression paramExpression1, Expression paramExpression2, int paramInt)
    {
        super(paramExpression1, paramExpression2, 0);
        this.operator = paramInt;
    }

    @Override
    public final Number compute(Number paramNumber1, Number paramNumber2)
    {
        switch (this.operator)
        {
        case 0:
            if ((!(paramNumber1 instanceof Double)) && (!(paramNumber2 instanceof Double)))
            {
                if ((!(paramNumber1 instanceof Long)) && (!(paramNumber2 instanceof Long))) {
                    return Integer.valueOf(paramNumber1.intValue() / paramNumber2.intValue());
                }
                return Long.valueOf(paramNumber1.longValue() / paramNumber2.longValue());
            }
            return Double.valueOf(paramNumber1.doubleValue() / paramNumber2.doubleValue());
        case 1:
            if ((!(paramNumber1 instanceof Double)) && (!(paramNumber2 instanceof Double)))
            {
                if ((!(paramNumber1 instanceof Long)) && (!(paramNumber2 instanceof Long))) {
                    return Integer.valueOf(paramNumber1.intValue() % paramNumber2.intValue());
                }
                return Long.valueOf(paramNumber1.longValue() % paramNumber2.longValue());
            }
            return Double.valueOf(paramNumber1.doubleValue() % paramNumber2.doubleValue());
        case 2:
            if ((!(paramNumber1 instanceof Double)) && (!(paramNumber2 instanceof Double)))
            {
                if ((!(paramNumber1 instanceof Long)) && (!(paramNumber2 instanceof Long))) {
                    return Integer.valueOf(paramNumber1.intValue() - paramNumber2.intValue());
                }
                return Long.valueOf(paramNumber1.longValue() - paramNumber2.longValue());
            }
            return Double.valueOf(paramNumber1.doubleValue() - paramNumber2.doubleValue());
        default:
            if ((!(paramNumber1 instanceof Double)) && (!(paramNumber2 instanceof Double)))
            {
                if ((!(paramNumber1 instanceof Long)) && (!(paramNumber2 instanceof Long))) {
                    return Integer.valueOf(paramNumber1.intValue() * paramNumber2.intValue());
                }
                return Long.valueOf(paramNumber1.longValue() * paramNumber2.longValue());
            }
            return Double.valueOf(paramNumber1.doubleValue() * paramNumber2.doubleValue());
        }
    }

    @Override
    public final String getSymbol()
    {
        switch (this.operator)
        {
        case 0:
            return StringFog.decrypt("", "");
        case 1:
            return StringFog.decrypt("", "");
        case 2:
            return StringFog.decrypt("", "");
        default:
            return StringFog.decrypt("", "");
        }
    }

    // one class stands for several operators, so equal operands with another operator are another node
    @Override
    public final boolean equals(Object other) {
        return super.equals(other) && this.operator == ((ArithmeticOperator) other).operator;
    }
}
