package com.ironsource.adqualitysdk.sdk.bridge;

// Thrown by AesStringCipher.decrypt when a stored value can't be decrypted.
public final class CipherException2 extends Exception {

    public CipherException2(String message) {
        super(message);
    }
}
