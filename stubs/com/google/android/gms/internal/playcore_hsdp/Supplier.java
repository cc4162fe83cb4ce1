// Stand-in for Play Core's Supplier (playcore_hsdp; Play Core is not rebuilt): gives a value.
package com.google.android.gms.internal.playcore_hsdp;

public interface Supplier {
    Object get();
}
