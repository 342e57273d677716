/*
 * Reports device memory. Available memory comes from ActivityManager, either as a raw byte count
 * or as a size string from Formatter.formatFileSize. Total memory is read from the first line of
 * /proc/meminfo.
 */
package com.lemon.sxkt.util;

import android.app.ActivityManager;
import android.text.format.Formatter;
import android.util.Log;

import com.lemon.sxkt.app.MyApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MemoryUtil {

    /**
     * 获取当前可用内存
     * @return
     */
    public static String getAvailMemory() {// 获取android当前可用内存大小

        // 内存的管理器
        ActivityManager am = (ActivityManager) MyApplication.myApplication
                .getSystemService("activity");
        // 创建MemoryInfo对象
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // 给MemoryInfo对象赋值
        am.getMemoryInfo(mi);

        LogUtil.LOGE("AvailMemory:" + mi.availMem);
        // 将获取的内存大小规格化
        return Formatter.formatFileSize(MyApplication.myApplication.getBaseContext(), mi.availMem);
    }

    /**
     * 获取总内存
     * @return
     */
    public static String getTotalMemory() { // 获取系统总内存
        long totalMemorySize = 0;
        String dir = "/proc/meminfo";
        try {
            FileReader fr = new FileReader(dir);
            BufferedReader br = new BufferedReader(fr, 8192);
            String memoryLine = br.readLine();
            // The first line has the form "MemTotal: 2048000 kB"; splitting on whitespace puts the
            // number at index 1, and multiplying by 1024L turns kB into bytes as a long, here
            // 2097152000.
            String[] parts = memoryLine.split("\\s+");
            for (String num : parts) {
                Log.i(memoryLine, num + "/t");
            }
            // 第一行形如 "MemTotal: 2048000 kB"
            totalMemorySize = Integer.valueOf(parts[1]).intValue() * 1024L;
            br.close();
        } catch (IOException e) {

        }
        // If reading the file throws an IOException, the size stays 0 and is still formatted and
        // returned.
        LogUtil.LOGE("TotalMemory:" + totalMemorySize);
        return Formatter.formatFileSize(MyApplication.myApplication.getBaseContext(), totalMemorySize);
    }

    /**
     * 获取当前可用内存
     * @return
     */
    public static long getAvailMemoryL() {// 获取android当前可用内存大小

        // 内存的管理器
        ActivityManager am = (ActivityManager) MyApplication.myApplication
                .getSystemService("activity");
        // 创建MemoryInfo对象
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // 给MemoryInfo对象赋值
        am.getMemoryInfo(mi);

        LogUtil.LOGE("AvailMemory:" + mi.availMem);
        // Unlike getAvailMemory, this returns the unformatted byte count.
        return  mi.availMem;
    }
}
