/*
 * Runs as a started, never bound, service that drives screen capture for the handler held by
 * ScreenCaptureRequestPermissionsActivity. Each start command carries a start or pause flag built
 * by the static factories. onStartCommand resolves the handler and then does one of four things:
 * it pauses the handler, resumes an active projection, restores or resumes a stopped one after
 * entering the foreground with a notification, or opens the permission activity over the current
 * activity when consent is needed. Outcomes go back through handler.onScreenCaptureResult: 1002
 * when resuming succeeds and 1003 when it fails.
 */
package com.jalvibex.library.screencapture;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.jalvibex.library.ActivityTracker;
import com.jalvibex.library.JalvibexEnvironment;
import com.jalvibex.library.NotificationProvider;
import com.jalvibex.library.util.gui.ViewUtils;

public final class ScreenCaptureMediaProjectionService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients reach the service only through start intents.
        return null;
    }

    public static Intent createPauseIntent(Context context ) {
        return new Intent(context, ScreenCaptureMediaProjectionService.class)
                .putExtra("JalvibexMediaProjectionService:pause", true);
    }

    public static Intent createStartIntent(Context context ) {
        return new Intent(context, ScreenCaptureMediaProjectionService.class)
                .putExtra("JalvibexMediaProjectionService:start", true);
    }

    /**
     * Carries neither extra, so when it is delivered to onStartCommand neither the start branch
     * nor the pause branch runs.
     */
    public static Intent createServiceIntent(Context context ) {
        return new Intent(context, ScreenCaptureMediaProjectionService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When both flags are set, start wins because it is tested first.
        boolean startRequest = intent.getBooleanExtra("JalvibexMediaProjectionService:start", false);
        boolean pauseRequest = intent.getBooleanExtra("JalvibexMediaProjectionService:pause", false);
        MediaProjectionHandler handler = ScreenCaptureRequestPermissionsActivity.getMediaProjectionHandler();
        // A null handler, whether never set or cleared from its weak reference, turns every
        // command into a no-op.
        if( handler != null ) {
            if (startRequest) {
                if (!handler.isProjectionActive()) {
                    // Below Android 14, needsCaptureRequest can itself enter the foreground and
                    // restore the projection, so it must run before the resume branch.
                    if (needsCaptureRequest()) {
                        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                        if (ViewUtils.canBeUsed(activity)) {
                            // Skipped when no usable activity is in front, and nothing is reported
                            // to the handler in that case.
                            activity.startActivity(ScreenCaptureRequestPermissionsActivity.getIntent(activity, true));
                            activity.overridePendingTransition(0, 0);
                        }
                    } else {
                        boolean canBeResumed = true;
                        // Checked again because needsCaptureRequest may have just restored the
                        // projection; if so, canBeResumed stays true and 1002 is reported without
                        // a second resume.
                        if( !handler.isProjectionActive() ) {
                            startForegroundNotification();
                            canBeResumed = handler.resumeProjection();
                        }
                        if (canBeResumed) {
                            handler.onScreenCaptureResult(1002, null, false);
                        } else {
                            handler.onScreenCaptureResult(1003, null, false);
                        }
                    }
                } else {
                    // An already active projection reports 1002 only when resumeIfPaused returns
                    // true; otherwise the start request reports nothing.
                    if (handler.isProjectionActive() && handler.resumeIfPaused()) {
                        handler.onScreenCaptureResult(1002, null, false);
                    }
                }
            } else if (pauseRequest) {
                handler.pause();
            }
        }
        // With START_NOT_STICKY, the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        MediaProjectionHandler handler = ScreenCaptureRequestPermissionsActivity.getMediaProjectionHandler();
        if( handler != null ) {
            handler.onServiceDestroyed();
        }
    }

    private boolean needsCaptureRequest() {
        MediaProjectionHandler handler = ScreenCaptureRequestPermissionsActivity.getMediaProjectionHandler();
        if( handler != null ) {
            // A required permission takes priority: the consent dialog is requested without
            // entering the foreground.
            if (handler.isPermissionRequired()) {
                return true;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The foreground is entered before restoreProjection runs; the method returns
                // true, meaning consent is needed, only when the restore fails.
                startForegroundNotification();
                return !handler.restoreProjection();
            }
        }
        return false;
    }

    private void startForegroundNotification() {
        NotificationProvider notificationProvider = JalvibexEnvironment.getInstance().getNotificationProvider();
        Notification notification =  notificationProvider.createNotification(this);
        // Without a notification the service cannot go foreground, so it stops itself; callers
        // continue regardless, and onStartCommand still calls resumeProjection.
        if (notification == null) {
            stopSelf();
            return;
        }
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
            // This three-argument overload exists from Android 10 (Q) and declares the media
            // projection service type.
            startForeground(notificationProvider.getNotificationId(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION );
        } else {
            startForeground(notificationProvider.getNotificationId(), notification);
        }
    }
}
