package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThreadScheduler
        extends StringUtils
        implements NativeApiCall
{
    public static final String DEFAULT_TARGET;
    public static final String METHOD_SET_APP_KEY;
    public static final String METHOD_GET_APP_KEY;
    public static final String METHOD_SET_USER_ID;
    public static final String METHOD_GET_USER_ID;
    public final static String METHOD_SET_DURATION;
    public final static String METHOD_GET_DURATION;
    public static final String METHOD_SET_SANDBOX;
    public static final String METHOD_GET_SANDBOX;
    public static final String METHOD_SET_SESSION_ID;
    public static final String METHOD_GET_SESSION_ID;
    public final static String METHOD_SET_VERBOSE;
    public final static String METHOD_IS_VERBOSE;
    public final static String METHOD_SET_EXTRAS;
    public final static String METHOD_GET_EXTRAS;
    public static final String METHOD_GET_JSON;
    public final static String METHOD_GET_PAYLOAD;
    public String appKey;
    public boolean sandbox;
    public String userId = "";
    public double duration = -1.0D;
    public String sessionId;
    public boolean verbose = false;
    public JSONObject extras;

    public ThreadScheduler()
    {
        super(17);
    }

    @Override
    public final Object invoke2(EventItem context, String methodName, ArrayList args, Headers.Builder builder, EvalContext evalContext)
    {
        try
        {
            switch (methodName.hashCode()) {
                case -2010356102:
                    if (methodName.equals(METHOD_GET_JSON)) {
                        return describe();
                    } else {
                        break;
                    }
                case -1879931215:
                    if (methodName.equals(METHOD_GET_EXTRAS)) {
                        return extras;
                    } else {
                        break;
                    }
                case -1679773410:
                    if (methodName.equals(METHOD_SET_SESSION_ID)) {
                        sessionId = (String) getArg(args, 0, String.class);
                        return null;
                    } else {
                        break;
                    }
                case -1457409854:
                    if (methodName.equals(METHOD_GET_APP_KEY)) {
                        return appKey;
                    } else {
                        break;
                    }
                case -1105800003:
                    if (methodName.equals(METHOD_SET_EXTRAS)) {
                        extras = (JSONObject) getArg(args, 0, JSONObject.class);
                        return null;
                    } else {
                        break;
                    }
                case -1033133001:
                    if (methodName.equals(METHOD_SET_DURATION)) {
                        duration = (Double) getArg(args, 0, Double.class);
                        return null;
                    } else {
                        break;
                    }
                case -869156349:
                    if (methodName.equals(METHOD_GET_PAYLOAD)) {
                        return buildJson();
                    } else {
                        break;
                    }
                case -303276684:
                    if (methodName.equals(METHOD_GET_USER_ID)) {
                        return userId;
                    } else {
                        break;
                    }
                case 91962794:
                    if (methodName.equals(METHOD_GET_SESSION_ID)) {
                        return sessionId;
                    } else {
                        break;
                    }
                case 701278346:
                    if (methodName.equals(METHOD_SET_SANDBOX)) {
                        sandbox = (Boolean) getArg(args, 0, Boolean.class);
                        return null;
                    } else {
                        break;
                    }
                case 1006114614:
                    if (methodName.equals(METHOD_SET_APP_KEY)) {
                        appKey = (String) getArg(args, 0, String.class);
                        return null;
                    } else {
                        break;
                    }
                case 1009851624:
                    if (methodName.equals(METHOD_SET_USER_ID)) {
                        userId = (String) getArg(args, 0, String.class);
                        return null;
                    } else {
                        break;
                    }
                case 1314266045:
                    if (methodName.equals(METHOD_SET_VERBOSE)) {
                        verbose = (Boolean) getArg(args, 0, Boolean.class);
                        return null;
                    } else {
                        break;
                    }
                case 1402845873:
                    if (methodName.equals(METHOD_IS_VERBOSE)) {
                        return verbose;
                    } else {
                        break;
                    }
                case 1641431166:
                    if (methodName.equals(METHOD_GET_SANDBOX)) {
                        return sandbox;
                    } else {
                        break;
                    }
                case 1712841667:
                    if (methodName.equals(METHOD_GET_DURATION)) {
                        return duration;
                    } else {
                        break;
                    }
                default:
                    break;
            }
            new TaskWithMessage(context, evalContext, DEFAULT_TARGET, methodName).report(context.buildKey());
            return null;
        } catch (Exception e) {
            String contextName = context.buildKey();
            StringBuilder message = new StringBuilder();
            appendDecryptedWithValue("", "", methodName, message);
            ErrorLogger.logError(contextName, appendDecryptedToString(message, "vg==\n", "mZ+yaBHG7qA=\n"), e, null);
            return null;
        }
    }
    public final JSONObject buildJson() {
        JSONObject jsonPayload = new JSONObject();
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(JsonKeys.APP_KEY, appKey);
            if (duration > -1.0D) {
                jsonData.put(JsonKeys.DURATION, duration);
            }
            jsonData.put(JsonKeys.SESSION_ID, sessionId);
            if (extras != null) {
                jsonData.put(JsonKeys.EXTRAS, extras);
            }
        }
        catch (JSONException localJSONException1)
        {
        }

        try {
            if (jsonData.length() > 0) {
                if (this.verbose) {
                    jsonData.put(JsonKeys.VERBOSE, true);
                }
                jsonPayload.put(JsonKeys.PAYLOAD, jsonData);
            }
        } catch (JSONException localJSONException2)
        {
        }
        return jsonPayload;
    }
    public final String describe()
    {
        return super.formatDescription(StringFog.decrypt("", ""), this.sandbox ? StringFog.decrypt("", "") : StringFog.decrypt("", ""), new StringBuilder().append(StringFog.decrypt("", "")).append(this.userId));
    }

    static
    {
        DEFAULT_TARGET = StringFog.decrypt("", "");
        METHOD_SET_APP_KEY = StringFog.decrypt("", "");
        METHOD_GET_APP_KEY = StringFog.decrypt("", "");
        METHOD_SET_USER_ID = StringFog.decrypt("", "");
        METHOD_GET_USER_ID = StringFog.decrypt("", "");
        METHOD_SET_DURATION = StringFog.decrypt("", "");
        METHOD_GET_DURATION = StringFog.decrypt("", "");
        METHOD_SET_SANDBOX = StringFog.decrypt("", "");
        METHOD_GET_SANDBOX = StringFog.decrypt("", "");
        METHOD_SET_SESSION_ID = StringFog.decrypt("", "");
        METHOD_GET_SESSION_ID = StringFog.decrypt("", "");
        METHOD_SET_VERBOSE = StringFog.decrypt("", "");
        METHOD_IS_VERBOSE = StringFog.decrypt("", "");
        METHOD_SET_EXTRAS = StringFog.decrypt("", "");
        METHOD_GET_EXTRAS = StringFog.decrypt("", "");
        METHOD_GET_JSON = StringFog.decrypt("", "");
        METHOD_GET_PAYLOAD = StringFog.decrypt("", "");
    }
}
