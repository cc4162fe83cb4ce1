package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class MethodState extends BufferState {
    public final ArrayList classes = new ArrayList();
    public Class targetClass;

    public int priority;

    public boolean enabled;

    static {
        StringFog.decrypt("", "");
    }

    public MethodState() {
        super(17);
        this.tail = 0;
        this.head = 0;
        this.closed = false;
        this.size = 0;
        this.targetClass = null;
        this.priority = 0;
        this.enabled = true;
        this.classes.clear();
    }
}
