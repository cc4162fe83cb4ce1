package com.neovisionaries.ws.client;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.internal.http2.Settings;

public abstract class Token
{
    public static final byte[] INDEX_TABLE = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
    public static final int[] INDICES_FROM_CODE_LENGTH_ORDER = {16, 17, 18, 0, 8, 7, 9, 6, 10, 5, 11, 4, 12, 3, 13, 2, 14, 1, 15};

    public static void decompress(Settings out, Settings w) throws FormatException {
        int[] i = {0};
        boolean flag;
        do {
            flag = out.getBit(i[0]);
            i[0] = i[0] + 1;
            int k = out.readBits(2, i);
            if (k != 0) {
                if (k == 1) {
                    inflateData(out, i, w, FixedLiteralLengthHuffman.INSTANCE, FixedDistanceHuffman.INSTANCE);
                } else if (k == 2) {
                    Huffman[] huffs = new Huffman[2];
                    readDynamicTables(out, i, huffs);
                    inflateData(out, i, w, huffs[0], huffs[1]);
                } else {
                    throw new FormatException(String.format("[%s] Bad compression type '11' at the bit index '%d'.", "DeflateDecompressor", Integer.valueOf(i[0])));
                }
            } else {
                // Stored block: copy LEN bytes that follow the LEN/NLEN header
                int pos = ((i[0] + 7) & ~7) / 8;
                int len1 = out.get(pos) & 0xff;
                int len = (out.get(pos + 1) & 0xff) * 256 + len1;
                int pos2 = pos + 4;
                byte[] bytes = ((ByteBuffer) out.values).array();
                int capacity = ((ByteBuffer) w.values).capacity();
                int required = w.set + len;
                if (capacity < required) {
                    required += 1024;
                    w.expandBuffer(required);
                }
                ((ByteBuffer) w.values).put(bytes, pos2, len);
                w.set += len;
                i[0] = (pos2 + len) * 8;
            }
            if (out.set <= i[0] / 8) {
                flag = true;
            }
        } while (!flag);
    }

    public static String encode(byte[] raw) {
        if (raw == null) {
            return null;
        }
        int paddingBit = raw.length * 8;
        int charLen = ((((paddingBit + 5) / 6) + 3) / 4) * 4;
        StringBuilder out = new StringBuilder(charLen);
        int bitRead = 0;
        while (true) {
            int idx = bitRead / 8;
            if (raw.length <= idx) {
                break;
            }
            byte next = raw.length + -1 == idx ? 0 : raw[idx + 1];
            int bitOffset = bitRead % 24;
            int b = 0;
            int i = bitOffset / 6;
            if (i == 0) {
                b = (raw[idx] >> 2) & 63;
            } else if (i == 1) {
                b = ((raw[idx] << 4) & 48) | ((next >> 4) & 15);
            } else if (i == 2) {
                b = ((raw[idx] << 2) & 60) | ((next >> 6) & 3);
            } else if (i == 3) {
                b = raw[idx] & 63;
            }
            if (b < 0) {
                break;
            }
            out.append((char) INDEX_TABLE[b]);
            bitRead += 6;
        }
        for (int i2 = out.length(); i2 < charLen; i2++) {
            out.append('=');
        }
        return out.toString();
    }

    public static void inflateData(Settings out, int[] i, Settings w, Huffman lTree, Huffman dTree) throws FormatException {
        while (true) {
            int code = lTree.readSym(out, i);
            if (code == 256) {
                return;
            }
            if (code < 0 || code > 255) {
                int length = readLength(out, i, code);
                int distance = readDistance(out, i, dTree);
                byte[] toCopy = new byte[length];
                int offset = w.set - distance;
                for (int j = 0; j < length; j++) {
                    if (w.set <= offset) {
                        offset = w.set - distance;
                    }
                    toCopy[j] = w.get(offset);
                    offset++;
                }
                w.put(toCopy);
            } else {
                w.put(code);
            }
        }
    }

    public static boolean isValid(String token) {
        if (token == null || token.length() == 0) {
            return false;
        }
        int max = token.length();
        for (int i = 0; i < max; i++) {
            char c = token.charAt(i);
            if (c == '\t' || c == ' ' || c == '\"' || c == ',' || c == '/') {
                return false;
            }
            switch (c) {
                case '(':
                case ')':
                    return false;
                default:
                    switch (c) {
                        case '[':
                        case '\\':
                        case ']':
                            return false;
                        default:
                            switch (c) {
                                case '{':
                                case '}':
                                    return false;
                                default:
                                    switch (c) {
                                        case ':':
                                        case ';':
                                        case '<':
                                        case '=':
                                        case '>':
                                        case '?':
                                        case '@':
                                            return false;
                                        default:
                                    }
                            }
                    }
            }
        }
        return true;
    }

    public static void parseHttpHeader(String header, TreeMap<String, List<String>> headers) {
        String[] elements = header.split(":", 2);
        if (elements.length >= 2) {
            String key = elements[0].trim();
            String value = elements[1].trim();
            List<String> values = (List) headers.get(key);
            if (values == null) {
                values = new ArrayList<>();
                headers.put(key, values);
            }
            values.add(value);
        }
    }

