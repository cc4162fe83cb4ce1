package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide foreground / background lifecycle signal. Fires only when the
 * number of started activities crosses between zero and one, so switching
 * between activities of the same app does not fire onBackground.
 *
 * <h3>Install</h3>
 * Call {@link #install(Application)} once the Application context is known.
 * Idempotent; the callbacks register exactly once.
 */
public final class BugpunchAppLifecycle {

    private static final String TAG = "[Bugpunch.Lifecycle]";

    public interface Listener {
        void onForeground();
        void onBackground();
    }

    private static final BugpunchAppLifecycle sInstance = new BugpunchAppLifecycle();

    private final CopyOnWriteArrayList<Listener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * This starts as true, so nothing fires on the first start; a listener added before install
     * is told the app is in the foreground.
     */
    private volatile boolean mForeground = true;
    private boolean mInstalled;
    private int mResumedCount;

    /** Crumb every open/close of a Bugpunch-owned activity, identified by
     *  package. Third-party activities pass through silently. A breadcrumb
     *  failure is swallowed. */
    private static void crumbIfBugpunch(Activity a, String verb) {
        if (a == null) return;
        Class<?> c = a.getClass();
        String pkg = c.getName();
        // Only activities whose class name starts with the SDK package get a breadcrumb, so host
        // app screens are never recorded.
        if (!pkg.startsWith("au.com.elreza.bugpunch")) return;
        try {
            BugpunchLogReader.uiBreadcrumb(c.getSimpleName() + " " + verb);
        } catch (Throwable ignored) { }
    }

    public static BugpunchAppLifecycle getInstance() { return sInstance; }

    private BugpunchAppLifecycle() {}

    /**
     * Adds a listener that fires on every foreground/background transition.
     * Duplicate registration is a no-op.
     */
    public void addListener(Listener listener) {
        if (listener == null) return;
        // The contains check and the add are separate steps, so two threads adding the same
        // listener at once could both get through.
        if (mListeners.contains(listener)) return;
        mListeners.add(listener);
        // Fire once to the new listener so it knows the current state without
        // having to poll.
        try {
            // A new listener gets the current state once, right away, on the calling thread,
            // before any real transition reaches it.
            if (mForeground) listener.onForeground();
            else listener.onBackground();
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "initial fire", t);
        }
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    public boolean isForeground() { return mForeground; }

    /**
     * Registers the {@link Application.ActivityLifecycleCallbacks} listener.
     */
    public synchronized void install(Application app) {
        // The flag is checked and set under the instance lock, so the callbacks register at most
        // once even if install is called from several threads; a null app does not set the flag,
        // so a later call can still install.
        if (mInstalled || app == null) return;
        mInstalled = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {
                // Lifecycle callbacks run on the main thread, which is why the count is not
                // synchronised. Foreground fires only when the count goes from 0 to 1. The
                // next activity starts before the previous one stops, so switching screens
                // never lets the count reach zero.
                mResumedCount++;
                if (mResumedCount == 1) setForeground(true);
            }
            @Override public void onActivityResumed(Activity a) {
                crumbIfBugpunch(a, "opened");
            }
            @Override public void onActivityPaused(Activity a) {
                crumbIfBugpunch(a, "closed");
            }
            @Override public void onActivityStopped(Activity a) {
                mResumedCount--;
                // The count is clamped to zero so a stop with no matching start, such as one
                // from an activity started before install, cannot drive it negative and delay the
                // next foreground.
                if (mResumedCount <= 0) {
                    mResumedCount = 0;
                    setForeground(false);
                }
            }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle out) {}
            @Override public void onActivityDestroyed(Activity a) {}
        });
        BugpunchLog.i(TAG, "installed");
    }

    private void setForeground(boolean value) {
        // Repeated values are ignored, so listeners and the timeline only see real changes of
        // state.
        if (value == mForeground) return;
        mForeground = value;
        BugpunchLog.i(TAG, value ? "→ foreground" : "→ background");
        // Record the lifecycle transition on the events timeline and emit a
        // UI breadcrumb.
        String state = value ? "foreground" : "background";
        BugpunchInput.pushCustom(System.currentTimeMillis(), "lifecycle", state,
                BugpunchRuntime.getMetadata("scene"));
        try {
            BugpunchLogReader.uiBreadcrumb("app " + state);
        } catch (Throwable ignored) { /* breadcrumb must never break lifecycle */ }
        // Each listener is isolated in its own try, so one that throws does not stop the others;
        // the list is copy-on-write, so listeners may be added or removed during this loop.
        for (Listener l : mListeners) {
            try { if (value) l.onForeground(); else l.onBackground(); }
            catch (Throwable t) { BugpunchLog.w(TAG, "listener", t); }
        }
    }
}
