// Stand-in for gson's ReflectionAccessor (the lookup that uses it reads the shared instance as a
// field, which gson's jar keeps private): makes a constructor, field or method accessible.
package com.google.gson.internal.reflect;

import java.lang.reflect.AccessibleObject;

public final class ReflectionAccessor {
    public static final ReflectionAccessor instance = new ReflectionAccessor();

    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
