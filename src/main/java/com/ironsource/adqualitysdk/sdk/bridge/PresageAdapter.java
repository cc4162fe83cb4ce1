package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;

public final class PresageAdapter extends EventPayload {
    public static final String ADAPTER_KEY_ONE = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_TWO = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_THREE = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_ACTIVITY_KEY = StringFog.decrypt("", "");
    public static final String CORE_INTERSTITIAL_ACTIVITY_KEY = StringFog.decrypt("", "");
    public static final String UI_INTERSTITIAL_ACTIVITY_KEY = StringFog.decrypt("", "");
    public static final String UI_INTERSTITIAL_ACTIVITY_ALT_KEY = StringFog.decrypt("", "");
    public static final String OGURY_SDK_KEY = StringFog.decrypt("", "");
    public static final String PRESAGE_KEY = StringFog.decrypt("", "");
    public static final String PRESAGE_SDK_KEY = StringFog.decrypt("", "");
    public static final String PRESAGE_INTERSTITIAL_KEY = StringFog.decrypt("", "");
    public static final String PRESAGE_INTERSTITIAL_CALLBACK_KEY = StringFog.decrypt("", "");
    public static final String PRESAGE_OPTIN_VIDEO_KEY = StringFog.decrypt("", "");
    public static final String PRESAGE_OPTIN_VIDEO_CALLBACK_KEY = StringFog.decrypt("", "");
    public static final String REWARD_ITEM_KEY = StringFog.decrypt("", "");
    public static final String AD_CONFIG_KEY = StringFog.decrypt("", "");

    public PresageAdapter(String str) {
        super(str);
    }

    @Override
    public final String getDisplayName() {
        try {
            return (String) Class.forName(StringFog.decrypt("", ""))
                    .getMethod(StringFog.decrypt("", ""))
                    .invoke(null);
        } catch (Exception ex) {
            String version = null;
            try {
                version = PresageSdk.getAdsSdkVersion();
            } catch (Throwable th) {
            }
            return version;
        }
    }

    @Override
    public final String computeName() {
        String displayName = getDisplayName();
        if (displayName != null) {
            return displayName.split(StringFog.decrypt("", ""))[0];
        }
        return null;
    }

    @Override
    public final Class findClass(String str) {
        switch (str.hashCode()) {
            case -938422005:
                if (str.equals(PRESAGE_SDK_KEY)) {
                    return PresageSdk.class;
                }
                break;
            case -126768170:
                if (str.equals(INTERSTITIAL_ACTIVITY_KEY)) {
                    return InterstitialActivity.class;
                }
                break;
            case 76142724:
                if (str.equals(OGURY_SDK_KEY)) {
                    return Ogury.class;
                }
                break;
            case 698887547:
                if (str.equals(PRESAGE_INTERSTITIAL_KEY)) {
                    return PresageInterstitial.class;
                }
                break;
            case 1067648736:
                if (str.equals(PRESAGE_INTERSTITIAL_CALLBACK_KEY)) {
                    return PresageInterstitialCallback.class;
                }
                break;
            case 1346371759:
                if (str.equals(PRESAGE_KEY)) {
                    return Presage.class;
                }
                break;
            case 1871097647:
                if (str.equals(UI_INTERSTITIAL_ACTIVITY_ALT_KEY)) {
                    return io.presage.interstitial.ui.InterstitialActivity.class;
                }
                break;
            case 2109755994:
                if (str.equals(UI_INTERSTITIAL_ACTIVITY_KEY)) {
                    return io.presage.interstitial.ui.InterstitialActivity.class;
                }
                break;
            case 2128976055:
                if (str.equals(PRESAGE_OPTIN_VIDEO_CALLBACK_KEY)) {
                    return PresageOptinVideoCallback.class;
                }
                break;
            case -2101347995:
                if (str.equals(AD_CONFIG_KEY)) {
                    return AdConfig.class;
                }
                break;
            case -1907784110:
                if (str.equals(PRESAGE_OPTIN_VIDEO_KEY)) {
                    return PresageOptinVideo.class;
                }
                break;
            case -1704786309:
                if (str.equals(CORE_INTERSTITIAL_ACTIVITY_KEY)) {
                    return InterstitialActivity.class;
                }
                break;
            case -610604286:
                if (str.equals(REWARD_ITEM_KEY)) {
                    return RewardItem.class;
                }
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public final HashMap createHandlers() {
        HashMap map = new HashMap();
        PresageInstanceGetter presageInstanceGetter = new PresageInstanceGetter();
        map.put(ADAPTER_KEY_ONE, presageInstanceGetter);
        InterstitialCallbackSetter interstitialCallbackSetter = new InterstitialCallbackSetter();
        map.put(ADAPTER_KEY_TWO, interstitialCallbackSetter);
        OptinVideoCommandHandler optinVideoCommandHandler = new OptinVideoCommandHandler();
        map.put(ADAPTER_KEY_THREE, optinVideoCommandHandler);
        return map;
    }
}
