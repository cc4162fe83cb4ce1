package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;

public final class FallbackRule extends BaseResolver {
    public final BlockNode primary;
    public final BlockNode fallback;
    public final NameReference key;

    public FallbackRule(BlockNode primary, BlockNode fallback, NameReference key) {
        this.primary = primary;
        this.fallback = fallback;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!super.equals(other)) {
            return false;
        }
        FallbackRule that = (FallbackRule) other;
        if (primary != null ? !primary.equals(that.primary) : that.primary != null) {
            return false;
        }
        if (fallback != null ? !fallback.equals(that.fallback) : that.fallback != null) {
            return false;
        }
        if (key != null) {
            if (!key.equals(that.key)) return false;
        } else if (that.key != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = primary != null ? Arrays.hashCode(primary.returnAd) : 0;
        result = 31 * result + (fallback != null ? Arrays.hashCode(fallback.returnAd) : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("", "") + primary + StringFog.decrypt("", "") + key + StringFog.decrypt("", "") + fallback;
    }

    @Override
    public int getSize() {
        return (primary.getSize() + fallback.getSize()) - 1;
    }

    @Override
    public int getPartialSize(EvalContext context) {
        return !context.visited.contains(this) ? 0 : primary.getSize() - 1;
    }

    @Override
    public ValueHolder resolve(EvalContext context, EventItem callback) {
        try {
            if (primary != null) {
                return primary.evaluate(new EvalContext(new HashMap(), context, false), callback);
            }
        } catch (Throwable throwable) {
            if (fallback != null) {
                context.visited.add(this);
                HashMap fallbackDefaults = new HashMap<>();
                if (key != null) {
                    fallbackDefaults.put(KeyNormalizer.normalize(key.name), throwable);
                }
                return fallback.evaluate(new EvalContext(fallbackDefaults, context, false), callback);
            }
        }
        return new ValueHolder(null);
    }
}
