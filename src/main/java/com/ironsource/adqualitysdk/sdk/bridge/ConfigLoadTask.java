package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Base64;

import androidx.work.Data$Builder;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigLoadTask extends EventListener2 {
    public final ConnectionManager container;
    public final String url;
    public final UrlTemplate config;
    public final String cacheKey;
    public final ResultHandler callback;

    public ConfigLoadTask(ConnectionManager networkClient, String str, UrlTemplate urlTemplate, String str2, ResultHandler resultCallback) {
        this.container = networkClient;
        this.url = str;
        this.config = urlTemplate;
        this.cacheKey = str2;
        this.callback = resultCallback;
    }

    public static String decryptPayload(String str) throws JSONException {
        byte[] decode = null;
        JSONObject jSONObject = new JSONObject(str);
        String optString = jSONObject.optString(StringFog.decrypt("", ""));
        if (TextUtils.isEmpty(optString)) {
            return str;
        }
        String optString2 = jSONObject.optString(StringFog.decrypt("", ""));
        String optString3 = jSONObject.optString(StringFog.decrypt("", ""));
        String str2 = ConnectionManager.SHARED_STRING;
        String logTag = Constants2.LOG_TAG;
        try {
            byte[] decode2 = Base64.decode(optString.getBytes(), 0);
            byte[] copyOfRange = Arrays.copyOfRange(decode2, 16, decode2.length);
            InputStream inputStream = null;
            try {
                byte[] ivBytes = new byte[optString2.length() / 2];
                int i = 0;
                for (int i2 = 0; i2 < optString2.length(); i2 += 2) {
                    ivBytes[i2 / 2] = (byte) ((Character.digit(optString2.charAt(i2), 16) << 4) + Character.digit(optString2.charAt(i2 + 1), 16));
                }
                byte[] bArr = new byte[optString3.length() / 2];
                while (i < optString3.length()) {
                    bArr[i / 2] = (byte) ((Character.digit(optString3.charAt(i), 16) << 4) + Character.digit(optString3.charAt(i + 1), 16));
                    i += 2;
                }
                Cipher instance = Cipher.getInstance(StringFog.decrypt("", ""));
                instance.init(2, SecretKeyFactory.getInstance(StringFog.decrypt("", ""), StringFog.decrypt("", "")).generateSecret(new PBEKeySpec(str2.toCharArray(), bArr, 1, 256)), new IvParameterSpec(ivBytes, 0, instance.getBlockSize()));
                inputStream = new CipherInputStream(new ByteArrayInputStream(copyOfRange), instance);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bArr2 = new byte[8192];
                for (int read = inputStream.read(bArr2); read > -1; read = inputStream.read(bArr2)) {
                    byteArrayOutputStream.write(bArr2, 0, read);
                }
                decode = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                BaseCommand.log(logTag, StringFog.decrypt("", ""), th, false);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable unused) {
                    }
                }
            }
        } catch (Throwable th4) {
            BaseCommand.log(logTag, StringFog.decrypt("", ""), th4, false);
        }
        if (decode == null) {
            return "";
        }
        try {
            if (decode.length >= 2 && (decode[0] & 0xff) == 31 && (decode[1] & 0xff) == 139) {
                decode = BaseCommand.gunzip(decode);
            }
            return new String(decode, StringFog.decrypt("", ""));
        } catch (IOException e) {
            BaseCommand.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
            return "";
        }
    }

    // Re-queues the request for a later attempt.
    public final void deferUntilConnected(UrlTemplate urlTemplate, ResultHandler resultCallback) {
        NetworkStateReceiver state = this.container.client.networkReceiver;
        DispatchTask retryTask = new DispatchTask(this, urlTemplate, resultCallback, 1);
        synchronized (state) {
            state.listeners.add(retryTask);
        }
    }

    @Override
    public final void execute() {
        UrlTemplate urlTemplate = this.config;
        ResultHandler resultCallback = this.callback;
        NetworkStateReceiver state = this.container.client.networkReceiver;
        boolean connected;
        synchronized (state) {
            connected = state.connected;
        }
        if (!connected) {
            deferUntilConnected(urlTemplate, resultCallback);
            return;
        }
        try {
            HttpResult sendGet = HttpHelper.sendGet(this.url);
            if (sendGet == null || sendGet.code != 200) {
                boolean z = sendGet != null && ((sendGet.code == 403) || (sendGet.code == 404));
                if (!this.container.client.networkReceiver.isConnected()) {
                    deferUntilConnected(urlTemplate, resultCallback);
                } else if (!z || !this.url.contains(StringFog.decrypt("", ""))) {
                    if (z && this.url.endsWith(StringFog.decrypt("", ""))) {
                        urlTemplate.active = false;
                        this.container.dispatch(urlTemplate, resultCallback);
                        return;
                    }
                    StringBuilder append = new StringBuilder().append(StringFog.decrypt("", ""));
                    String str = this.url;
                    String str2 = StringFog.decrypt("", "");
                    int i;
                    if (sendGet != null) {
                        i = sendGet.code;
                    } else {
                        i = -1;
                    }
                    BaseCommand.log(StringFog.decrypt("", ""), append.append(str).append(str2).append(i).toString(), null, false);
                    TaskExecutor.submit(new ResultDeliveryTask(resultCallback, null));
                } else {
                    urlTemplate.enabled = false;
                    this.container.dispatch(urlTemplate, resultCallback);
                }
            } else {
                String decryptPayload = decryptPayload(sendGet.body);
                if (Charset.forName(StringFog.decrypt("", "")).newEncoder().canEncode(decryptPayload)) {
                    if (!TextUtils.isEmpty(decryptPayload)) {
                        Data$Builder builder = this.container.builder;
                        builder.putSecureString(this.cacheKey, decryptPayload);
                        builder.putSecureString(this.cacheKey + StringFog.decrypt("", ""), Long.toString(Calendar.getInstance().getTimeInMillis()));
                        TaskExecutor.submit(new ResultDeliveryTask(resultCallback, decryptPayload));
                    } else {
                        BaseCommand.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.url, null, false);
                        TaskExecutor.submit(new ResultDeliveryTask(resultCallback, null));
                    }
                } else {
                    BaseCommand.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.url + StringFog.decrypt("", ""), null, false);
                    TaskExecutor.submit(new ResultDeliveryTask(resultCallback, null));
                }
            }
        } catch (Exception e) {
            if (!this.container.client.networkReceiver.isConnected()) {
                deferUntilConnected(urlTemplate, resultCallback);
            } else {
                BaseCommand.log(StringFog.decrypt("", ""), BarcodeFormat$EnumUnboxingLocalUtility.m("", "", this.url), e, false);
                TaskExecutor.submit(new ResultDeliveryTask(resultCallback, null));
            }
        }
    }
}
