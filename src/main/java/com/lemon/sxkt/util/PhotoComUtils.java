/*
 * Manages a list of picked images for an Activity. It opens a gallery selector or the system
 * camera after a permission check, backs a PhotoComAdapter that previews or deletes items, and
 * compresses the selected local files to Base64 strings in the background. setData must run before
 * initPhoto, which builds selectorAdapter over the shared dataList. The caller's mSelectPath and
 * dataList are held by reference and edited in place on delete. Selector and camera results return
 * through the Activity's onActivityResult with the request codes defined here, and mTmpFile holds
 * the camera's output file.
 */
package com.lemon.sxkt.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.lemon.sxkt.adapter.energy.PhotoComAdapter;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.bean.energy.PhotoUrlBean;
import com.lemon.sxkt.interfac.BackInterface;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.show.PhotoMode;
import me.nereo.multi_image_selector.show.PhotoShowActivity;

public class PhotoComUtils {
    private ArrayList<String> mSelectPath;
    private Activity mActivity;
    /**
     * Public so the Activity can read the file the camera wrote once the capture result returns;
     * each startCamera call replaces it.
     */
    public File mTmpFile;

    public PhotoComAdapter selectorAdapter;
    private List<PhotoMode> dataList;

    /**
     * 拍照和获取照片的 返回码
     */
    public static final int PHOTOCOMUTILS_REQUEST_IMAGE_PHOTO = 1;
    /**
     * Request codes passed to startActivityForResult: 1 for the gallery selector, 2 for the
     * camera.
     */
    public static final int PHOTOCOMUTILS_REQUEST_IMAGE_CAMERA = PHOTOCOMUTILS_REQUEST_IMAGE_PHOTO + 1;

    private XCheckPermissionUtils xCheckPermissionUtils;


    /**
     * 权限相关
     */
    public static final int PERMISSION_APPLY_REQUEST_CODE_CET_CAMERA = 2001;
    public static final int PERMISSION_APPLY_REQUEST_CODE_CET_PHOTO = PERMISSION_APPLY_REQUEST_CODE_CET_CAMERA + 1;

    /**
     * The camera path also asks for storage permissions because the photo is written to a file
     * under MyPath.sd_AppPath.
     */
    public static final String[] PERMISSION_CET_CAMERA = new String[]{
            "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static final String[] PERMISSION_CET_PHOTO = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public PhotoComUtils(Activity mActivity) {
        this.mActivity = mActivity;
        xCheckPermissionUtils = new XCheckPermissionUtils(mActivity);
    }

    public void setData(List<PhotoMode> dataList, ArrayList<String> mSelectPath) {
        this.dataList = dataList;
        this.mSelectPath = mSelectPath;
    }