    public static void readCodeLengths(Settings out, int[] i, int[] codeLengthCodeLengths, Huffman codeLengthTree) throws FormatException {
        int[] iArr = codeLengthCodeLengths;
        int n = 0;
        while (n < iArr.length) {
            int code = codeLengthTree.readSym(out, i);
            if (code >= 0 && code <= 15) {
                iArr[n] = code;
            } else if (code == 16) {
                int repeat = iArr[n - 1];
                int count = out.readBits(2, i) + 3;
                for (int j = 0; j < count; j++) {
                    iArr[n + j] = repeat;
                }
                n += count - 1;
            } else if (code == 17) {
                int count2 = out.readBits(3, i) + 3;
                for (int j2 = 0; j2 < count2; j2++) {
                    iArr[n + j2] = 0;
                }
                n += count2 - 1;
            } else if (code == 18) {
                int count3 = out.readBits(7, i) + 11;
                for (int j3 = 0; j3 < count3; j3++) {
                    iArr[n + j3] = 0;
                }
                n += count3 - 1;
            } else {
                throw new FormatException(String.format("[%s] Bad code length '%d' at the bit index '%d'.", "DeflateUtil", Integer.valueOf(code), Integer.valueOf(i[0])));
            }
            n++;
        }
    }

    public static int readDistance(Settings out, int[] i, Huffman dTree) throws FormatException {
        int code = dTree.readSym(out, i);
        if (code != 0) {
            switch (code) {
                case 0:
                case 1:
                case 2:
                case 3:
                    return code + 1;
                case 4:
                case 5:
                    return out.readBits(1, i) + (code == 4 ? 5 : 7);
                case 6:
                case 7:
                    return out.readBits(2, i) + (code == 6 ? 9 : 13);
                case 8:
                case 9:
                    return out.readBits(3, i) + (code == 8 ? 17 : 25);
                case 10:
                case 11:
                    return out.readBits(4, i) + (code == 10 ? 33 : 49);
                case 12:
                case 13:
                    return out.readBits(5, i) + (code == 12 ? 65 : 97);
                case 14:
                case 15:
                    return out.readBits(6, i) + (code == 14 ? 129 : 193);
                case 16:
                case 17:
                    return out.readBits(7, i) + (code == 16 ? 257 : 385);
                case 18:
                case 19:
                    return out.readBits(8, i) + (code == 18 ? 513 : 769);
                case 20:
                case 21:
                    return out.readBits(9, i) + (code == 20 ? 1025 : 1537);
                case 22:
                case 23:
                    return out.readBits(10, i) + (code == 22 ? 2049 : 3073);
                case 24:
                case 25:
                    return out.readBits(11, i) + (code == 24 ? 4097 : 6145);
                case 26:
                case 27:
                    return out.readBits(12, i) + (code == 26 ? 8193 : 12289);
                case 28:
                case 29:
                    return out.readBits(13, i) + (code == 28 ? 16385 : 24577);
                default:
                    throw new FormatException(String.format("[%s] Bad distance code '%d' at the bit index '%d'.", "DeflateUtil", Integer.valueOf(code), Integer.valueOf(i[0])));
            }
        } else {
            return 1;
        }
    }

    public static void readDynamicTables(Settings out, int[] i, Huffman[] b) throws FormatException {
        int hlit = out.readBits(5, i) + 257;
        int hdist = out.readBits(5, i) + 1;
        int hclen = out.readBits(4, i) + 4;
        int[] codeLengthCodeLengths = new int[19];
        for (int m = 0; m < hclen; m++) {
            codeLengthCodeLengths[INDICES_FROM_CODE_LENGTH_ORDER[m]] = (byte) out.readBits(3, i);
        }
        Huffman codeLengthTree = new Huffman(codeLengthCodeLengths);
        int[] literalAndLengthCodeLengths = new int[hlit];
        readCodeLengths(out, i, literalAndLengthCodeLengths, codeLengthTree);
        int[] iArr = literalAndLengthCodeLengths;
        Huffman literalsAndLengthsTree = new Huffman(iArr);
        int[] distCodeLengths = new int[hdist];
        readCodeLengths(out, i, distCodeLengths, codeLengthTree);
        int[] iArr2 = distCodeLengths;
        Huffman distTree = new Huffman(iArr2);
        b[0] = literalsAndLengthsTree;
        b[1] = distTree;
    }

    public static int readLength(Settings out, int[] i, int lCode) throws FormatException {
        if (lCode == 265 || lCode == 266) {
            return out.readBits(1, i) + (lCode == 265 ? 11 : 13);
        } else if (lCode == 267 || lCode == 268) {
            return out.readBits(1, i) + (lCode == 267 ? 15 : 17);
        } else if (lCode == 269 || lCode == 270) {
            return out.readBits(2, i) + (lCode == 269 ? 19 : 23);
        } else if (lCode == 271 || lCode == 272) {
            return out.readBits(2, i) + (lCode == 271 ? 27 : 31);
        } else if (lCode == 273 || lCode == 274) {
            return out.readBits(3, i) + (lCode == 273 ? 35 : 43);
        } else if (lCode == 275 || lCode == 276) {
            return out.readBits(3, i) + (lCode == 275 ? 51 : 59);
        } else if (lCode == 277 || lCode == 278) {
            return out.readBits(4, i) + (lCode == 277 ? 67 : 83);
        } else if (lCode == 279 || lCode == 280) {
            return out.readBits(4, i) + (lCode == 279 ? 99 : 115);
        } else if (lCode == 281 || lCode == 282) {
            return out.readBits(5, i) + (lCode == 281 ? 131 : 163);
        } else if (lCode == 283 || lCode == 284) {
            return out.readBits(5, i) + (lCode == 283 ? 195 : 227);
        } else if (lCode == 285) {
            return 258;
        } else {
            if (lCode < 257 || lCode > 264) {
                throw new FormatException(String.format("[%s] Bad literal/length code '%d' at the bit index '%d'.", "DeflateUtil", Integer.valueOf(lCode), Integer.valueOf(i[0])));
            }
            return (lCode - 257) + 3;
        }
    }
}
