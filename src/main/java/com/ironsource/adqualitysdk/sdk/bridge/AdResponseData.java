package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdResponseData
{
    public ISAdQualityAdType adType;
    public final String clickUrl;
    public final JSONObject extras;
    public final String id;
    public final String impressionUrl;
    public final ArrayList trackingUrls;

    static
    {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
    
    public AdResponseData(final JSONObject jsonObject) {
        this.adType = ISAdQualityAdType.UNKNOWN;
        this.id = KeyNormalizer.normalize(jsonObject.optString(StringFog.decrypt("", "")));
        final String normalize = KeyNormalizer.normalize(jsonObject.optString(StringFog.decrypt("", "")));
        if (!TextUtils.isEmpty(normalize)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(normalize));
        }
        this.extras = jsonObject.optJSONObject(StringFog.decrypt("", ""));
        final String decrypt = StringFog.decrypt("", "");
        final ArrayList trackingUrls = new ArrayList();
        final String tag = JsonUtils.TAG;
        final JSONArray array = jsonObject.optJSONArray(decrypt);
        if (array != null) {
            this.trackingUrls = JsonUtils.toNonNullList(array);
        }
        else {
            this.trackingUrls = trackingUrls;
        }
        this.clickUrl = KeyNormalizer.normalize(jsonObject.optString(StringFog.decrypt("", "")));
        this.impressionUrl = KeyNormalizer.normalize(jsonObject.optString(StringFog.decrypt("", "")));
    }
}
