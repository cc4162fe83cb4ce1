/*
 * Extends BaseAdapter for Google Mobile Ads' older SDK. computeName reads the version from a
 * static field of MobileAds by reflection. createHandlers starts from the base's map and adds the
 * older views' handlers to it. findClass is not overridden here, so class lookup is whatever
 * BaseAdapter does.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

// Google Mobile Ads' older SDK: the base's handlers and those of its older views (unified, app-install and content native ads, publisher views, rewarded video).
public final class MobileAdsLegacyAdapter extends BaseAdapter {

    public MobileAdsLegacyAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        // Any reflection or linkage failure, including MobileAds being absent at run time, is
        // caught and yields null rather than propagating.
        try {
            return (String) MobileAds.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // The base's map is taken first so its handlers are kept. The thirty-six puts below add to
        // it, and any key equal to one of the base's replaces that base handler.
        HashMap handlers = super.createHandlers();
        // Each put creates a new handler instance, so maps from separate calls share no handler
        // objects.
        handlers.put(StringFog.decrypt("", ""), new AdListenerExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdListenerSetter());
        handlers.put(StringFog.decrypt("", ""), new AdMetadataProvider());
        handlers.put(StringFog.decrypt("", ""), new AdSizeExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdUnitIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdViewVideoControllerGetter());
        handlers.put(StringFog.decrypt("", ""), new AdvertiserViewExtractor());
        handlers.put(StringFog.decrypt("", ""), new BodyViewGetter());
        handlers.put(StringFog.decrypt("", ""), new BodyViewProvider());
        handlers.put(StringFog.decrypt("", ""), new CallToActionExtractor());
        handlers.put(StringFog.decrypt("", ""), new CallToActionGetter());
        handlers.put(StringFog.decrypt("", ""), new GetCallToActionViewHandler());
        handlers.put(StringFog.decrypt("", ""), new HeadlineViewGetter());
        handlers.put(StringFog.decrypt("", ""), new HeadlineViewProvider());
        handlers.put(StringFog.decrypt("", ""), new IconViewGetter());
        handlers.put(StringFog.decrypt("", ""), new IconViewProvider());
        handlers.put(StringFog.decrypt("", ""), new ImageViewExtractor());
        handlers.put(StringFog.decrypt("", ""), new ImageViewGetter());
        handlers.put(StringFog.decrypt("", ""), new MediaViewExtractor());
        handlers.put(StringFog.decrypt("", ""), new MediaViewHandler());
        handlers.put(StringFog.decrypt("", ""), new NativeAdvertiserViewGetter());
        handlers.put(StringFog.decrypt("", ""), new NativeBodyViewProvider());
        handlers.put(StringFog.decrypt("", ""), new NativeHeadlineGetter());
        handlers.put(StringFog.decrypt("", ""), new NativeImageViewGetter());
        handlers.put(StringFog.decrypt("", ""), new NativeLogoViewGetter());
        handlers.put(StringFog.decrypt("", ""), new NativeMediaViewGetter());
        handlers.put(StringFog.decrypt("", ""), new PriceViewExtractor());
        handlers.put(StringFog.decrypt("", ""), new PriceViewHandler());
        handlers.put(StringFog.decrypt("", ""), new RewardAmountGetter());
        handlers.put(StringFog.decrypt("", ""), new RewardItemTypeHandler());
        handlers.put(StringFog.decrypt("", ""), new RewardedListenerGetter());
        handlers.put(StringFog.decrypt("", ""), new StarRatingViewExtractor());
        handlers.put(StringFog.decrypt("", ""), new StarRatingViewHandler());
        handlers.put(StringFog.decrypt("", ""), new StoreViewExtractor());
        handlers.put(StringFog.decrypt("", ""), new StoreViewHandler());
        handlers.put(StringFog.decrypt("", ""), new VideoControllerExtractor());
        // The returned map is the one the base created, now holding both sets of handlers.
        return handlers;
    }
}
