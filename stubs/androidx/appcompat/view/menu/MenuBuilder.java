// Stand-in for appcompat's MenuBuilder (appcompat can't be had: Google Maven only): a menu that can be closed and can act on an item
// (open its submenu). The app builds no such menu, so a host subclasses it.
package androidx.appcompat.view.menu;

public abstract class MenuBuilder {
    public static final int FLAG_KEEP_OPEN_ON_SUBMENU_OPENED = 4;

    public abstract void close(boolean closeAllMenus);

    public abstract boolean performItemAction(MenuItemImpl item, int flags);
}
