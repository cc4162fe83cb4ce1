package kotlin.text;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.core.util.AtomicFile;
import androidx.room.RoomOpenHelper;
import androidx.work.Data$Builder;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.measurement.zzda;
import com.google.android.gms.internal.nearby.zza;
import com.google.android.gms.internal.nearby.zzc;
import com.google.android.gms.internal.nearby.zzos;
import com.google.android.gms.internal.nearby.zzqm;
import com.google.android.gms.internal.nearby.zzqs;
import com.google.android.gms.internal.nearby.zzrk;
import com.google.android.gms.internal.nearby.zzrs;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhh;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.nearby.uwb.RangingSessionCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Splitter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionAccessor;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.GenericGFPoly;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.bridge.ActivityListener;
import com.ironsource.adqualitysdk.sdk.bridge.ActivityMatchTask;
import com.ironsource.adqualitysdk.sdk.bridge.AesStringCipher;
import com.ironsource.adqualitysdk.sdk.bridge.BaseCommand;
import com.ironsource.adqualitysdk.sdk.bridge.C;
import com.ironsource.adqualitysdk.sdk.bridge.ChainSource;
import com.ironsource.adqualitysdk.sdk.bridge.ConfigKey;
import com.ironsource.adqualitysdk.sdk.bridge.ConfigProps;
import com.ironsource.adqualitysdk.sdk.bridge.DefaultCallbackRegistry;
import com.ironsource.adqualitysdk.sdk.bridge.DeviceInfo2;
import com.ironsource.adqualitysdk.sdk.bridge.ErrorLogger;
import com.ironsource.adqualitysdk.sdk.bridge.EventItem;
import com.ironsource.adqualitysdk.sdk.bridge.Filter;
import com.ironsource.adqualitysdk.sdk.bridge.InitCheck;
import com.ironsource.adqualitysdk.sdk.bridge.KeyValueStore;
import com.ironsource.adqualitysdk.sdk.bridge.ProcessorInfo;
import com.ironsource.adqualitysdk.sdk.bridge.QueryExecutor;
import com.ironsource.adqualitysdk.sdk.bridge.ReflectionUtils;
import com.ironsource.adqualitysdk.sdk.bridge.TaskExecutor;
import com.ironsource.adqualitysdk.sdk.device.FieldAccessor;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public class MatcherMatchResult implements RemoteCall, zzjp, ActivityListener {
    public final int $r8$classId;
    public Object matcher;
    public Object groupValues_;

    public MatcherMatchResult(int i) {
        this.$r8$classId = i;
        switch (i) {
            case 14:
                this.matcher = StringFog.decrypt("", "");
                this.groupValues_ = new HashMap<>();
                return;
            default:
                Headers.Builder builder = new Headers.Builder(1);
                this.matcher = builder;
                this.groupValues_ = new Splitter(builder, 24);
                return;
        }
    }

    public MatcherMatchResult(int i, Object first, Object second) {
        this.$r8$classId = i;
        this.matcher = first;
        this.groupValues_ = second;
    }

    // Same as the three-argument form, but with the two values in swapped order.
    public MatcherMatchResult(int i, Object second, Object first, boolean marker) {
        this.$r8$classId = i;
        this.matcher = first;
        this.groupValues_ = second;
    }

    public MatcherMatchResult(int i, boolean marker) {
        this.$r8$classId = i;
    }

    public MatcherMatchResult(Context context, String name, String value) {
        this.$r8$classId = 11;
        Context applicationContext = context.getApplicationContext();
        this.groupValues_ = new KeyValueStore(applicationContext, name);
        Object staticValue = AesStringCipher.PREFIX;
        byte[] keyBytes = BaseCommand.keyBytes;
        String packageName = applicationContext.getPackageName();
        String deviceValue = DeviceInfo2.getDeviceId(applicationContext);
        this.matcher = new AesStringCipher(packageName, deviceValue, value, keyBytes);
    }

    public MatcherMatchResult(GenericGF field) {
        this.$r8$classId = 8;
        this.matcher = field;
        ArrayList generators = new ArrayList<>();
        this.groupValues_ = generators;
        generators.add(new GenericGFPoly(field, new int[]{1}));
    }

    public MatcherMatchResult(Object obj, int i) {
        this.$r8$classId = i;
        this.groupValues_ = obj;
    }

    public MatcherMatchResult(Map instanceCreators) {
        this.$r8$classId = 7;
        this.groupValues_ = ReflectionAccessor.instance;
        this.matcher = instanceCreators;
    }

    public MatcherMatchResult(Matcher matcher, String input) {
        this.$r8$classId = 0;
        input.getClass();
        this.matcher = matcher;
    }

    public static String findStringFieldMatching(Object target, Class type, String regex) {
        if (type == null || type.equals(Object.class)) {
            return null;
        }
        ArrayList stringFields = new ArrayList();
        for (Field field : type.getDeclaredFields()) {
            if (field.getType().equals(String.class)) {
                stringFields.add(field);
            }
        }
        Field[] fields = (Field[]) stringFields.toArray(new Field[0]);
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object fieldValue = field.get(target);
                if (fieldValue != null) {
                    String text = (String) fieldValue;
                    if (Pattern.compile(regex).matcher(text).matches()) {
                        return text;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return findStringFieldMatching(target, type.getSuperclass(), regex);
    }

    public static ArrayList elementsOf(Object obj, boolean includeCollections, boolean includeMaps, boolean includeArrays) {
        if (obj == null) {
            return null;
        }
        if ((obj instanceof Collection) && includeCollections) {
            return new ArrayList((Collection) obj);
        }
        if ((obj instanceof Object[]) && includeArrays) {
            return new ArrayList(Arrays.asList((Object[]) obj));
        }
        if (!(obj instanceof Map) || !includeMaps) {
            return null;
        }
        Map map = (Map) obj;
        ArrayList elements = new ArrayList(map.values());
        elements.addAll(map.keySet());
        return elements;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object client, Object completionSource) throws RemoteException {
        GoogleApi api = (zzrs) this.matcher;
        RangingSessionCallback rangingSessionCallback = (RangingSessionCallback) this.groupValues_;
        BaseGmsClient gmsClient = (zzqs) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        zza service = (zzos) gmsClient.getService();
        zzqm request = new zzqm();
        request.zza = new zzrk(taskCompletionSource);
        Parcel parcel = service.zza();
        zzc.zze(parcel, request);
        service.zzv(1006, parcel);
        api.doUnregisterEventListener(ListenerHolders.createListenerKey(rangingSessionCallback, RangingSessionCallback.class.getName()), 1305);
    }

    public void encode(int ecBytes, int[] toEncode) {
        GenericGF field = (GenericGF) this.matcher;
        if (ecBytes == 0) {
            Buffer$$ExternalSyntheticBUOutline0.m$4("No error correction bytes");
            return;
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            Buffer$$ExternalSyntheticBUOutline0.m$4("No data bytes provided");
            return;
        }
        ArrayList generators = (ArrayList) this.groupValues_;
        int cachedCount = generators.size();
        if (ecBytes >= cachedCount) {
            GenericGFPoly lastGenerator = (GenericGFPoly) generators.get(generators.size() - 1);
            int degree = generators.size();
            while (degree <= ecBytes) {
                int[] factor = new int[2];
                factor[0] = 1;
                factor[1] = field.expTable[degree - 1 + field.generatorBase];
                if (factor[0] == 0) {
                    int firstNonZero;
                    for (firstNonZero = 1; firstNonZero < 2 && factor[firstNonZero] == 0; firstNonZero++) {
                    }
                    if (firstNonZero == 2) {
                        factor = new int[]{0};
                    } else {
                        int remaining = 2 - firstNonZero;
                        int[] trimmed = new int[remaining];
                        System.arraycopy(factor, firstNonZero, trimmed, 0, remaining);
                        factor = trimmed;
                    }
                }
                GenericGF polyField = lastGenerator.field;
                if (!polyField.equals(field)) {
                    Buffer$$ExternalSyntheticBUOutline0.m$4("GenericGFPolys do not have same GenericGF field");
                    return;
                }
                int[] coefficients = lastGenerator.coefficients;
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = polyField.zero;
                } else {
                    int length = coefficients.length;
                    int factorLength = factor.length;
                    int[] product = new int[length + factorLength - 1];
                    for (int i = 0; i < length; i++) {
                        int coefficient = coefficients[i];
                        for (int j = 0; j < factorLength; j++) {
                            product[i + j] ^= polyField.multiply(coefficient, factor[j]);
                        }
                    }
                    lastGenerator = new GenericGFPoly(polyField, product);
                }
                generators.add(lastGenerator);
                degree++;
            }
        }
        GenericGFPoly generator = (GenericGFPoly) generators.get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        if (dataBytes == 0) {
            Buffer$$ExternalSyntheticBUOutline0.m$4();
            return;
        }
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = new int[]{0};
            } else {
                int remaining = dataBytes - firstNonZero;
                int[] trimmed = new int[remaining];
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, remaining);
                infoCoefficients = trimmed;
            }
        }
        if (ecBytes < 0) {
            Buffer$$ExternalSyntheticBUOutline0.m$4();
            return;
        }
        int infoLength = infoCoefficients.length;
        int[] shifted = new int[infoLength + ecBytes];
        for (int i = 0; i < infoLength; i++) {
            shifted[i] = field.multiply(infoCoefficients[i], 1);
        }
        GenericGFPoly remainder = new GenericGFPoly(field, shifted);
        GenericGF generatorField = generator.field;
        int[] generatorCoefficients = generator.coefficients;
        boolean sameField = field.equals(generatorField);
        GenericGFPoly zero = field.zero;
        if (!sameField) {
            Buffer$$ExternalSyntheticBUOutline0.m$4("GenericGFPolys do not have same GenericGF field");
            return;
        }
        if (generatorCoefficients[0] == 0) {
            Buffer$$ExternalSyntheticBUOutline0.m$4("Divide by 0");
            return;
        }
        int generatorDegree = generator.getDegree();
        int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        int inverseLeadingTerm = field.expTable[field.size - field.logTable[leadingTerm] - 1];
        GenericGFPoly quotient = zero;
        while (true) {
            int[] remainderCoefficients = remainder.coefficients;
            if (remainder.getDegree() < generator.getDegree() || remainderCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = remainder.getDegree() - generator.getDegree();
            int remainderDegree = remainder.getDegree();
            int scale = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeadingTerm);
            GenericGF multiplierField = generator.field;
            if (degreeDifference < 0) {
                Buffer$$ExternalSyntheticBUOutline0.m$4();
                return;
            }
            GenericGFPoly term;
            if (scale == 0) {
                term = multiplierField.zero;
            } else {
                int generatorLength = generatorCoefficients.length;
                int[] scaled = new int[generatorLength + degreeDifference];
                for (int i = 0; i < generatorLength; i++) {
                    scaled[i] = multiplierField.multiply(generatorCoefficients[i], scale);
                }
                term = new GenericGFPoly(multiplierField, scaled);
            }
            if (degreeDifference < 0) {
                Buffer$$ExternalSyntheticBUOutline0.m$4();
                return;
            }
            GenericGFPoly monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new GenericGFPoly(field, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
            remainder = remainder.addOrSubtract(term);
        }
        int[] resultCoefficients = (new GenericGFPoly[]{quotient, remainder})[1].coefficients;
        int padding = ecBytes - resultCoefficients.length;
        for (int i = 0; i < padding; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(resultCoefficients, 0, toEncode, dataBytes + padding, resultCoefficients.length);
    }

    public ObjectConstructor get(TypeToken typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        Map instanceCreators = (Map) this.matcher;
        Object typeCreator = instanceCreators.get(type);
        ObjectConstructor constructor = null;
        if (typeCreator != null) {
            Buffer$$ExternalSyntheticBUOutline0.m$1();
            return null;
        }
        if (instanceCreators.get(rawType) != null) {
            Buffer$$ExternalSyntheticBUOutline0.m$1();
            return null;
        }
        Data$Builder defaultConstructor = null;
        try {
            AccessibleObject declaredConstructor = rawType.getDeclaredConstructor(null);
            if (!declaredConstructor.isAccessible()) {
                ((ReflectionAccessor) this.groupValues_).makeAccessible(declaredConstructor);
            }
            defaultConstructor = new Data$Builder(declaredConstructor, 29);
        } catch (NoSuchMethodException ignored) {
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                constructor = new MultiFormatWriter(11);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                constructor = new C(type, 27);
            } else if (Set.class.isAssignableFrom(rawType)) {
                constructor = new MultiFormatWriter(12);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                constructor = new MultiFormatWriter(13);
            } else {
                constructor = new MultiFormatWriter(14);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                constructor = new MultiFormatWriter(15);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                constructor = new MultiFormatWriter(7);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                constructor = new MultiFormatWriter(8);
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                constructor = new MultiFormatWriter(9);
            } else {
                constructor = new MultiFormatWriter(10);
            }
        }
        if (constructor != null) {
            return constructor;
        }
        return new InitCheck(rawType, type);
    }

    public void interceptEvent(String origin, String name, Bundle bundle, long timestamp) {
        try {
            ((zzda) this.matcher).zze(origin, name, bundle, timestamp);
        } catch (RemoteException e) {
            zzic scion = ((AppMeasurementDynamiteService) this.groupValues_).zza;
            if (scion != null) {
                zzgu log = scion.zzh;
                zzic.zzP(log);
                log.zzg.zzb(e, "Event interceptor threw exception");
            }
        }
    }

    public void onFailure(Throwable th) {
        zzoh uri = (zzoh) this.matcher;
        zzlj service = (zzlj) this.groupValues_;
        service.zzg();
        service.zzi = false;
        zzic scion = (zzic) service.scion;
        zzal config = scion.zzf;
        zzgu log = scion.zzh;
        boolean classifyErrors = config.zzp(null, zzfy.zzaT);
        // 1: retriable, 2: retry with backoff, 3: drop the URI
        int outcome = 2;
        if (classifyErrors) {
            String message = th.getMessage();
            service.zzn = false;
            if (message != null) {
                if (!(th instanceof IllegalStateException) && !message.contains("garbage collected") && !th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (th instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        service.zzn = true;
                    }
                    outcome = 1;
                }
            }
        }
        if (--outcome != 0) {
            if (outcome != 1) {
                zzic.zzP(log);
                log.zzd.zzc(zzgu.zzl(scion.zzv().zzj()), th, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                zza();
                service.zzj = 1;
                service.zzz$1();
                return;
            }
            service.zzy().add(uri);
            if (service.zzj > ((Integer) zzfy.zzaw.zzb(null)).intValue()) {
                service.zzj = 1;
                zzic.zzP(log);
                log.zzg.zzc(zzgu.zzl(scion.zzv().zzj()), zzgu.zzl(th.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
                return;
            }
            zzic.zzP(log);
            log.zzg.zzd("registerTriggerAsync failed. App ID, delay in seconds, throwable", zzgu.zzl(scion.zzv().zzj()), zzgu.zzl(String.valueOf(service.zzj)), zzgu.zzl(th.toString()));
            int delaySeconds = service.zzj;
            if (service.zzk == null) {
                service.zzk = new zzju(service, scion, 1);
            }
            service.zzk.zzb(delaySeconds * 1000L);
            int currentDelay = service.zzj;
            service.zzj = currentDelay + currentDelay;
            return;
        }
        zzic.zzP(log);
        log.zzg.zzc(zzgu.zzl(scion.zzv().zzj()), zzgu.zzl(th.toString()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
        service.zzj = 1;
        service.zzy().add(uri);
    }

    @Override
    public String toString() {
        switch (this.$r8$classId) {
            case 7:
                return ((Map) this.matcher).toString();
            default:
                return super.toString();
        }
    }

    public void zza() {
        zzic scion = (zzic) ((zzlj) this.groupValues_).scion;
        zzhh storage = scion.zzg;
        zzic.zzN(storage);
        SparseArray sources = storage.zzf();
        zzoh uri = (zzoh) this.matcher;
        sources.put(uri.zzc, uri.zzb);
        zzhh targetStorage = scion.zzg;
        zzic.zzN(targetStorage);
        int[] sourceIds = new int[sources.size()];
        long[] timestamps = new long[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            sourceIds[i] = sources.keyAt(i);
            timestamps[i] = ((Long) sources.valueAt(i)).longValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sourceIds);
        bundle.putLongArray("uriTimestamps", timestamps);
        targetStorage.zzi.zzb(bundle);
    }

    public ProcessorInfo findFunction(String name) {
        ProcessorInfo entry = (ProcessorInfo) ((ChainSource) this.matcher).children.get(name);
        if (entry != null || this.groupValues_ == null) {
            return entry;
        }
        return ((MatcherMatchResult) this.groupValues_).findFunction(name);
    }

    public ArrayList allVariableNames() {
        ArrayList names = new ArrayList(((ChainSource) this.matcher).tags);
        if (this.groupValues_ != null) {
            names.addAll(((MatcherMatchResult) this.groupValues_).allVariableNames());
        }
        return names;
    }

    // Of the activity callbacks, this holder of activity names and their event item tells only the
    // app's move to the foreground and background.
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActivityListener
    public void onActivityForeground(Activity activity) {
        String eventName = StringFog.decrypt("", "");
        ArrayList activityNames = (ArrayList) this.matcher;
        EventItem tracker = (EventItem) this.groupValues_;
        if (EventItem.matchesActivity(tracker, activity, activityNames)) {
            String message = BarcodeFormat$EnumUnboxingLocalUtility.m("", "", eventName);
            EventItem.dispatchEntry(tracker, message, true, false, Collections.singletonList(activity));
            TaskExecutor.post(new ActivityMatchTask(this, message, activity));
        }
    }

    public FieldAccessor followPath(FieldAccessor node, DefaultCallbackRegistry path, int depth) {
        ArrayList steps = path.steps;
        if (depth >= steps.size()) {
            return node;
        }
        List stepFields = (List) steps.get(depth);
        Object value = node.readValue();
        ArrayList elements = elementsOf(value, true, true, true);
        if (elements == null) {
            ErrorLogger.logError((String) this.matcher, StringFog.decrypt("", "") + String.valueOf(value.getClass()));
            return null;
        }
        int size = elements.size();
        int index = 0;
        while (index < size) {
            Object element = elements.get(index);
            index++;
            try {
                FieldAccessor current;
                if (value != null) {
                    if (value instanceof Collection) {
                        current = new FieldAccessor((Collection) value, element, node);
                    } else if (value instanceof Map) {
                        current = new FieldAccessor((Map) value, element, node);
                    } else if (value.getClass().isArray()) {
                        current = new FieldAccessor(new ArrayList(Arrays.asList((Object[]) value)), element, node);
                    } else {
                        current = null;
                    }
                } else {
                    current = null;
                }
                for (Field field : (List<Field>) stepFields) {
                    Object next = WeakReference.class.isAssignableFrom(field.getType()) ? ((WeakReference) field.get(element)).get() : field.get(element);
                    current = new FieldAccessor(field, element, current);
                    element = next;
                }
                if (current != null) {
                    return followPath(current, path, depth + 1);
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public FieldAccessor searchValue(FieldAccessor node, QueryExecutor search, int depth) {
        Object value = node.readValue();
        HashSet visited = (HashSet) search.adService;
        HashSet matchedValues = (HashSet) search.trackConfig;
        InitCheck query = (InitCheck) search.context;
        ConfigKey config = (ConfigKey) query.payload;
        boolean contains = visited.contains(value);
        FieldAccessor result = null;
        if (contains || matchedValues.contains(value)) {
            return result;
        }
        int index = 0;
        if (depth >= config.offset) {
            Filter predicate = (Filter) query.filter;
            boolean matches = false;
            try {
                matches = predicate.test(node);
            } catch (Exception ignored) {
            }
            if (matches) {
                if (search.initialized) {
                    ((HashSet) search.pendingSet).add(node);
                    matchedValues.add(value);
                }
                return node;
            }
        }
        if (value instanceof WeakReference) {
            Reference reference = (WeakReference) value;
            if (reference.get() != null && depth >= config.limit) {
                Object referent = reference.get();
                List referentTypes = config.entries;
                if (referent != null && ReflectionUtils.isAllowedPackage(referent.getClass(), referentTypes)) {
                    return searchFields(reference.get(), search, depth + 1, node);
                }
            }
        }
        List typeList = config.entries;
        if (value != null && ReflectionUtils.isAllowedPackage(value.getClass(), typeList)) {
            result = searchFields(value, search, depth + 1, node);
        } else {
            if (config.enabled && value != null) {
                visited.add(value);
            }
            ArrayList elements = elementsOf(value, depth >= config.depth, depth >= config.height, depth >= config.width);
            DefaultCallbackRegistry path = (DefaultCallbackRegistry) search.capabilities;
            if (elements != null) {
                int size = elements.size();
                result = null;
                while (index < size) {
                    Object element = elements.get(index);
                    index++;
                    FieldAccessor child;
                    if (value != null) {
                        if (value instanceof Collection) {
                            child = new FieldAccessor((Collection) value, element, node);
                        } else if (value instanceof Map) {
                            child = new FieldAccessor((Map) value, element, node);
                        } else if (value.getClass().isArray()) {
                            child = new FieldAccessor(new ArrayList(Arrays.asList((Object[]) value)), element, node);
                        } else {
                            child = null;
                        }
                    } else {
                        child = null;
                    }
                    int currentStep = path.index;
                    ArrayList steps = path.steps;
                    steps.add(path.index = currentStep + 1, new ArrayList());
                    result = searchValue(child, search, depth);
                    if (result != null && !search.initialized) {
                        return result;
                    }
                    steps.remove(path.index);
                    path.index--;
                }
            }
        }
        return result;
    }

    public FieldAccessor findInObjectGraph(Object root, InitCheck query) {
        long currentTimeMillis = System.currentTimeMillis();
        Class rootClass = root.getClass();
        ConfigKey config = (ConfigKey) query.payload;
        config.rawType = rootClass;
        HashMap pathCache = (HashMap) this.groupValues_;
        DefaultCallbackRegistry cachedPath = (DefaultCallbackRegistry) pathCache.get(config);
        if (cachedPath != null) {
            FieldAccessor cachedResult;
            try {
                Iterator iterator = ((List) cachedPath.steps.get(0)).iterator();
                Object current = root;
                FieldAccessor node = null;
                while (iterator.hasNext()) {
                    Field field = (Field) iterator.next();
                    Object next = WeakReference.class.isAssignableFrom(field.getType()) ? ((WeakReference) field.get(current)).get() : field.get(current);
                    node = new FieldAccessor(field, current, node);
                    current = next;
                }
                cachedResult = followPath(node, cachedPath, 1);
            } catch (Exception e) {
                String tag = (String) this.matcher;
                ErrorLogger.logErrorDetailed(tag, tag, StringFog.decrypt("", ""), e, null, false);
                cachedResult = null;
            }
            if (cachedResult != null) {
                Filter predicate = (Filter) query.filter;
                boolean matches = false;
                try {
                    matches = predicate.test(cachedResult);
                } catch (Exception ignored) {
                }
                if (matches) {
                    logSearchResult(cachedResult, root, BaseCommand.appendDecrypted(new StringBuilder().append(StringFog.decrypt("", "")).append(System.currentTimeMillis() - currentTimeMillis), "", ""));
                    return cachedResult;
                }
            }
            ErrorLogger.logError((String) this.matcher, root + StringFog.decrypt("", ""));
            pathCache.remove(config);
        }
        QueryExecutor search = new QueryExecutor(query);
        HashSet visited = (HashSet) search.adService;
        FieldAccessor result = searchFields(root, search, 0, null);
        if (result != null) {
            logSearchResult(result, root, BaseCommand.appendDecrypted(new StringBuilder().append(StringFog.decrypt("", "")).append(System.currentTimeMillis() - currentTimeMillis).append(StringFog.decrypt("", "")).append(visited.size()), "", ""));
            pathCache.put(config, (DefaultCallbackRegistry) search.capabilities);
            return result;
        }
        logSearchResult(null, root, BaseCommand.appendDecrypted(new StringBuilder().append(StringFog.decrypt("", "")).append(System.currentTimeMillis() - currentTimeMillis).append(StringFog.decrypt("", "")).append(visited.size()), "", ""));
        return null;
    }

    public FieldAccessor searchFields(Object target, QueryExecutor search, int depth, FieldAccessor parent) {
        InitCheck query = (InitCheck) search.context;
        HashSet visited = (HashSet) search.adService;
        if (depth == ((ConfigKey) query.payload).priority || target == null || visited.contains(target)) {
            return null;
        }
        if (depth > 0 && (target instanceof Activity)) {
            return null;
        }
        visited.add(target);
        try {
            Splitter splitter = (Splitter) query.current;
            Field[] fields;
            if (splitter != null) {
                Object configuration = RoomOpenHelper.getInstance().mConfiguration;
                List strategy = (List) splitter.strategy;
                fields = AtomicFile.collectFields(target.getClass(), true, -1, strategy);
            } else {
                Class type = target.getClass();
                ConfigKey config = (ConfigKey) query.payload;
                int superclassCount = depth >= config.timeout ? config.retries : 0;
                fields = type.getDeclaredFields();
                // append the declared fields of up to superclassCount superclasses
                for (int level = 0; type != null && level != superclassCount; level++) {
                    type = type.getSuperclass();
                    if (type != null) {
                        Field[] declaredFields = type.getDeclaredFields();
                        String staticValue = ReflectionUtils.TAG;
                        int length = fields.length;
                        int declaredLength = declaredFields.length;
                        Field[] combined = new Field[length + declaredLength];
                        System.arraycopy(fields, 0, combined, 0, length);
                        System.arraycopy(declaredFields, 0, combined, length, declaredLength);
                        fields = combined;
                    }
                }
            }
            DefaultCallbackRegistry path = (DefaultCallbackRegistry) search.capabilities;
            int fieldCount = fields.length;
            for (int index = 0; index < fieldCount; index++) {
                Field field = fields[index];
                field.setAccessible(true);
                ((List) path.steps.get(path.index)).add(field);
                FieldAccessor result = searchValue(new FieldAccessor(field, target, parent), search, depth);
                if (result != null && !search.initialized) {
                    return result;
                }
                ((List) path.steps.get(path.index)).remove(field);
            }
        } catch (Throwable th) {
            String tag = (String) this.matcher;
            ErrorLogger.logErrorDetailed(tag, tag, StringFog.decrypt("", ""), th, null, false);
        }
        return null;
    }

    public ConfigProps findEventBinding(String name) {
        ConfigProps entry = (ConfigProps) ((ChainSource) this.matcher).props.get(name);
        if (entry != null || this.groupValues_ == null) {
            return entry;
        }
        return ((MatcherMatchResult) this.groupValues_).findEventBinding(name);
    }

    public ArrayList allEventEntries() {
        ArrayList names = new ArrayList(((ChainSource) this.matcher).items);
        if (this.groupValues_ != null) {
            names.addAll(((MatcherMatchResult) this.groupValues_).allEventEntries());
        }
        return names;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActivityListener
    public void onActivityBackground(Activity activity) {
        String eventName = StringFog.decrypt("", "");
        ArrayList activityNames = (ArrayList) this.matcher;
        EventItem tracker = (EventItem) this.groupValues_;
        if (EventItem.matchesActivity(tracker, activity, activityNames)) {
            String message = BarcodeFormat$EnumUnboxingLocalUtility.m("", "", eventName);
            EventItem.dispatchEntry(tracker, message, true, false, Collections.singletonList(activity));
            TaskExecutor.post(new ActivityMatchTask(this, message, activity));
        }
    }

    public void logSearchResult(FieldAccessor result, Object root, String details) {
        String tag = (String) this.matcher;
        if (result != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(root);
            BaseCommand.appendDecrypted("", "", details, builder);
            ErrorLogger.logDebug(tag, builder.append(StringFog.decrypt("", "")).append(result.readValue()).toString());
            return;
        }
        ErrorLogger.logDebug(tag, root + StringFog.decrypt("", "") + details);
    }
}
