package com.jalvibex.library;

import android.app.Application;

import com.jalvibex.library.data.NoVideoReason;
import com.jalvibex.library.screencapture.MediaProjectionHandler;

/**
 * The library's state, set up once by init.
 */
public final class JalvibexEnvironment {
    public enum InitializationState { NotInitialized, Initialized }

    private static final JalvibexEnvironment sInstance = new JalvibexEnvironment();

    private final NotificationProvider mNotificationProvider = new NotificationProvider();
    private Application mApplication;
    private JalvibexOptions mOptions;
    private JalvibexConfig mConfig;
    private JalvibexPreferences mPreferences;
    // Held here because the permission activity keeps only a weak reference to it.
    private MediaProjectionHandler mMediaProjectionHandler;
    private volatile NoVideoReason mNoVideoReason;

    public static JalvibexEnvironment getInstance() {
        return sInstance;
    }

    /**
     * Starts the library for the application: from then on screen capture starts (asking for
     * consent when needed) whenever the app comes to the foreground and pauses when it leaves. A
     * second call for the same application, as when the host activity is made again, does nothing.
     */
    public static synchronized void init(Application application, JalvibexOptions options, JalvibexConfig config) {
        if (sInstance.mApplication == application) {
            return;
        }
        sInstance.mApplication = application;
        sInstance.mOptions = options;
        sInstance.mPreferences = new JalvibexPreferences(application);
        sInstance.mMediaProjectionHandler = new MediaProjectionHandler(application);
        sInstance.mConfig = config;
        ActivityTracker.getInstance().install(application);
    }

    public InitializationState getInitializationState() {
        return mConfig == null ? InitializationState.NotInitialized : InitializationState.Initialized;
    }

    public NotificationProvider getNotificationProvider() {
        return mNotificationProvider;
    }

    public JalvibexConfig getConfig() {
        return mConfig;
    }

    public JalvibexOptions getOptions() {
        return mOptions;
    }

    public JalvibexPreferences getPreferences() {
        return mPreferences;
    }

    /**
     * Why the next report has no video.
     */
    public void setNoVideoReason(NoVideoReason noVideoReason) {
        mNoVideoReason = noVideoReason;
    }
}
