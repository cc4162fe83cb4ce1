package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public final class SettingsBuilder extends BaseDispatcher implements NativeApiCall {

    public static final String ADD_PENDING_CLASS = StringFog.decrypt("", "");
    public static final String SET_FIRST = StringFog.decrypt("", "");
    public static final String SET_DEPTH = StringFog.decrypt("", "");
    public static final String SET_TYPE = StringFog.decrypt("", "");
    public static final String SET_ITEMS = StringFog.decrypt("", "");
    public static final String SET_INDEX = StringFog.decrypt("", "");

    public final ExpressionState mState = new ExpressionState();
    // The device check's result (ConfigLoader.loadSettings) that Settings carries.
    public int score;
    public List ids;
    public List ranges;
    public Map values;
    public List codes;
    public List messages;

    public SettingsBuilder() {
        super(17);
    }

    @Override
    public final Object invoke2(
            final EventItem eventItem,
            final String commandType,
            final ArrayList<Object> args,
            final Headers.Builder params,
            final EvalContext registry) {
        try {
            final ExpressionState state = mState;
            if (commandType.equals(StringFog.decrypt("", ""))) {
                return state;
            } else if (commandType.equals(StringFog.decrypt("", ""))) {
                state.flags = 0;
                state.extraFlags = 0;
                state.descending = false;
                state.limit = 0;
                state.type = null;
                state.depth = 0;
                state.first = true;
                state.pending.clear();
                state.items = null;
                state.index = -1;
                return this;
            } else if (commandType.equals(ADD_PENDING_CLASS)) {
                final Class<?> cls = BridgeUtils.getArg(args, 0, Class.class);
                state.pending.add(cls);
                return this;
            } else if (commandType.equals(SET_FIRST)) {
                state.first = BridgeUtils.getArg(args, 0, Boolean.class);
                return this;
            } else if (commandType.equals(SET_DEPTH)) {
                state.depth = BridgeUtils.getArg(args, 0, Integer.class);
                return this;
            } else if (commandType.equals(SET_TYPE)) {
                state.type = BridgeUtils.getArg(args, 0, Class.class);
                return this;
            } else if (commandType.equals(SET_INDEX)) {
                state.index = BridgeUtils.getArg(args, 0, Integer.class);
                return this;
            } else if (commandType.equals(SET_ITEMS)) {
                state.items = BridgeUtils.getArg(args, 0, List.class);
                return this;
            } else if (commandType.equals(StringFog.decrypt("", ""))) {
                final boolean desc = BridgeUtils.getArg(args, 0, Boolean.class);
                int limit = -1;
                if (args.size() > 1) {
                    limit = BridgeUtils.getArg(args, 1, Integer.class);
                }

                state.descending = desc;
                state.limit = limit;
                return this;
            } else if (commandType.equals(StringFog.decrypt("", ""))) {
                final int param = BridgeUtils.getArg(args, 0, Integer.class);
                state.flags |= param;
                return this;
            } else if (commandType.equals(StringFog.decrypt("", ""))) {
                final int extraParam = BridgeUtils.getArg(args, 0, Integer.class);
                state.extraFlags |= extraParam;
                return this;
            }
            new NetworkRequestError(
                    eventItem, registry, StringFog.decrypt("", ""), commandType
            ).report(eventItem.buildKey());
            return null;
        } catch (final Exception ex) {
            final String name = eventItem.buildKey();
            final StringBuilder message = new StringBuilder();
            BridgeUtils.appendDecrypted("", "", commandType,
                    message);
            ErrorReporter.logError(name, BridgeUtils.appendDecryptedAndGet(message, "", ""), ex, null);
            return null;
        }
    }
}
