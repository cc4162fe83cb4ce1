// Stand-in for a Play services class that the compiler merged under common.zab (Play services is not rebuilt): one of the
// values that the transport factory hands on, told apart by its id.
package com.google.android.gms.common;

public final class zab {
    public final int classId;

    public zab(int classId) {
        this.classId = classId;
    }
}
