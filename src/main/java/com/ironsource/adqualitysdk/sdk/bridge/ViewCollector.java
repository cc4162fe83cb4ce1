package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewCollector implements Task3 {
    public final CacheManager holder;

    public ViewCollector(CacheManager holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ArrayList views;
        try {
            // the reflected class, its instance and field are looked up once and cached
            if (ListenerReflection.spareClass == null || ListenerReflection.spareObject == null) {
                Class<?> cls = Class.forName(StringFog.decrypt("", ""));
                ListenerReflection.spareClass = cls;
                ListenerReflection.spareObject = cls.getMethod(ListenerReflection.spareName2, new Class[0]).invoke(null, new Object[0]);
            }
            Class<?> targetClass = ListenerReflection.spareClass;
            Object target = ListenerReflection.spareObject;
            if (ListenerReflection.spareField == null) {
                Field declaredField = targetClass.getDeclaredField(ListenerReflection.spareName);
                ListenerReflection.spareField = declaredField;
                declaredField.setAccessible(true);
            }
            Object value = ListenerReflection.spareField.get(target);
            views = value instanceof List ? new ArrayList((List) value) : value instanceof View[] ? new ArrayList(Arrays.asList((View[]) value)) : new ArrayList();
        } catch (Throwable th) {
            ErrorLogger.logDebugForced(ListenerReflection.LOG_TAG, StringFog.decrypt("", "") + th.getLocalizedMessage());
            views = new ArrayList();
        }
        TaskExecutor.run(new ViewListUpdater2(this, views));
    }
}
