package com.jalvibex.library.util.gui;

import android.app.Activity;

public final class ViewUtils {
    private ViewUtils() { }

    /**
     * True for an activity that can still start others: present, not finishing and not destroyed.
     */
    public static boolean canBeUsed(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
