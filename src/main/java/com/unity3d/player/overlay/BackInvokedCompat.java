/*
 * Resolves the Android back-invoked dispatcher for an Activity or a Dialog. The register and
 * unregister helpers pass a BackCallback to that dispatcher. getDispatcher can return null, so
 * callers must check the result before using the helpers.
 */
package com.unity3d.player.overlay;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher getDispatcher(Object object) {
        // Select the appropriate dispatcher based on the context type.
        if (object instanceof Activity) {
            return ((Activity)object).getOnBackInvokedDispatcher();
        } else if (object instanceof Dialog) {
            return ((Dialog)object).getOnBackInvokedDispatcher();
        } else {
            // Any other type only logs a warning and then reaches the null return below.
            String message =
                    "Unsupported context type when getting '" + object.getClass().getName() + "' OnBackInvokedDispatcher";
            Log.w("Unity", message);
        }

        return null;
    }

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, int priority, BackCallback callback) {
        // Passes the priority through unchanged to the platform dispatcher.
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public static void unregisterCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
