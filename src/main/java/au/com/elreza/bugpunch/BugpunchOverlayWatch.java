/*
 * Keeps a name-keyed set of overlay views and, once per Application, registers lifecycle
 * callbacks. On every activity resume, these callbacks post one BugpunchChatViewRunnable40 per
 * watched overlay to the main looper. moveOverlayToFrontActivity reparents an overlay into the
 * resumed activity's decor view, detaching it from its old ViewGroup first. The map and the
 * registered Application are static state shared by all callers.
 */
package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the SDK's floating overlays (each under a name) on the screen in front: when another
 * activity resumes, each watched overlay moves into its window.
 */
public final class BugpunchOverlayWatch {
    private static final String TAG = "[Bugpunch.OverlayWatch]";
    /**
     * Insertion-ordered, so resume posts follow the order in which names were first watched;
     * watching an existing name again replaces its view but keeps its place.
     */
    private static final Map<String, View> WATCHED = new LinkedHashMap<>();
    private static Application sApp;

    private BugpunchOverlayWatch() {}

    /** Main thread. */
    static void watch(View overlay, String name) {
        WATCHED.put(name, overlay);
        Application app = (Application) overlay.getContext().getApplicationContext();
        // Callbacks are registered once per Application; later calls only add to the map, which
        // the registered callback reads at each resume.
        if (sApp == app) return;
        sApp = app;
        final Handler ui = new Handler(Looper.getMainLooper());
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {
                // Posting defers the work to a later turn of the main looper instead of running it
                // inside the resume callback.
                for (Map.Entry<String, View> e : WATCHED.entrySet()) ui.post(new BugpunchChatViewRunnable40(6, e.getValue(), e.getKey()));
            }
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle out) {}
            @Override public void onActivityDestroyed(Activity a) {}
        });
    }

    /** Move the overlay into the window in front, unless it is there already. */
    static void moveOverlayToFrontActivity(View overlay, String name) {
        Activity front = BugpunchRuntime.getResumedActivity();
        // With no resumed activity, or one that is finishing, the overlay stays where it is.
        if (front == null || front.isFinishing()) return;
        ViewGroup decor = (ViewGroup) front.getWindow().getDecorView();
        if (overlay.getParent() == decor) return;
        // A view has at most one parent, and addView throws if the overlay is still attached
        // elsewhere, so it is detached first.
        if (overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
        decor.addView(overlay);
        BugpunchLog.d(TAG, name + " follows " + front.getClass().getSimpleName());
    }
}
