/*
 * What holder is depends on the constructor. Kind 1 makes a ConcurrentHashMap byte cache, any
 * other kind makes a RequestBuilder, and the Object constructor stores whatever it is given, such
 * as a File or a Resolver. Each method casts holder to the type it needs, so calling one that does
 * not match how the instance was built fails with a ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.device;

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

import org.chromium.net.UploadDataProviders$FileChannelProvider;

/**
 * Holds a single value whose type depends on how it was built: a {@link File},
 * a request builder, a resolver or a byte cache.
 */
public final class FileUploadSource implements Source, UploadDataProviders$FileChannelProvider {

    public FileUploadSource(int kind) {
        switch (kind) {
            case 1:
                holder = new ConcurrentHashMap<>();
                return;
            default:
                holder = new RequestBuilder(22);
                return;
        }
    }

    @Override
    public FileChannel getChannel() throws FileNotFoundException {
        // Opens a new stream on every call; the caller owns the returned channel and closes it.
        return new FileInputStream((File) holder).getChannel();
    }

    @Override
    public Object resolveRequest(ArrayList requests) {
        final Resolver selector = (Resolver) this.holder;
        Result result = selector.resolve(requests);
        // Results that are neither success nor error are reported through the resolver, and the
        // call then throws instead of returning.
        if (!(result instanceof SuccessResult) && !(result instanceof ErrorResult)) {
            selector.reportError(StringFog.decrypt("", "") + result);
            throw null;
        }
        return result;
    }

    public FileUploadSource(Object holder) {
        this.holder = holder;
    }

    public RequestBuilder prepareRequest(RequestSource source, List items, int mode) {
        // The same builder is reused on every call. Its earlier response and payload are cleared
        // and its dispatch info is overwritten.
        RequestBuilder builder = (RequestBuilder) holder;
        builder.source = source;
        builder.response = null;
        DispatchInfo info = (DispatchInfo) builder.dispatchInfo;
        info.items = items;
        info.mode = mode;
        info.sourceClass = source.getClass();
        info.payload = null;
        return builder;
    }

    public byte[] copyCachedBytes() {
        // The entry is looked up under the boxed Integer key 1. The returned array is a copy, so
        // changes to it leave the cached bytes unchanged.
        CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) holder).get(1);
        if (entry != null) {
            final byte[] data = entry.data;
            final byte[] copy = Arrays.copyOf(data, data.length);
            byte[] returnedBytes = new byte[copy.length];
            System.arraycopy(copy, 0, returnedBytes, 0, copy.length);
            return returnedBytes;
        }

        TJActivity$$ExternalSyntheticLambda1.m(StringFog.decrypt("", ""), 1);
        return null;
    }

    public final Object holder;
}
