// Stand-in for appcompat's ViewUtils (appcompat can't be had: Google Maven only): whether a view
// lays out right to left.
package androidx.appcompat.widget;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
