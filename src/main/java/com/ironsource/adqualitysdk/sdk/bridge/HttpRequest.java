package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// The URL of one of the SDK's own files (its remote settings): a name and a version.
public class HttpRequest extends UrlTemplate {

    public HttpRequest(String name, String version) {
        super(name, version, StringFog.decrypt("", ""), "");
    }
}
