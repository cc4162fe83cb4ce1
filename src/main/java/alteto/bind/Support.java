package alteto.bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Support runtime of the generated bind_* classes: callback types, handles of native callbacks,
 * the UI thread, the context and the queue of replies for the native thread.
 */
public class Support {

    public interface Func0<R> { R run(); }

    public interface Func1<A, R> { R run(A a); }

    public interface Func2<A, B, R> { R run(A a, B b); }

    public interface Func3<A, B, C, R> { R run(A a, B b, C c); }

    public interface Func4<A, B, C, D, R> { R run(A a, B b, C c, D d); }

    /**
     * A native callback, known on the Java side only by the address string the native side gave.
     */
    public static class HObject {
        public final String address;

        public HObject(String address) {
            this.address = address;
        }
    }

    /**
     * A value read on the UI thread for a caller that waits on this object until resolved is set.
     */
    public static class BindResult {
        public Object value = null;
        public boolean resolved = false;
    }

    private static Context sContext;
    private static Handler sUIThreadHandler;
    private static boolean sUseNativeRunnableStack = false;
    private static final ConcurrentLinkedQueue<Runnable> sNativeRunnables = new ConcurrentLinkedQueue<>();

    public static void setContext(Context context) { sContext = context; }

    public static Context getContext() { return sContext; }

    /**
     * With true, runInNativeThread queues its runnables for the native thread, which takes them
     * with nextNativeRunnable; with false they run at once on the calling thread.
     */
    public static void setUseNativeRunnableStack(boolean useNativeRunnableStack) {
        sUseNativeRunnableStack = useNativeRunnableStack;
    }

    public static void init() {
        sUIThreadHandler = new Handler(Looper.getMainLooper());
    }

    public static boolean isUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static Handler getUIThreadHandler() { return sUIThreadHandler; }

    public static void runInNativeThread(Runnable runnable) {
        if (sUseNativeRunnableStack) {
            sNativeRunnables.add(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Called by the native thread: the oldest queued runnable, or null when none is waiting.
     */
    public static Runnable nextNativeRunnable() {
        return sNativeRunnables.poll();
    }

    /**
     * Objects become Maps and arrays Lists; null and invalid JSON give null.
     */
    public static Object fromJSONString(String json) {
        if (json == null) {
            return null;
        }
        try {
            return fromJSON(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            return null;
        }
    }

    private static Object fromJSON(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJSON(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJSON(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    public static String toJSONString(Object value) {
        return String.valueOf(JSONObject.wrap(value));
    }
}
