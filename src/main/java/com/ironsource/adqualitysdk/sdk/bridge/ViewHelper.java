package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewHelper extends BaseCommand implements NativeApiCall {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public ViewHelper(int protocolId) {
        super(protocolId);
    }

    public static boolean isVisibleOnScreen(ArrayList methodArgs) {
        View view = (View) BaseCommand.getArg(methodArgs, 0, View.class);
        Rect rect = ViewFinder.TMP_RECT;
        view.getHitRect(rect);
        return view.getGlobalVisibleRect(rect);
    }

    public static View findFirstView(ArrayList methodArgs) {
        View view = (View) BaseCommand.getArg(methodArgs, 0, View.class);
        Class cls = (Class) BaseCommand.getArg(methodArgs, 1, Class.class);
        boolean booleanValue = ((Boolean) BaseCommand.getArg(methodArgs, 2, Boolean.class)).booleanValue();
        Rect rect = ViewFinder.TMP_RECT;
        ArrayList arrayList = new ArrayList();
        ViewFinder.collectMatchingViews(view, cls, null, true, booleanValue, null, null, arrayList);
        if (!arrayList.isEmpty()) {
            return (View) arrayList.get(0);
        }
        return null;
    }

    public static View getContentView(ArrayList methodArgs) {
        Activity activity = (Activity) BaseCommand.getArg(methodArgs, 0, Activity.class);
        Rect rect = ViewFinder.TMP_RECT;
        return activity.findViewById(android.R.id.content);
    }

    public static WebView findWebView(ArrayList methodArgs) {
        Activity activity = (Activity) BaseCommand.getArg(methodArgs, 0, Activity.class);
        int i = -1;
        String str = null;
        List arrayList = new ArrayList();
        if (methodArgs.size() > 1) {
            i = ((Integer) BaseCommand.getArg(methodArgs, 1, Integer.class)).intValue();
            if (methodArgs.size() > 2) {
                str = (String) BaseCommand.getArg(methodArgs, 2, String.class);
                if (methodArgs.size() > 3) {
                    arrayList = (List) BaseCommand.getArg(methodArgs, 3, List.class);
                }
            }
        }
        Rect rect = ViewFinder.TMP_RECT;
        ArrayList arrayList2 = new ArrayList();
        ViewFinder.collectViewsInActivity(activity, WebView.class, i, str, true, false, null, arrayList, arrayList2);
        View view = null;
        if (arrayList2.size() > 0) {
            view = (View) arrayList2.get(0);
        }
        return (WebView) view;
    }

    public static final String LOG_TAG = StringFog.decrypt("", "");
    public static final String FIRST_LIST_KEY = StringFog.decrypt("", "");
    public static final String SECOND_LIST_KEY = StringFog.decrypt("", "");
    public static final String THIRD_LIST_KEY = StringFog.decrypt("", "");
    public static final String FOURTH_LIST_KEY = StringFog.decrypt("", "");
    public static final String FIFTH_LIST_KEY = StringFog.decrypt("", "");
    public static final String PRIMARY_RULE_KEY = StringFog.decrypt("", "");
    public static final String GET_SECONDARY_KEY = StringFog.decrypt("", "");
    public static final String FIRST_STRING_ADD_KEY = StringFog.decrypt("", "");
    public static final String FIRST_LIST_ADD_KEY = StringFog.decrypt("", "");
    public static final String SECOND_STRING_ADD_KEY = StringFog.decrypt("", "");
    public static final String SECOND_LIST_ADD_KEY = StringFog.decrypt("", "");
    public static final String FIFTH_STRING_ADD_KEY = StringFog.decrypt("", "");
    public static final String FIFTH_LIST_ADD_KEY = StringFog.decrypt("", "");
    public static final String FOURTH_STRING_ADD_KEY = StringFog.decrypt("", "");
    public static final String FOURTH_LIST_ADD_KEY = StringFog.decrypt("", "");
    public static final String THIRD_STRING_ADD_KEY = StringFog.decrypt("", "");
    public static final String THIRD_LIST_ADD_KEY = StringFog.decrypt("", "");
    public static final String SET_PRIMARY_KEY = StringFog.decrypt("", "");
    public static final String SET_SECONDARY_KEY = StringFog.decrypt("", "");
    public static final String SET_PARAM_A_KEY = StringFog.decrypt("", "");
    public static final String GET_PARAM_A_KEY = StringFog.decrypt("", "");
    public static final String SET_PARAM_B_KEY = StringFog.decrypt("", "");
    public static final String GET_PARAM_B_KEY = StringFog.decrypt("", "");
    public static final String SET_PARAM_C_KEY = StringFog.decrypt("", "");
    public static final String GET_PARAM_C_KEY = StringFog.decrypt("", "");
    public static final String SET_PARAM_E_KEY = StringFog.decrypt("", "");
    public static final String GET_PARAM_E_KEY = StringFog.decrypt("", "");
    public static final String SET_PARAM_F_KEY = StringFog.decrypt("", "");
    public static final String GET_PARAM_F_KEY = StringFog.decrypt("", "");
    public static final String GET_ALL_PARAMS_KEY = StringFog.decrypt("", "");
    public static final String SET_ALL_PARAMS_KEY = StringFog.decrypt("", "");
    public static final String SET_PARAM_G_KEY = StringFog.decrypt("", "");
    public static final String GET_PARAM_G_KEY = StringFog.decrypt("", "");
    public static final String HAS_PENDING_KEY = StringFog.decrypt("", "");
    public static final String BUILD_JSON_KEY = StringFog.decrypt("", "");

    public AdState primaryRule;
    public AdState secondaryRule;
    public final ArrayList firstList = new ArrayList();
    public final ArrayList secondList = new ArrayList();
    public final ArrayList fifthList = new ArrayList();
    public final ArrayList fourthList = new ArrayList();
    public final ArrayList thirdList = new ArrayList();
    public JSONObject params = new JSONObject();

    public ViewHelper() {
        super(17);
    }

    // Dispatches a command by name; unknown names are handed to NetworkRequestError.
    // A value that JSONObject rejects in a setter is dropped without logging.
    @Override
    public final Object invoke2(EventItem eventItem, String str, ArrayList arrayList, Headers.Builder builder, EvalContext classNameRegistry) {
        try {
            switch (str.hashCode()) {
                case -1836320845:
                    if (str.equals(FIRST_STRING_ADD_KEY)) {
                        addIfAbsent(getArgument(arrayList, 0, String.class), this.firstList);
                        return null;
                    }
                    break;

                case -1833890347:
                    if (str.equals(SECOND_STRING_ADD_KEY)) {
                        addIfAbsent(getArgument(arrayList, 0, String.class), this.secondList);
                        return null;
                    }
                    break;

                case -1803337567:
                    if (str.equals(SET_PARAM_F_KEY)) {
                        String value = getArgument(arrayList, 0, String.class);
                        try {
                            this.params.put(EventKeys.FIFTH_LIST, value);
                        } catch (JSONException ignored) {
                        }
                        return null;
                    }
                    break;

                case -1712168770:
                    if (str.equals(FOURTH_LIST_ADD_KEY)) {
                        addAllIfAbsent(getArgument(arrayList, 0, List.class), this.fourthList);
                        return null;
                    }
                    break;

                case -1409157227:
                    if (str.equals(FIRST_LIST_KEY)) {
                        return this.firstList;
                    }
                    break;

                case -1362450249:
                    if (str.equals(HAS_PENDING_KEY)) {
                        return Boolean.valueOf(this.firstList.size() > 0 || this.secondList.size() > 0 || this.thirdList.size() > 0);
                    }
                    break;

                case -1273813711:
                    if (str.equals(SET_PARAM_C_KEY)) {
                        String value = getArgument(arrayList, 0, String.class);
                        try {
                            this.params.put(EventKeys.THIRD_LIST, value);
                        } catch (JSONException ignored) {
                        }
                        return null;
                    }
                    break;

                case -1249364341:
                    if (str.equals(GET_PARAM_G_KEY)) {
                        return this.params.optString(EventKeys.PARAM_G);
                    }
                    break;

                case -1245993915:
                    if (str.equals(GET_PARAM_B_KEY)) {
                        return this.params.optString(EventKeys.SECOND_LIST);
                    }
                    break;

                case -1190960472:
                    if (str.equals(GET_ALL_PARAMS_KEY)) {
                        return this.params;
                    }
                    break;

                case -1099149698:
                    if (str.equals(GET_SECONDARY_KEY)) {
                        return this.secondaryRule == null ? null : this.secondaryRule.value;
                    }
                    break;

                case -1091371232:
                    if (str.equals(FIRST_LIST_ADD_KEY)) {
                        addAllIfAbsent(getArgument(arrayList, 0, List.class), this.firstList);
                        return null;
                    }
                    break;

                case -1016025794:
                    if (str.equals(SECOND_LIST_ADD_KEY)) {
                        addAllIfAbsent(getArgument(arrayList, 0, List.class), this.secondList);
                        return null;
                    }
                    break;

                case -924327250:
                    if (str.equals(FIFTH_LIST_ADD_KEY)) {
                        addAllIfAbsent(getArgument(arrayList, 0, List.class), this.fifthList);
                        return null;
                    }
                    break;

                case -905814529:
                    if (str.equals(SET_PARAM_G_KEY)) {
                        String value = getArgument(arrayList, 0, String.class);
                        try {
                            this.params.put(EventKeys.PARAM_G, value);
                        } catch (JSONException ignored) {
                        }
                        return null;
                    }
                    break;

                case -890333697:
                    if (str.equals(PRIMARY_RULE_KEY)) {
                        return this.primaryRule == null ? null : this.primaryRule.value;
                    }
                    break;

                case -887729623:
                    if (str.equals(SECOND_LIST_KEY)) {
                        return this.secondList;
                    }
                    break;

                case -869156349:
                    if (str.equals(BUILD_JSON_KEY)) {
                        return toJson();
                    }
                    break;

                case -747967915:
                    if (str.equals(FOURTH_STRING_ADD_KEY)) {
                        addIfAbsent(getArgument(arrayList, 0, String.class), this.fourthList);
                        return null;
                    }
                    break;

                case -333660891:
                    if (str.equals(GET_PARAM_C_KEY)) {
                        return this.params.optString(EventKeys.THIRD_LIST);
                    }
                    break;

                case -259609707:
                    if (str.equals(GET_PARAM_F_KEY)) {
                        return this.params.optString(EventKeys.FIFTH_LIST);
                    }
                    break;

                case -140869031:
                    if (str.equals(GET_PARAM_A_KEY)) {
                        return this.params.optString(EventKeys.FIRST_LIST);
                    }
                    break;

                case 20418827:
                    if (str.equals(SET_PRIMARY_KEY)) {
                        AdState adState;
                        switch (getArgument(arrayList, 0, Integer.class)) {
                            case -1:
                                adState = AdState.UNKNOWN;
                                break;

                            case 0:
                                adState = AdState.IDLE;
                                break;

                            case 1:
                                adState = AdState.LOADING;
                                break;

                            case 2:
                                adState = AdState.READY;
                                break;

                            case 3:
                                adState = AdState.SHOWING;
                                break;

                            case 4:
                                adState = AdState.CLICKED;
                                break;

                            case 5:
                                adState = AdState.COMPLETED;
                                break;

                            case 6:
                                adState = AdState.ERROR;
                                break;

                            default:
                                adState = null;
                                break;
                        }
                        if (adState != null) {
                            this.primaryRule = adState;
                        }
                        return null;
                    }
                    break;

                case 108267695:
                    if (str.equals(SET_PARAM_E_KEY)) {
                        String value = getArgument(arrayList, 0, String.class);
                        try {
                            this.params.put(EventKeys.FOURTH_LIST, value);
                        } catch (JSONException ignored) {
                        }
                        return null;
                    }
                    break;

                case 177098421:
                    if (str.equals(THIRD_STRING_ADD_KEY)) {
                        addIfAbsent(getArgument(arrayList, 0, String.class), this.thirdList);
                        return null;
                    }
                    break;

                case 213978610:
                    if (str.equals(SET_SECONDARY_KEY)) {
                        AdState adState;
                        switch (getArgument(arrayList, 0, Integer.class)) {
                            case -1:
                                adState = AdState.UNKNOWN;
                                break;

                            case 0:
                                adState = AdState.IDLE;
                                break;

                            case 1:
                                adState = AdState.LOADING;
                                break;

                            case 2:
                                adState = AdState.READY;
                                break;

                            case 3:
                                adState = AdState.SHOWING;
                                break;

                            case 4:
                                adState = AdState.CLICKED;
                                break;

                            case 5:
                                adState = AdState.COMPLETED;
                                break;

                            case 6:
                                adState = AdState.ERROR;
                                break;

                            default:
                                adState = null;
                                break;
                        }
                        if (adState != null) {
                            this.secondaryRule = adState;
                        }
                        return null;
                    }
                    break;

                case 779164621:
                    if (str.equals(SET_PARAM_A_KEY)) {
                        String value = getArgument(arrayList, 0, String.class);
                        try {
                            this.params.put(EventKeys.FIRST_LIST, value);
                        } catch (JSONException ignored) {
                        }
                        return null;
                    }
                    break;

                case 801466981:
                    if (str.equals(FIFTH_STRING_ADD_KEY)) {
                        addIfAbsent(getArgument(arrayList, 0, String.class), this.fifthList);
                        return null;
                    }
                    break;

                case 1195083870:
                    if (str.equals(THIRD_LIST_ADD_KEY)) {
                        addAllIfAbsent(getArgument(arrayList, 0, List.class), this.thirdList);
                        return null;
                    }
                    break;

                case 1323380041:
                    if (str.equals(THIRD_LIST_KEY)) {
                        return this.thirdList;
                    }
                    break;

                case 1340011123:
                    if (str.equals(FOURTH_LIST_KEY)) {
                        return this.fourthList;
                    }
                    break;

                case 1345250484:
                    if (str.equals(SET_ALL_PARAMS_KEY)) {
                        this.params = JsonUtils.copyJson(getArgument(arrayList, 0, JSONObject.class), false);
                        return null;
                    }
                    break;

                case 1939710523:
                    if (str.equals(GET_PARAM_E_KEY)) {
                        return this.params.optString(EventKeys.FOURTH_LIST);
                    }
                    break;

                case 2108820561:
                    if (str.equals(SET_PARAM_B_KEY)) {
                        String value = getArgument(arrayList, 0, String.class);
                        try {
                            this.params.put(EventKeys.SECOND_LIST, value);
                        } catch (JSONException ignored) {
                        }
                        return null;
                    }
                    break;

                case 2109208793:
                    if (str.equals(FIFTH_LIST_KEY)) {
                        return this.fifthList;
                    }
                    break;
            }
            new NetworkRequestError(eventItem, classNameRegistry, LOG_TAG, str).report(eventItem.buildKey());
            return null;
        } catch (Exception e) {
            String name = eventItem.buildKey();
            StringBuilder sb = new StringBuilder();
            appendTo("", "", str, sb);
            ErrorReporter.logError(name, toText(sb, "/Q==\n", "2k5ikNIt4TA=\n"), e, null);
            return null;
        }
    }

    public final JSONObject toJson() {
        ArrayList list = this.firstList;
        ArrayList list2 = this.secondList;
        ArrayList list3 = this.fifthList;
        ArrayList list4 = this.fourthList;
        ArrayList list5 = this.thirdList;
        JSONObject json = new JSONObject();
        try {
            AdState adState = this.primaryRule;
            if (adState != null) {
                json.put(EventKeys.PRIMARY_RULE, adState.value);
            }
            AdState adState2 = this.secondaryRule;
            if (adState2 != null) {
                json.put(EventKeys.SECONDARY_RULE, adState2.value);
            }
            if (list.size() > 0) {
                json.put(EventKeys.FIRST_LIST, new JSONArray(list));
            }
            if (list2.size() > 0) {
                json.put(EventKeys.SECOND_LIST, new JSONArray(list2));
            }
            if (list3.size() > 0) {
                json.put(EventKeys.FIFTH_LIST, new JSONArray(list3));
            }
            if (list4.size() > 0) {
                json.put(EventKeys.FOURTH_LIST, new JSONArray(list4));
            }
            if (list5.size() > 0) {
                json.put(EventKeys.THIRD_LIST, new JSONArray(list5));
            }
            if (this.params.length() > 0) {
                json.putOpt(EventKeys.PARAMS, this.params.toString());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static void addAllIfAbsent(List<String> list, ArrayList<String> arrayList) {
        if (list != null) {
            for (String value : list) {
                addIfAbsent(value, arrayList);
            }
        }
    }

    public static void addIfAbsent(String str, ArrayList<String> arrayList) {
        if (arrayList != null && !TextUtils.isEmpty(str) && !arrayList.contains(str)) {
            arrayList.add(str);
        }
    }
}
