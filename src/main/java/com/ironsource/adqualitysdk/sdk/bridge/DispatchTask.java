package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchTask implements Listener3 {
    public final EventListener2 task;
    public final Object arg0;
    public final Object arg1;
    public final int classId;

    public DispatchTask(EventListener2 task0, Object arg0, Object arg1, int classId) {
        this.classId = classId;
        this.task = task0;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        switch (classId){
            case 0:
                makeRequest((ResultTask) this.task, (ResultCallback)this.arg0, (ConfigRequest)this.arg1);
                break;
            default:
                dispatch2((ConfigLoadTask) this.task, (UrlTemplate)this.arg0, (ResultHandler)this.arg1);
                break;
        }
    }

    private void makeRequest(ResultTask task, ResultCallback cb, ConfigRequest requestTemp) {
        NetworkStateReceiver rec = task.manager.networkReceiver;
        synchronized(rec) {
            rec.listeners.remove(this);
        }

        ApiClient manager = task.manager;
        ResultCallback callback = cb;
        ConfigRequest initToken = requestTemp;
        if (manager.closed) {
            Log.e(ApiClient.TAG, StringFog.decrypt("",
                    ""));
        } else {
            ResultTask r = new ResultTask(manager, callback, initToken);
            try {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(r);
                executor.shutdown();
            } catch (Throwable e) {
                BaseCommand.logDetailed(Constants2.TAG, StringFog.decrypt("", ""), e, false);
            }
        }
    }

    private void dispatch2(ConfigLoadTask task, UrlTemplate config, ResultHandler result) {
        NetworkStateReceiver rec = task.container.client.networkReceiver;
        synchronized(rec) {
            rec.listeners.remove(this);
        }

        task.container.dispatch(config, result);
    }
}
