/*
 * Holds the stub classes that ReflectionCoreOjClassLoader returns in place of Executable,
 * MethodHandle and Class. It also provides a static check that call arguments fit a list of
 * parameter types, a small target class with private members, and a shared set of signature
 * prefixes.
 */
package com.jalvibex.library.shared.reflection;

import java.lang.invoke.MethodType;
import java.util.HashSet;
import java.util.Set;

final class ReflectionBypassHelper {

    public static class ExecutableBase  { }

    public static final class ExecutableStub extends ExecutableBase { }
    public static final class ClassStub { }

    /**
     * In every instance, handleId and modifiers are 0 and methodType is null.
     */
    public static class MethodHandleStub {
        protected final long handleId;
        protected final int modifiers;
        private final MethodType methodType = null;
        public MethodHandleStub() {
            handleId = 0;
            modifiers = 0;
        }
    }

    /**
     * Returns true when args can be passed to parameters of these types: the lengths must match, a
     * primitive parameter needs its exact wrapper type, and a reference parameter accepts null or
     * an instance of that type.
     */
    static boolean checkArgsForInvokeMethod(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }

        for (int i = 0; i < types.length; i++) {
            Class<?> pt = types[i];
            // No widening takes place: types {long.class} with args {Integer 5} fails because 5 is
            // not a Long. A null argument fails each of the eight primitive checks, because null
            // is not an instance of any wrapper.
            if (pt.isPrimitive()) {
                if (pt == int.class && !(args[i] instanceof Integer)) {
                    return false;
                }
                if (pt == byte.class && !(args[i] instanceof Byte)) {
                    return false;
                }
                if (pt == char.class && !(args[i] instanceof Character)) {
                    return false;
                }
                if (pt == boolean.class && !(args[i] instanceof Boolean)) {
                    return false;
                }
                if (pt == double.class && !(args[i] instanceof Double)) {
                    return false;
                }
                if (pt == float.class && !(args[i] instanceof Float)) {
                    return false;
                }
                if (pt == long.class && !(args[i] instanceof Long)) {
                    return false;
                }
                if (pt == short.class && !(args[i] instanceof Short)) {
                    return false;
                }
            } else if (args[i] != null && !pt.isInstance(args[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * All members are private: one static counter, two instance ints and two static methods with
     * empty bodies.
     */
    public static class ReflectionTestTarget {
        private static int sCount = 0;
        private int valueA;
        private int valueB;

        private static void probeA() { }
        private static void probeB() { }
    }

    /**
     * final fixes only the reference; the set starts empty and its contents can change.
     */
    final static Set<String> signaturePrefixes = new HashSet<>();

}
