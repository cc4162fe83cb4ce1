package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ReflectionUtils {

    public static final String TAG = StringFog.decrypt("", "");
    public static final ConcurrentHashMap<MethodCacheKey, Method> methodCache = new ConcurrentHashMap<>();

    public static Method findMethod(Class<?> target, String methodName,
                                    List<?> parameters, boolean expectedStatic) {
        for (Method method : target.getMethods()) {
            if (method.getName().equals(methodName) &&
                    method.getParameterTypes().length == parameters.size() &&
                    Modifier.isStatic(method.getModifiers()) == expectedStatic &&
                    areParametersCompatible(method.getParameterTypes(), parameters)) {
                return method;
            }
        }
        return null;
    }

    public static Method getMethodStrict(Object target, String name, ArrayList<Class> parameterTypes) {
        try {
            Class[] paramTypes = new Class[parameterTypes.size()];
            for (int i = 0; i < parameterTypes.size(); ++i) {
                paramTypes[i] = parameterTypes.get(i);
            }
            if (target instanceof Class) {
                try {
                    return ((Class) target).getMethod(name, paramTypes);
                } catch (NoSuchMethodException ignored) {
                    return Class.class.getMethod(name, paramTypes);
                }
            } else {
                return target.getClass().getMethod(name, paramTypes);
            }
        } catch (NoSuchMethodException e) {
            StringBuilder builder = new StringBuilder();
            BaseCommand.appendDecrypted("", "", name, builder);
            String message = builder.append(StringFog.decrypt("", "")).append(target)
                    .toString();
            ErrorReporter.logError(TAG, message, e, null);
        }
        return null;
    }

    public static Method findCachedMethod(Object target, String methodName, List<?> args) {

        ArrayList<Class> argsClassArray = new ArrayList<>();
        for (Object arg : args) {
            if (arg != null) {
                argsClassArray.add(arg.getClass());
            } else {
                argsClassArray.add(Object.class);
            }
        }

        MethodCacheKey key = new MethodCacheKey(target, methodName, argsClassArray);
        Method method = methodCache.get(key);
        if (method != null) {
            if (areParametersCompatible(method.getParameterTypes(), args)) {
                return method;
            } else {
                ErrorReporter.logError(TAG, StringFog.decrypt("", "") + key, null, null);
            }
        }

        if (target instanceof Class) {
            Class targetClass = (Class) target;

            method = findMethod(targetClass, methodName, args, true);

            if (method == null) {
                method = findMethod(targetClass.getClass(), methodName, args, false);
            }
        } else {
            method = findMethod(target.getClass(), methodName, args, false);
        }

        if (method != null) {
            methodCache.put(key, method);
        }

        return method;
    }

    public static boolean isAllowedPackage(Class<?> targetClass, List<String> allowedPackages) {
        if (allowedPackages != null && !allowedPackages.isEmpty()) {
            for (String pak : allowedPackages) {
                if (pak.equals("") && (targetClass.getPackage() == null || targetClass.getPackage().getName().equals(""))) {
                    return true;
                } else if (!pak.equals("") && targetClass.getName().startsWith(pak)) {
                    return true;
                }
            }

            // No listed package matched: fall back to comparing against this class's own package
            return !ReflectionUtils.class.getName().startsWith(StringFog.decrypt("", ""))
                    && ((ReflectionUtils.class.getPackage() == null && targetClass.getPackage() == null) || (ReflectionUtils.class.getPackage() != null && ReflectionUtils.class.getPackage().equals(targetClass.getPackage())));
        }
        return true;
    }

    public static boolean areParametersCompatible(Class<?>[] expectedParameters, List<?> parameters) {

        for (int i = 0; i < expectedParameters.length; ++i) {
            Object param = parameters.get(i);

            if (param == null && !Object.class.isAssignableFrom(expectedParameters[i])) {
                return false;
            }

            if (param != null) {
                Class expectedType = expectedParameters[i];
                Class providedType = param.getClass();

                // Boxed arguments may be passed to primitive parameters, including widening conversions
                if (!expectedType.isAssignableFrom(byte.class) || !providedType.isAssignableFrom(Byte.class)) {
                    if (!expectedType.isAssignableFrom(short.class) || !providedType.isAssignableFrom(Short.class)) {
                        if (!expectedType.isAssignableFrom(short.class) || !providedType.isAssignableFrom(Byte.class)) {
                            if (!expectedType.isAssignableFrom(int.class) || !providedType.isAssignableFrom(Integer.class)) {
                                if (!expectedType.isAssignableFrom(int.class) || !providedType.isAssignableFrom(Short.class)) {
                                    if (!expectedType.isAssignableFrom(int.class) || !providedType.isAssignableFrom(Byte.class)) {
                                        if (!expectedType.isAssignableFrom(long.class) || !providedType.isAssignableFrom(Long.class)) {
                                            if (!expectedType.isAssignableFrom(long.class) || !providedType.isAssignableFrom(Integer.class)) {
                                                if (!expectedType.isAssignableFrom(long.class) || !providedType.isAssignableFrom(Short.class)) {
                                                    if (!expectedType.isAssignableFrom(long.class) || !providedType.isAssignableFrom(Byte.class)) {
                                                        if (!expectedType.isAssignableFrom(float.class) || !providedType.isAssignableFrom(Float.class)) {
                                                            if (!expectedType.isAssignableFrom(float.class) || !providedType.isAssignableFrom(Long.class)) {
                                                                if (!expectedType.isAssignableFrom(float.class) || !providedType.isAssignableFrom(Integer.class)) {
                                                                    if (!expectedType.isAssignableFrom(float.class) || !providedType.isAssignableFrom(Short.class)) {
                                                                        if (!expectedType.isAssignableFrom(float.class) || !providedType.isAssignableFrom(Byte.class)) {
                                                                            if (!expectedType.isAssignableFrom(double.class) || !providedType.isAssignableFrom(Double.class)) {
                                                                                if (!expectedType.isAssignableFrom(double.class) || !providedType.isAssignableFrom(Float.class)) {
                                                                                    if (!expectedType.isAssignableFrom(double.class) || !providedType.isAssignableFrom(Long.class)) {
                                                                                        if (!expectedType.isAssignableFrom(double.class) || !providedType.isAssignableFrom(Integer.class)) {
                                                                                            if (!expectedType.isAssignableFrom(double.class) || !providedType.isAssignableFrom(Short.class)) {
                                                                                                if (!expectedType.isAssignableFrom(double.class) || !providedType.isAssignableFrom(Byte.class)) {
                                                                                                    if (!expectedType.isAssignableFrom(boolean.class) || !providedType.isAssignableFrom(Boolean.class)) {
                                                                                                        if (!expectedType.isAssignableFrom(providedType)) {
                                                                                                            return false;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
