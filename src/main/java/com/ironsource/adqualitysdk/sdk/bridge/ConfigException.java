package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A script that does not parse: code is the line, counted from the script's start, where the
 * parser stopped (ProcessorInfo adds the function's first line before reporting it).
 */
public final class ConfigException extends RuntimeException {
    public final int code;

    public ConfigException(int code, String message, Exception cause) {
        super(message, cause);
        this.code = code;
    }
}
