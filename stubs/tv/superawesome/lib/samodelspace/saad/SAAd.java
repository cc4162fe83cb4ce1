// Stand-in for SuperAwesome's ad model (the ad network's SDK can't be had): an ad's fields, written out as JSON.
package tv.superawesome.lib.samodelspace.saad;

import org.json.JSONException;
import org.json.JSONObject;

public class SAAd {
    private final JSONObject fields;

    public SAAd(JSONObject fields) {
        this.fields = fields;
    }

    public JSONObject writeToJson() {
        try {
            return new JSONObject(fields.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
