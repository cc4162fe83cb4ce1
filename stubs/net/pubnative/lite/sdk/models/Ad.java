// Stand-in for Verve's HyBid Ad (a served ad; the ad network's SDK can't be had): holds the values
// it is made with; assets and meta entries are found by type, beacons listed by type.
package net.pubnative.lite.sdk.models;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ad {
    private final String zoneId;
    private final String creativeId;
    private final String vast;
    private final Map<String, AdData> assets;
    private final Map<String, AdData> meta;
    private final Map<String, List<AdData>> beacons;

    public Ad(String zoneId, String creativeId, String vast, Map<String, AdData> assets, Map<String, AdData> meta,
            Map<String, List<AdData>> beacons) {
        this.zoneId = zoneId;
        this.creativeId = creativeId;
        this.vast = vast;
        this.assets = assets;
        this.meta = meta;
        this.beacons = beacons;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getVast() {
        return vast;
    }

    public AdData getAsset(String type) {
        return assets.get(type);
    }

    public String getAssetUrl(String type) {
        AdData asset = getAsset(type);
        return asset == null ? null : asset.getURL();
    }

    public AdData getMeta(String type) {
        return meta.get(type);
    }

    public List<AdData> getBeacons(String type) {
        return beacons.get(type);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("zoneId", zoneId).put("creativeId", creativeId).put("vast", vast);
        JSONObject assetsJson = new JSONObject();
        for (Map.Entry<String, AdData> asset : assets.entrySet()) {
            assetsJson.put(asset.getKey(), asset.getValue().data);
        }
        JSONObject metaJson = new JSONObject();
        for (Map.Entry<String, AdData> entry : meta.entrySet()) {
            metaJson.put(entry.getKey(), entry.getValue().data);
        }
        JSONObject beaconsJson = new JSONObject();
        for (Map.Entry<String, List<AdData>> entry : beacons.entrySet()) {
            JSONArray list = new JSONArray();
            for (AdData beacon : entry.getValue()) {
                list.put(beacon.data);
            }
            beaconsJson.put(entry.getKey(), list);
        }
        return json.put("assets", assetsJson).put("meta", metaJson).put("beacons", beaconsJson);
    }
}
