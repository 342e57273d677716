/*
 * Picks camera preview and picture sizes, and logs what a camera supports. Both pickers sort the
 * given size list in place by ascending width using the inner comparator. They return the first
 * entry that is at least the requested width and whose width-to-height ratio is within 0.03 of the
 * requested ratio, and fall back to the narrowest entry otherwise. One shared instance comes from
 * getInstance. The print methods only write the supported preview sizes, picture sizes and focus
 * modes to the log.
 */
package com.lemon.sxkt.camera;

import android.hardware.Camera;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 摄像机参数工具类
 */
public class CamParaUtil {
    
    private static final String TAG = "yanzi";
    
    private CameraSizeComparator sizeComparator = new CameraSizeComparator();
    /**
     * Created on the first getInstance call and returned to every later caller.
     */
    private static CamParaUtil myCamPara = null;
    
    private CamParaUtil() {
        
    }
    
    /**
     * 获取实例
     */
    public static CamParaUtil getInstance() {
        if (myCamPara == null) {
            myCamPara = new CamParaUtil();
            return myCamPara;
        }
        else {
            return myCamPara;
        }
    }
    
    /**
     * 摄像机属性排序
     * 
     * @param list Size列表
     * @param th 期望宽高比
     * @param minWidth 期望宽度
     */
    public Camera.Size getPropPreviewSize(List<Camera.Size> list, float th, int minWidth) {
        // The sort changes the caller's list; ascending width lets the loop stop at the narrowest
        // size that qualifies. Example: widths 640, 1280 and 1920, minWidth 1000, th 1.78 →
        // 1280x720 (ratio 1.778) is returned before 1920x1080 is reached.
        Collections.sort(list, sizeComparator);
        int i = 0;
        for (Camera.Size s : list){
            if ((s.width >= minWidth) && equalRate(s, th)) {
                Log.i(TAG, "PreviewSize:w = " + s.width + "h = " + s.height);
                break;
            }
            i++;
        }
        // i equals the size only when the loop finished without a break, meaning no size
        // qualified; index 0 is then the narrowest size. An empty list still fails at get(0) with
        // an IndexOutOfBoundsException.
        if (i == list.size()) {
            i = 0;
        }
        Camera.Size propSize = list.get(i);
        return propSize;
    }
    
    /**
     * 摄像机属性排序
     * 
     * @param list Size列表
     * @param th 期望宽高比
     * @param minWidth 期望宽度
     */
    public Camera.Size getPropPictureSize(List<Camera.Size> list, float th, int minWidth) {
        // Same selection as getPropPreviewSize, applied to picture sizes.
        Collections.sort(list, sizeComparator);
        int i = 0;
        for (Camera.Size s : list){
            if ((s.width >= minWidth) && equalRate(s, th)) {
                Log.i(TAG, "PictureSize : w = " + s.width + "  h = " + s.height);
                break;
            }
            i++;
        }
        if (i == list.size()) {
            i = 0;
        }
        Camera.Size propSize = list.get(i);
        return propSize;
    }
    
    /**
     * 判断宽高比是否接近期望值
     * 
     * @param rate 期望值
     */
    public boolean equalRate(Camera.Size s, float rate) {
        // Float division gives the ratio: 1920x1080 → 1.778, which matches a requested 1.78
        // (difference 0.002) but not 1.33.
        float r = (float)(s.width) / (float)(s.height);
        if (Math.abs(r - rate) <= 0.03) {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * 打印支持的previewSizes
     */
    public void printSupportPreviewSize(Camera.Parameters params) {
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        Log.i(TAG, "support preview size num " + previewSizes.size());
        for (int i = 0; i < previewSizes.size(); i++) {
            Camera.Size size = previewSizes.get(i);
            Log.i(TAG, "previewSizes:width = " + size.width + " height = " + size.height);
        }
        
    }
    
    /**
     * 打印支持的pictureSizes
     */
    public void printSupportPictureSize(Camera.Parameters params) {
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        Log.i(TAG, "support picture size num " + pictureSizes.size());
        for (int i = 0; i < pictureSizes.size(); i++) {
            Camera.Size size = pictureSizes.get(i);
            Log.i(TAG, "pictureSizes:width = " + size.width + " height = " + size.height);
        }
    }
    
    /**
     * 打印支持的聚焦模式
     */
    public void printSupportFocusMode(Camera.Parameters params) {
        Iterator<String> iterator = params.getSupportedFocusModes().iterator();
        while (iterator.hasNext()) {
            Log.i(TAG, "focusModes--" + iterator.next());
        }
    }
    
    /**
     * Orders sizes by width only, so sizes of equal width compare as 0 and the stable
     * Collections.sort keeps their incoming order.
     */
    public class CameraSizeComparator implements Comparator<Camera.Size> {
        
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            }
            else if (lhs.width > rhs.width) {
                return 1;
            }
            else {
                return -1;
            }
        }
        
    }
    
}
