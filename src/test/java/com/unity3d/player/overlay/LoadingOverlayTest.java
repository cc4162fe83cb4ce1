/*
 * Tests LoadingOverlay, which keeps its overlay view, spinner and current style in static fields.
 * It also tests BackInvokedCompat, which finds a back dispatcher and registers BackCallback
 * wrappers on it. The static fields outlive each test, so they are cleared first.
 */
package com.unity3d.player.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingOverlayTest {
    @Test
    public void showLoadingAddsOverlayAndSpinnerOncePerStyleAndIgnoresBadStyle() {
        LoadingOverlay.progressBar = null;
        LoadingOverlay.overlayView = null;
        LoadingOverlay.currentStyle = -1;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);

        // Styles 4 and -1 are both ignored and add no view; 0 and 2 are accepted below.
        LoadingOverlay.showLoading(activity, frame, 4);
        LoadingOverlay.showLoading(activity, frame, -1);
        assertEquals(0, frame.getChildCount());

        LoadingOverlay.showLoading(activity, frame, 0);
        ProgressBar first = LoadingOverlay.progressBar;
        // Repeating the same style adds nothing: still two children and the same spinner.
        LoadingOverlay.showLoading(activity, frame, 0);
        assertEquals(2, frame.getChildCount());
        // The overlay lies at index 0, under the spinner at index 1.
        assertSame(LoadingOverlay.overlayView, frame.getChildAt(0));
        assertSame(first, frame.getChildAt(1));
        // Both dispatches return true, so the overlay consumes touches and the back key rather
        // than passing them to views beneath.
        assertTrue(LoadingOverlay.overlayView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(LoadingOverlay.overlayView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // A different style swaps in a new spinner instead of adding a third child, and records
        // the style.
        LoadingOverlay.showLoading(activity, frame, 2);
        assertEquals(2, frame.getChildCount());
        assertNotSame(first, LoadingOverlay.progressBar);
        assertEquals(2, LoadingOverlay.currentStyle);
    }

    @Test
    public void backInvokedCompatRegistersAndUnregistersTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity.getOnBackInvokedDispatcher(), BackInvokedCompat.getDispatcher(activity));
        // A non-window argument such as a String gives null rather than an exception.
        assertNull(BackInvokedCompat.getDispatcher("not a window"));

        List<String> calls = new ArrayList<>();
        // The fake records each priority and fires the callback at once, which shows that
        // BackCallback forwards onBackInvoked to its Runnable.
        OnBackInvokedDispatcher dispatcher = new OnBackInvokedDispatcher() {
            @Override
            public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
                calls.add("register " + priority);
                callback.onBackInvoked();
            }

            @Override
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
                calls.add("unregister");
            }
        };
        BackCallback callback = new BackCallback(() -> calls.add("back"));
        BackInvokedCompat.registerCallback(dispatcher, OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
        BackInvokedCompat.unregisterCallback(dispatcher, callback);
        // PRIORITY_OVERLAY is 1000000, so the registration reaches the dispatcher with its
        // priority unchanged.
        assertEquals(List.of("register 1000000", "back", "unregister"), calls);
    }
}
