package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PutExpression extends PairValue {
    public final Expression value;

    public PutExpression(Expression expression, Expression expression2, Expression expression3) {
        super(expression, expression2);
        value = expression3;
    }

    @Override
    public final int hashCode() {
        return (super.hashCode() * 31) + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (value != null) {
            if (value.equals(((PutExpression) obj).value)) {
                z = true;
            }
            return z;
        }
        if (((PutExpression) obj).value == null) {
            z = true;
        }
        return z;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        BarcodeFormat$EnumUnboxingLocalUtility.m(super.toString(), "", "", builder);
        return builder.append(value.toString()).toString();
    }

    @Override
    public final ValueHolder evaluate(EvalContext classNameRegistry, EventItem eventItem) {
        ValueHolder evaluate = second.evaluate(classNameRegistry, eventItem);
        ValueHolder evaluate2 = value.evaluate(classNameRegistry, eventItem);
        try {
            Object obj = first.evaluate(classNameRegistry, eventItem).value;
            if (obj instanceof JSONObject) {
                ((JSONObject) obj).put((String) evaluate.value, evaluate2.value);
            } else if (obj instanceof JSONArray) {
                ((JSONArray) obj).put(evaluate.getNumber().intValue(), evaluate2.value);
            } else if (obj instanceof Map) {
                ((Map) obj).put(evaluate.value, evaluate2.value);
            } else if (obj instanceof List) {
                ((List) obj).set(evaluate.getNumber().intValue(), evaluate2.value);
            } else {
                if (obj == null || !obj.getClass().isArray()) {
                    throw new NestedStackTraceError(eventItem, classNameRegistry, StringFog.decrypt("", "") + this + StringFog.decrypt("", "") + obj, null);
                }
                java.lang.reflect.Array.set(obj, evaluate.getNumber().intValue(), evaluate2.value);
            }
            return evaluate2;
        } catch (JSONException e) {
            throw new NestedStackTraceError(eventItem, classNameRegistry, BaseCommand.buildMessage(new StringBuilder().append(StringFog.decrypt("", "")).append(this), "5A==\n", "w7eUJBj7RhY=\n"), e);
        }
    }
}
