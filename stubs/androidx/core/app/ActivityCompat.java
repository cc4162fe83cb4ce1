// Stand-in for androidx.core's ActivityCompat (androidx.core can't be had): hands the runtime
// permission request on to the framework's Activity.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
