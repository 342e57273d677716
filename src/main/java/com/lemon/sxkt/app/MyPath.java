/*
 * Static helpers for the app's file locations and for saving a bitmap to the public screenshot
 * folder. Every app path derives from sd_AppPath, the app's external files directory plus the
 * strKey resource string. Each path getter creates the directories it names before returning, so
 * callers get an existing folder. Other helpers delete files, create .nomedia markers, strip
 * characters that filenames cannot hold and report the storage root.
 */
package com.lemon.sxkt.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.FileUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.Utils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @description:路径方法类
 */

public class MyPath {
    /**
     * Computed when the class is first loaded, so MyApplication.initParams must already have set
     * myApplication. The value ends with a separator, e.g. externalFilesDir/strKey/.
     */
    public static String sd_AppPath = MyApplication.myApplication.getApplicationContext().getExternalFilesDir(null) + File.separator + MyApplication.myApplication.getResources().getString(R.string.strKey)+File.separator;
    public static String strImg = "img";//图片缓存
    public static String strCrash = "crash";//崩溃日志
    public static String strRecord = "record";//录音
    public static String strCrop = "crop";//裁剪图片
    public static String strCourse = "course";

    //保存到 DCIM/Screenshots 目录
    public static void saveImageToGallery(final Context context, Bitmap bitmap, final ScannerType type) {
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "DCIM/Screenshots");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The millisecond timestamp keeps names unique across repeated saves.
        String fileName = "Screenshot" + System.currentTimeMillis() + MyApplication.myApplication.getResources().getString(R.string.strKey) + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        boolean saved = false;
        // Compresses at full JPEG quality; saved becomes true only if writing and closing both
        // succeeded.
        try {
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        } finally {
            // Closing again here covers an exception thrown before the close above.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            //把文件插入到系统图库
            if (saved) {
                if (type == ScannerType.RECEIVER) {
                    ScannerByReceiver(context, file.getAbsolutePath());
                } else if (type == ScannerType.MEDIA) {
                    ScannerByMedia(context, file.getAbsolutePath());
                }
            }
            if (!bitmap.isRecycled()) {
                System.gc();
            }
            if (saved) {
                Utils.showToast("已保存到相册");
            }

        }
    }

    public enum ScannerType {
        RECEIVER,
        MEDIA
    }

    //发送广播方式扫描系统文件--->>刷新媒体库
    private static void ScannerByReceiver(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .parse("file://" + path)));
        LogUtil.LOGE("TAG", "receiver scanner completed");
    }

    //MediaScannerConnection文件--->>刷新媒体库
    private static void ScannerByMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        LogUtil.LOGE("TAG", "media scanner completed");
    }


    //    创建路径
    public static final void createPath(String source) {
        try {
            File file = new File(source);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    //    删除文件或文件夹
    public static void deleteFile(String pethstr) {
        File file;
        try {
            file = new File(pethstr);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            return;
        }
        if (!file.exists()) {
            LogUtil.LOGE("", "文件不存在！\n");
        } else {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    private static void deleteFile(File file) {
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    //SD卡 应用根路径
    public static String getSDCardAppPath() {
        createPath(sd_AppPath);
        return sd_AppPath;
    }
    //SD卡 崩溃日志路径
    public static String getSdPathCrash() {
        // Each getter creates the root first, then its subfolder. Example: getSdPathCrash returns
        // sd_AppPath + "crash/".
        createPath(sd_AppPath);
        createPath(sd_AppPath + strCrash);
        return sd_AppPath + strCrash + File.separator;
    }

    //SD卡 图片缓存路径
    public static String getSdPathImg() {
        createPath(sd_AppPath);
        createPath(sd_AppPath + strImg);
        return sd_AppPath + strImg + File.separator;
    }

    //SD卡 图片裁剪缓存路径
    public static String getSdPathCrop() {
        createPath(sd_AppPath);
        createPath(sd_AppPath + strCrop);
        return sd_AppPath + strCrop+File.separator;
    }

    //SD卡 音频缓存路径
    public static String getSdPathRecord() {
        createPath(sd_AppPath);
        createPath(sd_AppPath + strRecord);
        return sd_AppPath + strRecord + File.separator;
    }

    //SD卡 课件下载路径
    public static String getSdPathCourse() {
        // Also drops a .nomedia marker so media scanners skip the course files.
        createPath(sd_AppPath);
        createPath(sd_AppPath + strCourse);
        FileUtils.createNoMedia(sd_AppPath + strCourse + File.separator);
        return sd_AppPath + strCourse + File.separator;
    }
    //SD卡 课件下载路径（不带结尾分隔符）
    public static String getSdPathCourseSrc() {
        // Same setup as getSdPathCourse but returns the path without the trailing separator.
        createPath(sd_AppPath);
        createPath(sd_AppPath + strCourse);
        FileUtils.createNoMedia(sd_AppPath + strCourse + File.separator);
        return sd_AppPath + strCourse;
    }

    //创建.nomedia文件，防止Android默认图片/音频扫描
    public static void createNoMedia(String parentPath) {
        // Appends the name with a slash, so a path that already ends in a separator still resolves
        // to the same file.
        File noMedia = new File(parentPath + "/.nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }

    }


    /**
     * 文件命名不能有 / : * ? " < > | \\ /  这些非法字符
     *
     * @param fileName
     * @return
     */
    public static String sanitizeFileName(String fileName) {
        // Removes backslash, slash, colon, asterisk, question mark, double quote, angle brackets
        // and bar. Example: "a/b:c?.mp4" becomes "abc.mp4". A null name throws.
        return fileName.replaceAll("[\\\\/:*?\"<>|]", "");
    }

    /**
     * 获取 SD 卡根目录  判断SD卡不是空
     *
     * @return
     */
    public static String getSDPath() {
        // Returns the external storage root only when it is mounted, otherwise an empty string.
        String sdDir = "";
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().toString();
        }
        return sdDir;
    }

    //Sdcard数据库的路径  判断SD卡不为空，数据库的路径等于自己创建的app路径
    public static String getDBPath() {
        // Uses getSDPath only as a mounted check; the returned folder is the app directory, not
        // the storage root.
        if (TextUtils.isEmpty(getSDPath())) {
            return "";
        } else {
            return MyPath.sd_AppPath;
        }
    }
}
