/*
 * Maps a free-form barcode type name to a ZXing BarcodeFormat and renders the contents in that
 * format as a black-on-white bitmap. Type names are compared after normalise, so letter case and
 * separators do not matter.
 */
package com.syterel.com.android.migym.util.app.other;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Locale;

/**
 * Draws the member's barcode.
 */
public final class BarcodeUtil {

    private BarcodeUtil() {
    }

    /**
     * The format named by the chain's barcode type ("CODE_128", "code128", "QR_CODE", ...), and
     * Code 128 when it is empty or unknown.
     */
    public static BarcodeFormat getBarcodeFormat(String barcodeType) {
        String wanted = normalise(barcodeType);
        for (BarcodeFormat format : BarcodeFormat.values()) {
            // Both sides are normalised, so "qr code" becomes "QRCODE" and matches QR_CODE, whose
            // normalised name is the same.
            if (normalise(format.name()).equals(wanted)) {
                return format;
            }
        }
        return BarcodeFormat.CODE_128;
    }

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        if (contents == null || contents.isEmpty()) {
            // Empty or null contents give a null bitmap rather than an exception, so callers must
            // handle a missing image.
            return null;
        }
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                // Row-major layout: pixel (x, y) sits at index y * matrixWidth + x, the order
                // setPixels reads with stride matrixWidth.
                pixels[y * matrixWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    private static String normalise(String name) {
        return name == null ? "" : name.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
    }
}
