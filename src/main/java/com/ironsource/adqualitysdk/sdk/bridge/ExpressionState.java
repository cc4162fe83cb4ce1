package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ExpressionState extends BufferState {
    public final ArrayList pending = new ArrayList();
    public List items;
    public int index;
    public int depth;
    public boolean first;
    public Class type;
    public int flags;
    public int extraFlags;
    public boolean descending;
    public int limit;

    static {
        StringFog.decrypt("", "");
    }

    public ExpressionState() {
        super(17);
        tail = 0;
        head = 0;
        closed = false;
        size = 0;
        type = null;
        depth = 0;
        first = true;
        pending.clear();
        items = null;
        index = -1;
    }
}
