// Stand-in for zxing's GenericGFPoly (package-private in zxing's jar): a polynomial over a GenericGF,
// its coefficients from the highest power down, without leading zeros.
package com.google.zxing.common.reedsolomon;

public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    /** The sum, which in a field of characteristic 2 is also the difference. */
    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new GenericGFPoly(field, sum);
    }
}
