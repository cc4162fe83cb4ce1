package com.ironsource.adqualitysdk.sdk.bridge;

// What AppInfo2.encrypt produced: the cipher text with its tag.
public final class EncryptionResult {
    public final byte[] ciphertext;

    public EncryptionResult(byte[] ciphertext) {
        this.ciphertext = ciphertext;
    }
}
