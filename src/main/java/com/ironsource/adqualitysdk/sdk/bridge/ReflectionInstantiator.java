package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionInstantiator extends BaseCommand {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static Object newInstance2(EventItem execution, ArrayList args) {
        Class clazz = BaseCommand.getArg(args, 0, Class.class);
        List parameters = new ArrayList();
        if (args.size() > 1) {
            parameters = BaseCommand.getArg(args, 1, List.class);
        }
        Constructor ctor = null;
        List types = args.size() > 2 ? BaseCommand.getArg(args, 2, List.class) : null;
        try {
            if (types != null) {
                Class[] parameterTypes = new Class[types.size()];
                types.toArray(parameterTypes);
                String reflectionTag = ReflectionUtils.TAG;
                return clazz.getConstructor(parameterTypes).newInstance(parameters.toArray());
            }
            String reflectionTag = ReflectionUtils.TAG;
            // without explicit types, pick the first public constructor whose parameters accept the arguments
            for (Constructor candidate : clazz.getConstructors()) {
                if (candidate.getParameterTypes().length == parameters.size()
                        && ReflectionUtils.areParametersCompatible(candidate.getParameterTypes(), parameters)) {
                    ctor = candidate;
                    break;
                }
            }
            return ctor.newInstance(parameters.toArray());
        } catch (Exception e) {
            String extras = types != null ? StringFog.decrypt("", "") + types : "";
            String message = (StringFog.decrypt("", "") + clazz.getName()
                    + StringFog.decrypt("", "") + parameters + extras);
            throw new NestedStackTraceError(execution, execution.registry, message, e);
        }

    }

    public ReflectionInstantiator(int i) {
        super(i);
    }
}
