package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

public final class TouchPositionTask extends EventListener2 {
    public final MotionEvent event;
    public final ViewTouchTracker owner;

    public TouchPositionTask(ViewTouchTracker tracker, MotionEvent event) {
        this.owner = tracker;
        this.event = event;
    }

    @Override
    public final void execute() {
        try {
            int x = Math.round(this.event.getRawX());
            int y = Math.round(this.event.getRawY());
            if (x < 0 || y < 0 || x > JsonUtils.copyJson(DeviceInfo.getDefaultScreenInfo(), false).optInt(DeviceInfo.KEY_WIDTH) || y > JsonUtils.copyJson(DeviceInfo.getDefaultScreenInfo(), false).optInt(DeviceInfo.KEY_HEIGHT)) {
                ErrorLogger.logError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + x + StringFog.decrypt("", "") + y + StringFog.decrypt("", ""));
                return;
            }
            DeviceInfoSnapshot snapshot = new DeviceInfoSnapshot(x, y, Calendar.getInstance().getTimeInMillis(), SystemClock.elapsedRealtime());
            synchronized (this.owner) {
                this.owner.lastPosition = snapshot;
            }
        } catch (Throwable e) {
            StringUtils.logException(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }
}
