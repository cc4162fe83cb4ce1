package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeOffsetAdjuster {

    public static final String TAG = StringFog.decrypt("", "");
    public final int type;
    public Boolean enabled;
    public long localClock, remoteClock;
    public long localOffset, remoteOffset;

    public TimeOffsetAdjuster(int listenerType) {
        this.enabled = null;
        this.type = listenerType;
        SdkSettings worker = SdkSingleton.getInstance();
        AdTaskRunnable task = new AdTaskRunnable(this, 2);
        Handler handler = worker.mainHandler;
        if (handler != null) {
            handler.post(new PendingCallbackTask(worker, task));
        }
    }

    public final void applyOffset(JSONObject event) {
        try {
            final long offset;
            final boolean isLocal;
            final int type = event.optInt(StringFog.decrypt("", ""), 1);
            if (type == this.type || Math.abs(localClock - remoteClock - (event.optLong(StringFog.decrypt("", "")) - event.optLong(StringFog.decrypt("", "")))) <= 10) {
                isLocal = false;

                offset = event.optLong(StringFog.decrypt("", "")) + remoteOffset;
                event.put(StringFog.decrypt("", ""), remoteOffset);
            } else {
                isLocal = true;
                offset = event.optLong(StringFog.decrypt("", "")) + localOffset;
                event.put(StringFog.decrypt("", ""), localOffset);
            }
            event.put(EventKeys.TIMESTAMP, offset);
            if (!enabled) {
                event.put(StringFog.decrypt("", ""), false);
            }
            applyTimestamp(event, !isLocal);
            applyExpiry(event, !isLocal);

        } catch (JSONException ignored) {
        }
    }

    public final void applyTimestamp(JSONObject event, boolean isRemote) {

        if (event.has(StringFog.decrypt("", ""))) {

            final long timestamp;

            final long offset;
            if (isRemote) {
                timestamp = event.optLong(StringFog.decrypt("", ""));
                offset = remoteOffset;
            } else {
                timestamp = event.optLong(StringFog.decrypt("", ""));
                offset = localOffset;
            }

            final long newTime = timestamp + offset;

            try {
                event.put(StringFog.decrypt("", ""), newTime);
            } catch (JSONException ignored) {
            }
        }
    }

    public final void applyExpiry(JSONObject event, boolean isRemote) {
        try {
            final JSONObject elementExpiry = event.optJSONObject(StringFog.decrypt("", ""));
            if (elementExpiry != null) {
                final Long newExpiry;
                if (isRemote) {
                    final long timeoutMs = elementExpiry.optLong(StringFog.decrypt("", ""));
                    newExpiry = timeoutMs > 0 ? timeoutMs + remoteOffset : null;
                } else {
                    final long timeoutMs = elementExpiry.optLong(StringFog.decrypt("", ""));
                    newExpiry = timeoutMs > 0 ? timeoutMs + localOffset : null;
                }
                if (newExpiry != null) {
                    elementExpiry.put(StringFog.decrypt("", ""), newExpiry);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    public final boolean tryApply(JSONObject event) {
        if (event.has(StringFog.decrypt("", "")) || event.has(StringFog.decrypt("", "")) || enabled == null) return false;
        try {
            applyOffset(event);
        } catch (Exception e) {
            BaseCommand.logError(
                    TAG,
                    StringFog.decrypt("", ""),
                    e,
                    false
            );
            return false;
        }
        return true;
    }
}
