package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewTouchTracker {
    public static ViewTouchTracker instance;
    public Callback2 callback;
    public DeviceInfoSnapshot lastPosition = new DeviceInfoSnapshot(-1, -1, -1L, -1L);
    public static final String tag = StringFog.decrypt("", "");
    public final WeakHashMap trackedViews = new WeakHashMap();

    public ViewTouchTracker() {
    }

    public static synchronized ViewTouchTracker getInstance() {
        ViewTouchTracker viewTouchManager;
        synchronized (ViewTouchTracker.class) {
            if (instance == null) {
                instance = new ViewTouchTracker();
            }
            viewTouchManager = instance;
        }
        return viewTouchManager;
    }

    public static void dispatchTouch(ViewTouchTracker tracker, MotionEvent motionEvent) {
        try {
            TaskExecutor.enqueue(new TouchPositionTask(tracker, MotionEvent.obtain(motionEvent)));
        } catch (Throwable e) {
            StringUtils.logException(tag, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void attachListeners(ViewTouchTracker manager, ViewGroup group, LayoutChangeListener listener) {
        try {
            // A group that holds only text views is left alone
            if (group.getChildCount() != 0) {
                int i = 0;
                while (true) {
                    if (i >= group.getChildCount()) {
                        return;
                    }
                    if (!(group.getChildAt(i) instanceof TextView)) {
                        break;
                    }
                    i++;
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logErrorDetailed(tag, tag, StringFog.decrypt("", ""), e, null, false);
        }
        boolean checkWindow = SdkSingleton.getInstance().getJsonCopy().optBoolean(StringFog.decrypt("", ""), false);
        ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
        if (checkWindow && (layoutParams instanceof WindowManager.LayoutParams)) {
            WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) layoutParams;
            int windowType = windowParams.type;
            // Not-touchable windows, toasts, system alerts and application overlays are skipped
            if ((windowParams.flags & 16) != 0 || windowType == 2005 || windowType == 2003 || windowType == 2038) {
                return;
            }
        }
        Activity activity = ViewFinder.findActivity(group);
        ActivityTracker3 activityTracker = ActivityTracker3.getInstance();
        boolean inForeground;
        synchronized (activityTracker) {
            inForeground = activityTracker.getAdapterFor(activity) == ActivityState.FOREGROUND;
        }
        if (inForeground) {
            if (group.findViewById(160766228) == null) {
                JSONObject config = SdkSingleton.getInstance().getJsonCopy();
                boolean overlayOption = config == null || config.optBoolean(StringFog.decrypt("", ""), true);
                OverlayView overlayView = new OverlayView(manager, group.getContext(), overlayOption);
                overlayView.setAlpha(0.0f);
                synchronized (manager) {
                    manager.trackedViews.put(overlayView, new Object());
                }
                overlayView.setId(160766228);
                new Handler(Looper.getMainLooper()).post(new ViewAttachTask(group, overlayView, listener));
                return;
            }
            return;
        }
        if (ActivityTracker3.getInstance().getAdapterFor(activity) == ActivityState.FOREGROUND) {
            new Handler(Looper.getMainLooper()).post(new TouchListenerAttacher(manager, group, new TouchListenerImpl(manager, 1), listener));
        }
    }
}
