// Stand-in for zxing's Writer (zxing core's jar clashes with the app's merged zxing classes: its
// Writer wants encode(String, BarcodeFormat, int, int)): the type of a barcode writer; the app's
// writers take the format as a number (BarcodeFormat's ordinal + 1).
package com.google.zxing;

public interface Writer {
}
