// Stand-in for appcompat's CascadingMenuPopup (appcompat can't be had: Google Maven only): the menus it shows, one under another, and
// the handler that runs its hover callbacks.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingMenuPopup {
    public final Handler mSubMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<CascadingMenuPopup$CascadingMenuInfo> mShowingMenus = new ArrayList<>();
}
