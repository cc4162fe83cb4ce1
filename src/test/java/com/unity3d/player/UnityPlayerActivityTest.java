/*
 * Checks the launcher's lifecycle against shared static state. Creating it sets
 * UnityPlayer.currentActivity and puts loading views into mUnityPlayer. Starting, resuming and
 * running the main looper takes them down, and destroying clears currentActivity.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.overlay.LoadingOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    @Test
    public void launcherStartsSetsCurrentActivityAndHidesLoadingOnceStarted() {
        // A host activity of an earlier test may have left its overlay up.
        LoadingOverlay.progressBar = null;
        LoadingOverlay.overlayView = null;
        LoadingOverlay.currentStyle = -1;
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).create();
        UnityPlayerActivity activity = controller.get();
        assertSame(activity, UnityPlayer.currentActivity);
        // Three children after create alone; once the looper runs only one is left and
        // currentStyle is back to the reset value -1.
        assertEquals(3, activity.mUnityPlayer.getChildCount());
        controller.start().resume();
        // Runs any tasks posted during start and resume before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.mUnityPlayer.getChildCount());
        assertEquals(-1, LoadingOverlay.currentStyle);
        controller.pause().stop().destroy();
        assertNull(UnityPlayer.currentActivity);
    }
}
