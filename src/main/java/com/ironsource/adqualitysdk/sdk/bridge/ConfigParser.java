package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigParser {
    public static final String ASSETS_KEY = StringFog.decrypt("", "");
    public static final String URLS_KEY = StringFog.decrypt("", "");
    public static final String VALUES_KEY = StringFog.decrypt("", "");
    public static final String LIST_KEY = StringFog.decrypt("", "");
    public static final String ENTRIES_KEY = StringFog.decrypt("", "");
    public static final String VERSION_MAP_KEY = StringFog.decrypt("", "");
    public String tag;
    public String kind;
    public String source;
    public EvalContext callback;
    public JSONObject json = new JSONObject();
    public String label;
    public String url;
    public EvalContext resolved;
    public LinkedHashMap entries;
    public Listener handler;
    public String cachedVersionValue;
    public String name;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public ConfigParser(String offer, EvalContext mainConfig) {
        try {
            JSONObject jSONObject = new JSONObject(offer);
            this.json = jSONObject;
            this.callback = mainConfig;
            this.tag = jSONObject.optString(StringFog.decrypt("", ""));
            this.kind = this.json.optString(StringFog.decrypt("", ""));
            this.source = this.json.optString(StringFog.decrypt("", ""));
            this.label = this.json.optString(StringFog.decrypt("", ""));
            this.url = this.json.optString(StringFog.decrypt("", ""));
            if (this.json.has(StringFog.decrypt("", ""))) {
                JSONObject optJSONObject = this.json.optJSONObject(StringFog.decrypt("", ""));
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    this.callback.define(optJSONObject.opt(next), next);
                }
            }
        } catch (Throwable th) {
            ErrorReporter.logError(this.tag, StringFog.decrypt("", ""), th, null);
        }
    }

    public final LinkedHashMap getEntries() {
        if (this.entries == null) {
            JSONObject optJSONObject = this.json.optJSONObject(ENTRIES_KEY);
            LinkedHashMap linkedHashMap = null;
            if (optJSONObject != null) {
                linkedHashMap = new LinkedHashMap();
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    linkedHashMap.put(next, new ChainSource(this.tag, next, optJSONObject.optJSONObject(next)));
                }
            }
            this.entries = linkedHashMap;
        }
        return this.entries;
    }

    public final EvalContext getResolved() {
        String str = this.tag;
        if (this.resolved == null) {
            JSONObject jSONObject = this.json;
            JSONObject optJSONObject = jSONObject.optJSONObject(VALUES_KEY);
            LinkedHashMap linkedHashMap = null;
            if (optJSONObject != null) {
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    Expression expression;
                    try {
                        String optString = optJSONObject.optString(next);
                        if (optJSONObject.opt(next) instanceof String) {
                            StringBuilder append = new StringBuilder().append(StringFog.decrypt("", "")).append(optString);
                            optString = append.append(StringFog.decrypt("", "")).toString();
                        }
                        ArrayList tokenize = TemplateTokenizer.tokenize(str, optString, optString);
                        expression = new ExpressionParser().parseTernary(tokenize);
                    } catch (Throwable th) {
                        StringBuilder builder = new StringBuilder();
                        StringUtils.appendDecrypted("", "", next, builder);
                        builder.append(StringFog.decrypt("", ""));
                        builder.append(optJSONObject.optString(next));
                        ErrorReporter.logError(str, builder.toString(), th, null);
                        expression = null;
                    }
                    linkedHashMap2.put(next, expression);
                }
                linkedHashMap = linkedHashMap2;
            }
            EvalContext evalContext = new EvalContext(linkedHashMap, this.callback, true);
            this.resolved = evalContext;
            JSONArray optJSONArray = jSONObject.optJSONArray(LIST_KEY);
            ArrayList arrayList = null;
            if (optJSONArray != null) {
                arrayList = new ArrayList();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    String normalize = KeyNormalizer.normalize(optJSONArray.optString(i));
                    if (normalize != null) {
                        arrayList.add(normalize);
                    }
                }
            }
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str3 = (String) it.next();
                    evalContext.variables.put(str3, null);
                }
            }
        }
        return this.resolved;
    }
}
