package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.drm.ExoMediaDrm$KeyRequest;
import androidx.media3.exoplayer.drm.ExoMediaDrm$ProvisionRequest;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.room.RoomOpenHelper;

import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.internal.ads.zzaab;
import com.google.android.gms.internal.ads.zzaak;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaat;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzagk;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzanx;
import com.google.android.gms.internal.ads.zzaoc;
import com.google.android.gms.internal.ads.zzasc;
import com.google.android.gms.internal.ads.zzatb;
import com.google.android.gms.internal.ads.zzaub;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzdi;
import com.google.android.gms.internal.ads.zzgxg;
import com.google.android.gms.internal.ads.zzgxk;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzgzh;
import com.google.android.gms.measurement.internal.zzhh;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.neovisionaries.ws.client.WebSocketThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.text.MatcherMatchResult;

import okhttp3.Headers;
import okhttp3.internal.http2.Huffman$Node;

public final class AdHolder implements zzaat, zzagk {
    public final Object key;
    public Object primaryRef;
    public Object store;
    public boolean enabled;

    public AdHolder(zzhh prefs, String key) {
        this.store = prefs;
        zzae.checkNotEmpty(key);
        this.key = key;
    }

    public AdHolder(ActivityLauncher callback) {
        this.key = callback;
        this.primaryRef = new Handler(Looper.getMainLooper());
        this.enabled = false;
        this.store = new LifecycleCallbacks(this, 2);
        ActivityTracker tracker = ActivityTracker.getInstance();
        LifecycleCallbacks lifecycleCallbacks = (LifecycleCallbacks) this.store;
        synchronized (tracker) {
            tracker.listeners.add(lifecycleCallbacks);
        }
    }

    // An event item's activity matcher, told of the app's moves to the foreground and background until unregisterListener().
    public AdHolder(MatcherMatchResult listener) {
        this.key = listener;
        this.primaryRef = new Handler(Looper.getMainLooper());
        this.store = listener;
        ActivityTracker tracker = ActivityTracker.getInstance();
        synchronized (tracker) {
            tracker.listeners.add(listener);
        }
    }

    public AdHolder(String tag, boolean attach, Huffman$Node network) {
        Log.checkArgument(!attach || !TextUtils.isEmpty(tag));
        this.primaryRef = network;
        this.key = tag;
        this.enabled = attach;
        this.store = new HashMap();
    }

    public AdHolder(WebViewBridge bridge, String eventName, boolean isMain, EventItem event) {
        this.store = bridge;
        this.key = eventName;
        this.enabled = isMain;
        this.primaryRef = event;
    }

    public AdHolder(Object packetWriter, zzatb clock) {
        this.key = packetWriter;
        this.primaryRef = clock;
        this.enabled = false;
        this.store = null;
    }

    public AdHolder(zzaub socket) {
        this.key = null;
        this.primaryRef = null;
        this.enabled = false;
        this.store = socket;
    }

    public AdHolder(zzabc accessibilityEventListener, zzaaq recordCollection, boolean isovReached, int[] iArr) {
        this.primaryRef = recordCollection;
        this.key = accessibilityEventListener;
        this.enabled = isovReached;
        this.store = iArr;
    }

    public AdHolder(zzagk extractorOutput, zzanx drmInitDataManager) {
        this.primaryRef = drmInitDataManager;
        this.key = extractorOutput;
        this.store = new SparseArray();
    }

    public AdHolder(Context context, String name, RoomOpenHelper helper, boolean useLegacyStorage) {
        this.primaryRef = context;
        this.key = name;
        this.store = helper;
        this.enabled = useLegacyStorage;
    }

    public AdHolder(WebSocket ws) {
        this.primaryRef = new ArrayList();
        this.enabled = true;
        this.key = ws;
    }
    
    public void callHandleCallbackError(WebSocketAdapter adapter, Throwable cause) {
        try {
            adapter.handleCallbackError((WebSocket)this.key, cause);
        }
        catch (Throwable t) {}
    }
    
