package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class MethodCacheKey {

    public final Class targetClass;
    public final String name;
    public final ArrayList paramTypes;

    public MethodCacheKey(Object target, String name, ArrayList paramTypes) {
        if (target instanceof Class) {
            targetClass = (Class)target;
        } else {
            targetClass = target.getClass();
        }

        this.name = name;
        this.paramTypes = paramTypes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            MethodCacheKey that = (MethodCacheKey)obj;
            return this.targetClass.equals(that.targetClass) && this.name.equals(that.name) && this.paramTypes.equals(that.paramTypes);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.targetClass.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.paramTypes.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + StringFog.decrypt("", "") + this.targetClass + StringFog.decrypt("", "") + this.name + '\'' + StringFog.decrypt("", "") + this.paramTypes + '}';
    }
}
