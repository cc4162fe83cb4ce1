package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A script calls a function that the event it names does not have.
 */
public final class FunctionNotFoundError extends NestedStackTraceError {

    public FunctionNotFoundError(EventItem item, EvalContext context, String functionName, String message) {
        super(item, context, message, null);
    }
}
