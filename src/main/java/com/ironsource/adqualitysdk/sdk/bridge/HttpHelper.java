package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.impl.a3$$ExternalSyntheticLambda1;
import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.MatcherMatchResult;

import okhttp3.internal.http2.Settings;

import org.json.JSONObject;

public abstract class HttpHelper {

    public static final String TAG = StringFog.decrypt("", "");

    public static HttpResult sendGet(String urlParam) {
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlParam).openConnection();
            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(60000);
            urlConnection.setRequestMethod(StringFog.decrypt("", ""));
            String timingTag = TAG;
            long startTime = SystemClock.elapsedRealtime();
            String body = readResponse(urlConnection, null);
            int responseCode = urlConnection.getResponseCode();
            String responseMessage = urlConnection.getResponseMessage();
            if (responseCode >= 400) {
                urlConnection.disconnect();
            }
            return new HttpResult(body, responseCode, SystemClock.elapsedRealtime() - startTime, responseMessage);
        } catch (Throwable throwable) {
            String message = StringFog.decrypt("", "")
                    + throwable.getLocalizedMessage();
            ErrorLogger.logErrorDetailed(TAG, TAG, message, throwable, null, false);
            return null;
        }
    }

    public static HttpResult sendPost(JSONObject params, String urlParam, AdSdkState adSdkState, Context context, boolean useV6) {
        try {
            HttpURLConnection urlConnection = openConnection2(urlParam);
            byte[] requestBody = null;
            String pendingRequestId = null;

            if (useV6) {
                try {
                    MatcherMatchResult result = sendEncryptedRequest(urlConnection, params, urlParam, adSdkState, context);
                    if (result != null) {
                        requestBody = (byte[]) result.matcher;
                        pendingRequestId = (String) result.groupValues_;
                    }
                } catch (Exception ex) {
                    ErrorLogger.logVerbose(TAG, TAG, StringFog.decrypt("", "") + ex.getMessage(), false);
                    pendingRequestId = null;
                    requestBody = null;
                }
            }

            if (requestBody == null) {
                requestBody = buildRequestBody(urlConnection, params);
            }

            String timingTag = TAG;
            long startTime = SystemClock.elapsedRealtime();
            urlConnection.connect();
            try (DataOutputStream outputStream = new DataOutputStream(urlConnection.getOutputStream())) {
                outputStream.write(requestBody);
                outputStream.flush();
            }
            String body = readResponse(urlConnection, pendingRequestId);
            int responseCode = urlConnection.getResponseCode();
            String responseMessage = urlConnection.getResponseMessage();
            if (responseCode >= 400) {
                urlConnection.disconnect();
            }
            return new HttpResult(body, responseCode, SystemClock.elapsedRealtime() - startTime, responseMessage);
        } catch (Throwable throwable) {
            String message = StringFog.decrypt("", "")
                    + throwable.getLocalizedMessage();
            ErrorLogger.logErrorDetailed(TAG, TAG, message, throwable, null, false);
            return null;
        }
    }

    public static String readResponse(HttpURLConnection urlConnection, String encryptedRequestId) {
        String result = null;
        if (encryptedRequestId != null) {
            ConfigLoader clientV6 = SdkInitializer.INSTANCE.client;
            if (clientV6 == null) {
                ErrorLogger.logErrorAlways(TAG, StringFog.decrypt("", "") + encryptedRequestId);
                return null;
            }
            try {
                if (urlConnection.getResponseCode() == 200) {
                    String decryptedResult = readDecodedResponse(urlConnection, encryptedRequestId, clientV6);
                    if (decryptedResult == null) {
                        ErrorLogger.logErrorAlways(TAG, StringFog.decrypt("", ""));
                        return null;
                    }
                    return decryptedResult;
                }
            } catch (IOException ioe) {
                ErrorLogger.logVerbose(TAG, TAG, StringFog.decrypt("", "") + ioe.getMessage(), false);
            }
        }

        InputStream in = null;
        BufferedReader reader = null;
        try {
            in = urlConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in));
            StringBuffer buffer = new StringBuffer();

            String line = null;
            while ((line = reader.readLine()) != null) {
                if (buffer.length() > 0) {
                    buffer.append('\r');
                }

                buffer.append(line);
            }

            result = buffer.toString();
        } catch (Throwable throwable) {
            ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt("", ""), throwable, null, false);
        } finally {
            closeQuietly(in);
            closeQuietly(reader);
        }

        return result;
    }

    public static String readDecodedResponse(HttpURLConnection urlConnection, String encryptedRequestId, ConfigLoader clientV6) {
        InputStream in = null;
        ByteArrayOutputStream out = null;

        try {
            in = urlConnection.getInputStream();

            int contentLength = urlConnection.getContentLength();
            out = new ByteArrayOutputStream(contentLength <= 0 ? 65536 : contentLength);
            byte[] buffer = new byte[65536];

            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            byte[] decryptResponse = clientV6.decryptPayload(encryptedRequestId, out.toByteArray());
            if (decryptResponse == null) {
                ErrorLogger.logErrorAlways(TAG, StringFog.decrypt("", ""));
                return null;
            }

            return new String(decryptResponse, StringFog.decrypt("", ""));
        } catch (Throwable throwable) {
            ErrorLogger.logErrorAlways(TAG, StringFog.decrypt("", "") + throwable.getMessage());
            ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt("", ""), throwable, null, false);
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static String signJson(JSONObject params) {
        String plainText = params.toString();
        String signingTag = SigningKeys.eventId;
        String encoded;

        // HMAC over the JSON text with spaces and newlines removed
        try {
            Mac mac = Mac.getInstance(new String(new char[]{'H', 'm', 'a', 'c', 'S', 'H', 'A', '1'}));
            mac.init(new SecretKeySpec(SigningKeys.key.getBytes(StringFog.decrypt("", "")), mac.getAlgorithm()));
            encoded = StringUtils.encode(mac.doFinal(plainText.replaceAll(" ", "").replaceAll("\n", "")
                    .getBytes(StringFog.decrypt("", ""))));
        } catch (Exception ex) {
            ErrorLogger.logError(SigningKeys.eventId, StringFog.decrypt("", "") + ex.getLocalizedMessage());
            encoded = null;
        }

        String withoutClosingBrace = plainText.substring(0, plainText.lastIndexOf(125));
        StringBuilder builder = new StringBuilder();
        builder.append(withoutClosingBrace);
        StringUtils.appendDecrypted("", "", encoded, builder);
        return StringUtils.appendDecryptedAndBuild(builder, "", "");
    }

    public static HttpURLConnection openConnection2(String urlParam) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(urlParam).openConnection();
        connection.setRequestMethod(StringFog.decrypt("", ""));
        connection.setRequestProperty(StringFog.decrypt("", ""),
                StringFog.decrypt("", ""));
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        return connection;
    }

    public static MatcherMatchResult sendEncryptedRequest(HttpURLConnection urlConnection, JSONObject params, String urlParam, AdSdkState adSdkState, Context context) throws UnsupportedEncodingException {
        if (adSdkState == null || context == null) {
            String reason = StringFog.decrypt("", "");
            ErrorLogger.logErrorDetailed(TAG, TAG,
                    BarcodeFormat$EnumUnboxingLocalUtility.m("",
                    "", reason), null, null, true);
            return null;
        }
        String appKey = (!TextUtils.isEmpty(adSdkState.appKey) ? adSdkState.appKey : adSdkState.userId);
        if (appKey == null || appKey.trim().isEmpty()) {
            String reason = StringFog.decrypt("", "");
            ErrorLogger.logErrorDetailed(TAG, TAG,
                    BarcodeFormat$EnumUnboxingLocalUtility.m("",
                    "", reason), null, null, true);
            return null;
        }
        String endpointName = extractEndpointName(urlParam);
        if (endpointName == null) {
            return null;
        }
        ConfigLoader clientV6 = SdkInitializer.INSTANCE.client;
        if (clientV6 == null) {
            return null;
        }
        String requestId = UUID.randomUUID().toString();
        byte[] signedBytes = signJson(params).getBytes(StringFog.decrypt("", ""));
        Settings requestParams = clientV6.settings;
        RequestEncoder encryptor = clientV6.requestHandler;
        byte[] sharedSecret;
        byte[] payload;
        try {
            byte[] serverKey = encryptor.deviceInfo.getCachedBytes();
            BytePair keyPair = encryptor.appInfo.generateKeyPair();
            byte[] nonce = new byte[12];
            encryptor.appInfo.random.nextBytes(nonce);
            long timestamp = System.currentTimeMillis();
            // The body is compressed before it is encrypted
            if (signedBytes.length != 0) {
                ByteArrayOutputStream compressed = new ByteArrayOutputStream(signedBytes.length);
                try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(compressed)) {
                    gzipOutputStream.write(signedBytes);
                    gzipOutputStream.finish();
                }
                signedBytes = compressed.toByteArray();
            }
            sharedSecret = AppInfo2.computeSharedSecret(keyPair.firstBytes, serverKey);
            byte[] infoPrefix = AppInfo2.FIRST_LABEL;
            byte[] info = new byte[infoPrefix.length + 3];
            System.arraycopy(infoPrefix, 0, info, 0, infoPrefix.length);
            info[infoPrefix.length] = 0;
            info[infoPrefix.length + 1] = 1;
            info[infoPrefix.length + 2] = 2;
            byte[] derivedKey = AppInfo2.deriveKey(sharedSecret, nonce, info);
            byte[] associatedData = encryptor.buildJsonPayload(endpointName, requestId, timestamp, requestParams);
            EncryptionResult encrypted = AppInfo2.encrypt(derivedKey, nonce, signedBytes, associatedData);
            payload = RequestEncoder.buildBinaryPacket(timestamp, nonce, keyPair.secondBytes, associatedData, encrypted.ciphertext);
        } catch (Exception ex) {
            a3$$ExternalSyntheticLambda1.m(StringFog.decrypt("", ""), ex);
            return null;
        }
        long createdAt = System.currentTimeMillis();
        CacheEntry cacheEntry = new CacheEntry(requestId, sharedSecret, createdAt);
        TokenCache tokenCache = clientV6.tokenCache;
        long now = System.currentTimeMillis();
        // Drop expired entries before caching the new one
        Iterator iterator = ((ConcurrentHashMap) tokenCache.wrapped).entrySet().iterator();
        while (iterator.hasNext()) {
            if (now - ((CacheEntry) ((Map.Entry) iterator.next()).getValue()).createdAt > tokenCache.offset) {
                iterator.remove();
            }
        }
        ((ConcurrentHashMap) tokenCache.wrapped).put(cacheEntry.id, cacheEntry);
        urlConnection.setRequestProperty(StringFog.decrypt("", ""),
                StringFog.decrypt("", ""));
        urlConnection.setRequestProperty(StringFog.decrypt("", ""),
                StringFog.decrypt("", ""));
        urlConnection.setRequestProperty(StringFog.decrypt("", ""),
                StringFog.decrypt("", ""));
        urlConnection.setDoOutput(true);
        return new MatcherMatchResult(18, payload, requestId);
    }

    private static String extractEndpointName(String urlParam) {
        if (urlParam.isEmpty()) {
            return null;
        }
        try {
            URL parsed = new URL(urlParam);
            String path = parsed.getPath();
            if (path == null || path.isEmpty()) {
                return null;
            }

            String apiPart = path.replaceFirst(StringFog.decrypt("", ""), "");
            int lastSlash = apiPart.lastIndexOf(47);
            String name = lastSlash >= 0 ? apiPart.substring(lastSlash + 1) : apiPart;
            return name.isEmpty() ? null : name;
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static byte[] buildRequestBody(HttpURLConnection connection, JSONObject params) throws UnsupportedEncodingException {
        String signedParams = signJson(params);
        byte[] requestBody = signedParams.getBytes(StringFog.decrypt("", ""));
        if (signedParams.length() > 256) {
            connection.setRequestProperty(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""));
            OutputStream gzipOutputStream = null;

            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                gzipOutputStream = new GZIPOutputStream(baos);
                gzipOutputStream.write(requestBody);
                gzipOutputStream.flush();
                gzipOutputStream.close();
                return baos.toByteArray();
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                if (gzipOutputStream != null) {
                    try {
                        gzipOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }

            }
        } else {
            return requestBody;
        }
    }


}
