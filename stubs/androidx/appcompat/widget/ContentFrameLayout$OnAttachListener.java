// Stand-in for appcompat's ContentFrameLayout.OnAttachListener (appcompat can't be had: Google Maven only): UPCAWriter names it and
// implements none of its calls.
package androidx.appcompat.widget;

public interface ContentFrameLayout$OnAttachListener {
}
