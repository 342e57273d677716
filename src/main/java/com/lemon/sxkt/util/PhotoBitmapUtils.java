/*
 * Corrects camera photo orientation: readPictureDegree maps the image file's EXIF orientation tag
 * to an angle, and amendRotatePhoto rotates an already decoded bitmap of that file by it.
 */
package com.lemon.sxkt.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

/**
 * 拍照图片的方向修正
 */
public class PhotoBitmapUtils {

    /**
     * 按照片文件记录的拍摄方向旋转图片，使其正向显示
     */
    public static Bitmap amendRotatePhoto(String originpath, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The angle comes only from the file, so path and bitmap must be the same photo.
        int degree = readPictureDegree(originpath);
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering smooths rotated pixels; at 90 or 270 degrees width and height swap.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The input bitmap is recycled once a new one exists, so callers must use only the
        // returned bitmap afterwards.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * 读取照片的旋转角度
     */
    public static int readPictureDegree(String path) {
        if (CommonUtil.strIsEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored, transposed and unknown orientations count as no rotation.
                default:
                    return 0;
            }
        } catch (Exception e) {
            // A missing or unreadable file gives 0, leaving the image as it is.
            e.printStackTrace();
            return 0;
        }
    }
}
