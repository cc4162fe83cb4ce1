/*
 * Lets a script report an error. logError takes a message, a throwable, and optional params and
 * script-mode flag from the argument list, builds a tag, and passes them all to
 * StringUtils.reportError.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ScriptErrorLogger extends StringUtils {
    static {
        StringFog.decrypt("", "");
    }

    public ScriptErrorLogger(int majorVersion) {
        super(majorVersion);
    }

    public static void logError(EventItem ctx, ArrayList args) {
        String message = (String) StringUtils.getArg(args, 0, String.class);

        // The tag joins the event's key with the message's hash in hex. A null message fails here.
        String tagId = ctx.buildKey() + StringFog.decrypt("", "")
                + Integer.toHexString(message.hashCode());

        Throwable throwable = (Throwable) StringUtils.getArg(args, 1, Throwable.class);
        JSONObject params = null;
        boolean scriptMode = false;

        // The third argument may be a JSONObject, optionally followed by a Boolean, or a Boolean
        // alone. For example, [msg, t, true] turns script mode on with no params.
        if (args.size() > 2) {
            if (StringUtils.hasArg(args, 2, JSONObject.class)) {
                params = (JSONObject) StringUtils.getArg(args, 2, JSONObject.class);
                if (args.size() > 3 && StringUtils.hasArg(args, 3, Boolean.class)) {
                    scriptMode = ((Boolean) StringUtils.getArg(args, 3, Boolean.class)).booleanValue();
                }
            } else if (StringUtils.hasArg(args, 2, Boolean.class)) {
                scriptMode = ((Boolean) StringUtils.getArg(args, 2, Boolean.class)).booleanValue();
            }
            String name = ctx.buildKey();
            try {
                StringUtils.reportError(name, message, tagId, throwable, null, params, true, false, scriptMode);
            } catch (Throwable ignored) {
                // failures while reporting are swallowed
            }
        } else {
            String name = ctx.buildKey();
            try {
                // With two arguments or fewer, no params are passed and script mode stays off.
                StringUtils.reportError(name, message, tagId, throwable, null, null, true, false, false);
            } catch (Throwable ignored) {
                // failures while reporting are swallowed
            }
        }
    }
}
