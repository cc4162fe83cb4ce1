// Stand-in for Meta Audience Network's AudienceNetworkActivity (the ad network's SDK can't be had): the SDK only names it.
package com.facebook.ads;

public class AudienceNetworkActivity {
}
