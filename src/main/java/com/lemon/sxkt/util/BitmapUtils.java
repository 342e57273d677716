/*
 * Converts bitmaps to JPEG Base64 text, decodes images from file paths and content Uris, stamps
 * red text on a copy, snapshots views, and saves JPEGs into the app image folder. Decode and save
 * failures are logged through CrashUtils and come back as null, so callers must check the result.
 */
package com.lemon.sxkt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.app.MyPath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 图片压缩、Base64、截图、加水印与保存
 */
public class BitmapUtils {
    /**
     * 压缩后图片长边的最大像素
     */
    private static final int MAX_SIDE = 1280;
    /**
     * 默认JPEG质量
     */
    private static final int DEFAULT_QUALITY = 90;
    /**
     * 评论、作答图片上传的JPEG质量
     */
    private static final int COM_QUALITY = 80;

    public static String bitmapToBase64(Bitmap bitmap) {
        return bitmapToBase64(bitmap, DEFAULT_QUALITY);
    }

    /**
     * 图片按JPEG质量quality压缩后转为Base64（不换行）
     */
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // quality is the JPEG setting from 0 to 100. NO_WRAP keeps the result on a single line
        // with no newline characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 评论、作答图片转Base64
     */
    public static String bitmapToBase64ForCom(Bitmap bitmap) {
        return bitmapToBase64(bitmap, COM_QUALITY);
    }

    /**
     * 按图片尺寸自动计算采样率读取，长边不超过MAX_SIDE
     */
    public static Bitmap sizeCompresAutoPass(String path) {
        if (CommonUtil.strIsEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        // Doubles the sample until the long side fits. For example, 4000x3000 gives 4000, 2000,
        // then 1000, so the sample is 4 and the result is 1000x750. If the file can't be read,
        // outWidth is -1, the sample stays 1, and the second decode returns null.
        while (longSide / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitmapFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = MyApplication.myApplication.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            return null;
        } finally {
            // Closes the stream on every path. A failure while closing is ignored.
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 在图片左上角绘制文字（如拍照地点与时间），返回新图片
     */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text) {
        if (bitmap == null) {
            return null;
        }
        // Canvas needs a mutable bitmap, so the text goes on an ARGB_8888 copy and the input is
        // not drawn on. Empty text still returns that copy.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (CommonUtil.strIsEmpty(text)) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        // Text size scales with width: an image 1200 px wide gives 40 px text and 20 px padding.
        // The size never goes below 16 px, for narrow images.
        paint.setTextSize(Math.max(16, result.getWidth() / 30f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float padding = paint.getTextSize() / 2;
        // drawText takes a baseline, so adding the text bounds height places the top of the text
        // about padding pixels below the edge.
        canvas.drawText(text, padding, padding + bounds.height(), paint);
        return result;
    }

    /**
     * 把View当前显示的内容画成图片
     */
    public static Bitmap loadBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that hasn't been laid out is measured without constraints and laid out at that
        // size so that draw has bounds.
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        // At least 1x1, because createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background makes transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 图片保存到App图片目录并通知媒体库，返回文件的Uri
     */
    public static Uri saveImageToGallery(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Writes a full-quality JPEG into MyPath.getSdPathImg(). On any write error the method
        // returns null and no scan is requested.
        File file = new File(MyPath.getSdPathImg(), "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            return null;
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (Exception ignored) {
            }
        }
        Uri uri = Uri.fromFile(file);
        // Asks the media scanner to index the file so that it appears in the gallery.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return uri;
    }
}
