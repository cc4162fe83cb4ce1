package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ValueHolder {

    public final Object value;
    public boolean isSet = false;
    public boolean isFinal = false;
    public boolean isValid = false;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        if (value instanceof String) {
            return BaseCommand.appendDecryptedAndBuild(new StringBuilder().append(StringFog.decrypt("", "")).append(value),
                    "", "");
        }
        return "" + value;
    }

    public final Number getNumber() {
        if (value instanceof Integer) return (Integer) value;
        if (value instanceof Long) return (Long) value;
        if (value instanceof Double) return (Double) value;
        return null;
    }

    public final boolean getBoolean() {
        if (value == null) return false;
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Integer) return ((Integer) value) != 0;
        if (value instanceof Long) return ((Long) value) != 0;
        if (value instanceof Double) return ((Double) value) != 0.0;
        if (value instanceof String) return !TextUtils.isEmpty((String) value);
        return true;
    }
}
