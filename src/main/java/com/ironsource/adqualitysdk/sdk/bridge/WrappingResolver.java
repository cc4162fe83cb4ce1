package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class WrappingResolver
        extends Expression
{
    public final Expression inner;

    public WrappingResolver(Expression paramExpression)
    {
        inner = paramExpression;
    }

    @Override
    public final boolean equals(Object paramObject)
    {
        if (this == paramObject)
        {
            return true;
        }

        if (!super.equals(paramObject))
        {
            return false;
        }

        paramObject = (WrappingResolver)paramObject;
        if (inner != null ? inner.equals(((WrappingResolver)paramObject).inner) : ((WrappingResolver)paramObject).inner == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        if (inner != null) {
            return inner.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString()
    {
        return StringUtils.appendDecryptedToString(new StringBuilder().append(StringFog.decrypt("", "")).append(inner), "4g==\n", "yws0k59bqzg=\n");
    }


    @Override
    public final ValueHolder evaluate(EvalContext evalContext, EventItem executionContext)
    {
        return this.inner.evaluate(evalContext, executionContext);
    }
}
