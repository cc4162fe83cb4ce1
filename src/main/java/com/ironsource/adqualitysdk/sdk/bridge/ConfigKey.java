package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class ConfigKey
{
    public int priority;
    public ProcessorInfo callback;
    public Class rawType;
    public Class valueType;
    public Class keyType;
    public List entries;
    public int timeout;
    public int retries;
    public int offset;
    public int limit;
    public int depth;
    public int height;
    public int width;
    public boolean enabled;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class class2 = o.getClass();
            if (ConfigKey.class == class2) {
                final ConfigKey configKey = (ConfigKey)o;
                if (this.priority != configKey.priority) {
                    return false;
                }
                if (this.timeout != configKey.timeout) {
                    return false;
                }
                if (this.retries != configKey.retries) {
                    return false;
                }
                if (this.offset != configKey.offset) {
                    return false;
                }
                if (this.limit != configKey.limit) {
                    return false;
                }
                if (this.depth != configKey.depth) {
                    return false;
                }
                if (this.height != configKey.height) {
                    return false;
                }
                if (this.width != configKey.width) {
                    return false;
                }
                if (this.enabled != configKey.enabled) {
                    return false;
                }
                final Class rawType = this.rawType;
                final Class rawType2 = configKey.rawType;
                if (rawType != null ? !rawType.equals(rawType2) : rawType2 != null) {
                    return false;
                }
                final Class valueType = this.valueType;
                final Class valueType2 = configKey.valueType;
                if (valueType != null ? !valueType.equals(valueType2) : valueType2 != null) {
                    return false;
                }
                final Class keyType = this.keyType;
                final Class keyType2 = configKey.keyType;
                if (keyType != null ? !keyType.equals(keyType2) : keyType2 != null) {
                    return false;
                }
                final List entries = this.entries;
                final List entries2 = configKey.entries;
                if (entries != null ? !entries.equals(entries2) : entries2 != null) {
                    return false;
                }
                final ProcessorInfo callback = this.callback;
                final ProcessorInfo callback2 = configKey.callback;
                if (callback != null) {
                    return callback == callback2;
                }
                if (callback2 == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final Class rawType = this.rawType;
        int n = (rawType != null ? rawType.hashCode() : 0) * 31;
        final Class valueType = this.valueType;
        n = (n + (valueType != null ? valueType.hashCode() : 0)) * 31;
        final Class keyType = this.keyType;
        n = (n + (keyType != null ? keyType.hashCode() : 0)) * 31;
        final List entries = this.entries;
        n = (n + (entries != null ? entries.hashCode() : 0)) * 31;
        n = (n + this.priority) * 31;
        n = (n + this.timeout) * 31;
        n = (n + this.retries) * 31;
        n = (n + this.offset) * 31;
        n = (n + this.limit) * 31;
        n = (n + this.depth) * 31;
        n = (n + this.height) * 31;
        n = (n + this.width) * 31;
        n = (n + (this.enabled ? 1 : 0)) * 31;
        final ProcessorInfo callback = this.callback;
        return n + (callback != null ? callback.hashCode() : 0);
    }
}
