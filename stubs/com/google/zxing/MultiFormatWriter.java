// Stand-in for a class that the compiler merged under zxing's MultiFormatWriter name (zxing, gson and
// Open Measurement are not rebuilt): the number given picks its role. 7 to 15 are the default
// constructors of collection and map types that the object-constructor lookup in
// kotlin.text.MatcherMatchResult hands out; omid's files only create 27 to 29.
package com.google.zxing;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class MultiFormatWriter implements ObjectConstructor {
    public final int $r8$classId;

    public MultiFormatWriter(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public Object construct() {
        switch ($r8$classId) {
            case 7:
                return new ConcurrentHashMap<>();
            case 8:
                return new TreeMap<>();
            case 9:
            case 10:
                return new LinkedHashMap<>();
            case 11:
                return new TreeSet<>();
            case 12:
                return new LinkedHashSet<>();
            case 13:
                return new ArrayDeque<>();
            case 14:
                return new ArrayList<>();
            case 15:
                return new ConcurrentSkipListMap<>();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
