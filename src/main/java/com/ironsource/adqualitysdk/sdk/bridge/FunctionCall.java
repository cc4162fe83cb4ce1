package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

public class FunctionCall extends Expression {
    public static final String NO_OP = StringFog.decrypt("", "");
    public final String name;
    public final Expression[] args;

    public FunctionCall(String name, ArrayList args) {
        this.name = KeyNormalizer.normalize(name);
        this.args = new Expression[args.size()];
        args.toArray(this.args);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }

        FunctionCall that = (FunctionCall) o;

        if (!name.equals(that.name)) {
            return false;
        }
        return Arrays.equals(args, that.args);

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(args);
        return result;
    }

    @Override
    public String toString() {
        return format(this.args);
    }

    public String format(Object[] values) {
        return BaseCommand.wrap(
                new StringBuilder().append(name).append(StringFog.decrypt("", "")).append(Expression.describe(values)),
                "LQ==\n",
                "BN6MHWjDV9I=\n"
        );
    }

    @Override
    public ValueHolder evaluate(EvalContext registry, EventItem config) {
        ArrayList innerArgs = new ArrayList();
        for (Expression e : args) {
            innerArgs.add(e.evaluate(registry, config).value);
        }
        //如果函数名等于，就return null
        if (name.equals(NO_OP)) {
            ErrorReporter.logError(
                    StringFog.decrypt("", ""),
                    config.buildKey() + StringFog.decrypt("", "") + innerArgs.get(0),
                    null,
                    null
            );
            return new ValueHolder(null);
        }

        ProcessorInfo processor = null;

        try {
            processor = (ProcessorInfo) registry.lookup(name);
        } catch (Exception e) {
        }

        if (processor != null) {
            ValueHolder result = processor.evaluate(registry, registry.root, config, innerArgs);
            return result != null ? new ValueHolder(result.value) : new ValueHolder(null);
        } else {
            processor = config.registry.find(name);
            if (processor != null) {
                ValueHolder result = processor.evaluate(registry, registry.root, config, innerArgs);
                result.isValid = false;
                return result;
            } else {
                return new ValueHolder(config.payload.invoke2(config, name, innerArgs, config.builder, registry));
            }
        }
    }
}
