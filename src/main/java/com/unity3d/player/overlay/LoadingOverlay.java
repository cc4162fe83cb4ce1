package com.unity3d.player.overlay;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds one shared overlay and spinner for the whole process, because all state is static.
 */
public abstract class LoadingOverlay {
    public static ProgressBar progressBar = null;

    public static View overlayView = null;

    /*
     * Progress bar styles from the theme, selected by index.
     */
    public static final int[] progressStyles = new int[] {
            android.R.attr.progressBarStyleLarge, android.R.attr.progressBarStyleLargeInverse,
            android.R.attr.progressBarStyleSmall, android.R.attr.progressBarStyleSmallInverse
    };

    /**
     * -1 means no style is showing. Otherwise it is the progressStyles index of the current
     * spinner.
     */
    public static int currentStyle = -1;

    /**
     * testStyle must be an index into progressStyles, 0 to 3. Calling again with the showing style
     * does nothing.
     */
    public static void showLoading(
            final Activity activity, final FrameLayout viewGroup, final int testStyle) {
        // Bad testStyle so fail silently
        if (testStyle < 0 || testStyle >= progressStyles.length) {
            return;
        }

        // Null viewGroup so don't do anything but throw exception
        if (viewGroup == null) {
            throw new NullPointerException("ViewGroup cannot be null.");
        }

        // Activity is finishing so fail silently
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Progress bar exists
        if (progressBar != null) {
            // Same style is already shown, nothing to do
            if (currentStyle == testStyle) return;

            // New style so unparent and clear existing views
            if (overlayView != null) {
                // Both views are removed from the spinner's parent, since showLoading adds them to
                // the same viewGroup.
                ViewGroup parent = (ViewGroup) progressBar.getParent();
                if (parent != null) {
                    parent.removeView(progressBar);
                    parent.removeView(overlayView);
                }
                // Clearing both references makes the code below build a fresh pair in the new
                // style.
                progressBar = null;
                overlayView = null;
            }

            // Progress bar was reset above so clear style to create a new one
            currentStyle = -1;
        }

        // Remember the style in use
        currentStyle = testStyle;

        // Create progress bar
        progressBar = new ProgressBar(activity, null, progressStyles[currentStyle]);
        // The spinner wraps its content and is centered over the full-size overlay.
        FrameLayout.LayoutParams progressBarLayoutParams =
                new FrameLayout.LayoutParams(-2 /*wrap content*/, -2 /*wrap content*/);
        progressBarLayoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressBarLayoutParams);
        progressBar.setBackground(new ColorDrawable(Color.TRANSPARENT));
        progressBar.setIndeterminate(true);

        // And overlay
        overlayView = new View(activity);
        FrameLayout.LayoutParams overlayLayoutParams =
                new FrameLayout.LayoutParams(-1 /*match parent*/, -1 /*match parent*/);
        overlayView.setLayoutParams(overlayLayoutParams);
        overlayView.setBackgroundColor(Color.TRANSPARENT);
        // The overlay takes focus so its key listener receives key events.
        overlayView.setFocusableInTouchMode(true);
        overlayView.requestFocus();
        // The overlay fills the parent and gets these listeners for touch and key input.
        overlayView.setOnTouchListener(new OverlayTouchListener());
        overlayView.setOnKeyListener(new OverlayKeyListener());

        // Add both to the viewGroup
        viewGroup.addView(overlayView);
        // The overlay is added first, so the spinner is drawn above it.
        viewGroup.addView(progressBar);
    }
}
