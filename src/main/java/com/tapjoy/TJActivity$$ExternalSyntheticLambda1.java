// The ad-quality SDK's own outlined throw under a borrowed name (not Tapjoy's): a length check that
// fails rejects the argument, naming the length it got (callers follow it with "return null").
package com.tapjoy;

public final class TJActivity$$ExternalSyntheticLambda1 {

    public static void m(String message, int length) {
        throw new IllegalArgumentException(message + length);
    }
}
