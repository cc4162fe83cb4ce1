// Stand-in for the publisher SDK's entry point, com.quabelia.psgn.PSGN (billing, launch actions,
// leaderboards, player data, licence), which can't be had. It keeps the properties and the game
// player data it is given and calls each handler back at once. With no service behind it, data
// requests and remote reads fail, a purchase is never paid and the licence check always refuses.
package com.quabelia.psgn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PSGN {
    /** The action Unity's scripts send to buy a product (its real name is not known here). */
    public static final String PSGN_PURCHASE = "PSGN_PURCHASE";

    private static final JSONObject properties = new JSONObject();
    private static JSONObject gamePlayerData = new JSONObject();
    private static PSGNBillingInterface billing;

    public static void setBilling(PSGNBillingInterface billingInterface) {
        billing = billingInterface;
    }

    /** A null value removes the property. */
    public static void setProperty(String key, String value, Context context) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JSONObject getProperties() {
        return properties;
    }

    // No user, dialog or launch screen comes from a service here, so these handlers are never
    // called and there is no launch action to run.
    public static void setUserChangeHandler(PSGNHandler handler) {
    }

    public static void setDialogClosedHandler(PSGNHandler handler) {
    }

    public static void setDialogOpenedHandler(PSGNHandler handler) {
    }

    public static void setLaunchIntent(Intent intent, Activity activity) {
    }

    public static void doQueuedLaunchAction() {
    }

    public static void doLaunchAction(boolean billingReady, Activity activity) {
    }

    public static String getAndClearLaunchScreen() {
        return null;
    }

    public static void incrementActivity(Activity activity) {
    }

    public static void decrementActivity(Activity activity) {
    }

    public static void init(Activity activity, PSGNHandler handler) {
        handler.onComplete(new HashMap<String, Object>());
    }

    public static void doAction(String action) {
        doAction(action, new HashMap<String, Object>(), null);
    }

    public static void doAction(String action, HashMap<String, Object> data) {
        doAction(action, data, null);
    }

    /** A purchase answers unpaid; the other actions open screens of the service and do nothing. */
    public static void doAction(String action, HashMap<String, Object> data, String chainedAction) {
        if (PSGN_PURCHASE.equals(action) && billing != null) {
            HashMap<String, Object> values = new HashMap<String, Object>(data);
            values.put("error", "not paid");
            billing.onFail(values);
        }
    }

    public static void getData(String action, PSGNHandler handler) {
        getData(action, new HashMap<String, Object>(), handler);
    }

    public static void getData(String action, HashMap<String, Object> data, PSGNHandler handler) {
        handler.onFail(error(action + ": no service"));
    }

    public static void setGamePlayerData(JSONObject data) {
        gamePlayerData = data;
    }

    public static JSONObject getGamePlayerData() {
        return gamePlayerData;
    }

    public static void getRemoteGamePlayerData(PSGNHandler handler) {
        handler.onFail(error("no service"));
    }

    public static void checkLicense(PSGNHandler handler) {
        handler.onFail(error("not licensed"));
    }

    public static boolean fbConnected() {
        return false;
    }

    private static HashMap<String, Object> error(String message) {
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("error", message);
        return values;
    }
}
