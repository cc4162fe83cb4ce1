package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ResultTask extends EventListener2 {

    public final ApiClient manager;
    public final ResultCallback callback;
    public final ConfigRequest request;

    public ResultTask(ApiClient manager, ResultCallback callback, ConfigRequest request) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void execute() {
        ResultCallback cb = this.callback;
        ConfigRequest req = this.request;
        boolean isConnected;
        synchronized (this.manager.networkReceiver) {
            isConnected = this.manager.networkReceiver.connected;
        }
        if (!isConnected) {
            // retried by the receiver once the network is back
            NetworkStateReceiver receiver = this.manager.networkReceiver;
            DispatchTask t = new DispatchTask(this, cb, req, 0);
            synchronized (receiver) {
                receiver.listeners.add(t);
            }
        } else {
            try {
                HttpResult h = HttpHelper.sendPost(req.json, req.url,
                        req.keys, req.context, req.signed);
                if (h == null) {
                    TaskExecutor.post(new ResultErrorTask(h, cb));
                    return;
                }
                String body = h.body;
                Log.v(StringFog.decrypt("", ""),
                        StringFog.decrypt("",
                                "") + body);
                TaskExecutor.post(new ResultSuccessTask(h, cb));
            } catch (Exception e) {
                cb.onError(null, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }
        }
    }
}
