// Stand-in for Amazon Publisher Services' DTBFetchManager (a bid fetch manager; the ad network's
// SDK can't be had): the code only casts to it, so it is empty.
package com.amazon.device.ads;

public class DTBFetchManager {
}
