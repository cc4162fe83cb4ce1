// Stand-in for the writer that the compiler merged under zxing's EAN8Writer name (zxing core's jar
// clashes with the app's merged zxing classes): it writes EAN-13 (format 8, BarcodeFormat's
// ordinal + 1), the code that UPCAWriter hands a UPC-A code to. 12 digits get their check digit;
// 13 must carry the right one. The result is one row of 95 modules: guards and digits, no margin.
package com.google.zxing.oned;

import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public final class EAN8Writer implements Writer {
    // Each digit's odd-parity (L) code; the right half's R code is its complement, G its reverse.
    private static final String[] L_CODES = {"0001101", "0011001", "0010011", "0111101", "0100011",
            "0110001", "0101111", "0111011", "0110111", "0001011"};
    // Which of the six left digits take G codes, by the first digit (bit 5 is the second digit).
    private static final int[] FIRST_DIGIT_PARITY = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

    public final int $r8$classId;

    public EAN8Writer(int classId) {
        this.$r8$classId = classId;
    }

    public BitMatrix encode(String contents, int format, EnumMap hints) {
        if (format != 8) {
            throw new IllegalArgumentException("Can only encode EAN_13, but got " + format);
        }
        if (!contents.matches("\\d{12,13}")) {
            throw new IllegalArgumentException("EAN-13 takes 12 or 13 digits, but got " + contents);
        }
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (contents.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        int check = (10 - sum % 10) % 10;
        if (contents.length() == 12) {
            contents += check;
        } else if (contents.charAt(12) - '0' != check) {
            throw new IllegalArgumentException("Contents do not pass checksum");
        }
        int parity = FIRST_DIGIT_PARITY[contents.charAt(0) - '0'];
        StringBuilder modules = new StringBuilder("101");
        for (int i = 1; i <= 6; i++) {
            String code = L_CODES[contents.charAt(i) - '0'];
            modules.append(((parity >> (6 - i)) & 1) == 1 ? new StringBuilder(complement(code)).reverse() : code);
        }
        modules.append("01010");
        for (int i = 7; i <= 12; i++) {
            modules.append(complement(L_CODES[contents.charAt(i) - '0']));
        }
        modules.append("101");
        BitMatrix matrix = new BitMatrix(modules.length(), 1);
        for (int x = 0; x < modules.length(); x++) {
            if (modules.charAt(x) == '1') {
                matrix.set(x, 0);
            }
        }
        return matrix;
    }

    private static String complement(String code) {
        return code.replace('0', 'x').replace('1', '0').replace('x', '1');
    }
}
