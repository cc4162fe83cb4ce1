// Stand-in for Google Mobile Ads' internal offline signal store (zzfv; ad services are not
// rebuilt): zze inserts a serialized record with its value into the table offline_signal_records
// (named here), whose absence the insert only logs.
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class zzfv {
    private zzfv() {
    }

    public static void zze(SQLiteDatabase database, long value, byte[] record) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        values.put("record", record);
        database.insert("offline_signal_records", null, values);
    }
}