    public void initPhoto() {
        selectorAdapter = new PhotoComAdapter(dataList, mActivity);
        selectorAdapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int i) {
                // Opens the full-screen viewer at the tapped index, with the whole dataList passed
                // as a Serializable extra. The cast assumes the list implementation is
                // Serializable.
                if (!CommonUtil.listIsEmpty(dataList)) {
                    Intent intent1 = new Intent(mActivity, PhotoShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PhotoMode", (Serializable) dataList);
                    intent1.putExtra("mIndex", i);
                    intent1.putExtras(bundle);
                    mActivity.startActivity(intent1);
                }
            }
        });
        selectorAdapter.setCallBackInterfaceView(new BackInterface.CallBackInterfaceView() {
            @Override
            public void backView(int index) {
                // Removing the same index from both lists keeps the path list and the displayed
                // modes aligned. The delete callback runs before the adapter refreshes.
                mSelectPath.remove(index);
                dataList.remove(index);
                if (callBackDelete != null) callBackDelete.callBackFunction();
                selectorAdapter.notifyDataSetChanged();
            }
        });
    }

    public void notifyDataSetChanged() {
        selectorAdapter.notifyDataSetChanged();
    }

    public BackInterface.CallBackInterface callBackDelete;

    public void setCallBackDelete(BackInterface.CallBackInterface callBackDelete) {
        this.callBackDelete = callBackDelete;
    }

    public void setShowDelet(boolean isShow) {
        // Needs initPhoto to have run first, since selectorAdapter is created there.
        selectorAdapter.setShowDelete(isShow);
        notifyDataSetChanged();
    }

    /**
     * Replaces in place each path equal to a bean's org_url with that bean's img value, and
     * returns the same list. Example: paths [a, b] and one bean with org_url b and img x give [a,
     * x]. The inner break means each bean updates only its first matching path.
     */
    public ArrayList<String> transHttpPushPhoto(ArrayList<String> paths, List<PhotoUrlBean> mPhotoBeans) {
        int size = mPhotoBeans.size();
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < paths.size(); j++) {
                if (mPhotoBeans.get(i).getOrg_url().equals(paths.get(j))) {
                    paths.set(j, mPhotoBeans.get(i).getImg());
                    break;
                }
            }
        }

        return paths;
    }


    /**
     * Appends one PhotoMode per path to the given list and returns that same list, so existing
     * entries are kept.
     */
    public static List<PhotoMode> transData(ArrayList<String> paths, List<PhotoMode> dataList) {
        for (String mSelectPath : paths) {
            PhotoMode bean = new PhotoMode();
            bean.setPath(mSelectPath);
            dataList.add(bean);
        }
        return dataList;
    }

    /**
     * 相册
     */
    public void startPhotoSelector() {
        xCheckPermissionUtils.checkPermission(PERMISSION_CET_PHOTO, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", false);
                // 允许选择的最大数
                intent.putExtra("max_select_count", 9);
                // 选择模式
                intent.putExtra("select_count_mode", 1);
                // Passing the earlier selection lets the selector open with those images already
                // checked.
                if (null != mSelectPath && mSelectPath.size() > 0) {
                    // 之前选择图片
                    intent.putExtra("default_list", mSelectPath);
                }
                mActivity.startActivityForResult(intent, PHOTOCOMUTILS_REQUEST_IMAGE_PHOTO);
            }


        });
    }

    /**
     * 拍照
     */
    public void startCamera() {
        xCheckPermissionUtils.checkPermission(PERMISSION_CET_CAMERA, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                try {

                    File jt = new File(MyPath.sd_AppPath);
                    if (!jt.exists()) jt.mkdirs();
                    // The current time in milliseconds names the file, so each capture gets a new
                    // path in the app directory.
                    String cameraSavePath = MyPath.sd_AppPath + String.valueOf(System.currentTimeMillis()) + ".jpg";
                    mTmpFile = new File(cameraSavePath);
                    Intent intent = new Intent();
                    // The file is shared with the camera app as a content URI from this
                    // FileProvider authority. The flags below grant that app read and write access
                    // to the URI.
                    Uri uri = FileProvider.getUriForFile(mActivity, "com.lemon.sxkt.fileprovider", mTmpFile);
                    // 调用系统相机
                    intent.setAction("android.media.action.IMAGE_CAPTURE"); // 启动系统相机
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 添加读写权限
                    intent.putExtra("output", uri); // 将拍取的照片保存到指定URI
                    mActivity.startActivityForResult(intent, PHOTOCOMUTILS_REQUEST_IMAGE_CAMERA); // 启动系统相机
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }

            }


        });


    }

    //压缩回调
    public BackInterface.CallBackListStr2 compressStrBack;

    public void setCompressStrBack(BackInterface.CallBackListStr2 compressStrBack) {
        this.compressStrBack = compressStrBack;
    }

    /**
     * With nothing selected, the callback gets (null, null) at once on the calling thread;
     * otherwise compression runs in ImCompress.
     */
    public void getCompressStr() {
        if (CommonUtil.listIsEmpty(mSelectPath)) {
            compressStrBack.backStr(null, null);
            return;
        } else new ImCompress().execute();

    }

    public class ImCompress extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            List<String> mCompresList = new ArrayList<>();
            List<String> mPathList = new ArrayList<>();
            if (!CommonUtil.listIsEmpty(mSelectPath))
                for (String str : mSelectPath) {
                    // Paths containing "http" are skipped, so only local files are compressed.
                    // mPathList records each compressed path at the same index as its Base64
                    // string.
                    if (str.contains("http")) continue;
                    LogUtil.LOGE(str);
                    mCompresList.add(BitmapUtils.bitmapToBase64ForCom(BitmapUtils.sizeCompresAutoPass(str)));
                    mPathList.add(str);
                }
            // The callback is invoked from doInBackground, so it runs on the AsyncTask worker
            // thread, not the UI thread.
            if (compressStrBack != null) compressStrBack.backStr(mCompresList, mPathList);
            return null;
        }
    }

    /**
     * 从图片列表中删除指定路径的图片
     */
    public void deleteErrorImageList(List<String> paths) {
        try {
            // Each path removes at most the first dataList entry with that path; mSelectPath is
            // left unchanged.
            if (CommonUtil.listIsEmpty(paths) || CommonUtil.listIsEmpty(dataList)) return;
            for (int i = 0; i < paths.size(); i++) {
                for (int j = 0; j < dataList.size(); j++) {
                    if (paths.get(i).equals(dataList.get(j).getPath())) {
                        dataList.remove(j);
                        break;
                    }
                }
            }
            selectorAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    //对比两个集合 内容是否相等
    public static boolean isListEqual(List list1, List list2) {
        if (list1 == list2) {    //list1和list2都为null或者引用同一集合
            return true;
        }
        if (list1 == null && list2 == null) {    //都为null
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        // Sizes must match and each list must contain every element of the other. Order and counts
        // are not compared, so [a, a, b] and [a, b, b] count as equal.
        if (list1.containsAll(list2) && list2.containsAll(list1)) {//值相等
            return true;
        }
        return false;
    }
}
