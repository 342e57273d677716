/*
 * Holds the per-activity state of the exam face check. init must run first, since it creates the
 * location helper, permission checker and dialog that the other methods use. startCamera stores
 * the target path in mPhotoPath and mTmpFile and clears uploadPic. getCompressStr later reads
 * those on a worker thread and writes uploadPic, which the page reads through getUploadPic from
 * the callback. Because getCompressStr processes only when uploadPic is empty, a retry from
 * uploadPicResult resends the same result instead of rebuilding it.
 */
package com.lemon.sxkt.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.bdUtils.BaiduLocation;
import com.lemon.sxkt.bdUtils.LocationUtil;
import com.lemon.sxkt.bean.exercise.ExamModel;
import com.lemon.sxkt.camera.CameraActivity;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.view.dialog.DialogNewVersion;

import java.io.File;

/**
 * 考试人脸核验：
 * 1.starCameraVerify 打开人脸识别页面自动识别，结果以CameraScanResultEvent(是否通过, tag)返回；
 * 2.自动识别失败时 startFaceScan 拍摄本人照片，页面在onActivityResult(101)中调用getCompressStr，
 * 照片修正方向、左上角加上定位地址后压缩为Base64，完成后回调setBack设置的方法上传（getUploadPic）；
 * 3.上传失败调用 uploadPicResult 提示重新上传。
 */
public class FaceScanUtils {
    /**
     * 拍照请求码，页面在onActivityResult中按此码处理
     */
    public static final int REQUEST_CAMERA = 101;
    private static final String[] CAMERA_PERMISSION = {Manifest.permission.CAMERA};
    private static final String[] PHOTO_PERMISSION = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Set by each call to startCamera. The camera app writes the photo to this file.
     */
    public File mTmpFile;
    private String mPhotoPath;
    private final Activity mActivity;
    private BaiduLocation baiduLocation;
    private XCheckPermissionUtils xCheckPermissionUtils;
    private DialogNewVersion dialogNew;
    /**
     * Runs on the UI thread after every getCompressStr, whether or not compression worked.
     */
    private BackInterface.CallBackInterface back;
    /**
     * 压缩后的照片Base64，重新上传时复用
     */
    private String uploadPic = "";

    public FaceScanUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void init() {
        baiduLocation = new BaiduLocation(mActivity);
        baiduLocation.init();
        xCheckPermissionUtils = new XCheckPermissionUtils(mActivity);
        dialogNew = new DialogNewVersion(mActivity);
    }

    /**
     * 照片压缩完成后的回调
     */
    public void setBack(BackInterface.CallBackInterface back) {
        this.back = back;
    }

    public BaiduLocation getBaiduLocation() {
        return baiduLocation;
    }

    /**
     * 当前位置：优先百度定位地址，其次系统定位解析的地址；都没有时为空
     */
    public String getLocation() {
        // baiduLocation is null before init, which falls through to the system location.
        String address = baiduLocation == null ? "" : baiduLocation.getLocationAddress();
        if (!CommonUtil.strIsEmpty(address)) {
            return address;
        }
        Location location = LocationUtil.getInstance().getLocation();
        if (location != null) {
            return LocationUtil.getInstance().getAddress(location.getLatitude(), location.getLongitude());
        }
        return "";
    }

    public String getUploadPic() {
        return uploadPic;
    }

    /**
     * 打开人脸识别页面，tag随结果事件返回给发起的页面
     */
    public void starCameraVerify(final ExamModel examModel, final String tag) {
        // The camera page opens from the permission checker's callback.
        xCheckPermissionUtils.checkPermission(CAMERA_PERMISSION, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Exam", examModel);
                bundle.putString("CurrentTAG", tag);
                ActivityUtils.startActivity(bundle, mActivity, CameraActivity.class);
            }
        });
    }

    /**
     * 自动识别失败后，拍摄本人照片上传
     */
    public void startFaceScan() {
        xCheckPermissionUtils.checkPermission(PHOTO_PERMISSION, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                startCamera();
            }
        });
    }

    /**
     * 打开相机拍照，照片保存到mTmpFile，结果请求码为REQUEST_CAMERA
     */
    public void startCamera() {
        // Location starts here so that an address may be ready by the time getCompressStr calls
        // getLocation.
        if (baiduLocation != null) {
            baiduLocation.start();
        }
        File path = new File(MyPath.sd_AppPath);
        if (!path.exists()) {
            // Creates the app folder that the photo file goes into.
            path.mkdirs();
        }
        mPhotoPath = MyPath.sd_AppPath + System.currentTimeMillis() + ".jpg";
        mTmpFile = new File(mPhotoPath);
        // 新的照片需要重新压缩
        uploadPic = "";
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri imageUri = FileProvider.getUriForFile(mActivity, "com.lemon.sxkt.fileprovider", mTmpFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags let the camera app write through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        try {
            mActivity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            CrashUtils.putCrash(e);
            ToastUtils.toastMsg("没有可用的相机");
        }
    }

    /**
     * 后台处理照片：修正方向、左上角写上定位地址、压缩转Base64；完成后在主线程回调
     */
    public void getCompressStr() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Skips all work when a result already exists, so a retry reuses it. With no
                    // photo taken it also skips and only calls back.
                    if (CommonUtil.strIsEmpty(uploadPic) && mTmpFile != null) {
                        Bitmap photo = PhotoBitmapUtils.amendRotatePhoto(mPhotoPath,
                                BitmapUtils.getBitmapFromUri(Uri.fromFile(mTmpFile)));
                        Bitmap marked = BitmapUtils.drawTextToLeftTop(mActivity, photo, getLocation());
                        // The stamped image is saved as a new JPEG and read back by path, so
                        // sizeCompresAutoPass can down-sample it before encoding at quality 100.
                        Uri imageUri = BitmapUtils.saveImageToGallery(mActivity, marked);
                        String path = ImageUtil.getImageAbsolutePath(mActivity, imageUri);
                        uploadPic = BitmapUtils.bitmapToBase64(BitmapUtils.sizeCompresAutoPass(path), 100);
                        if (CommonUtil.strIsEmpty(uploadPic)) {
                            LogUtil.LOGE("图片压缩失败");
                        } else {
                            // The camera's file is removed only after a result exists, so a failed
                            // run keeps it for the next attempt.
                            FileUtils.deleteFile(mTmpFile.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
                // A failure before the encode leaves uploadPic empty, and this callback still
                // runs.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped once the activity is finishing or destroyed, so the callback
                        // doesn't run on a closing page.
                        if (back != null && !ActivityUtils.isDestroy(mActivity)) {
                            back.callBackFunction();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 照片上传失败：提示后可重新上传同一张照片
     */
    public void uploadPicResult() {
        // The dialog's cancel button runs getCompressStr again, which resends the stored uploadPic
        // or, if it is empty, processes the photo again.
        dialogNew.setTitle(mActivity.getString(R.string.str_exam36))
                .setBtnCancel(mActivity.getString(R.string.str_exam37), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        getCompressStr();
                    }
                }).hideBtnOk().show();
    }
}
