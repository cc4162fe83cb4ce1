package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.impl.a3$$ExternalSyntheticLambda1;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.internal.http2.Settings;

import org.json.JSONObject;

public final class RequestEncoder {

    public static final Charset jsonCharset = Charset.forName(StringFog.decrypt("", ""));
    public static final Charset binaryCharset = Charset.forName(StringFog.decrypt("", ""));
    public final AppInfo2 appInfo;
    public final FileChannelSource deviceInfo;
    public final ClientConfig sessionInfo;

    public RequestEncoder(AppInfo2 info, FileChannelSource device, ClientConfig session) {
        this.appInfo = info;
        this.deviceInfo = device;
        this.sessionInfo = session;
    }

    public static byte[] buildBinaryPacket(long l, byte[] payloadData, byte[] session, byte[] metadata, byte[] signature) {
        try {
            int packetSize = payloadData.length + 20 + session.length + 2 + metadata.length + 4 + signature.length;

            ByteArrayOutputStream bos = new ByteArrayOutputStream(packetSize);
            DataOutputStream dos = new DataOutputStream(bos);

            // Fixed header, followed by the length-prefixed sections
            dos.write(StringFog.decrypt("", "").getBytes(binaryCharset));
            dos.writeByte(1);
            dos.writeShort(1);
            dos.writeLong(l);
            dos.writeByte(2);
            dos.writeByte(2);
            dos.writeByte(1);

            dos.writeByte(payloadData.length);
            dos.write(payloadData);

            dos.writeByte(session.length);
            dos.write(session);

            dos.writeShort(metadata.length);
            dos.write(metadata);

            dos.writeInt(signature.length);
            dos.write(signature);

            dos.flush();
            return bos.toByteArray();
        } catch (IOException e) {
            a3$$ExternalSyntheticLambda1.m(StringFog.decrypt("", ""), e);
            return null;
        }
    }

    public final byte[] buildJsonPayload(String session, String user, long deviceId, Settings fingerprint) {
        ClientConfig config = this.sessionInfo;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringFog.decrypt("", ""), session);
            jsonObject.put(StringFog.decrypt("", ""), config.value);
            jsonObject.put(StringFog.decrypt("", ""), config.name);
            jsonObject.put(StringFog.decrypt("", ""), user);
            jsonObject.put(StringFog.decrypt("", ""), deviceId);
            jsonObject.put(StringFog.decrypt("", ""), fingerprint.toJson());
            return jsonObject.toString().getBytes(jsonCharset);
        } catch (Exception e) {
            a3$$ExternalSyntheticLambda1.m(StringFog.decrypt("", ""), e);
            return null;
        }
    }
}
