/*
 * Sets the BidMachine listener given as the second script argument on the banner view given as the
 * first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BannerViewListenerSetter implements ResultExtractor {
    @Override
    public final Object call(final ArrayList args, final Headers.Builder builder) {
        final BannerView view = (BannerView)args.get(0);
        final BannerListener listener = (BannerListener)args.get(1);
        // Returns null. Wrong types, or fewer than two arguments, throw before the listener is
        // set.
        view.setListener(listener);
        return null;
    }
}
