// Stand-in for zxing's GenericGF (zxing's jar keeps the tables that the Reed-Solomon encoder in
// kotlin.text.MatcherMatchResult reads private): the Galois field GF(size) made from a primitive
// polynomial, with its power and logarithm tables.
package com.google.zxing.common.reedsolomon;

public final class GenericGF {
    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly zero;
    public final int size;
    public final int generatorBase;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GenericGFPoly(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
