package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaHelper extends BaseCommand implements NativeApiCall {
    public static final String METHOD_INIT = StringFog.decrypt("", "");
    public static final String METHOD_SET_NAME = StringFog.decrypt("", "");
    public static final String METHOD_GET_NAME = StringFog.decrypt("", "");
    public static final String METHOD_SET_IMAGE_URL = StringFog.decrypt("", "");
    public static final String METHOD_GET_IMAGE_URL = StringFog.decrypt("", "");
    public static final String METHOD_SET_URL = StringFog.decrypt("", "");
    public static final String METHOD_GET_URL = StringFog.decrypt("", "");
    public static final String METHOD_SET_TYPE = StringFog.decrypt("", "");
    public static final String METHOD_GET_TYPE = StringFog.decrypt("", "");
    public static final String METHOD_SET_LABEL = StringFog.decrypt("", "");
    public static final String METHOD_GET_LABEL = StringFog.decrypt("", "");
    public static final String METHOD_SET_DESCRIPTION = StringFog.decrypt("", "");
    public static final String METHOD_GET_DESCRIPTION = StringFog.decrypt("", "");
    public static final String METHOD_SET_VALUE = StringFog.decrypt("", "");
    public static final String METHOD_GET_VALUE = StringFog.decrypt("", "");
    public static final String METHOD_SET_FORMAT = StringFog.decrypt("", "");
    public static final String METHOD_GET_FORMAT = StringFog.decrypt("", "");
    public static final String METHOD_SET_SIZE = StringFog.decrypt("", "");
    public static final String METHOD_GET_SIZE = StringFog.decrypt("", "");
    public static final String METHOD_SET_PLACEMENT = StringFog.decrypt("", "");
    public static final String METHOD_GET_PLACEMENT = StringFog.decrypt("", "");
    public static final String METHOD_SET_EXTRA = StringFog.decrypt("", "");
    public static final String METHOD_GET_EXTRA = StringFog.decrypt("", "");
    public static final String METHOD_SET_CODE = StringFog.decrypt("", "");
    public static final String METHOD_GET_CODE = StringFog.decrypt("", "");

    public static final String METHOD_TO_JSON = StringFog.decrypt("", "");


    public String name;
    public String url;
    public String type;
    public String imageUrl;
    public String label;
    public String description;
    public String value;
    public String format;
    public String size;
    public String placement;
    public String extra;
    public String code;
    @Override
    public final Object invoke2(EventItem eventItem, String method, ArrayList args, Headers.Builder headers, EvalContext classNameRegistry) {
        try {
            int index;
            switch (method.hashCode()) {
                case -2118395364:
                    if (method.equals(METHOD_GET_IMAGE_URL)) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case -2061646392:
                    if (method.equals(METHOD_SET_VALUE)) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                case -1670022962:
                    if (method.equals(METHOD_SET_EXTRA)) {
                        index = 20;
                        break;
                    }
                    index = -1;
                    break;
                case -1616003519:
                    if (method.equals(METHOD_GET_URL)) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case -1585083924:
                    if (method.equals(METHOD_SET_TYPE)) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                case -1581443134:
                    if (method.equals(METHOD_GET_EXTRA)) {
                        index = 21;
                        break;
                    }
                    index = -1;
                    break;
                case -1448564938:
                    if (method.equals(METHOD_GET_PLACEMENT)) {
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                case -1295434132:
                    if (method.equals(METHOD_SET_CODE)) {
                        index = 22;
                        break;
                    }
                    index = -1;
                    break;
                case -1207642840:
                    if (method.equals(METHOD_SET_IMAGE_URL)) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case -1027873480:
                    if (method.equals(METHOD_SET_DESCRIPTION)) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                case -869156349:
                    if (method.equals(METHOD_TO_JSON)) {
                        index = 24;
                        break;
                    }
                    index = -1;
                    break;
                case -841872307:
                    if (method.equals(METHOD_SET_URL)) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case -587837303:
                    if (method.equals(METHOD_SET_SIZE)) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                case -75693804:
                    if (method.equals(METHOD_GET_NAME)) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 476302072:
                    if (method.equals(METHOD_GET_CODE)) {
                        index = 23;
                        break;
                    }
                    index = -1;
                    break;
                case 684328276:
                    if (method.equals(METHOD_GET_VALUE)) {
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                case 1014959530:
                    if (method.equals(METHOD_SET_PLACEMENT)) {
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                case 1076166944:
                    if (method.equals(METHOD_GET_LABEL)) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                case 1243605525:
                    if (method.equals(METHOD_GET_SIZE)) {
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                case 1330288580:
                    if (method.equals(METHOD_GET_DESCRIPTION)) {
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                case 1390601082:
                    if (method.equals(METHOD_SET_FORMAT)) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                case 1799130848:
                    if (method.equals(METHOD_GET_TYPE)) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case 1850298156:
                    if (method.equals(METHOD_SET_LABEL)) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case 1951713542:
                    if (method.equals(METHOD_GET_FORMAT)) {
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                case 1984415776:
                    if (method.equals(METHOD_SET_NAME)) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                    name = (String) BaseCommand.getArg(args, 0, String.class);
                    break;
                case 1:
                    return name;
                case 2:
                    url = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 3:
                    return url;
                case 4:
                    type = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 5:
                    return type;
                case 6:
                    imageUrl = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 7:
                    return imageUrl;
                case 8:
                    label = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 9:
                    return label;
                case 10:
                    description = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 11:
                    return description;
                case 12:
                    value = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 13:
                    return value;
                case 14:
                    format = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 15:
                    return format;
                case 16:
                    size = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 17:
                    return size;
                case 18:
                    placement = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 19:
                    return placement;
                case 20:
                    extra = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 21:
                    return extra;
                case 22:
                    code = (String) BaseCommand.getArg(args, 0, String.class);
                    return null;
                case 23:
                    return code;
                case 24:
                    return toJson();
                default:
                    (new NetworkRequestError(eventItem, classNameRegistry, METHOD_INIT, method)).report(eventItem.buildKey());
                    return null;
            }
            return null;
        } catch (Exception e) {
            String tag = eventItem.buildKey();
            StringBuilder stringBuilder = new StringBuilder();
            BaseCommand.appendFormatted("", "", method, stringBuilder);
            ErrorReporter.logError(tag, BaseCommand.toText(stringBuilder, "", ""), e, null);
            return null;
        }
    }

    public MediaHelper(int i) {
        super(i);
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(EventKeys.KEY_NAME, name);
            json.putOpt(EventKeys.KEY_IMAGE_URL, imageUrl);
            json.putOpt(EventKeys.KEY_URL, url);
            json.putOpt(EventKeys.KEY_TYPE, type);
            json.putOpt(EventKeys.KEY_DESCRIPTION, description);
            json.putOpt(EventKeys.KEY_VALUE, value);
            json.putOpt(EventKeys.KEY_FORMAT, format);
            json.putOpt(EventKeys.KEY_SIZE, size);
            json.putOpt(EventKeys.KEY_PLACEMENT, placement);
        } catch (JSONException ignore) {
        }
        return json;
    }
}
