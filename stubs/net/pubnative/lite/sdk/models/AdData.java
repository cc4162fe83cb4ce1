// Stand-in for Verve's HyBid AdData (an asset, meta entry or beacon of an ad; the ad network's SDK
// can't be had): named string fields; the URL, HTML and JS are the fields of those names.
package net.pubnative.lite.sdk.models;

import org.json.JSONObject;

public class AdData {
    final JSONObject data;

    public AdData(JSONObject data) {
        this.data = data;
    }

    public String getStringField(String name) {
        return data.optString(name, null);
    }

    public String getURL() {
        return getStringField("url");
    }

    public String getHtml() {
        return getStringField("html");
    }

    public String getJS() {
        return getStringField("js");
    }
}
