package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {

    public static final String TAG = StringFog.decrypt("", "");

    public static void truncateValues(JSONObject jsonObject, int defaultLimit, HashMap limits) {
        try {
            JSONArray names = jsonObject.names();
            if (names != null) {
                for (int i = 0; i < names.length(); ++i) {
                    String key = names.optString(i);
                    Integer limit = null;
                    if (limits != null) {
                        limit = (Integer) limits.get(key);
                    }
                    Object obj = jsonObject.opt(key);
                    String truncated = truncateStrings(limit != null ? limit : defaultLimit, obj);
                    if (truncated != null) {
                        jsonObject.put(key, truncated.equals("") ? null : truncated);
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }

    public static String truncateStrings(int max, Object object) throws JSONException {
        if (object instanceof JSONObject) {
            truncateValues((JSONObject) object, max, null);
        } else if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            for (int i = 0; i < array.length(); ++i) {
                String truncated = truncateStrings(max, array.opt(i));
                if (truncated != null) {
                    array.put(i, truncated);
                }
            }
        } else if (object instanceof String) {
            String str = (String) object;
            return str.length() > max
                    ? BaseCommand.appendDecryptedAndBuild(new StringBuilder().append(str.substring(0, max)), "", "")
                    : str;
        }
        return null;
    }

    public static ArrayList toNonNullList(JSONArray jsonArray) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < jsonArray.length(); ++i) {
            Object obj = jsonArray.opt(i);
            if (obj != null) {
                list.add(obj);
            }
        }
        return list;
    }

    public static JSONObject createRecord(int rx, int tx, long rss, long uss) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (rss > -1) {
                jsonObject.put(StringFog.decrypt("", ""), rx);
                jsonObject.put(StringFog.decrypt("", ""), tx);
                jsonObject.put(StringFog.decrypt("", ""), rss);
                jsonObject.put(StringFog.decrypt("", ""), uss);
            } else {
                jsonObject.put(StringFog.decrypt("", ""), -1);
                jsonObject.put(StringFog.decrypt("", ""), -1);
                jsonObject.put(StringFog.decrypt("", ""), -1);
                jsonObject.put(StringFog.decrypt("", ""), -1);
            }
        } catch (JSONException e) {
            ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        return jsonObject;
    }

    public static JSONObject copyJson(JSONObject jsonObject, boolean removeData) {
        try {
            if (jsonObject != null) {
                JSONObject newJson = new JSONObject(jsonObject.toString());
                if (removeData) {
                    newJson.remove(EventKeys.KEY_DATA);
                }
                return newJson;
            }
        } catch (JSONException ignored) {
        }
        return new JSONObject();
    }

    public static void mergeInto(JSONObject target, JSONObject from, boolean fixTimestampFlag) {
        if (target != null && from != null) {
            Iterator<String> keys = from.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    target.put(key, from.opt(key));
                } catch (JSONException ignored) {
                }
            }
            if (fixTimestampFlag) {
                target.remove(EventKeys.KEY_DATA);
            }
        }
    }
}
