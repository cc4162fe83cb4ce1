package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.Tapjoy;
import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class AdapterFactory extends EventSource
{
	public final int classId;

	public AdapterFactory(int classId) {
		this.classId = classId;
	}
	
	@Override
	public final EventPayload createHandler()
	{
		switch (classId) {
			case 0: return new UnityAdapter(StringFog.decrypt("", ""));
			case 1: return new UnityServicesAdapter(StringFog.decrypt("", ""));
			case 2: return new WebBridgeHandler(StringFog.decrypt("", ""));
			case 3: return new SecureWebBridgeHandler(StringFog.decrypt("", ""));
			case 4: return new InterstitialBridge(StringFog.decrypt("", ""));
			case 5: return new NullLookup(StringFog.decrypt("", ""));
			case 6: return createAdMob();
			case 7: return new AppLovinAdapter(StringFog.decrypt("", ""));
			default: return new TapjoyAdapter(StringFog.decrypt("", ""));
		}
    }

	@Override
	public final Class getSdkClass() throws ClassNotFoundException
	{
		switch (classId) {
			case 0:
				if (ClassRegistry.canLoad(new AdapterFactory(1)))
					throw new ClassNotFoundException();
				return AdUnitActivity.class;
			case 1:
				return UnityServices.class;
			case 2:
			case 3:
			case 4:
			case 5:
				return IronSourceAdQuality.class;
			case 6:
				if (ClassRegistry.canLoad(new MobileAdsProbe()))
					throw new ClassNotFoundException();
				return MobileAds.class;

			case 7:
				return AppLovinSdk.class;
			default:
				return Tapjoy.class;
		}
	}

	@Override
	public final String getId()
	{
		switch (classId) {
			case 0: return ClassRegistry.canLoad(new AdapterFactory(1)) ? null : StringFog.decrypt("", "");
			case 1: return StringFog.decrypt("", "");
			case 2: return StringFog.decrypt("", "");
			case 3: return StringFog.decrypt("", "");
			case 4: return StringFog.decrypt("", "");
			case 5: return StringFog.decrypt("", "");
			case 6:
				return ClassRegistry.canLoad(new MobileAdsProbe()) ? null : StringFog.decrypt("", "");
			case 7:
				return StringFog.decrypt("", "");
			default:
				return StringFog.decrypt("", "");
		}
	}

	@Override
	public final String getName()
	{
		switch (classId) {
			case 0: return StringFog.decrypt("", "");
			case 1: return StringFog.decrypt("", "");
			case 2: return StringFog.decrypt("", "");
			case 3: return StringFog.decrypt("", "");
			case 4: return StringFog.decrypt("", "");
			case 5: return StringFog.decrypt("", "");
			case 6:
				return StringFog.decrypt("", "");
			case 7:
				return StringFog.decrypt("", "");
			default:
				return StringFog.decrypt("", "");
		}
	}

	private static EventPayload createAdMob()
	{
		// Falls back to the legacy adapter when the class lookup fails
		try {		
			if (StringUtils.class.getName().equals("com.ironsource.adqualitysdk.sdk.i.Prode"))
				Class.forName(StringFog.decrypt("", ""));
		}
		catch (Throwable e) {
			return new MobileAdsLegacyAdapter(StringFog.decrypt("", ""));
		}
		
		return new GoogleAdsAdapter(StringFog.decrypt("", ""));
	}
}
