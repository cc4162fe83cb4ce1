// Stand-in for gson's TypeToken (gson's jar would not fit: see ReflectionAccessor): a type and the
// class it erases to.
package com.google.gson.reflect;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class TypeToken {
    private final Type type;
    private final Class rawType;

    private TypeToken(Type type) {
        this.type = type;
        this.rawType = rawType(type);
    }

    /**
     * Unlike gson, the type is not canonicalized, and a null type fails in rawType with
     * IllegalArgumentException instead of NullPointerException.
     */
    public static TypeToken get(Type type) {
        return new TypeToken(type);
    }

    public Type getType() {
        return type;
    }

    public Class getRawType() {
        return rawType;
    }

    private static Class rawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        } else if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof WildcardType) {
            return rawType(((WildcardType) type).getUpperBounds()[0]);
        } else if (type instanceof TypeVariable) {
            return Object.class;
        }
        throw new IllegalArgumentException("Unknown type: " + type);
    }
}
