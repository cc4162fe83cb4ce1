/*
 * Evaluates container[index]: the container expression runs first, then the index, and the
 * container's runtime type picks the read. JSON objects and maps use the index value itself as the
 * key. JSON arrays, lists and Java arrays use its number as an int. Any other container, null
 * included, ends evaluation with a NestedStackTraceError.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * container[index]: reads what PutExpression writes, from the same kinds of container.
 */
public final class IndexAccess extends PairValue {

    public IndexAccess(Expression container, Expression index) {
        super(container, index);
    }

    @Override
    public final ValueHolder evaluate(EvalContext context, EventItem item) {
        Object container = first.evaluate(context, item).value;
        ValueHolder index = second.evaluate(context, item);
        if (container instanceof JSONObject) {
            // The index must already be a String, or the cast fails; a missing key gives null.
            return new ValueHolder(((JSONObject) container).opt((String) index.value));
        }
        if (container instanceof JSONArray) {
            // opt gives null outside the array's range, whereas the List branch below throws.
            return new ValueHolder(((JSONArray) container).opt(index.getNumber().intValue()));
        }
        if (container instanceof Map) {
            return new ValueHolder(((Map) container).get(index.value));
        }
        if (container instanceof List) {
            return new ValueHolder(((List) container).get(index.getNumber().intValue()));
        }
        if (container == null || !container.getClass().isArray()) {
            throw new NestedStackTraceError(item, context, this + " : " + container, null);
        }
        // Array.get also reads primitive arrays, boxing the element, so an int[] yields an
        // Integer.
        return new ValueHolder(Array.get(container, index.getNumber().intValue()));
    }

    @Override
    public final String toString() {
        return first + "[" + second + "]";
    }
}
