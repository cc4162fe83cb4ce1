/*
 * Class loader over the first entry of the boot class path with no parent loader, so it defines
 * classes from that file itself rather than delegating. Object always resolves to the caller's own
 * class. When a class is not found in that file, the names of Executable, MethodHandle and Class
 * resolve to the stubs in ReflectionBypassHelper, and any other name goes to the default lookup.
 */
package com.jalvibex.library.shared.reflection;

import dalvik.system.PathClassLoader;

import java.lang.invoke.MethodHandle;
import java.lang.reflect.Executable;

final class ReflectionCoreOjClassLoader extends PathClassLoader {
    ReflectionCoreOjClassLoader() {
        super(getCoreOjPath(), null);
    }

    private static String getCoreOjPath() {
        String path = System.getProperty("java.boot.class.path", "");
        // A limit of 2 splits only once, so "a.jar:b.jar:c.jar" gives "a.jar".
        return path.split(":", 2)[0];
    }

    @Override
    public Class<?> loadClass(String className) throws ClassNotFoundException {
        // Returned first so that classes defined from the boot file share the caller's Object
        // instead of defining another copy.
        if (Object.class.getName().equals(className)) {
            return Object.class;
        }
        try {
            // Tried before the stub mapping, so a class found in the boot file takes precedence
            // over a stub.
            return findClass(className);
        } catch (ClassNotFoundException ex) {
            // Fall through to call of super
        }

        if (Executable.class.getName().equals(className)) {
            return ReflectionBypassHelper.ExecutableStub.class;
        } else if (MethodHandle.class.getName().equals(className)) {
            return ReflectionBypassHelper.MethodHandleStub.class;
        } else if (Class.class.getName().equals(className)) {
            return ReflectionBypassHelper.ClassStub.class;
        }

        return super.loadClass(className);
    }
}
