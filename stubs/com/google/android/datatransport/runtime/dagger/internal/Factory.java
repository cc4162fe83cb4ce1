// Stand-in for the transport runtime's dagger Factory (Play services is not rebuilt): makes the
// value that it provides.
package com.google.android.datatransport.runtime.dagger.internal;

public interface Factory {
    Object get();
}
