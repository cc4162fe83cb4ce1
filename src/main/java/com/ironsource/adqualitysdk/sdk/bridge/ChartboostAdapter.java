package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.CBImpressionActivity;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostActivity;
import com.chartboost.sdk.InPlay.CBInPlay;
import com.chartboost.sdk.Networking.requests.models.MediationModel;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.DismissibleAdCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.callbacks.StartCallback;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class ChartboostAdapter extends EventPayload {

	public static final String resetCommandName = StringFog.decrypt("", "");

	public static final String setDelegateName = StringFog.decrypt("", "");

	public static final String delegateExtractorName = StringFog.decrypt("", "");

	public static final String defaultValueName = StringFog.decrypt("", "");

	public static final String impressionIdName = StringFog.decrypt("", "");

	public static final String webViewName = StringFog.decrypt("", "");

	public static final String locationName = StringFog.decrypt("", "");

	public static final String appNameName = StringFog.decrypt("", "");

	public static final String delegateCheckName = StringFog.decrypt("", "");

	public static final String chartboostActivityName = StringFog.decrypt("", "");

	public static final String cbImpressionActivityName = StringFog.decrypt("", "");

	public static final String chartboostName = StringFog.decrypt("", "");

	public static final String cbInPlayName = StringFog.decrypt("", "");

	public static final String cbMediationName = StringFog.decrypt("", "");

	public static final String mediationModelName = StringFog.decrypt("", "");

	public static final String adapterModelName = StringFog.decrypt("", "");

	public static final String legacyImpressionActivityName = StringFog.decrypt("", "");

	public static final String legacyImpressionActivityAltName = StringFog.decrypt("",
			"");

	public static final String adName = StringFog.decrypt("", "");

	public static final String interstitialName = StringFog.decrypt("", "");

	public static final String rewardedName = StringFog.decrypt("", "");

	public static final String adCallbackName = StringFog.decrypt("", "");

	public static final String dismissibleAdCallbackName = StringFog.decrypt("", "");

	public static final String interstitialCallbackName = StringFog.decrypt("", "");

	public static final String rewardedCallbackName = StringFog.decrypt("", "");

	public static final String startCallbackName = StringFog.decrypt("", "");

	public static final String viewImpressionActivityName = StringFog.decrypt("", "");

	public static final String viewImpressionActivityAltName = StringFog.decrypt("",
			"");

	@Override
	public final HashMap createHandlers() {
		HashMap hashMap = new HashMap();
		ChartboostDelegateReset chartboostDelegateReset = new ChartboostDelegateReset();
		hashMap.put(resetCommandName, chartboostDelegateReset);
		ChartboostDelegateExtractor chartboostDelegateExtractor = new ChartboostDelegateExtractor();
		hashMap.put(delegateExtractorName, chartboostDelegateExtractor);
		DefaultValueProvider defaultValueProvider = new DefaultValueProvider();
		hashMap.put(defaultValueName, defaultValueProvider);
		ChartboostDelegateGetter impressionIdExtractor = new ChartboostDelegateGetter();
		hashMap.put(impressionIdName, impressionIdExtractor);
		SetChartboostDelegateHandler setChartboostDelegateHandler = new SetChartboostDelegateHandler();
		hashMap.put(setDelegateName, setChartboostDelegateHandler);
		WebViewEnabledProvider webViewEnabledProvider = new WebViewEnabledProvider();
		hashMap.put(webViewName, webViewEnabledProvider);
		LocationExtractor locationExtractor = new LocationExtractor();
		hashMap.put(locationName, locationExtractor);
		AppNameExtractor appNameExtractor = new AppNameExtractor();
		hashMap.put(appNameName, appNameExtractor);
		ChartboostDelegateCheck chartboostDelegateCheck = new ChartboostDelegateCheck();
		hashMap.put(delegateCheckName, chartboostDelegateCheck);
		return hashMap;
	}

	public ChartboostAdapter(String str) {
		super(str);
	}

	@Override
	public final Class findClass(String str) {
		int index;
		switch (str.hashCode()) {
			case -1602236458:
				index = str.equals(adapterModelName) ? 6 : -1;
				break;
			case -1251618628:
				index = str.equals(viewImpressionActivityName) ? 17 : -1;
				break;
			case -921117961:
				index = str.equals(cbImpressionActivityName) ? 1 : -1;
				break;
			case -869710636:
				index = str.equals(chartboostActivityName) ? 0 : -1;
				break;
			case -513187163:
				index = str.equals(chartboostName) ? 2 : -1;
				break;
			case -416101408:
				index = str.equals(legacyImpressionActivityName) ? 7 : -1;
				break;
			case -371244199:
				index = str.equals(cbMediationName) ? 4 : -1;
				break;
			case -352872024:
				index = str.equals(adCallbackName) ? 12 : -1;
				break;
			case -305846637:
				index = str.equals(rewardedCallbackName) ? 15 : -1;
				break;
			case -221039695:
				index = str.equals(interstitialCallbackName) ? 14 : -1;
				break;
			case -174936018:
				index = str.equals(rewardedName) ? 11 : -1;
				break;
			case 2115:
				index = str.equals(adName) ? 9 : -1;
				break;
			case 296803428:
				index = str.equals(dismissibleAdCallbackName) ? 13 : -1;
				break;
			case 544981520:
				index = str.equals(viewImpressionActivityAltName) ? 18 : -1;
				break;
			case 604162924:
				index = str.equals(legacyImpressionActivityAltName) ? 8 : -1;
				break;
			case 650412337:
				index = str.equals(mediationModelName) ? 5 : -1;
				break;
			case 753858215:
				index = str.equals(startCallbackName) ? 16 : -1;
				break;
			case 769047372:
				index = str.equals(interstitialName) ? 10 : -1;
				break;
			case 1443881784:
				index = str.equals(cbInPlayName) ? 3 : -1;
				break;
			default:
				index = -1;
				break;
		}
		switch (index) {
			case 0:
				return ChartboostActivity.class;
			case 1:
				return CBImpressionActivity.class;
			case 2:
				return Chartboost.class;
			case 3:
				return CBInPlay.class;
			case 4:
				return Chartboost.CBMediation.class;
			case 5:
				return MediationModel.class;
			case 6:
				return ChartboostDelegateWrapper.class;
			case 7:
			case 8:
				return com.chartboost.sdk.legacy.CBImpressionActivity.class;
			case 9:
				return Ad.class;
			case 10:
				return Interstitial.class;
			case 11:
				return Rewarded.class;
			case 12:
				return AdCallback.class;
			case 13:
				return DismissibleAdCallback.class;
			case 14:
				return InterstitialCallback.class;
			case 15:
				return RewardedCallback.class;
			case 16:
				return StartCallback.class;
			case 17:
			case 18:
				return com.chartboost.sdk.view.CBImpressionActivity.class;
			default:
				return null;
		}
	}

	@Override
	public final String computeName() {
		try {
			return Chartboost.getSDKVersion();
		} catch (Error error) {
			return StringFog.decrypt("", "");
		}
	}
}
