package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class BufferState extends StringUtils {

    public int head;
    public int tail;
    public int size;
    public boolean closed;

    public BufferState(int buffSize) {
        super(buffSize);
    }
}
