package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionDataHandler extends StringUtils implements NativeApiCall {

    public static final String logTag = StringFog.decrypt("", "");
    public static final String sessionIdGetKey = StringFog.decrypt("", "");
    public static final String sessionIdSetKey = StringFog.decrypt("", "");
    public static final String consentGetKey = StringFog.decrypt("", "");
    public static final String consentSetKey = StringFog.decrypt("", "");
    public static final String userKeyGetKey = StringFog.decrypt("", "");
    public static final String userKeySetKey = StringFog.decrypt("", "");
    public static final String appKeyGetKey = StringFog.decrypt("", "");
    public static final String appKeySetKey = StringFog.decrypt("", "");
    public static final String getTagsKey = StringFog.decrypt("", "");
    public static final String addTagKey = StringFog.decrypt("", "");
    public static final String addAllTagsKey = StringFog.decrypt("", "");
    public static final String secondaryIdGetKey = StringFog.decrypt("", "");
    public static final String secondaryIdSetKey = StringFog.decrypt("", "");
    public static final String tertiaryIdGetKey = StringFog.decrypt("", "");
    public static final String tertiaryIdSetKey = StringFog.decrypt("", "");
    public static final String quaternaryGetKey = StringFog.decrypt("", "");
    public static final String quaternarySetKey = StringFog.decrypt("", "");
    public static final String quinaryGetKey = StringFog.decrypt("", "");
    public static final String quinarySetKey = StringFog.decrypt("", "");
    public static final String jsonObjectGetKey = StringFog.decrypt("", "");
    public static final String hasDataKey = StringFog.decrypt("", "");
    public static final String buildInfoKey = StringFog.decrypt("", "");
    public String appKey;
    public String userKey;
    public ConsentStatus consentStatus;
    public String sessionId;
    public final JSONObject extras = new JSONObject();
    public final ArrayList tags = new ArrayList<>();

    public SessionDataHandler() {
        super(17);
    }

    // Dispatches a bridged call by its name; unmatched names are reported as unsupported
    @Override
    public final Object invoke2(EventItem executionContext, String name, ArrayList args, Headers.Builder builder, EvalContext evalContext) {
        try {
            switch (name.hashCode()) {
                case -2118395364:
                    if (name.equals(sessionIdGetKey)) {
                        return this.sessionId;
                    }
                    break;
                case -1836320845:
                    if (name.equals(addTagKey)) {
                        String tag = (String) getArgument(args, 0, String.class);
                        if (!TextUtils.isEmpty(tag) && !this.tags.contains(tag)) {
                            this.tags.add(tag);
                        }
                        return null;
                    }
                    break;
                case -1700761801:
                    if (name.equals(userKeyGetKey)) {
                        return this.userKey;
                    }
                    break;
                case -1409157227:
                    if (name.equals(getTagsKey)) {
                        return this.tags;
                    }
                    break;
                case -1296571754:
                    if (name.equals(quaternarySetKey)) {
                        String value = (String) getArgument(args, 0, String.class);
                        try {
                            this.extras.put(JsonKeys.APP_KEY, value);
                        } catch (JSONException ignored) {
                        }
                        return null;
                    }
                    break;
                case -1247838300:
                    if (name.equals(jsonObjectGetKey)) {
                        return this.extras;
                    }
                    break;
                case -1207642840:
                    if (name.equals(sessionIdSetKey)) {
                        this.sessionId = (String) getArgument(args, 0, String.class);
                        return null;
                    }
                    break;
                case -1091371232:
                    if (name.equals(addAllTagsKey)) {
                        for (String tag : (List<String>) getArgument(args, 0, List.class)) {
                            if (!TextUtils.isEmpty(tag) && !this.tags.contains(tag)) {
                                this.tags.add(tag);
                            }
                        }
                        return null;
                    }
                    break;
                case -869156349:
                    if (name.equals(buildInfoKey)) {
                        return toJson();
                    }
                    break;
                case -772930430:
                    if (name.equals(consentSetKey)) {
                        ConsentStatus consentStatus2;
                        switch ((Integer) getArgument(args, 0, Integer.class)) {
                            case -1:
                                consentStatus2 = ConsentStatus.UNKNOWN;
                                break;
                            case 0:
                                consentStatus2 = ConsentStatus.DENIED;
                                break;
                            case 1:
                                consentStatus2 = ConsentStatus.GRANTED;
                                break;
                            case 2:
                                consentStatus2 = ConsentStatus.PENDING;
                                break;
                            case 3:
                                consentStatus2 = ConsentStatus.REVOKED;
                                break;
                            case 4:
                                consentStatus2 = ConsentStatus.EXPIRED;
                                break;
                            case 5:
                                consentStatus2 = ConsentStatus.RESTRICTED;
                                break;
                            case 6:
                                consentStatus2 = ConsentStatus.LIMITED;
                                break;
                            case 7:
                                consentStatus2 = ConsentStatus.OTHER;
                                break;
                            default:
                                consentStatus2 = ConsentStatus.UNKNOWN;
                                break;
                        }
                        this.consentStatus = consentStatus2;
                        return null;
                    }
                    break;
                case -407028174:
                    if (name.equals(tertiaryIdGetKey)) {
                        return this.extras.optString(JsonKeys.USER_ID);
                    }
                    break;
                case -356418934:
                    if (name.equals(quaternaryGetKey)) {
                        return this.extras.optString(JsonKeys.APP_KEY);
                    }
                    break;
                case -140869031:
                    if (name.equals(quinaryGetKey)) {
                        return this.extras.optString(JsonKeys.TAGS);
                    }
                    break;
                case 205499235:
                    if (name.equals(secondaryIdSetKey)) {
                        String value = (String) getArgument(args, 0, String.class);
                        try {
                            this.extras.put(JsonKeys.SESSION_ID, value);
                        } catch (JSONException ignored) {
                        }
                        return null;
                    }
                    break;
                case 236043435:
                    if (name.equals(userKeySetKey)) {
                        this.userKey = (String) getArgument(args, 0, String.class);
                        return null;
                    }
                    break;
                case 770797430:
                    if (name.equals(consentGetKey)) {
                        ConsentStatus status = this.consentStatus;
                        if (status != null) {
                            return status.value;
                        }
                        return null;
                    }
                    break;
                case 779164621:
                    if (name.equals(quinarySetKey)) {
                        String value = (String) getArgument(args, 0, String.class);
                        try {
                            this.extras.put(JsonKeys.TAGS, value);
                        } catch (JSONException ignored) {
                        }
                        return null;
                    }
                    break;
                case 1308044955:
                    if (name.equals(appKeySetKey)) {
                        this.appKey = (String) getArgument(args, 0, String.class);
                        return null;
                    }
                    break;
                case 1396624783:
                    if (name.equals(appKeyGetKey)) {
                        return this.appKey;
                    }
                    break;
                case 1924460979:
                    if (name.equals(hasDataKey)) {
                        if (TextUtils.isEmpty(this.sessionId) && TextUtils.isEmpty(this.userKey) && TextUtils.isEmpty(this.appKey) && this.tags.size() <= 0) {
                            return false;
                        }
                        return true;
                    }
                    break;
                case 1964255575:
                    if (name.equals(secondaryIdGetKey)) {
                        return this.extras.optString(JsonKeys.SESSION_ID);
                    }
                    break;
                case 2056496294:
                    if (name.equals(tertiaryIdSetKey)) {
                        String value = (String) getArgument(args, 0, String.class);
                        try {
                            this.extras.put(JsonKeys.USER_ID, value);
                        } catch (JSONException ignored) {
                        }
                        return null;
                    }
                    break;
            }
            new TaskWithMessage(executionContext, evalContext, logTag, name).report(executionContext.buildKey());
            return null;
        } catch (Exception e) {
            String source = executionContext.buildKey();
            StringBuilder message = new StringBuilder();
            StringUtils.appendDecoded("", "", name, message);
            ErrorLogger.logError(source, StringUtils.finishDecoded(message, "", ""), e, null);
            return null;
        }
    }

    public final JSONObject toJson() {
        JSONObject extras = this.extras;
        ArrayList tags = this.tags;
        JSONObject result = new JSONObject();
        try {
            String id = this.sessionId;
            if (id != null && this.consentStatus != null) {
                result.putOpt(JsonKeys.SESSION_ID, id);
                result.putOpt(JsonKeys.CONSENT, this.consentStatus.value);
            }
            result.putOpt(JsonKeys.USER_ID, this.userKey);
            result.putOpt(JsonKeys.APP_KEY, this.appKey);
            if (tags.size() > 0) {
                result.putOpt(JsonKeys.TAGS, new JSONArray(tags));
            }
            if (extras.length() > 0) {
                result.putOpt(JsonKeys.EXTRAS, extras.toString());
            }
        } catch (JSONException ignored) {
        }
        return result;
    }
}
