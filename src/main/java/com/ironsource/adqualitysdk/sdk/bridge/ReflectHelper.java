package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ReflectHelper extends BaseCommand {
    public ReflectHelper(int id) {
        super(id);
    }

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static ArrayList getAllMethods(ArrayList args) {
        ExpressionState flags = getArg(args, 1, ExpressionState.class);
        if (args.get(0) instanceof Class) {
            return findMethods(getArg(args, 0, Class.class), flags);
        }
        Object subject = getArg(args, 0, Object.class);
        return findMethods(subject.getClass(), flags);
    }

    public static Method getMethod(ArrayList args) {
        ExpressionState flags = getArg(args, 1, ExpressionState.class);
        if (args.get(0) instanceof Class) {
            ArrayList methods = findMethods(getArg(args, 0, Class.class), flags);
            if (!methods.isEmpty()) {
                return (Method) methods.get(0);
            }
            return null;
        }
        Object subject = getArg(args, 0, Object.class);
        ArrayList methods = findMethods(subject.getClass(), flags);
        if (!methods.isEmpty()) {
            return (Method) methods.get(0);
        }
        return null;
    }

    public static SettingsBuilder createBuilder() {
        return new SettingsBuilder();
    }
}
