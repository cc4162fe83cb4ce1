package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class BroadcastDispatchTask extends EventListener2 {
    public final ArrayList items;
    public final JSONObject payload;

    public BroadcastDispatchTask(ArrayList items, JSONObject payload) {
        this.items = items;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        ArrayList items = this.items;
        int size = items.size();
        int index = 0;
        while (index < size) {
            Object item = items.get(index);
            index++;
            AdRequestHolder element = (AdRequestHolder) item;
            JSONObject payload = this.payload;
            Context context = element.tracker.state.context;
            String action = JsonKeys.INTENT_ACTION;
            Intent intent = new Intent(action).putExtra(JsonKeys.INTENT_EXTRA, payload.toString());
            BroadcastRegistry registry = BroadcastRegistry.getInstance(context);
            if (!registry.registered) {
                continue;
            }
            HashMap receiversByReceiver = registry.receiversByReceiver;
            synchronized (receiversByReceiver) {
                intent.getAction();
                String resolvedType = intent.resolveTypeIfNeeded(registry.context.getContentResolver());
                intent.getData();
                String scheme = intent.getScheme();
                intent.getCategories();
                boolean debug = (intent.getFlags() & 8) != 0;
                if (debug) {
                    Log.v(BroadcastRegistry.LOG_TAG,
                            StringFog.decrypt("", "") + resolvedType
                            + StringFog.decrypt("", "") + scheme
                            + StringFog.decrypt("", "") + intent);
                }

                ArrayList lookForReceiver = (ArrayList) registry.receiversByAction.get(intent.getAction());
                if (lookForReceiver != null) {
                    if (debug) {
                        Log.v(BroadcastRegistry.LOG_TAG, StringFog.decrypt("", "") + lookForReceiver);
                    }

                    if (lookForReceiver.size() > 0) {
                        if (lookForReceiver.get(0) != null) {
                            throw new ClassCastException();
                        }
                        if (debug) {
                            StringFog.decrypt("", "");
                            throw null;
                        }
                        throw null;
                    }
                }
            }
        }

    }
}
