package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public abstract class ReflectiveFactory {
    private static final String TAG = StringFog.decrypt("", "");

    public static Object createInstance(final Context context) {
        try {
            final String className = StringFog.decrypt("", "");
            // a missing class leaves the lookup with a null class
            Class<?> holderClz = null;
            try {
                holderClz = Class.forName(className);
            } catch (final Throwable ignored) {
            }
            return ReflectionUtils.findMethod(holderClz, StringFog.decrypt("", ""),
                    Arrays.asList(new Object[]{context}), true).invoke(null, context);
        } catch (final IllegalAccessException | InvocationTargetException | NullPointerException ignored) {
            return null;
        }
    }
}
