package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FlaggedResolver
        extends DelegateResolver
{

    @Override
    public final String toString()
    {
        if (delegate != null) {
            return StringFog.decrypt("", "") + super.toString();
        }
        return StringFog.decrypt("", "");
    }

    @Override
    public final ValueHolder resolve(EvalContext paramEvalContext, EventItem paramExecutionContext)
    {
        ValueHolder holder = super.resolve(paramEvalContext, paramExecutionContext);
        holder.isValid = true;
        return holder;
    }

    public FlaggedResolver(Expression paramExpression)
    {
        super(paramExpression);
    }
}
