// Stand-in for Verve's HyBid VideoAdListener (a video ad's callbacks; the ad network's SDK can't be
// had): the code only extends it and hands it on, so it is empty.
package net.pubnative.lite.sdk.vpaid;

public class VideoAdListener {
}
