// Stand-in for Google Mobile Ads' internal immutable list (zzgzh; ad services are not rebuilt):
// the first items of an array.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public final class zzgzh extends AbstractList<Object> {
    private final Object[] items;
    private final int count;

    public zzgzh(Object[] items, int count) {
        this.items = items;
        this.count = count;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
