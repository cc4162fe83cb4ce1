package com.ironsource.adqualitysdk.sdk.bridge;

// The secret of one encrypted request, kept (by request id, for a limited time) to decrypt its answer once.
public final class CacheEntry {
    public final String id;
    public final byte[] secret;
    public final long createdAt;

    public CacheEntry(String id, byte[] secret, long createdAt) {
        this.id = id;
        this.secret = secret;
        this.createdAt = createdAt;
    }
}
