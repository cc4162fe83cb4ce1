// The ad-quality SDK's own byte buffer and device fingerprint under a borrowed name (not OkHttp's
// Settings). As a buffer (values: a ByteBuffer whose position is the length in use, set) it appends
// bytes and reads bits in deflate order, lowest bit first, for the websocket inflater in
// com.neovisionaries.ws.client.Token. As a fingerprint it keeps what the collectors found: toJson() gives
// it as JSON for the request payload and getHash() a digest to tell two fingerprints apart.
package okhttp3.internal.http2;

import com.ironsource.adqualitysdk.sdk.bridge.SettingsBuilder;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Settings {
    public Object values;
    public int set;

    public Settings(SettingsBuilder builder) {
        this.values = builder;
    }

    public JSONObject toJson() {
        SettingsBuilder builder = (SettingsBuilder) values;
        JSONObject json = new JSONObject();
        try {
            json.put("score", builder.score);
            json.put("ids", new JSONArray(builder.ids));
            json.put("ranges", new JSONArray(builder.ranges));
            json.put("values", new JSONObject(builder.values));
            json.put("codes", new JSONArray(builder.codes));
            json.put("messages", new JSONArray(builder.messages));
        } catch (JSONException ignored) {
        }
        return json;
    }

    public String getHash() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(toJson().toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return toJson().toString();
        }
    }

    public byte get(int index) {
        return ((ByteBuffer) values).get(index);
    }

    public boolean getBit(int bitIndex) {
        return ((get(bitIndex / 8) >> (bitIndex % 8)) & 1) == 1;
    }

    public int readBits(int count, int[] bitIndex) {
        int value = 0;
        for (int bit = 0; bit < count; bit++) {
            if (getBit(bitIndex[0])) {
                value |= 1 << bit;
            }
            bitIndex[0]++;
        }
        return value;
    }

    public void expandBuffer(int capacity) {
        ByteBuffer old = (ByteBuffer) values;
        if (old.capacity() >= capacity) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.allocate(capacity);
        buffer.put(old.array(), 0, set);
        values = buffer;
    }

    public void put(int b) {
        put(new byte[]{(byte) b});
    }

    public void put(byte[] bytes) {
        if (((ByteBuffer) values).capacity() < set + bytes.length) {
            expandBuffer(set + bytes.length + 1024);
        }
        ((ByteBuffer) values).put(bytes);
        set += bytes.length;
    }
}