    public void callOnError(WebSocketException cause) {
        for (final WebSocketAdapter adapter : this.getSynchronizedListeners()) {
            try {
                adapter.onError((WebSocket)this.key, cause);
            }
            catch (Throwable callbackError) {
                this.callHandleCallbackError(adapter, callbackError);
            }
        }
    }
    
    public void callOnSendError(WebSocketException cause, WebSocketFrame frame) {
        for (final WebSocketAdapter adapter : this.getSynchronizedListeners()) {
            try {
                adapter.onSendError((WebSocket)this.key, cause, frame);
            }
            catch (Throwable callbackError) {
                this.callHandleCallbackError(adapter, callbackError);
            }
        }
    }
    
    public void callOnStateChanged(WebSocketState newState) {
        for (final WebSocketAdapter adapter : this.getSynchronizedListeners()) {
            try {
                adapter.onStateChanged((WebSocket)this.key, newState);
            }
            catch (Throwable callbackError) {
                this.callHandleCallbackError(adapter, callbackError);
            }
        }
    }
    
    public void callOnThreadCreated(ThreadType threadType, WebSocketThread thread) {
        for (final WebSocketAdapter adapter : this.getSynchronizedListeners()) {
            try {
                adapter.onThreadCreated((WebSocket)this.key, threadType, thread);
            }
            catch (Throwable callbackError) {
                this.callHandleCallbackError(adapter, callbackError);
            }
        }
    }
    
    public void callOnUnexpectedError(WebSocketException cause) {
        for (final WebSocketAdapter adapter : this.getSynchronizedListeners()) {
            try {
                adapter.onUnexpectedError((WebSocket)this.key, cause);
            }
            catch (Throwable callbackError) {
                this.callHandleCallbackError(adapter, callbackError);
            }
        }
    }

