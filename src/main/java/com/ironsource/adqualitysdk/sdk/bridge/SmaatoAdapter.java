package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.smaato.sdk.core.SmaatoSdk;

import java.util.HashMap;

// Smaato's registry: the handlers that the scripts call on its SDK, by name.
public final class SmaatoAdapter extends EventPayload {

    public SmaatoAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        try {
            return (String) SmaatoSdk.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new BannerAdSpaceIdHandler());
        handlers.put(StringFog.decrypt("", ""), new AdResponseClickTrackingUrlsExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdResponseRichMediaExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdResponseVastExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdSpaceIdGetter());
        handlers.put(StringFog.decrypt("", ""), new AddStateListenerOp());
        handlers.put(StringFog.decrypt("", ""), new ApiResponseBodyGetter());
        handlers.put(StringFog.decrypt("", ""), new ClickUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new CreativeIdExtractor3());
        handlers.put(StringFog.decrypt("", ""), new CreativeIdReader());
        handlers.put(StringFog.decrypt("", ""), new ImageUrlExtractor2());
        handlers.put(StringFog.decrypt("", ""), new ImpressionUrlExtractor());
        handlers.put(StringFog.decrypt("", ""), new InterstitialListenerBinder());
        handlers.put(StringFog.decrypt("", ""), new SessionIdExtractor2());
        handlers.put(StringFog.decrypt("", ""), new SmaatoPublisherIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new CreativeIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new EventListenerBinder());
        handlers.put(StringFog.decrypt("", ""), new InterstitialSpaceExtractor());
        handlers.put(StringFog.decrypt("", ""), new SessionIdExtractor());
        handlers.put(StringFog.decrypt("", ""), new RewardedEventListenerSetter());
        handlers.put(StringFog.decrypt("", ""), new RichMediaContentExtractor());
        handlers.put(StringFog.decrypt("", ""), new AdIdGetter());
        handlers.put(StringFog.decrypt("", ""), new ClickThroughExtractor());
        handlers.put(StringFog.decrypt("", ""), new ClickTrackingsGetter());
        handlers.put(StringFog.decrypt("", ""), new CompanionClickThroughReader());
        handlers.put(StringFog.decrypt("", ""), new CompanionExtractor());
        handlers.put(StringFog.decrypt("", ""), new IdGetter());
        handlers.put(StringFog.decrypt("", ""), new ResourceDataExtractor());
        handlers.put(StringFog.decrypt("", ""), new ScenarioCreativeDataGetter());
        handlers.put(StringFog.decrypt("", ""), new ScenarioExtractor());
        handlers.put(StringFog.decrypt("", ""), new StaticResourceUriExtractor());
        handlers.put(StringFog.decrypt("", ""), new StaticResourcesExtractor());
        handlers.put(StringFog.decrypt("", ""), new UriGetter());
        handlers.put(StringFog.decrypt("", ""), new VastMediaFileGetter());
        handlers.put(StringFog.decrypt("", ""), new VideoClicksExtractor());
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
