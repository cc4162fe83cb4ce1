// Stand-in for androidx.core's ContextCompat (androidx.core can't be had): the permission check of
// this process, from the framework's Context.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
