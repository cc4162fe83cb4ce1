package com.jalvibex.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's choices, kept across runs. Video is on until the user turns it off.
 */
public final class JalvibexPreferences {
    private static final String KEY_VIDEO_ENABLED = "videoEnabledByUser";

    private final SharedPreferences mPreferences;

    JalvibexPreferences(Context context) {
        mPreferences = context.getSharedPreferences("jalvibex", Context.MODE_PRIVATE);
    }

    public boolean isVideoEnabledByUser() {
        return mPreferences.getBoolean(KEY_VIDEO_ENABLED, true);
    }

    public void setVideoEnabledByUser(boolean enabled) {
        mPreferences.edit().putBoolean(KEY_VIDEO_ENABLED, enabled).apply();
    }
}
