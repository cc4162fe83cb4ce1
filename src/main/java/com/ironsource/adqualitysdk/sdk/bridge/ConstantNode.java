package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConstantNode
        extends Expression
{
    public final int kind;
    public final Object value;

    public ConstantNode(Object paramObject, int paramInt)
    {
        super();
        this.kind = paramInt;
        this.value = paramObject;
    }

    @Override
    public final ValueHolder evaluate(EvalContext paramClassNameRegistry, EventItem paramExecutionContext)
    {
        return new ValueHolder(this.value);
    }

    @Override
    public final boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if (!super.equals(paramObject)) {
            return false;
        }
        ConstantNode localConstantNode = (ConstantNode)paramObject;
        Object localObject = this.value;
        if (localObject != null) {
            return localObject.equals(localConstantNode.value);
        }
        return localConstantNode.value == null;
    }

    @Override
    public final int hashCode()
    {
        Object localObject = this.value;
        if (localObject != null) {
            return localObject.hashCode();
        }
        return 0;
    }

    public final String toStringValue()
    {
        return "" + this.value;
    }

    @Override
    public final String toString()
    {
        switch (this.kind)
        {
            case 2:
                return BaseCommand.appendDecrypted(new StringBuilder()
                        .append(StringFog.decrypt("", ""))
                        .append(toStringValue()
                                .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))
                                .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))),
                        "", "");
            default:
                return toStringValue();
        }
    }
}
