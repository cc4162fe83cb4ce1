package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzbis;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzgbp;
import com.google.android.gms.internal.ads.zzhs;
import com.google.android.gms.internal.ads.zzhw;
import com.google.android.gms.internal.ads.zziq;
import com.google.android.gms.internal.ads.zzyl;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectDumper implements zzhs {
    public final Object source;
    public final int limit;
    public final Object holder;
    public Serializable payload;
    public int remaining;

    public ObjectDumper(zzhs upstream, int i, zzyl listener) {
        this.payload = new byte[1];
        zzeh.zza(i > 0);
        this.source = upstream;
        this.limit = i;
        this.holder = listener;
        this.remaining = i;
    }

    public ObjectDumper(Context context) {
        this.payload = "";
        this.source = context;
        this.holder = context.getApplicationInfo();
        zzbis widthSetting = zzbjg.zzkI;
        this.limit = ((Integer) zzba.zzc().zzd(widthSetting)).intValue();
        zzbis heightSetting = zzbjg.zzkJ;
        this.remaining = ((Integer) zzba.zzc().zzd(heightSetting)).intValue();
    }

    @Override
    public int zza(byte[] buffer, int offset, int length) throws IOException {
        zzhs upstream = (zzhs) this.source;
        if (this.remaining == 0) {
            // Metadata block: one length byte (times 16) followed by the zero-padded metadata.
            byte[] lengthByte = (byte[]) this.payload;
            if (upstream.zza(lengthByte, 0, 1) == -1) {
                return -1;
            }
            int metadataLength = (lengthByte[0] & 255) << 4;
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int position = 0;
                int read;
                for (int left = metadataLength; left > 0; left -= read) {
                    read = upstream.zza(metadata, position, left);
                    if (read == -1) {
                        return -1;
                    }
                    position += read;
                }
                while (true) {
                    if (metadataLength <= 0) {
                        break;
                    } else if (metadata[metadataLength - 1] != 0) {
                        break;
                    } else {
                        metadataLength--;
                    }
                }
                if (metadataLength > 0) {
                    zzyl listener = (zzyl) this.holder;
                    zzeu data = new zzeu(metadataLength, metadata);
                    long timeUs = listener.zzk;
                    if (listener.zzn) {
                        timeUs = Math.max(listener.zza.zzY(true), timeUs);
                    }
                    int size = data.zzd();
                    zzaht output = listener.zzm;
                    output.getClass();
                    output.zzc(size, data);
                    output.zze(timeUs, 1, size, 0, null);
                    listener.zzn = true;
                }
            }
            this.remaining = this.limit;
        }
        int bytesRead = upstream.zza(buffer, offset, Math.min(this.remaining, length));
        if (bytesRead != -1) {
            this.remaining -= bytesRead;
        }
        return bytesRead;
    }

    @Override
    public long zzb(zzhw spec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri zzc() {
        return ((zzhs) this.source).zzc();
    }

    @Override
    public void zzd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze(zziq listener) {
        listener.getClass();
        ((zzhs) this.source).zze(listener);
    }

    @Override
    public Map zzj() {
        return ((zzhs) this.source).zzj();
    }

    public JSONObject buildAppInfoJson() throws JSONException {
        Drawable drawable;
        Context context = (Context) this.source;
        String packageName = ((ApplicationInfo) this.holder).packageName;
        int width = this.limit;
        int height = this.remaining;
        JSONObject json = new JSONObject();
        try {
            zzgbp ignored = zzs.zza;
            json.put("name", Wrappers.packageManager(context).getApplicationLabel(packageName));
        } catch (PackageManager.NameNotFoundException e) {
        }
        json.put("packageName", packageName);
        zzt.zzc();
        String adMobAppId = null;
        try {
            adMobAppId = zzs.zzr(context);
        } catch (RemoteException e) {
        }
        json.put("adMobAppId", adMobAppId);
        if (((String) this.payload).isEmpty()) {
            try {
                PackageManagerWrapper wrapper = Wrappers.packageManager(context);
                Context wrapperContext = wrapper.zza;
                ApplicationInfo applicationInfo = wrapperContext.getPackageManager().getApplicationInfo(packageName, 0);
                wrapperContext.getPackageManager().getApplicationLabel(applicationInfo);
                drawable = wrapperContext.getPackageManager().getApplicationIcon(applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
                drawable = null;
            }
            if (drawable == null) {
                this.payload = "";
            } else {
                drawable.setBounds(0, 0, width, height);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawable.draw(new Canvas(bitmap));
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                this.payload = Base64.encodeToString(stream.toByteArray(), 2);
            }
        }
        if (!((String) this.payload).isEmpty()) {
            json.put("icon", (String) this.payload);
            json.put("iconWidthPx", width);
            json.put("iconHeightPx", height);
        }
        return json;
    }

    public ObjectDumper(int limit, List<String> allowedPackages) {
        this.holder = new HashSet();
        this.payload = new HashSet();
        this.remaining = 0;
        this.source = allowedPackages;
        this.limit = limit;
    }

    public static boolean isEmptyValue(Object obj) {
        if (obj == null) return true;

        if (obj instanceof String) {
            return ((String) obj).isEmpty();
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue() == 0.0;
        }
        if (obj instanceof Boolean) {
            return !((Boolean) obj);
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static String escapeString(String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(value
                .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))
                .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))
                .replace("\n", StringFog.decrypt("", ""))
                .replace("\r", StringFog.decrypt("", ""))
                .replace("\t", StringFog.decrypt("", "")));
        return BaseCommand.wrap(sb, "", "");
    }

    public String describe(Object object) {
        Class<?> type;
        Object described;
        HashSet<Object> visited = (HashSet) this.holder;
        List<String> packages = (List) this.source;
        HashSet<String> seenStrings = (HashSet) this.payload;
        if (object instanceof WeakReference) {
            object = ((WeakReference) object).get();
        } else if (object instanceof AtomicReference) {
            object = ((AtomicReference) object).get();
        }
        if (object == null) {
            return StringFog.decrypt("", "");
        }
        if (object instanceof String) {
            String str = (String) object;
            if (str.length() > 30) {
                if (seenStrings.contains(str)) {
                    return StringFog.decrypt("", "");
                }
                seenStrings.add(str);
                return escapeString(str);
            }
            return escapeString(str);
        } else if ((object instanceof Number) || (object instanceof Boolean)) {
            return String.valueOf(object);
        } else {
            if (object instanceof Character) {
                return escapeString(String.valueOf(object));
            }
            if (object instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) object;
                ArrayList items = new ArrayList();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object item = jsonArray.opt(i);
                    if (item != null) {
                        items.add(item);
                    }
                }
                return describeCollection(items);
            } else if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                LinkedHashMap entries = new LinkedHashMap();
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    entries.put(key, jsonObject.optString(key, null));
                }
                return describeMap(entries);
            } else if (object instanceof Map) {
                return describeMap((Map) object);
            } else {
                if (object instanceof Collection) {
                    return describeCollection((Collection) object);
                }
                if (object.getClass().isArray()) {
                    ArrayList elements = new ArrayList();
                    for (int i = 0; i < Array.getLength(object); i++) {
                        elements.add(Array.get(object, i));
                    }
                    return describeCollection(elements);
                } else if (object instanceof Bundle) {
                    Bundle bundle = (Bundle) object;
                    HashMap values = new HashMap();
                    for (String key : bundle.keySet()) {
                        values.put(key, bundle.get(key));
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringFog.decrypt("", ""));
                    sb.append(describeMap(values));
                    return BaseCommand.wrap(sb, "", "");
                } else if (object instanceof SharedPreferences) {
                    SharedPreferences sharedPreferences = (SharedPreferences) object;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringFog.decrypt("", ""));
                    sb.append(describeMap(sharedPreferences.getAll()));
                    return BaseCommand.wrap(sb, "", "");
                } else if (ReflectionUtils.isAllowedPackage(object.getClass(), packages)) {
                    if (this.remaining > this.limit || visited.contains(object)) {
                        return escapeString(object.getClass().getSimpleName() + StringFog.decrypt("", "") + Integer.toHexString(object.hashCode()));
                    }
                    visited.add(object);
                    this.remaining++;
                    StringBuilder result = new StringBuilder(StringFog.decrypt("", ""));
                    result.append(escapeString(object.getClass().getSimpleName()));
                    String text = null;
                    try {
                        String string = object.toString();
                        if (!TextUtils.isEmpty(string)) {
                            String hexString = Integer.toHexString(object.hashCode());
                            StringBuilder defaultName = new StringBuilder();
                            defaultName.append(object.getClass().getName());
                            defaultName.append(StringFog.decrypt("", ""));
                            defaultName.append(hexString);
                            if (!string.equals(defaultName.toString())) {
                                StringBuilder simpleDefaultName = new StringBuilder();
                                simpleDefaultName.append(object.getClass().getSimpleName());
                                simpleDefaultName.append(StringFog.decrypt("", ""));
                                simpleDefaultName.append(hexString);
                                if (!string.equals(simpleDefaultName.toString())) {
                                    text = string;
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                    if (!TextUtils.isEmpty(text)) {
                        result.append(StringFog.decrypt("", ""));
                        if (text.length() > 30) {
                            if (seenStrings.contains(text)) {
                                described = StringFog.decrypt("", "");
                            } else {
                                seenStrings.add(text);
                                described = escapeString(text);
                            }
                        } else {
                            described = escapeString(text);
                        }
                        result.append(described);
                    }
                    try {
                        Class<?> objectClass = object.getClass();
                        ArrayList fields = new ArrayList();
                        for (Class<?> current = objectClass; current != null && ReflectionUtils.isAllowedPackage(current, packages); current = current.getSuperclass()) {
                            fields.addAll(Arrays.asList(current.getDeclaredFields()));
                        }
                        for (Field field : (Field[]) fields.toArray(new Field[0])) {
                            // static primitive and String fields are skipped
                            if (!Modifier.isStatic(field.getModifiers()) || (!(type = field.getType()).isPrimitive() && type != String.class)) {
                                field.setAccessible(true);
                                Object value = field.get(object);
                                if (value instanceof WeakReference) {
                                    value = ((WeakReference) value).get();
                                } else if (value instanceof AtomicReference) {
                                    value = ((AtomicReference) value).get();
                                }
                                if (!isEmptyValue(value)) {
                                    result.append(StringFog.decrypt("", ""));
                                    result.append(field.getName());
                                    result.append(StringFog.decrypt("", ""));
                                    result.append(describe(value));
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                    this.remaining--;
                    result.append(StringFog.decrypt("", ""));
                    return result.toString();
                } else {
                    return escapeString(object.getClass().getSimpleName() + StringFog.decrypt("", "") + Integer.toHexString(object.hashCode()));
                }
            }
        }
    }

    public String describeCollection(Collection<?> collection) {
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        boolean first = true;
        for (Object obj : collection) {
            if (!isEmptyValue(obj)) {
                if (!first) {
                    sb.append(StringFog.decrypt("", ""));
                }
                sb.append(describe(obj));
                first = false;
            }
        }
        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }

    public String describeMap(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        boolean first = true;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (!isEmptyValue(value)) {
                if (!first) {
                    sb.append(StringFog.decrypt("", ""));
                }
                sb.append(escapeString(String.valueOf(entry.getKey())));
                sb.append(StringFog.decrypt("", ""));
                sb.append(describe(value));
                first = false;
            }
        }
        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }
}
