// The ad-quality SDK's own holder under a borrowed name (not WorkManager's): the application context
// that an event sink's deferred flusher is given.
package androidx.work.impl;

import android.content.Context;

public final class WorkDatabase$1 {
    public final Context context;

    public WorkDatabase$1(Context context) {
        this.context = context;
    }
}
