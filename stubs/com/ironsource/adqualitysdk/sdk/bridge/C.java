// Stand-in for gson's maker of EnumSets (gson is not used: see ReflectionAccessor), which the compiler
// merged into a class of the ad-quality SDK's package under this name; the object-constructor lookup
// in kotlin.text.MatcherMatchResult hands it out with 27 for EnumSet types. It makes an empty set of
// the type's element enum.
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class C implements ObjectConstructor {
    private final Type type;

    public C(Type type, int classId) {
        this.type = type;
    }

    @Override
    public Object construct() {
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return EnumSet.noneOf((Class) element);
            }
        }
        throw new IllegalArgumentException("Invalid EnumSet type: " + type);
    }
}
