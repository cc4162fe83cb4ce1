package com.jalvibex.library.screencapture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.jalvibex.library.JalvibexLog;

/**
 * Holds the screen capture: the user's consent, the media projection made from it and the virtual
 * display that mirrors the screen into an image reader while capture is not paused. Result codes:
 * 1000 consent given, 1001 refused, 1002 capturing, 1003 capture failed.
 */
public class MediaProjectionHandler {
    private static final String sLogTag = "MediaProjectionHandler";

    private final Context mContext;
    private Intent mConsentData;
    private MediaProjection mProjection;
    private VirtualDisplay mVirtualDisplay;
    private ImageReader mImageReader;
    private boolean mPaused;

    /**
     * Becomes the handler of the permission activity and the service.
     */
    public MediaProjectionHandler(Context context) {
        mContext = context.getApplicationContext();
        ScreenCaptureRequestPermissionsActivity.setMediaProjectionHandler(this);
    }

    synchronized boolean isProjectionActive() {
        return mProjection != null;
    }

    synchronized boolean isPermissionRequired() {
        return mProjection == null && mConsentData == null;
    }

    /**
     * Below API 34: makes the projection again from the consent given before. The service is in
     * the foreground.
     */
    synchronized boolean restoreProjection() {
        return startProjection();
    }

    /**
     * Makes the projection from the consent just given. The service is in the foreground.
     */
    synchronized boolean resumeProjection() {
        return startProjection();
    }

    synchronized boolean resumeIfPaused() {
        if (!mPaused || mProjection == null) {
            return false;
        }
        mPaused = false;
        createVirtualDisplay();
        return true;
    }

    synchronized void pause() {
        mPaused = true;
        releaseVirtualDisplay();
    }

    synchronized void onServiceDestroyed() {
        releaseVirtualDisplay();
        if (mProjection != null) {
            MediaProjection projection = mProjection;
            mProjection = null;
            projection.stop();
        }
    }

    /**
     * Consent given: kept, and the service is asked to start capturing with it. Refused or failed:
     * the service is stopped. Quiet results are logged only in verbose mode.
     */
    void onScreenCaptureResult(int resultCode, Intent data, boolean informQuietly) {
        JalvibexLog.info(sLogTag, "Screen capture result " + resultCode, !informQuietly);
        if (resultCode == 1000) {
            synchronized (this) {
                mConsentData = data;
            }
            mContext.startService(ScreenCaptureMediaProjectionService.createStartIntent(mContext));
        } else if (resultCode == 1001 || resultCode == 1003) {
            mContext.stopService(ScreenCaptureMediaProjectionService.createServiceIntent(mContext));
        }
    }

    private boolean startProjection() {
        if (mConsentData == null) {
            return false;
        }
        try {
            MediaProjectionManager manager = mContext.getSystemService(MediaProjectionManager.class);
            mProjection = manager.getMediaProjection(Activity.RESULT_OK, mConsentData);
        } catch (Exception ex) {
            JalvibexLog.error(sLogTag, "Failed to get the media projection", ex);
            mProjection = null;
        }
        // From API 34 a consent serves one projection only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mConsentData = null;
        }
        if (mProjection == null) {
            return false;
        }
        final MediaProjection projection = mProjection;
        // Stopped by the system or the user: the next start request asks or restores again.
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                synchronized (MediaProjectionHandler.this) {
                    if (mProjection == projection) {
                        releaseVirtualDisplay();
                        mProjection = null;
                    }
                }
            }
        }, new Handler(Looper.getMainLooper()));
        mPaused = false;
        createVirtualDisplay();
        return true;
    }

    private void createVirtualDisplay() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mImageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        mVirtualDisplay = mProjection.createVirtualDisplay("JalvibexScreenCapture", metrics.widthPixels,
                metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.getSurface(), null, null);
    }

    private void releaseVirtualDisplay() {
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }
}
