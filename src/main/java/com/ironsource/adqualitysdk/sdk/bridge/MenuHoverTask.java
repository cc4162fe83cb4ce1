package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.appcompat.view.menu.CascadingMenuPopup$CascadingMenuInfo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.google.zxing.oned.UPCAWriter;

// Posted by the cascading menu's hover listener (UPCAWriter) 200 ms after an item is hovered: the
// menu shown after the hovered one closes, and the hovered item opens its submenu.
public final class MenuHoverTask implements Runnable {
    public final UPCAWriter listener;
    public final CascadingMenuPopup$CascadingMenuInfo nextInfo;
    public final MenuItemImpl item;
    public final MenuBuilder menu;
    public final int classId;

    public MenuHoverTask(UPCAWriter listener, CascadingMenuPopup$CascadingMenuInfo nextInfo, MenuItemImpl item, MenuBuilder menu, int classId) {
        this.listener = listener;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.classId = classId;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
