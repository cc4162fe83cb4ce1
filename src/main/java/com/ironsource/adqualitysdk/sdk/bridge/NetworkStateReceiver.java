package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashSet;

public final class NetworkStateReceiver extends BroadcastReceiver {
    public static final String TAG = StringFog.decrypt("", "");
    public final Context context;
    public boolean connected;
    public final HashSet listeners;

    public NetworkStateReceiver(Context context) {
        this.connected = false;
        this.listeners = new HashSet<>();
        this.context = context.getApplicationContext();
        ErrorLogger.logDebugForced(TAG, StringFog.decrypt("", ""));
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringFog.decrypt("", ""));
        this.context.registerReceiver(this, filter);
    }

    public static boolean checkConnection(NetworkStateReceiver receiver, Context context) {
        ConnectivityManager connectivityManager = context == null ? null : (ConnectivityManager) context.getSystemService(StringFog.decrypt("", ""));
        NetworkInfo info = context == null ? null : connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            String msg = StringFog.decrypt("", "") + info.getTypeName() + StringFog.decrypt("", "");
            ErrorLogger.logDebug(TAG, msg);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        TaskExecutor.run(new ActionTask(this, intent, context));
    }

    public final void notifyListeners() {
        HashSet snapshot;
        synchronized (this) {
            snapshot = new HashSet<>(this.listeners);
        }

        for (Listener3 listener : (HashSet<Listener3>) snapshot) {
            listener.getClass();
        }
    }

    public static void setConnected(NetworkStateReceiver receiver, boolean connected) {
        synchronized (receiver) {
            receiver.connected = connected;
        }
    }

    public final synchronized boolean isConnected() {
        return this.connected;
    }
}
