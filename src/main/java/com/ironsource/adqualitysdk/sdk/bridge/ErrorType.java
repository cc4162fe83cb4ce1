package com.ironsource.adqualitysdk.sdk.bridge;

// Why an ad event entry failed (ConnectionStateLogger.errorReason); describeError acts on the ordinal.
public enum ErrorType {
    NONE, DEFAULT, VERSION_NOT_SUPPORTED, INTERNAL_ERROR, REQUEST_FAILED, LOAD_FAILED
}
