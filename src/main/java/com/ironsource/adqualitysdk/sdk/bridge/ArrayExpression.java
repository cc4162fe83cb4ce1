package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayExpression extends Expression {
    public final Expression[] items;

    public ArrayExpression(ArrayList list) {
        this.items = new Expression[list.size()];
        list.toArray(items);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        return Arrays.equals(this.items, ((ArrayExpression) obj).items);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.items);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(Expression.describe(this.items));
        return StringUtils.decorate(sb, "YA==\n", "PTukbWxGz4w=\n");
    }

    @Override
    public final ValueHolder evaluate(EvalContext evalContext, EventItem executionContext) {
        ArrayList arrayList = new ArrayList();
        for (Expression item : this.items) {
            arrayList.add(item.evaluate(evalContext, executionContext).value);
        }
        return new ValueHolder(arrayList);
    }
}
