package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import androidx.fragment.app.Fragment$$ExternalSyntheticOutline0;
import androidx.work.Data$Builder;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import kotlin.text.MatcherMatchResult;

import org.json.JSONObject;

public final class JsonParseTask extends EventListener2 {
    public final WorkItem owner;
    public final int requestId;
    public final ParseCallback callback;

    public JsonParseTask(WorkItem owner, int requestId, ParseCallback callback) {
        this.owner = owner;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ArrayList parsed = new ArrayList<>();
        WorkItem item = owner;
        Data$Builder builder = item.builder;
        String suffix = StringFog.decrypt("", "");
        String storageKey = item.key + suffix;
        int id = requestId;
        MatcherMatchResult storage = (MatcherMatchResult) builder.mValues;

        HashMap decoded;
        try {
            HashMap stored = ((KeyValueStore) storage.groupValues_).queryMap(id, storageKey);
            decoded = new HashMap<>();
            for (String k : (Set<String>) stored.keySet()) {
                String v = (String) stored.get(k);
                if (v != null && !TextUtils.isEmpty(v)) {
                    try {
                        decoded.put(k, ((AesStringCipher) storage.matcher).decrypt(v));
                    } catch (CipherException2 ignored) {
                        // entries that cannot be decrypted are skipped
                    }
                }
            }
        } catch (Throwable t) {
            logError(t);
            return;
        }

        for (String json : (Collection<String>) decoded.values()) {
            try {
                JSONObject all = new JSONObject(json);
                JSONObject data = all.getJSONObject(StringFog.decrypt("", ""));
                String name = all.optString(StringFog.decrypt("", ""));
                parsed.add(new ParamsHolder(name, data));
            } catch (Exception e) {
                ErrorLogger.logErrorDetailed(
                        WorkItem.describe(item),
                        StringFog.decrypt("", ""),
                        BarcodeFormat$EnumUnboxingLocalUtility.m("", "", json),
                        null, null, true
                );
            }
        }

        TaskExecutor.postNow(new ResultDeliverTask(this, parsed));
    }

    @Override
    public final void logError(Throwable t) {
        super.logError(t);
        TaskExecutor.postNow(new EmptyListCallbackTask(this));
    }
}