    @Override
    public zzgzh zza(int rendererIndex, zzbg group, int[] supports) {
        zzaak sharedState = new zzaak((zzabc) this.key, (zzaaq) this.primaryRef);
        int support = ((int[]) this.store)[rendererIndex];
        zzgxk defaultValue = zzgxm.zza;
        zzdi.zzb(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        for (int index = 0; index < group.zza; index++) {
            zzaab entry = new zzaab(rendererIndex, group, index, (zzaaq) this.primaryRef, supports[index], this.enabled, sharedState);
            // Grow the backing array when it is full
            int capacity = zzgxg.zze(items.length, count + 1);
            if (capacity > items.length) {
                items = Arrays.copyOf(items, capacity);
            }
            items[count] = entry;
            count++;
        }
        return zzgxm.zzt(count, items);
    }
	
    public static byte[] executePost(Huffman$Node node, String url, byte[] body, Map<String, String> requestProperties) throws MediaDrmCallbackException {
        StatsDataSource dataSource = new StatsDataSource(node.createDataSource());
        String uriMessage = "The uri must be set.";
        Map emptyMap = Collections.EMPTY_MAP;
        Uri uri = Uri.parse(url);
        Log.checkStateNotNull(uri, uriMessage);
        DataSpec dataSpec = new DataSpec(uri, 2, body, requestProperties, 0L, -1L, null, 1);
        DataSpec originalDataSpec = dataSpec;
        int redirectCount = 0;
        while (true) {
            DataSpec currentDataSpec = dataSpec;
            try {
                DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(dataSource, currentDataSpec);
                try {
                    int sdkInt = Util.SDK_INT;
                    byte[] buffer = new byte[4096];
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    while (true) {
                        int read = dataSourceInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    try {
                        dataSourceInputStream.close();
                    } catch (IOException ignored) {}
                    return byteArray;
                } catch (HttpDataSource$InvalidResponseCodeException e) {
                    // Follow 307/308 redirects manually, at most 5 times
                    int responseCode = e.responseCode;
                    String redirectUrl = null;
                    boolean shouldRedirect = (responseCode == 307 || responseCode == 308) && redirectCount < 5;
                    if (shouldRedirect) {
                        Map<String, List<String>> map = e.headerFields;
                        if (map != null) {
                            List<String> list = map.get("Location");
                            if (list != null && !list.isEmpty()) {
                                redirectUrl = list.get(0);
                            }
                        }
                    }
                    if (redirectUrl != null) {
                        redirectCount++;
                        zzasc specBuilder = currentDataSpec.buildUpon();
                        specBuilder.zza = Uri.parse(redirectUrl);
                        Log.checkStateNotNull(specBuilder.zza, uriMessage);
                        dataSpec = new DataSpec((Uri) specBuilder.zza, specBuilder.zze, (byte[]) specBuilder.zzb, (Map) specBuilder.zzc,
                                specBuilder.zzf, specBuilder.zzh, (String) specBuilder.zzd, specBuilder.zzg);
                        try {
                            dataSourceInputStream.close();
                        } catch (IOException ignored) {}
                    } else {
                        try {
                            dataSourceInputStream.close();
                        } catch (IOException ignored) {}
                        throw e;
                    }
                } catch (Throwable t) {
                    try {
                        dataSourceInputStream.close();
                    } catch (IOException ignored) {}
                    throw t;
                }
            } catch (Exception e) {
                throw new MediaDrmCallbackException(originalDataSpec, Objects.requireNonNull(dataSource.lastOpenedUri), dataSource.dataSource.getResponseHeaders(), dataSource.bytesRead, e);
            }
        }
    }
	
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm$KeyRequest keyRequest) throws MediaDrmCallbackException {
        String licenseServerUrl;
        String requestUrl = keyRequest.licenseServerUrl;
        if (this.enabled || TextUtils.isEmpty(requestUrl)) {
            licenseServerUrl = (String) this.key;
        } else {
            licenseServerUrl = requestUrl;
        }
        if (TextUtils.isEmpty(licenseServerUrl)) {
            String uriMessage = "The uri must be set.";
            Map emptyMap = Collections.EMPTY_MAP;
            Uri uri = Uri.EMPTY;
            Log.checkStateNotNull(uri, uriMessage);
            throw new MediaDrmCallbackException(new DataSpec(uri, 1, null, emptyMap, 0L, -1L, null, 0), uri, Collections.EMPTY_MAP, 0L, new IllegalStateException("No license URL"));
        }
        HashMap hashMap = new HashMap();
        UUID playreadyUuid = androidx.media3.common.C.PLAYREADY_UUID;
        hashMap.put("Content-Type", playreadyUuid.equals(uuid) ? "text/xml" : androidx.media3.common.C.CLEARKEY_UUID.equals(uuid) ? "application/json" : "application/octet-stream");
        if (playreadyUuid.equals(uuid)) {
            hashMap.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
        }
        synchronized (((HashMap) this.store)) {
            hashMap.putAll((HashMap) this.store);
        }
        return executePost((Huffman$Node) this.primaryRef, licenseServerUrl, keyRequest.data, hashMap);
    }
	
    public byte[] executeProvisionRequest(ExoMediaDrm$ProvisionRequest provisionRequest) throws MediaDrmCallbackException {
        String url = provisionRequest.defaultUrl;
        byte[] data = provisionRequest.data;
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("&signedRequest=");
        sb.append(Util.fromUtf8Bytes(data));
        return executePost((Huffman$Node) this.primaryRef, sb.toString(), null, Collections.EMPTY_MAP);
    }

    public List<WebSocketAdapter> getSynchronizedListeners() {
        List<WebSocketAdapter> arrayList;
        synchronized (this.primaryRef) {
            if (this.enabled) {
                final ArrayList<WebSocketAdapter> store = new ArrayList<>(((ArrayList) this.primaryRef).size());
                final Iterator<Object> iterator = ((ArrayList<Object>) this.primaryRef).iterator();
                while (iterator.hasNext()) {
                    store.add((WebSocketAdapter) iterator.next());
                }
                this.store = store;
                this.enabled = false;
                return store;
            }
            arrayList = (List<WebSocketAdapter>) this.store;
        }
        return arrayList;
    }

    @Override
    public zzaht zzs(int id, int type) {
        zzagk output = (zzagk)this.key;
        if (type != 3 && type != 5) {
            this.enabled = true;
        }

        zzaht trackOutput;
        if (type == 3) {
            SparseArray outputs = (SparseArray)this.store;
            trackOutput = (zzaht)outputs.get(id);
            if (trackOutput != null) {
                return trackOutput;
            }

            trackOutput = new zzaoc(output.zzs(id, 3), (zzanx)this.primaryRef);
            outputs.put(id, trackOutput);
            return trackOutput;
        } else {
            return output.zzs(id, type);
        }
    }
	
    public String getStoredValue() {
        if (!this.enabled) {
            this.enabled = true;
            zzhh prefs = (zzhh) this.store;
            String key = (String) this.key;
            this.primaryRef = prefs.zzd().getString(key, null);
        }
        return (String) this.primaryRef;
    }
	
    public void handleProxyCall(Object proxy, Method method, Object[] args) {
        EventItem event = (EventItem) this.primaryRef;
        String path = (String) this.key;
        try {
            String tag = path + StringFog.decrypt("", "") + method.getName();
            Object object = (ConnectorProvider) proxy;
            List arguments = args != null ? Arrays.asList(args) : new ArrayList();
            ArrayList events = WebViewBridge.buildArgs((WebViewBridge) this.store, arguments, new Object[]{object});
            ArrayList filtered = new ArrayList();
            if (this.enabled) {
                filtered.add(events);
            } else {
                filtered = events;
            }
            Headers.Builder builder = event.builder;
            EventItem.dispatchEntry((EventItem) builder.namesAndValues, tag, true, false, filtered);
            NamesAndValuesTask submitTask = new NamesAndValuesTask(builder, tag, false, filtered);
            try {
                TaskExecutor.execute(submitTask);
            } catch (Throwable submitTask_) {}
            NamesAndValuesTask callbackTask = new NamesAndValuesTask(builder, tag, true, filtered);
            try {
                TaskExecutor.post(new CallbackTask(callbackTask));
            } catch (Throwable callbackTask_) {}
        } catch (Throwable t) {
            String errorMessage = BaseCommand.buildMessage(new StringBuilder().append(StringFog.decrypt("", "")).append(method.getName()).append(StringFog.decrypt("", "")).append(path), "", "");
            BaseCommand.log(event.buildKey(), errorMessage, t, false);
        }
    }

    @Override
    public final void zzv() {
        ((zzagk)this.key).zzv();
        if (this.enabled) {
            for(int index = 0; index < ((SparseArray)this.store).size(); ++index) {
                ((zzaoc)((SparseArray) this.store).valueAt(index)).zzi = true;
            }
        }
    }

    @Override
    public final void zzw(zzahk seekMap) {
        ((zzagk)this.key).zzw(seekMap);
    }

    public void setStoredValue(String storedValue) {
        SharedPreferences.Editor edit = ((zzhh) this.store).zzd().edit();
        edit.putString((String) this.key, storedValue);
        edit.apply();
        this.primaryRef = storedValue;
    }
	
    public void unregisterListener() {
        ((Handler) this.primaryRef).removeCallbacksAndMessages(null);
        if (((ActivityListener) this.store) != null) {
            ActivityTracker tracker = ActivityTracker.getInstance();
            ActivityListener lifecycleCallbacks = (ActivityListener) this.store;
            synchronized (tracker) {
                tracker.listeners.remove(lifecycleCallbacks);
            }
            this.store = null;
        }
    }
}
