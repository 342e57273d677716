/*
 * A small replacement of ZXingLite (com.king.zxing) for this project, written from its callers:
 * decoding the code in a picture file with com.google.zxing:core.
 */
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public final class CodeUtils {
    /** Longest side a picture is scaled down to before it is decoded. */
    private static final int MAX_DECODE_SIDE = 1200;

    private CodeUtils() {
    }

    /** The text of the code in the picture at path, or null when it cannot be read or has none. */
    public static String parseCode(String path) {
        return parseCode(path, false);
    }

    /**
     * As parseCode(path), also trying the picture with light and dark swapped (a light code on a
     * dark ground) when invert is set.
     */
    public static String parseCode(String path, boolean invert) {
        if (path == null || path.length() == 0) {
            return null;
        }
        // Decoded from its bytes: a file descriptor can't be handed to the native decoder on
        // every JVM here.
        byte[] data;
        try {
            data = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        } catch (java.io.IOException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        String result = decode(source);
        if (result == null && invert) {
            result = decode(source.invert());
        }
        return result;
    }

    private static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
