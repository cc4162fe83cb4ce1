/*
 * Tracks whether the app is in the foreground from activity start and stop callbacks, and forwards
 * each change to an overridable hook and then to the listener in c_3. Field b keeps the last known
 * state. A start always means foreground. A stop asks the system for the process importance and
 * falls back to the visibility check the subclass supplies. The other lifecycle callbacks do
 * nothing.
 */
package com.iab.omid.library.unity3d.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzfwl;

// Id 0 selects the variant that notifies a d$a listener, any other id the one that notifies a zzfwl listener
public class d implements Application.ActivityLifecycleCallbacks {
    /**
     * Last known foreground state; false until the first start callback.
     */
    public boolean b;
    /**
     * While false, changes are still recorded in b, but neither the hook nor the listener is told.
     */
    public boolean a;
    public final int $r8$classId;
    /**
     * Listener, cast to d$a for id 0 and to zzfwl otherwise; null skips the notification.
     */
    public Object c_3;

    public d(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch(this.$r8$classId) {
            case 0:
                // Only a start that follows a background state reports; further starts while
                // already in front do nothing.
                if (!this.b) {
                    this.b = true;
                    if (this.a) {
                        // The hook runs before the listener, so subclass work such as sending
                        // state to sessions happens first.
                        this.b(true);
                        d$a block = (d$a)this.c_3;
                        if (block != null) {
                            block.a(true);
                        }
                    }
                }
                return;
            default:
                if (!this.b) {
                    this.b = true;
                    if (this.a) {
                        this.zzc(true);
                        zzfwl block = (zzfwl)this.c_3;
                        if (block != null) {
                            block.zzd(true);
                        }
                    }
                }

                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch(this.$r8$classId) {
            case 0:
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                boolean isForeground = info.importance == 100 || d();
                // Reports only a real change: stopping one activity while another session view
                // still has focus keeps b true and notifies no one.
                if (this.b != isForeground) {
                    this.b = isForeground;
                    if (this.a) {
                        this.b(isForeground);
                        d$a block = (d$a)this.c_3;
                        if (block != null) {
                            block.a(isForeground);
                        }
                    }
                }
                return;
            // Same steps as case 0, with zzb as the visibility check, zzc as the hook and zzfwl as
            // the listener.
            default:
                ActivityManager.RunningAppProcessInfo act = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(act);
                boolean foreground = act.importance == 100 || zzb();
                if (this.b != foreground) {
                    this.b = foreground;
                    if (this.a) {
                        this.zzc(foreground);
                        zzfwl block = (zzfwl)this.c_3;
                        if (block != null) {
                            block.zzd(foreground);
                        }
                    }
                }
        }
    }

    private void onActivityCreated$com$google$android$gms$internal$ads$zzfwm(Activity activity, Bundle bundle) {
    }

    private void onActivityCreated$com$iab$omid$library$unity3d$internal$d(Activity activity, Bundle bundle) {
    }

    private void onActivityDestroyed$com$google$android$gms$internal$ads$zzfwm(Activity activity) {
    }

    private void onActivityDestroyed$com$iab$omid$library$unity3d$internal$d(Activity activity) {
    }

    private void onActivityPaused$com$google$android$gms$internal$ads$zzfwm(Activity activity) {
    }

    private void onActivityPaused$com$iab$omid$library$unity3d$internal$d(Activity activity) {
    }

    private void onActivityResumed$com$google$android$gms$internal$ads$zzfwm(Activity activity) {

    }

    private void onActivityResumed$com$iab$omid$library$unity3d$internal$d(Activity activity) {
    }

    private void onActivitySaveInstanceState$com$google$android$gms$internal$ads$zzfwm(Activity activity, Bundle bundle) {
    }

    private void onActivitySaveInstanceState$com$iab$omid$library$unity3d$internal$d(Activity activity, Bundle bundle) {
    }

    /**
     * Hook for the non-zero id; empty here, so nothing extra happens unless a subclass overrides
     * it.
     */
    public void zzc(boolean foreground) {
    }

    /**
     * Hook for id 0; the b subclass overrides it to push the state to session web views.
     */
    public void b(boolean foreground) {
    }

    /**
     * The default check reports nothing visible, so a stop then depends only on the process
     * importance.
     */
    public boolean d() {
        return false;
    }

    public boolean zzb() {
        return false;
    }
}
