/*
 * Turns image data into displayable objects and resolves a picked image's Uri into a readable file
 * path. getImageAbsolutePath is the entry point. File Uris and scheme-less Uris give their path
 * directly. Content Uris first ask the provider for the MediaStore DATA column through
 * queryDataColumn, and only when that path is empty or unreadable fall back to copyToCache, which
 * streams the content into the app cache directory. The helpers return null rather than throwing
 * when they cannot produce a result.
 */
package com.lemon.sxkt.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.lemon.sxkt.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片转换与图片路径
 */
public class ImageUtil {

    /**
     * Base64图片数据转为Drawable
     */
    public static Drawable byteToDrawable(String base64) {
        // If the decoded bytes are not an image, decodeByteArray yields null and the method
        // returns null instead of an empty drawable.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        // Uses the application's Resources so the drawable is scaled for the device density
        // without the caller passing a Context.
        return new BitmapDrawable(MyApplication.myApplication.getResources(), bitmap);
    }

    /**
     * 由Uri得到图片文件的绝对路径：file直接取路径；content先查媒体库路径，
     * 查不到或不可读时复制到缓存目录后返回该文件路径
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated like a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = queryDataColumn(context, uri);
            // The DATA path may exist yet not be readable by this app, so readability is checked
            // before the path is returned.
            if (!CommonUtil.strIsEmpty(path) && new File(path).canRead()) {
                return path;
            }
            return copyToCache(context, uri);
        }
        // Any other scheme, such as http, gives null.
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Only the first row of the result is used.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Query errors are swallowed so the caller falls back to copying.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the return inside try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // A timestamped name keeps copies apart; the .jpg suffix is fixed whatever the source
            // format.
            File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
