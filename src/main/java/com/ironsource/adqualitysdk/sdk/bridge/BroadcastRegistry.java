package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

public final class BroadcastRegistry {
    public static BroadcastRegistry instance;
    public static final Object lock = new Object();
    public static final String LOG_TAG = StringFog.decrypt("", "");
    public final Context context;
    public boolean registered = true;
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiversByReceiver = new HashMap<>();
    public final HashMap<String, ArrayList<Object>> receiversByAction = new HashMap<>();
    public final ArrayList<Object> pendingReceivers = new ArrayList<>();

    public static BroadcastRegistry getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new BroadcastRegistry(context.getApplicationContext());
            }
            return instance;
        }
    }

    public BroadcastRegistry(Context applicationContext) {
        context = applicationContext;
    }

    public final synchronized void unregisterAll() {
        registered = false;
        synchronized (this.receiversByReceiver) {
            final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> entries
                    = new HashMap<>(receiversByReceiver);
            for (final BroadcastReceiver receiver : entries.keySet()) {
                unregister(receiver);
            }
        }
    }

    public final void unregister(BroadcastReceiver receiver) {
        synchronized (receiversByReceiver) {
            ArrayList<IntentFilter> filters = receiversByReceiver.remove(receiver);
            if (filters == null) {
                return;
            }
            for (int i = 0; i < filters.size(); i++) {
                IntentFilter filter = filters.get(i);
                for (int index = 0; index < filter.countActions(); index++) {
                    String action = filter.getAction(index);
                    ArrayList<Object> node = receiversByAction.get(action);
                    if (node != null) {
                        // any recorded entry for the action is rejected
                        if (node.size() > 0) {
                            if (node.get(0) == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                        if (node.size() <= 0) {
                            receiversByAction.remove(action);
                        }
                    }
                }
            }
        }
    }
}
