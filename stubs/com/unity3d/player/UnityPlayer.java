// Stand-in for the Unity engine's UnityPlayer (the engine is the host program and is not rebuilt):
// it keeps the current activity and logs each message sent to a game object under one tag; the
// Bugpunch SDK's messages also reach the game's GPU capture.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "UnitySendMessage";

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
        if ("BugpunchClient".equals(gameObject)) GpuCapture.onMessage(method, message);
    }
}
