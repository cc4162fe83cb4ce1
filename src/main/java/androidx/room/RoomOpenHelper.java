// The ad-quality SDK's own reflection tools under a borrowed name (not Room's): one shared instance
// (ｋ, made on first use, dropped at shutdown) with the object-graph search (mDelegate) and the
// field finder (mConfiguration) that the scripts' handlers use.
package androidx.room;

import androidx.core.util.AtomicFile;

import kotlin.text.MatcherMatchResult;

public final class RoomOpenHelper {
    public static RoomOpenHelper ｋ;
    public final Object mDelegate = new MatcherMatchResult(14);
    public final Object mConfiguration = new AtomicFile();

    public static RoomOpenHelper getInstance() {
        synchronized (RoomOpenHelper.class) {
            if (ｋ == null) {
                ｋ = new RoomOpenHelper();
            }
            return ｋ;
        }
    }
}
