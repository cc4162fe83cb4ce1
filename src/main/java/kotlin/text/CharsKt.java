// The ad-quality SDK's own holder under a borrowed name (not Kotlin's CharsKt): the last HDMI audio
// plug state that SystemEventReceiver saw, 1 unplugged, 2 plugged, 0 none seen yet.
package kotlin.text;

public final class CharsKt {
    public static int a;
}
