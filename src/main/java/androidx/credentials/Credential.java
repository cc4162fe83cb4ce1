// One class under this name serves two callers. For the ad-quality SDK it is its own settings base
// (not a credential): each holder keeps its settings JSON in type, which applyConfig replaces, and a
// linked object in data. For Google sign-in it stands in for the credentials API's Credential
// (a type string and a data Bundle); the sign-in service itself is not rebuilt.
package androidx.credentials;

import android.os.Bundle;

import org.json.JSONObject;

public abstract class Credential {
    public Object type;
    public Object data;

    public Credential(int flags) {
        this.type = new JSONObject();
    }

    public Credential(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    public synchronized void applyConfig(JSONObject config) {
        this.type = config;
    }

    public String getType() {
        return (String) type;
    }

    public Bundle getData() {
        return (Bundle) data;
    }
}
