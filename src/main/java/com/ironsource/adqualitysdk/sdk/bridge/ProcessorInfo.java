package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProcessorInfo {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public int depth = -1;
    public final ChainSource scope;
    public final String name;
    public final ProcessorInfo parent;
    public final String[] args;
    public BlockNode expression;

    public ProcessorInfo(ChainSource scope, String name, JSONObject implPart, ProcessorInfo parent) {
        this.scope = scope;
        this.name = KeyNormalizer.normalize(name);
        this.parent = parent;

        JSONArray argsArray = implPart.optJSONArray(StringFog.decrypt("", ""));
        List<String> args = new ArrayList<>();
        if (argsArray != null) {
            for (int i = 0; i < argsArray.length(); i++) {
                String key = KeyNormalizer.normalize(argsArray.optString(i));
                if (key != null) {
                    args.add(key);
                }
            }
        }
        this.args = new String[args.size()];
        args.toArray(this.args);

        String packageName = scope.configType;
        String mainId = scope.configId;

        try {
            String code = implPart.optString(StringFog.decrypt("", ""));
            this.expression = BaseCommand.parse(packageName, name, code);
        } catch (ConfigException e) {
            String message = StringFog.decrypt("", "") + this.name + StringFog.decrypt("", "") + (getDepth() + e.code) + StringFog.decrypt("", "") + e.getMessage();
            new HttpRequestTask(packageName, mainId, name, getDepth(), message, e).report(packageName);
        } catch (Throwable e) {
            String message = StringFog.decrypt("", "") + this.name + StringFog.decrypt("", "") + e.getMessage();
            ErrorReporter.logError(packageName, message, e, new HttpRequestTask(packageName, mainId, name, getDepth(), message));
        }
    }

    public final int getDepth() {
        if (depth == -1) {
            if (parent == null) {
                depth = 1;
            } else {
                int parentDepth = parent.getDepth();
                int parentCommandsSize = parent.expression != null ? parent.expression.getSize() : 1;
                depth = parentDepth + parentCommandsSize + 1;
            }
        }
        return depth;
    }

    public final ValueHolder evaluate(EvalContext rootContext, EvalContext dependenciesContext, EventItem item, List<ValueHolder> values) {
        List<String> inputs = Arrays.asList(args);

        EvalContext evalContext;
        HashMap<String, ValueHolder> map;
        if (values.size() != inputs.size()) {
            ErrorReporter.logError(item.buildKey(), name + StringFog.decrypt("", "") + inputs.size() + StringFog.decrypt("", "") + values.size(), null, null);
            map = null;
        } else {
            map = new HashMap<>();
            for (int i = 0; i < values.size(); i++) {
                map.put(inputs.get(i), values.get(i));
            }
        }

        boolean isRoot = dependenciesContext == null;
        evalContext = new EvalContext(map, dependenciesContext, this, rootContext, isRoot);

        ValueHolder result = null;
        if (expression != null) {
            result = expression.evaluate(evalContext, item);
        } else {
            String message = BaseCommand.buildMessage(new StringBuilder().append(StringFog.decrypt("", "")).append(name), "", "");
            new NestedStackTraceError(item, evalContext, message, null).report(item.buildKey());
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        BarcodeFormat$EnumUnboxingLocalUtility.m(name, "", "", builder);
        BarcodeFormat$EnumUnboxingLocalUtility.m(String.join(StringFog.decrypt("", ""), args), "", "", builder);
        return builder.append(expression != null ? expression.toString() : StringFog.decrypt("", "")).toString();
    }

}
