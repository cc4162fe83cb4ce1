// Stand-in for appcompat's MenuItemImpl (appcompat can't be had: Google Maven only): whether an item is enabled and has a submenu.
package androidx.appcompat.view.menu;

public abstract class MenuItemImpl {
    public abstract boolean isEnabled();

    public abstract boolean hasSubMenu();
}
