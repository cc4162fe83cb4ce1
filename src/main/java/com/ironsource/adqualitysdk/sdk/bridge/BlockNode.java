package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class BlockNode
        extends Statement
{
    public final BaseResolver[] returnAd;

    public BlockNode(ArrayList paramArrayList, byte paramByte)
    {
        super(paramByte);
        this.returnAd = new BaseResolver[paramArrayList.size()];
        paramArrayList.toArray(this.returnAd);
    }

    @Override
    public final ValueHolder resolve(EvalContext paramClassNameRegistry, EventItem paramExecutionContext)
    {
        ValueHolder localValueHolder = new ValueHolder(null);
        EvalContext localClassNameRegistry = new EvalContext(new HashMap(), paramClassNameRegistry, false);
        int i = paramClassNameRegistry.index;
        paramClassNameRegistry.index = 0;
        BaseResolver[] arrayOfBaseResolver = this.returnAd;
        int k = arrayOfBaseResolver.length;
        int j = 0;
        while (j < k)
        {
            localValueHolder = arrayOfBaseResolver[j].evaluate(localClassNameRegistry, paramExecutionContext);
            if ((localValueHolder.isValid) || (localValueHolder.isSet) || (localValueHolder.isFinal))
            {
                paramClassNameRegistry.index = i;
                return localValueHolder;
            }
            paramClassNameRegistry.index += 1;
            j += 1;
        }
        paramClassNameRegistry.index = i;
        return localValueHolder;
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
        BlockNode localBlockNode = (BlockNode)paramObject;
        return Arrays.equals(this.returnAd, localBlockNode.returnAd);
    }

    @Override
    public final int getPartialSize(EvalContext paramClassNameRegistry)
    {
        int i = 1;
        int j = 0;
        while (j < paramClassNameRegistry.index)
        {
            i += this.returnAd[j].getSize();
            j += 1;
        }
        return i;
    }

    @Override
    public final int getSize()
    {
        BaseResolver[] arrayOfBaseResolver = this.returnAd;
        int j = arrayOfBaseResolver.length;
        int i = 2;
        int k = 0;
        while (k < j)
        {
            i += arrayOfBaseResolver[k].getSize();
            k += 1;
        }
        return i;
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(this.returnAd);
    }

    @Override
    public final String toString()
    {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(StringFog.decrypt("", ""));
        BaseResolver[] arrayOfBaseResolver = this.returnAd;
        int m = arrayOfBaseResolver.length;
        int k = this.indent;
        int j = 0;
        while (j < m)
        {
            BaseResolver localBaseResolver = arrayOfBaseResolver[j];
            int i = 0;
            while (i < k)
            {
                localStringBuilder.append("  ");
                i += 1;
            }
            localStringBuilder.append(localBaseResolver.toString()).append("\n");
            j += 1;
        }
        // the closing brace is indented one level less than the statements
        int i = 0;
        while (i < k - 1)
        {
            localStringBuilder.append("  ");
            i += 1;
        }
        localStringBuilder.append(StringFog.decrypt("", ""));
        return localStringBuilder.toString();
    }
}
