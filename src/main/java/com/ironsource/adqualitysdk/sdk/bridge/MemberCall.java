package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

public final class MemberCall extends FunctionCall {
    public final Expression target;
    public Expression[] paramTypes;

    public MemberCall(Expression target, String name, ArrayList paramTypes, ArrayList args) {
        super(name, args);
        this.target = target;
        if (paramTypes != null) {
            this.paramTypes = new Expression[paramTypes.size()];
            paramTypes.toArray(this.paramTypes);
        }
    }

    public static ArrayList toClasses(Expression[] types, EvalContext registry, EventItem config) {
        ArrayList classes = new ArrayList();
        for (Expression type : types) {
            classes.add((Class) type.evaluate(registry, config).value);
        }
        return classes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }

        MemberCall that = (MemberCall) o;

        if (target != null ? !target.equals(that.target) : that.target != null) {
            return false;
        }
        return Arrays.equals(paramTypes, that.paramTypes);

    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(paramTypes);
        return result;
    }

    @Override
    public final String toString() {
        return format(this.args);
    }

    @Override
    public final String format(Object[] values) {
        StringBuilder sb = new StringBuilder();
        String wrap = BaseCommand.wrap(
                sb.append(target)
                        .append(StringFog.decrypt("", ""))
                        .append(name)
                        .append(
                                (paramTypes != null ?
                                        BaseCommand.wrap(
                                                new StringBuilder()
                                                        .append(StringFog.decrypt("", ""))
                                                        .append(Expression.describe(paramTypes)),
                                                "zg==\n",
                                                "8G0b+B++dVk=\n"
                                        )
                                        :
                                        "")
                        )
                        .append(StringFog.decrypt("", ""))
                        .append(Expression.describe(values)),
                "2g==\n",
                "8yHCb4Scl6A=\n"
        );
        return wrap;
    }

    @Override
    public final ValueHolder evaluate(EvalContext registry, EventItem item) {
        ArrayList innerArgs = new ArrayList();
        for (Expression e : args) {
            innerArgs.add(e.evaluate(registry, item).value);
        }
        if (target instanceof NameReference &&
                ((NameReference) target).name.equals(StringFog.decrypt("", ""))
        ) {
            ProcessorInfo processor = item.registry.find(name);
            if (processor == null) {
                throw new FunctionNotFoundError(
                        item,
                        registry,
                        name,
                        StringFog.decrypt("", "") + name
                );
            }
            ValueHolder result = processor.evaluate(registry, registry.root, item, innerArgs);
            result.isValid = false;
            return result;
        }
        Object value = target.evaluate(registry, item).value;
        if (value instanceof NativeApiCall) {
            return new ValueHolder(((NativeApiCall) value).invoke2(item, name, innerArgs, item.builder, registry));
        }
        if (value instanceof EventItem) {
            ValueHolder result;
            synchronized (value) {
                EventItem config = (EventItem) value;
                ProcessorInfo processor;
                if (name != null) {
                    processor = config.registry.find(name);
                } else {
                    processor = null;
                }
                if (processor == null) {
                    throw new FunctionNotFoundError(
                            item,
                            registry,
                            name,
                            StringFog.decrypt("", "") + name
                    );
                }
                result = processor.evaluate(registry, config.registry.root, config, innerArgs);
                result.isValid = false;
            }
            return result;
        }

        Method method = null;
        try {
            if (paramTypes != null) {
                ArrayList types = toClasses(paramTypes, registry, item);
                method = ReflectionUtils.getMethodStrict(value, name, types);
            } else {
                method = ReflectionUtils.findCachedMethod(value, name, innerArgs);
            }
            if (method == null) {
                innerArgs.add(0, value);
                return new ValueHolder(item.payload.invoke2(item, name, innerArgs, item.builder, registry));
            }

            //把没有提权的方法，提权

            if (!Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
                try {
                    method.setAccessible(true); //异常会被catch
                } catch (RuntimeException e) {
                }
            }

            return new ValueHolder(method.invoke(value, innerArgs.toArray()));
        } catch (IllegalAccessException e) {
            throw new NestedStackTraceError(item, registry, StringFog.decrypt("", "") + this, e);
        } catch (InvocationTargetException e) {
            throw new NestedStackTraceError(item, registry, StringFog.decrypt("", "") + this, e);
        }
    }
}
