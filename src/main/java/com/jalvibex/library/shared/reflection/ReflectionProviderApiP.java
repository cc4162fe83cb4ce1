/*
 * Chooses for each call between two reflection back ends. The constructor probes once whether
 * ReflectionSafeBypass can see known hidden platform fields. Every lookup then uses that path when
 * the probe succeeded, falls back to ReflectionUnsafeBypass when that reports itself available,
 * and otherwise returns an empty list, null or an exception, depending on the method. The probe
 * result does not change after construction.
 */
package com.jalvibex.library.shared.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ReflectionProviderApiP {
    /**
     * Fixed at construction; when true, the unsafe path is never consulted.
     */
    private final boolean mSafeBypassWorks;

    ReflectionProviderApiP() {
        mSafeBypassWorks = checkSafeBypass();
    }

    /**
     * Any Throwable, including a missing class or a blocked lookup, counts as not found and yields
     * false.
     */
    private boolean checkField(String clazzName, String fieldName) {
        try {
            Class<?> clazz = Class.forName(clazzName);
            Field[] fields = ReflectionSafeBypass.getDeclaredFields(clazz);

            for (Field field : fields) {
                if (fieldName.equals(field.getName())) {
                    return true;
                }
            }
        } catch (Throwable ignored) { }

        return false;
    }

    // The bypass works if any of these hidden fields is visible
    private boolean checkSafeBypass() {
        // Stops at the first probe that succeeds; if the first class shows its field, the other
        // two classes are never loaded.
        boolean result;
        result = checkField("android.app.ApplicationPackageManager", "mUserUnlocked");
        if (!result) {
            result = checkField("android.view.View", "mSourceLayoutId");
        }
        if (!result) {
            result = checkField("android.app.LoadedApk", "mDefaultClassLoader");
        }

        return result;
    }

    public boolean isInitializedAndReady() {
        // Ready when either path works; when both are unusable, every lookup below returns its
        // empty or failing result.
        return mSafeBypassWorks || ReflectionUnsafeBypass.isAvailable();
    }

    public Constructor<?> getDeclaredConstructor(Class<?> clazz, Class<?> ... params) throws NoSuchMethodException {
        if (mSafeBypassWorks) {
            return ReflectionSafeBypass.getDeclaredConstructor(clazz, params);
        } else if (ReflectionUnsafeBypass.isAvailable()) {
            return ReflectionUnsafeBypass.getDeclaredConstructor(clazz, params);
        }

        // Reached only when neither path is usable.
        throw new NoSuchMethodException("No constructor found");
    }

    public Field getDeclaredField(String clazzName, String fieldName) throws ClassNotFoundException, NoSuchFieldException {
        // A missing class surfaces as ClassNotFoundException from Class.forName before any field
        // lookup takes place.
        return this.getDeclaredField(Class.forName(clazzName), fieldName);
    }

    public Field getDeclaredField(Class<?> clazz, String name) throws NoSuchFieldException {
        if (mSafeBypassWorks) {
            // The safe path scans all declared fields by name; if none matches, it throws without
            // trying the unsafe path.
            Field[] fields = ReflectionSafeBypass.getDeclaredFields(clazz);
            for (Field field : fields) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
        } else if (ReflectionUnsafeBypass.isAvailable()) {
            // Instance fields are searched first, so a static field is returned only when no
            // instance field has that name.
            Field field = ReflectionUnsafeBypass.findInstanceField(clazz, name);

            if (field == null) {
                field = ReflectionUnsafeBypass.findStaticField(clazz, name);
            }

            if (field != null) {
                return field;
            }
        }

        throw new NoSuchFieldException("No field found");
    }

    /**
     * Turns every failure, whether a missing class or a missing field, into a null result.
     */
    public Field getDeclaredFieldSafe(String clazzName, String name) {
        try {
            return this.getDeclaredField(clazzName, name);
        } catch (Throwable ignored) {
        }

        return null;
    }

    public Method getDeclaredMethod(Class<?> clazz, String name, Class<?> ... params) throws NoSuchMethodException {
        if (mSafeBypassWorks) {
            return ReflectionSafeBypass.getDeclaredMethod(clazz, name, params);
        } else if (ReflectionUnsafeBypass.isAvailable()) {
            return ReflectionUnsafeBypass.getDeclaredMethod(clazz, name, params);
        }

        // Unlike getDeclaredConstructor, this returns null instead of throwing when neither path
        // is usable.
        return null;
    }

    public List<Method> getDeclaredMethods(Class<?> clazz) {
        if (mSafeBypassWorks) {
            Method[] methods = ReflectionSafeBypass.getDeclaredMethods(clazz);
            // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
            // remove entries.
            return Arrays.asList(methods);
        } else if (ReflectionUnsafeBypass.isAvailable()) {
            return ReflectionUnsafeBypass.getDeclaredMethods(clazz);
        }

        return Collections.emptyList();
    }

    public List<Field> getInstanceFields(Class<?> clazz) {
        if (mSafeBypassWorks) {
            // The safe path returns every declared field, static ones included; only the unsafe
            // path returns instance fields alone.
            Field[] fields = ReflectionSafeBypass.getDeclaredFields(clazz);
            return Arrays.asList(fields);
        } else if (ReflectionUnsafeBypass.isAvailable()) {
            return ReflectionUnsafeBypass.getInstanceFields(clazz);
        }

        return Collections.emptyList();
    }

    public List<Field> getStaticFields(Class<?> clazz) {
        if (mSafeBypassWorks) {
            Field[] fields = ReflectionSafeBypass.getDeclaredFields(clazz);
            // On the safe path this is the same full declared-field list that getInstanceFields
            // returns.
            return Arrays.asList(fields);
        } else if (ReflectionUnsafeBypass.isAvailable()) {
            return ReflectionUnsafeBypass.getStaticFields(clazz);
        }

        return Collections.emptyList();
    }
}
