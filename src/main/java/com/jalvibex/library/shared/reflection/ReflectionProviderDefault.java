/*
 * Reflection provider built only on the standard java.lang.reflect API, offering most of the
 * lookup methods of ReflectionProviderApiP under the same names. It reports itself ready
 * unconditionally. Each lookup either turns failures into NoSuchMethodException or an empty list,
 * or lets them reach the caller.
 */
package com.jalvibex.library.shared.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ReflectionProviderDefault {

    public boolean isInitializedAndReady() {
        return true;
    }

    public Constructor<?> getDeclaredConstructor(Class<?> clazz, Class<?> ... params) throws NoSuchMethodException {
        try {
            return clazz.getDeclaredConstructor(params);
        } catch (Throwable ex) {
            // Any failure, SecurityException included, becomes a bare NoSuchMethodException
            // without the original exception as its cause.
            throw new NoSuchMethodException();
        }
    }

    public Field getDeclaredField(Class<?> clazz, String name) throws NoSuchFieldException {
        // Not wrapped, so NoSuchFieldException and any other exception reach the caller unchanged.
        return clazz.getDeclaredField(name);
    }

    public Method getDeclaredMethod(Class<?> clazz, String name, Class<?> ... params) throws NoSuchMethodException {
        try {
            return clazz.getDeclaredMethod(name, params);
        } catch ( Throwable ex ) {
            throw new NoSuchMethodException();
        }
    }

    public List<Method> getDeclaredMethods(Class<?> clazz) {
        try {
            // Covers every access level but not inherited methods; any failure yields an immutable
            // empty list.
            return Arrays.asList(clazz.getDeclaredMethods());
        } catch ( Throwable ignored ) { }
        return Collections.emptyList();
    }

    public List<Field> getInstanceFields(Class<?> clazz) {
        ArrayList<Field> fields = new ArrayList<>();
        try {
            // If getDeclaredFields throws, the loop never runs and the empty list is returned; the
            // result is always a new, modifiable list.
            Field[] f = clazz.getDeclaredFields();
            for (Field field: f) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
        } catch ( Throwable ignored ) { }
        return fields;
    }

    public List<Field> getStaticFields(Class<?> clazz) {
        ArrayList<Field> fields = new ArrayList<>();
        try {
            Field[] f = clazz.getDeclaredFields();
            for (Field field: f) {
                // Keeps only static fields, the complement of getInstanceFields, so together the
                // two lists cover every declared field.
                if (Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
        } catch ( Throwable ignored ) { }
        return fields;
    }
}
