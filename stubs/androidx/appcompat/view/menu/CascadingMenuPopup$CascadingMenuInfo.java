// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (appcompat can't be had: Google Maven only): one shown menu.
package androidx.appcompat.view.menu;

public class CascadingMenuPopup$CascadingMenuInfo {
    public final MenuBuilder menu;

    public CascadingMenuPopup$CascadingMenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
