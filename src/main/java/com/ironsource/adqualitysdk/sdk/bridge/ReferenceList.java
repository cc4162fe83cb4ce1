package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReferenceList extends BaseResolver {
    public final ArrayList<Expression> list;

    public ReferenceList(ArrayList<Expression> list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;
        ReferenceList that = (ReferenceList) o;
        return list.equals(that.list);
    }

    @Override
    public final int hashCode() {
        int result = ReferenceList.class.hashCode();
        result = 31 * result + list.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return StringUtils.wrap(new StringBuilder().append(StringFog.decrypt("", ""))
                .append(TextUtils.join(StringFog.decrypt("", ""), list)), "", "");
    }

    @Override
    public final ValueHolder resolve(EvalContext context, EventItem execution) {
        for (Expression expression : list) {
            NameReference nameReference = null;
            if (expression instanceof NameReference) {
                nameReference = (NameReference) expression;
            } else if (expression instanceof PathExpression) {
                nameReference = ((PathExpression) expression).key;
            }
            // Declare the bound name in the context before evaluating the expression
            if (nameReference != null) {
                List<String> boundNames = Arrays.asList(nameReference.name);
                if (boundNames != null) {
                    for (String name : boundNames) {
                        context.variables.put(name, null);
                    }
                }
            }
            expression.evaluate(context, execution);
        }
        return new ValueHolder(null);
    }
}
