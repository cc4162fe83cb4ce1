package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class CallbackRegistration implements EventListener {
    public final ProcessorInfo chain;
    public final EvalContext owner;
    public final EventItem handler;

    public CallbackRegistration(ProcessorInfo chainNode, EvalContext evalContext, EventItem executionContext) {
        this.chain = chainNode;
        this.owner = evalContext;
        this.handler = executionContext;
    }

    @Override
    public final JSONObject onEvent(String str, JSONObject jSONObject) {
        List list = Arrays.asList(new Object[]{str, jSONObject});
        EventItem executionContext = this.handler;
        EvalContext evalContext = this.owner;
        return (JSONObject) this.chain.evaluate(evalContext, evalContext.root, executionContext, list).value;
    }
}
