package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.credentials.Credential;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CredentialConstants extends Credential {

    public static final String idKey = StringFog.decrypt("", "");
    public static final String passwordKey = StringFog.decrypt("", "");
    public static final String nameKey = StringFog.decrypt("", "");

    public CredentialConstants() {
        super(0);
    }
}
