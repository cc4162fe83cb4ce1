package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.banners.BannerView;

import java.util.HashMap;

public final class UnityAdapter extends EventPayload
{
	public final static String ACTIVITY_KEY_A = StringFog.decrypt("", "");
	public final static String ACTIVITY_KEY_B = StringFog.decrypt("", "");
	public final static String BANNER_KEY_A = StringFog.decrypt("", "");
	public final static String BANNER_KEY_B = StringFog.decrypt("", "");

    public UnityAdapter(String version) {
		super(version);
	}

	@Override
	public final HashMap createHandlers() {
		HashMap handlers = new HashMap();
		handlers.put(StringFog.decrypt("", ""), new UnityAdsAddListener());
		handlers.put(StringFog.decrypt("", ""), new UnityAdsRemoveListener());
		handlers.put(StringFog.decrypt("", ""), new UnityAdsSetListener());
		handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 6));
		handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 7));
		handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 10));
		handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 11));
		handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 18));
		return handlers;
	}
	
	@Override
	public final Class findClass(String key) {
		switch (key.hashCode()) {
			case 252148886: // ACTIVITY_KEY_A
				return key.equals(ACTIVITY_KEY_A) ? AdUnitActivity.class : null;
			case 961844241: // BANNER_KEY_A
				return key.equals(BANNER_KEY_A) ? BannerView.class : null;
			case 1067215379: // BANNER_KEY_B
				return key.equals(BANNER_KEY_B) ? BannerView.class : null;
			case 1531208100: // ACTIVITY_KEY_B
				return key.equals(ACTIVITY_KEY_B) ? AdUnitActivity.class : null;
			default:
				return null;
		}
	}
	
	@Override
	public final String computeName() {
		String raw = UnityAds.getVersion();
		return raw == null ? null : raw.split(StringFog.decrypt("", ""))[0];
	}
}
