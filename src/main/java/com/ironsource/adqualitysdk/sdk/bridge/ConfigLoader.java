package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.applovin.impl.a3$$ExternalSyntheticLambda1;
import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.TJActivity$$ExternalSyntheticLambda1;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.internal.http2.Settings;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class ConfigLoader {
    public volatile Settings settings = new Settings(new SettingsBuilder());
    public final FileChannelSource taskQueue;
    public final TokenCache tokenCache;
    public final ClientConfig config;
    public final AppInfo2 crypto;
    public ProviderSet collector;
    public Context context;
    public final RequestEncoder requestHandler;

    public ConfigLoader(ClientConfig clientConfig) {
        this.crypto = new AppInfo2();
        this.config = clientConfig;
        this.taskQueue = new FileChannelSource(1);
        this.requestHandler = new RequestEncoder(this.crypto, this.taskQueue, clientConfig);
        this.tokenCache = new TokenCache(0);
    }

    public final Settings loadSettings() {
        ProviderSet providerSet = this.collector;
        if (providerSet == null) {
            Buffer$$ExternalSyntheticBUOutline0.m$5(StringFog.decrypt("",
                    ""));
            return null;
        }
        List<String> errors = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        PermissionResult resPermission;

        try {
            resPermission = PermissionChecker.check(providerSet.context);
        } catch (Exception e) {
            errors.add(StringFog.decrypt("", "") + e.getMessage());
            List<Integer> resCodes = new ArrayList<>();
            resCodes.add(7);
            resPermission = new PermissionResult(true, true, resCodes);
        }
        codes.addAll(resPermission.collectorCodes);
        NetworkCheckResult resNetwork;
        try {
            resNetwork = NetworkChecker.check(providerSet.context);
        } catch (Exception e2) {
            errors.add(StringFog.decrypt("", "") + e2.getMessage());
            List<Integer> resCodes2 = new ArrayList<>();
            resCodes2.add(21);
            resNetwork = new NetworkCheckResult(true, true, true, true, resCodes2);
        }
        codes.addAll(resNetwork.collectorCodes);
        Map<String, String> integratedData = new HashMap<>();
        List<Integer> uniqueCodes = new ArrayList<>();
        List<Integer> healthCodes = new ArrayList<>();
        List<NamedSettings> internalResults = new ArrayList<>();

        for (DataCollector collector : providerSet.collectors) {
            try {
                SettingsSnapshot r = collector.collect();
                internalResults.add(new NamedSettings(collector.getName(), r));
                codes.addAll(r.items);
                if (!r.enabled && r.extra != null) {
                    String name = collector.getName();
                    String separator = StringFog.decrypt("", "");
                    errors.add(name + separator + r.extra);
                }
                if (r.name != null) {
                    integratedData.put(collector.getName(), r.name);
                }
                collector.getName();
                // codes 50..56 go to the health list, 60..64 to the id list, the rest are skipped
                for (Integer c : (List<Integer>) r.items) {
                    if (c != 30 && c != 31 && c != 33 && c != 32 && c != 40 && c != 42 && c != 44 && c != 41) {
                        if (c != 63 && c != 64 && c != 61 && c != 62 && c != 60) {
                            if (c >= 50 && c <= 56) {
                                healthCodes.add(c);
                            }
                            continue;
                        }
                        uniqueCodes.add(c);
                    }
                }
            } catch (Exception e3) {
                errors.add(collector.getName() + StringFog.decrypt("", "") + e3.getMessage());
                internalResults.add(new NamedSettings(collector.getName(), new SettingsSnapshot(false, Collections.emptyList(), null, null)));
            }
        }

        int scoreInt = 0;
        if (!resPermission.granted) scoreInt++;
        int scoreNum = !resPermission.allowed ? scoreInt + 1 : scoreInt;
        if (!(resNetwork.offline || resNetwork.roaming || resNetwork.restricted || resNetwork.limited)) {
            scoreNum += 2;
        }
        for (NamedSettings e : internalResults) {
            if (e.settings.enabled) {
                Integer weight = ProviderSet.weights.get(e.name);
                scoreNum += weight != null ? weight : 1;
            }
        }

        SettingsBuilder builder = new SettingsBuilder();
        builder.score = scoreNum;
        builder.ids = uniqueCodes;
        builder.ranges = healthCodes;
        builder.values = integratedData;
        builder.codes = codes;
        builder.messages = errors;
        return this.settings = new Settings(builder);
    }

    public final void init(Context context) {
        this.context = context.getApplicationContext();
        List<DataCollector> initialCollectors = Arrays.asList(new NetworkInfoCollector(this.context), new EmulatorDetector(this.context), new AppInstallCollector(this.context), new SensorInfoProvider(this.context));
        this.collector = new ProviderSet(this.context, initialCollectors);
        loadSettings();
    }

    public final byte[] decryptPayload(String keyId, byte[] encryptedWithNonce) {
        TokenCache cache = this.tokenCache;
        // an entry is usable once and only while it is not older than the cache's lifetime
        CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) cache.wrapped).remove(keyId);
        if (entry == null || System.currentTimeMillis() - entry.createdAt > cache.offset) {
            entry = null;
        }
        if (entry == null) {
            Buffer$$ExternalSyntheticBUOutline0.m$5(BarcodeFormat$EnumUnboxingLocalUtility.m("",
                    "", keyId));
            return null;
        }
        if (encryptedWithNonce.length < 29) {
            Buffer$$ExternalSyntheticBUOutline0.m$4(BaseCommand.appendDecrypted(new StringBuilder()
                    .append(StringFog.decrypt("", "")).append(encryptedWithNonce.length),
                    "", ""));
            return null;
        }
        byte[] encryptedWithoutNonce;
        int nonceLen = Byte.toUnsignedInt(encryptedWithNonce[0]) + 1;
        if (nonceLen > encryptedWithNonce.length) {
            Buffer$$ExternalSyntheticBUOutline0.m$4(StringFog.decrypt("",
                    ""));
            return null;
        } else {
            byte[] salt = Arrays.copyOfRange(encryptedWithNonce, 1, nonceLen);
            encryptedWithoutNonce = Arrays.copyOfRange(encryptedWithNonce, nonceLen, encryptedWithNonce.length);
            if (encryptedWithoutNonce.length < 16) {
                Buffer$$ExternalSyntheticBUOutline0.m$4(StringFog.decrypt("",
                        ""));
                return null;
            }
            byte[] key = new byte[AppInfo2.SECOND_LABEL.length + 3];
            System.arraycopy(AppInfo2.SECOND_LABEL, 0, key, 0, AppInfo2.SECOND_LABEL.length);
            key[AppInfo2.SECOND_LABEL.length] = 0;
            key[AppInfo2.SECOND_LABEL.length + 1] = 1;
            key[AppInfo2.SECOND_LABEL.length + 2] = 2;
            byte[] secret = AppInfo2.deriveKey(entry.secret, salt, key);
            byte[] aad = entry.id.getBytes(CharsetHolder.charset);
            if (secret.length != 32) {
                TJActivity$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                        ""), secret.length);
                return null;
            } else if (salt.length != 12) {
                TJActivity$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                        ""), salt.length);
                return null;
            } else if (encryptedWithoutNonce.length < 16) {
                Buffer$$ExternalSyntheticBUOutline0.m$4(StringFog.decrypt("",
                        ""));
                return null;
            } else {
                try {
                    Cipher cipher = Cipher.getInstance(AppInfo2.CIPHER_TRANSFORMATION);
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, StringFog.decrypt("", "")), new GCMParameterSpec(128, salt));
                    cipher.updateAAD(aad);
                    return cipher.doFinal(encryptedWithoutNonce);
                } catch (GeneralSecurityException e) {
                    a3$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                            ""), e);
                    return null;
                }
            }
        }
    }
}
