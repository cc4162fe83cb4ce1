package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapExpression extends Expression {
    public final HashMap entries = new HashMap();

    public MapExpression(HashMap hashMap) {
        Iterator it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            ((Map) entries).put(KeyNormalizer.normalize(str), (Expression) hashMap.get(str));
        }
    }

    @Override
    public final int hashCode() {
        return entries != null ? ((Map) entries).hashCode() : 0;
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
        if (entries != null) {
            if (((Map) entries).equals(((MapExpression) obj).entries)) {
                z = true;
            }
            return z;
        }
        if (((MapExpression) obj).entries == null) {
            z = true;
        }
        return z;
    }

    @Override
    public final String toString() {
        HashMap hashMap = entries;
        if (hashMap.isEmpty()) {
            return StringFog.decrypt("", "");
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringFog.decrypt("", ""));
        Iterator it = hashMap.keySet().iterator();
        boolean z = true;
        while (it.hasNext()) {
            String str = (String) it.next();
            if (!z) {
                stringBuilder.append(StringFog.decrypt("", ""));
            }
            stringBuilder.append(StringFog.decrypt("", ""));
            stringBuilder.append(str);
            stringBuilder.append(StringFog.decrypt("", ""));
            stringBuilder.append(((Map) hashMap).get(str));
            z = false;
        }
        stringBuilder.append(StringFog.decrypt("", ""));
        return stringBuilder.toString();
    }

    @Override
    public final ValueHolder evaluate(EvalContext classNameRegistry, EventItem eventItem) {
        JSONObject jSONObject = new JSONObject();
        HashMap hashMap = entries;
        Iterator it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            ValueHolder evaluate = ((Expression) ((Map) hashMap).get(str)).evaluate(classNameRegistry, eventItem);
            try {
                jSONObject.put(str, evaluate.value);
            } catch (JSONException e) {
                throw new NestedStackTraceError(eventItem, classNameRegistry, BaseCommand.buildKeyedMessage("", "", str, new StringBuilder().append(StringFog.decrypt("", "")).append(evaluate.value)), e);
            }
        }
        return new ValueHolder(jSONObject);
    }
}
