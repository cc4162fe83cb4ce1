package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.credentials.Credential;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that represents a timed report.
 */
public final class TimedJsonReport extends DeviceInfoCollector {
    public static final String TAG = StringFog.decrypt("", "");

    public final int reportType;
    public final Handler handler;
    public int retryCount;
    public int reportVersion;
    public final String reportName;
    private static HandlerThread sharedHandlerThread;


    public TimedJsonReport(Context c, AdSdkState configHolder, int reportType, String reportName, long l) {
        super(c, configHolder, l);
        this.reportType = reportType;
        this.retryCount = 0;
        this.reportVersion = 1;
        this.reportName = reportName;
        synchronized (TimedJsonReport.class) {
            if (sharedHandlerThread == null) {
                HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
                handlerThread.start();
                sharedHandlerThread = handlerThread;
            }
            this.handler = new Handler(sharedHandlerThread.getLooper());
        }
    }

    @Override
    public final JSONObject fillDeviceInfo(JSONObject jSONObject, boolean z, boolean z2, boolean z3) throws
        JSONException {
        long reportTime;
        long reportTimeElapsed;
        synchronized (this) {
            reportTime = Calendar.getInstance().getTimeInMillis();
            reportTimeElapsed = SystemClock.elapsedRealtime();
        }
        JSONObject rspToReturn = super.fillDeviceInfo(jSONObject, z, z2, z3);
        try {
            long j = rspToReturn.optLong(EventKeys.EVENT_TIME);
            rspToReturn.remove(EventKeys.EVENT_TIME);
            if (j != 0) {
                long realTimeElapsed = reportTimeElapsed - (reportTime - j);
                rspToReturn.put(StringFog.decrypt("", ""), reportTime);
                rspToReturn.put(StringFog.decrypt("", ""), reportTimeElapsed);
                reportTime = j;
                reportTimeElapsed = realTimeElapsed;
            }
            rspToReturn.put(StringFog.decrypt("", ""), reportTime);
            rspToReturn.put(StringFog.decrypt("", ""), reportTimeElapsed);
            rspToReturn.put(StringFog.decrypt("", ""), this.reportName);
            rspToReturn.put(StringFog.decrypt("", ""), this.reportType);
            rspToReturn.put(StringFog.decrypt("", ""), this.retryCount == 0 ? 1 : this.retryCount);

            if (SdkSingleton.getInstance().debugEnabled) {
                rspToReturn.put(StringFog.decrypt("", ""), true);
            }

            rspToReturn.put(StringFog.decrypt("", ""), SdkSingleton.getInstance().getName());

            Credential credential = SdkSingleton.getInstance().settingsHandler;
            if (credential != null) {
                JSONObject type;
                synchronized (credential) {
                    type = (JSONObject) credential.type;
                }
                String id = type.optString(CredentialConstants.idKey);
                if (!TextUtils.isEmpty(id)) {
                    rspToReturn.put(StringFog.decrypt("", ""), id);
                }
                JSONObject type1;
                synchronized (credential) {
                    type1 = (JSONObject) credential.type;
                }
                JSONArray password = type1.optJSONArray(CredentialConstants.passwordKey);
                if (password != null) {
                    rspToReturn.put(StringFog.decrypt("", ""), password);
                }
            }
            if (z2) {
                addDeviceInfo(rspToReturn);
            }
        } catch (JSONException e) {
            ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        return rspToReturn;
    }


    /**
     * Add device information to the given JSONObject.
     */
    public final synchronized void addDeviceInfo(JSONObject jSONObject) {
        ViewTouchTracker tracker = ViewTouchTracker.getInstance();
        DeviceInfoSnapshot deviceInfo;
        synchronized (tracker) {
            deviceInfo = tracker.lastPosition;
        }
        JSONObject deviceInfoJson = JsonUtils.createRecord(deviceInfo.x, deviceInfo.y, deviceInfo.timestamp, deviceInfo.elapsed);
        try {
            jSONObject.put(StringFog.decrypt("", ""), deviceInfoJson);
        } catch (JSONException e) {
            ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }


}
