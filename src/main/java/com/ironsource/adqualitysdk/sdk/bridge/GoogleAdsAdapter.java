package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class GoogleAdsAdapter extends BaseAdapter {
    public static final String VERSION_INFO_CLASS_KEY = StringFog.decrypt("", "");

    public GoogleAdsAdapter(String str) {
        super(str);
    }

    @Override
    public final String computeName() {
        return MobileAds.getVersion().toString();
    }

    @Override
    public final Class findClass(String str) {
        if (str.hashCode() == -1938329210 && str.equals(VERSION_INFO_CLASS_KEY)) {
            return VersionInfo.class;
        }
        return super.findClass(str);
    }
}
