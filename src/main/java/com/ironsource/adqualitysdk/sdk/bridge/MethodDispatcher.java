package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

public final class MethodDispatcher extends BaseDispatcher implements NativeApiCall {
    public static final String ADD_CLASS_KEY = StringFog.decrypt("", "");
    public static final String SET_BOOLEAN_KEY = StringFog.decrypt("", "");
    public static final String SET_INT_KEY = StringFog.decrypt("", "");
    public static final String SET_CLASS_KEY = StringFog.decrypt("", "");
    public final MethodState state = new MethodState();

    public MethodDispatcher() {
        super(17);
    }

    @Override
    public final Object invoke2(EventItem bridge, String token, ArrayList handle, Headers.Builder object, EvalContext request) {
        try {
            switch (token.hashCode()) {
                case -1347544616:
                case -923635536:
                case -216533736:
                    if (token.equals(SET_BOOLEAN_KEY)) {
                        this.state.enabled = ((Boolean) StringUtils.getArg(handle, 0, Boolean.class)).booleanValue();
                        return this;
                    }
                    if (token.equals(SET_CLASS_KEY)) {
                        this.state.targetClass = (Class) StringUtils.getArg(handle, 0, Class.class);
                        return this;
                    }
                    if (token.equals(SET_INT_KEY)) {
                        this.state.priority = ((Integer) StringUtils.getArg(handle, 0, Integer.class)).intValue();
                        return this;
                    }
                    new TaskWithMessage(bridge, request, StringFog.decrypt("", ""), token).report(bridge.buildKey());
                    return null;
                case 94094958:
                    if (token.equals(StringFog.decrypt("", ""))) {
                        return this.state;
                    }
                    break;
                case 108404047:
                    if (token.equals(StringFog.decrypt("", ""))) {
                        this.state.tail = 0;
                        this.state.head = 0;
                        this.state.closed = false;
                        this.state.size = 0;
                        this.state.targetClass = null;
                        this.state.priority = 0;
                        this.state.enabled = true;
                        this.state.classes.clear();
                        return this;
                    }
                    break;
                case 387034026:
                    if (token.equals(StringFog.decrypt("", ""))) {
                        boolean booleanValue = ((Boolean) StringUtils.getArg(handle, 0, Boolean.class)).booleanValue();
                        int intValue = handle.size() > 1 ? ((Integer) StringUtils.getArg(handle, 1, Integer.class)).intValue() : -1;
                        this.state.closed = booleanValue;
                        this.state.size = intValue;
                        return this;
                    }
                    break;
                case 391966482:
                    if (token.equals(StringFog.decrypt("", ""))) {
                        this.state.tail |= ((Integer) StringUtils.getArg(handle, 0, Integer.class)).intValue();
                        return this;
                    }
                    break;
                case 1067445448:
                    if (token.equals(ADD_CLASS_KEY)) {
                        Class cls = (Class) StringUtils.getArg(handle, 0, Class.class);
                        this.state.classes.add(cls);
                        return this;
                    }
                    break;
                case 1423210564:
                    if (token.equals(StringFog.decrypt("", ""))) {
                        this.state.head |= ((Integer) StringUtils.getArg(handle, 0, Integer.class)).intValue();
                        return this;
                    }
                    break;
            }
            new TaskWithMessage(bridge, request, StringFog.decrypt("", ""), token).report(bridge.buildKey());
            return null;
        } catch (Exception e) {
            String tag = bridge.buildKey();
            StringBuilder builder = new StringBuilder();
            StringUtils.appendDecrypted("", "", token, builder);
            ErrorLogger.logError(tag, StringUtils.appendDecryptedAndBuild(builder, "gw==\n", "pN6zp55X8M8=\n"), e, null);
            return null;
        }
    }
}
