/*
 * Hands a stored string to its ResultHandler when executed, so the handler runs on whatever thread
 * executes the task rather than the one that built it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Delivers a result value to its handler.
 */
public final class ResultDeliveryTask extends EventListener2 {
    public final ResultHandler callback;
    public final String value;

    public ResultDeliveryTask(ResultHandler callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void execute() {
        this.callback.onResult(this.value);
    }
}
