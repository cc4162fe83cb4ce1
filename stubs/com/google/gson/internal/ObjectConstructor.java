// Stand-in for gson's ObjectConstructor (gson's jar would not fit the lookup that uses it: see
// ReflectionAccessor): makes a new instance of one type.
package com.google.gson.internal;

public interface ObjectConstructor {
    Object construct();
}
