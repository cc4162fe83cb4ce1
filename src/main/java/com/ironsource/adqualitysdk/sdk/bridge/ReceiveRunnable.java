/*
 * Carries one broadcast to an ActionReceiver's script function. The receiver, context and intent
 * are fixed at construction, and execute builds the call's arguments and evaluates the receiver's
 * chain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

// Runs a script's broadcast receiver function on the task executor with the broadcast's context and intent.
public final class ReceiveRunnable extends EventListener2 {
    public final ActionReceiver receiver;
    public final Context context;
    public final Intent intent;

    public ReceiveRunnable(ActionReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        EvalContext link = receiver.link;
        // The receiver itself comes first in the argument array, ahead of the broadcast's context
        // and intent.
        ArrayList args = WebViewBridge.buildArgs(receiver.dispatcher, receiver.interceptors, new Object[]{receiver, context, intent});
        receiver.chain.evaluate(link, link.root, receiver.context, args);
    }
}
