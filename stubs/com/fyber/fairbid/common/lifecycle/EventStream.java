// Stand-in for DT Exchange (FairBid)'s EventStream (the ad network's SDK can't be had): the SDK only names it.
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}
