package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.TJActivity$$ExternalSyntheticLambda1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.net.UploadDataProviders;

public final class FileChannelSource implements JsFunction,
        UploadDataProviders.FileChannelProvider {

    public final Object value;

    public FileChannelSource(Object obj) {
        this.value = obj;
    }

    public FileChannelSource(int i) {
        switch (i) {
            case 1:
                this.value = new ConcurrentHashMap();
                return;
            default:
                this.value = new InitCheck(22);
                return;
        }
    }

    public InitCheck reuse(final Filter filter, final List items, final int count) {
        InitCheck adEventSink = (InitCheck) value;
        adEventSink.filter = filter;
        adEventSink.current = null;
        ConfigKey configKey = (ConfigKey) adEventSink.payload;
        configKey.entries = items;
        configKey.priority = count;
        Class cls = filter.getClass();
        configKey.valueType = cls;
        configKey.keyType = null;
        return adEventSink;
    }

    @Override
    public Object invoke(ArrayList arrayList) {
        Expression parseAtom = ((ExpressionParser) value).parsePrimary(arrayList);
        if ((parseAtom instanceof ReferenceNode) || (parseAtom instanceof NameReference)) {
            return parseAtom;
        }
        ((ExpressionParser) value).fail(StringFog.decrypt("",
                "") + parseAtom);
        throw null;
    }

    @Override
    public FileChannel getChannel() throws FileNotFoundException {
        return new FileInputStream((File) value).getChannel();
    }

    public byte[] getCachedBytes() {
        byte[] copyOf;
        UncompressedEcPoint uncompressedEcPoint = (UncompressedEcPoint) ((ConcurrentHashMap) value).get(1);
        if (uncompressedEcPoint != null) {
            byte[] encoded = uncompressedEcPoint.encodedPoint;
            byte[] firstCopy = Arrays.copyOf(encoded, encoded.length);
            copyOf = new byte[firstCopy.length];
            System.arraycopy(firstCopy, 0, copyOf, 0, firstCopy.length);
        } else {
            TJActivity$$ExternalSyntheticLambda1.m(StringFog.decrypt("",
                    ""), 1);
            copyOf = null;
        }
        return copyOf;
    }
}
