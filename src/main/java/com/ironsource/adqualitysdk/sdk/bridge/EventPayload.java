package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Headers;

public abstract class EventPayload extends BaseCommand implements NativeApiCall {

    public static final String ARRAY_SUFFIX = StringFog.decrypt("", "");
    public static final String SIGNATURE_SUFFIX = StringFog.decrypt("", "");
    public static final String PRIMITIVE_PREFIX = StringFog.decrypt("", "");

    public static final String TYPE_INT = StringFog.decrypt("", "");
    public static final String TYPE_LONG = StringFog.decrypt("", "");
    public static final String TYPE_DOUBLE = StringFog.decrypt("", "");
    public static final String TYPE_FLOAT = StringFog.decrypt("", "");
    public static final String TYPE_BOOLEAN = StringFog.decrypt("", "");
    public static final String TYPE_CHAR = StringFog.decrypt("", "");
    public static final String TYPE_BYTE = StringFog.decrypt("", "");
    public static final String TYPE_VOID = StringFog.decrypt("", "");
    public static final String TYPE_SHORT = StringFog.decrypt("", "");
    public static final String PRIMARY_COMMAND = StringFog.decrypt("", "");
    public static final String SECONDARY_COMMAND = StringFog.decrypt("", "");
    public static final String TERTIARY_COMMAND = StringFog.decrypt("", "");
    public final String logTag;
    public HashMap handlers;
    public String name;
    public String cachedName;

    public EventPayload(String logTag) {
        super(17);
        this.logTag = logTag;
    }

    public boolean isAdUnit() {
        return this instanceof InterstitialBridge;
    }

    public boolean isBannerUnit() {
        return this instanceof NullLookup;
    }

    public abstract String computeName();

    public final synchronized String getName() {
        if (TextUtils.isEmpty(cachedName)
                || cachedName.equals(StringFog.decrypt("", ""))) {
            cachedName = computeName();
        }
        return cachedName;
    }

    public abstract HashMap createHandlers();

    public abstract Class findClass(String name);

    public final Class loadClass(String className, boolean logError) {
        try {
            if (className.contains(StringFog.decrypt("", ""))) {
                String tag = ReflectionUtils.TAG;
                try {
                    return Class.forName(className);
                } catch (Throwable t) {
                    if (logError) {
                        ErrorReporter.logError(tag,
                                StringFog.decrypt("", "") + className
                                + StringFog.decrypt("", ""), t, null);
                    }
                    return null;
                }
            }
            switch (className.hashCode()) {
                case 3625364:
                    if (className.equals(TYPE_VOID)) {
                        return Void.TYPE;
                    }
                    break;
                case 104431:
                    if (className.equals(TYPE_INT)) {
                        return Integer.TYPE;
                    }
                    break;
                case 109413500:
                    if (className.equals(TYPE_SHORT)) {
                        return Short.TYPE;
                    }
                    break;
                case 3039496:
                    if (className.equals(TYPE_BYTE)) {
                        return Byte.TYPE;
                    }
                    break;
                case 3052374:
                    if (className.equals(TYPE_CHAR)) {
                        return Character.TYPE;
                    }
                    break;
                case 3327612:
                    if (className.equals(TYPE_LONG)) {
                        return Long.TYPE;
                    }
                    break;
                case 97526364:
                    if (className.equals(TYPE_FLOAT)) {
                        return Float.TYPE;
                    }
                    break;
                case -1325958191:
                    if (className.equals(TYPE_DOUBLE)) {
                        return Double.TYPE;
                    }
                    break;
                case 3029738:
                    if (className.equals(TYPE_BOOLEAN)) {
                        return Boolean.TYPE;
                    }
                    break;
            }
            return findClass(className);
        } catch (Throwable t) {
            if (logError) {
                final StringBuilder builder = new StringBuilder();
                BaseCommand.appendFormatted("", "", className, builder);
                final String text = BaseCommand.toText(builder, "", "");
                ErrorReporter.logError(logTag, text, t, null);
            }
        }
        return null;
    }

    @Override
    public final Object invoke2(EventItem evt, String name, ArrayList args,
                                Headers.Builder headers, EvalContext registry) {
        ResultExtractor runnable = (ResultExtractor) handlers.get(name);
        String str = logTag;
        try {
            if (runnable != null) {
                return runnable.call(args, headers);
            }
            NetworkRequestError filter = new NetworkRequestError(evt, registry, str, name);
            filter.report(str);
            return null;
        } catch (Exception exception) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringFog.decrypt("", ""));
            stringBuilder.append(str);
            BaseCommand.appendFormatted("", "", name, stringBuilder);
            String append = BaseCommand.toText(stringBuilder, "", "");
            ErrorReporter.logError(str, append, exception, null);
            return null;
        }
    }

    public String getDisplayName() {
        final String name = this.name;
        return name != null ? name : getName();
    }

    public final void postEvent(ConnectorProvider connectorProvider, Headers.Builder headers,
                                String eventName, Object... args) {
        NamesAndValuesTask asyncTask;
        try {
            final ArrayList arrayList = new ArrayList(Arrays.asList(args));
            arrayList.add(0, connectorProvider);
            EventItem.dispatchEntry((EventItem) headers.namesAndValues, eventName, true, false, arrayList);
            // runs once synchronously, then the asynchronous variant is posted
            final NamesAndValuesTask syncTask = new NamesAndValuesTask(headers, eventName, false, arrayList);
            try {
                TaskExecutor.execute(syncTask);
            } catch (Throwable t) {
                /* ignore */
            }
            asyncTask = new NamesAndValuesTask(headers, eventName, true, arrayList);
        } catch (Throwable t) {
            final String message = StringFog.decrypt("", "") + this;
            ErrorReporter.logError(logTag, message, t, null);
            return;
        }
        try {
            TaskExecutor.post(asyncTask);
        } catch (Throwable t) {
            /* ignore */
        }
    }
}
