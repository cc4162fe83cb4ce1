package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class KeyValueStore {
    public static final String tableName = StringFog.decrypt("", "");
    public static final String keyColumn = StringFog.decrypt("", "");
    public static final String valueColumn = StringFog.decrypt("", "");
    public static final String[] columns;
    public final SQLiteDatabase database;

    static {
        StringFog.decrypt("", "");
        columns = new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", "")};
    }

    public KeyValueStore(Context context, String str) {
        this.database = new DatabaseHelper(context, str, null, 1).getWritableDatabase();
    }

    public final synchronized int countKeys(String str) {
        Cursor cursor = null;
        try {
            String[] strArr = new String[]{str.replace('*', '%')};
            cursor = this.database.query(tableName, new String[]{StringFog.decrypt("", "")}, StringFog.decrypt("", ""), strArr, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final synchronized String getValue(String str) {
        Cursor cursor = null;
        try {
            cursor = this.database.query(tableName, columns, StringFog.decrypt("", ""), new String[]{str}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(valueColumn));
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final synchronized HashMap queryMap(int i, String str) {
        Cursor cursor = null;
        try {
            String[] strArr = {str.replace('*', '%')};
            String decrypt = StringFog.decrypt("", "");
            String limit = i <= 0 ? null : Integer.toString(i);
            cursor = this.database.query(tableName, columns, decrypt, strArr, null, null, null, limit);
            HashMap hashMap2 = new HashMap();
            while (cursor != null && cursor.moveToNext()) {
                try {
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow(valueColumn);
                    hashMap2.put(cursor.getString(cursor.getColumnIndexOrThrow(keyColumn)), cursor.getString(columnIndexOrThrow));
                } catch (IllegalArgumentException unused) {
                }
            }
            return hashMap2;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final synchronized void putValue(String str, String str2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(valueColumn, str2);
        if (this.database.update(tableName, contentValues, StringFog.decrypt("", ""), new String[]{str}) == 0) {
            contentValues.put(keyColumn, str);
            this.database.replace(tableName, null, contentValues);
        }
    }
}
