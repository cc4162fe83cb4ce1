// The ad-quality SDK's own outlined throw under a borrowed name (not AppLovin's): a failed crypto or
// encoding step is rethrown unchecked with its cause (callers follow it with "throw null").
package com.applovin.impl;

public final class a3$$ExternalSyntheticLambda1 {

    public static void m(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
