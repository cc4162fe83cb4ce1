package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.credentials.Credential;

public final class DataWrapper extends Credential
{
    public DataWrapper() {
        super(0);
    }
	
}
