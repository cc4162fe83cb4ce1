// The ad-quality SDK's own encrypted key-value store under a borrowed name (not WorkManager's
// Data.Builder): mValues pairs the SQLite store with the AES cipher of the store's key; get/putSecureString
// read and write values encrypted, getString/putString plain, remove deletes a key. Stores are read and written
// on one background thread, whose handler backgroundHandler() and getHandler() return. Made with a constructor and
// 29, it is instead gson's maker of objects through that no-argument constructor, which the
// object-constructor lookup in kotlin.text.MatcherMatchResult hands out.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.internal.ObjectConstructor;
import com.ironsource.adqualitysdk.sdk.bridge.AesStringCipher;
import com.ironsource.adqualitysdk.sdk.bridge.CipherException2;
import com.ironsource.adqualitysdk.sdk.bridge.KeyValueStore;

import java.lang.reflect.Constructor;

import kotlin.text.MatcherMatchResult;

public final class Data$Builder implements ObjectConstructor {
    private static Handler handler;
    public final Object mValues;

    public Data$Builder(Context context, String name, String key) {
        this.mValues = new MatcherMatchResult(context, name, key);
    }

    public Data$Builder(Object constructor, int classId) {
        this.mValues = constructor;
    }

    @Override
    public Object construct() {
        try {
            return ((Constructor) mValues).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("Data$Builder");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static Handler backgroundHandler() {
        return getHandler();
    }

    private KeyValueStore store() {
        return (KeyValueStore) ((MatcherMatchResult) mValues).groupValues_;
    }

    public String getSecureString(String key) {
        try {
            return ((AesStringCipher) ((MatcherMatchResult) mValues).matcher).decrypt(store().getValue(key));
        } catch (CipherException2 e) {
            return null;
        }
    }

    public void putSecureString(String key, String value) {
        store().putValue(key, ((AesStringCipher) ((MatcherMatchResult) mValues).matcher).encrypt(value));
    }

    public void remove(String key) {
        store().database.delete(KeyValueStore.tableName, KeyValueStore.keyColumn + " = ?", new String[]{key});
    }

    public String getString(String key) {
        return store().getValue(key);
    }

    public void putString(String key, String value) {
        store().putValue(key, value);
    }
}
