package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

public final class ProxyInvocationHandler implements InvocationHandler {
    public static final String TAG = StringFog.decrypt("", "");
    public final Object target;
    public final AdHolder holder;

    public ProxyInvocationHandler(Object target, AdHolder holder) {
        this.target = target;
        this.holder = holder;
    }

    public static final String METHOD_NAME = StringFog.decrypt("", "");

    @Override
    public final Object invoke(Object proxy, final Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String method_name = method.getName();
        switch (method_name.hashCode()) {
            case 1622498214:
                if (method_name.equals(METHOD_NAME)) {
                    try {
                        switch (method.getName().hashCode()) {
                            case 1622498214:
                                if (method.getName().equals(METHOD_NAME)) {
                                    return this.target;
                                }
                            default:
                                return null;
                        }
                    } catch (Throwable error) {
                        BaseCommand.logError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + method.getName(), error, true);
                        return null;
                    }
                }
        }

        try {
            this.holder.handleProxyCall(proxy, method, args);
        } catch (Throwable error) {
            BaseCommand.logError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + (this.target != null ? this.target.toString() : StringFog.decrypt("", "")) + StringFog.decrypt("", "") + method.getName(), error, true);
        }

        if (target != null) {
            return method.invoke(this.target, args);
        } else if (Object.class.equals(method.getDeclaringClass())) {
            if (args != null) {
                try {
                    // Unwrap proxy arguments to their invocation handlers
                    ArrayList paramArrayList = new ArrayList();
                    for (Object object : args) {
                        if (Proxy.isProxyClass(object.getClass())) {
                            paramArrayList.add(Proxy.getInvocationHandler(object));
                        } else {
                            paramArrayList.add(object);
                        }
                    }
                    args = paramArrayList.toArray();
                } catch (Throwable e) {
                    BaseCommand.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, true);
                }
            }
            return method.invoke(this, args);
        } else {
            return null;
        }
    }
}
