/*
 * Shows a progress dialog, downloads an APK from one URL through a DownloadManager, and hands the
 * finished file to the system installer. The download observer's callbacks arrive on the main
 * thread and post to mHandler, which updates the bar, starts the install and then ends the app's
 * own process, or restarts the download. After an error that Cancel did not cause, downError polls
 * the network on a timer and posts a restart once Wi-Fi or mobile data is connected. Update must
 * be called first, because showDownloadDialog creates the dialog and progress bar that setIsForce
 * and the handler use.
 */
package com.lemon.sxkt.httputils.down;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.event.AppUpdataEvent;
import com.lemon.sxkt.httputils.NetWorkUtils;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.Constants;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.timer.TimerTaskUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownApp {
    /* 下载保存路径 */
    private String        mSavePath;
    /* 记录进度条数量 */
    private int           progres;
    /* 是否取消更新 */
    private boolean       cancelUpdate;
    private Context       mContext;
    private String        serverUrl;
    private boolean                         isDown=false;
    /* 更新进度条 */
    private ProgressBar   mProgress;
    private AlertDialog   mDownloadDialog;
    private DownloadManager downloadManager;
    /* 进度值 */
    private static final int DOWNLOAD      = 1;
    /* 下载结束 */
    private static final int DOWNLOAD_FINISH = 2;
    /* 重新连接下载 */
    private static final int DOWNLOAD_RESTART = 3;

    /**
     * A Handler built without a Looper binds to the Looper of the thread that constructs DownApp,
     * so the object must be created on a thread that has one, normally the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // progres is a percentage already computed in onNext; this case only copies it to the
            // bar.
            case DOWNLOAD:
                // 设置进度条位置
                mProgress.setProgress(progres);
                break;
            case DOWNLOAD_FINISH:
                try {
                    LogUtil.LOGE(" Constants.APK_NAME:" + Constants.APK_NAME);
                    LogUtil.LOGE("安装包路径:" + mSavePath);
                    // mSavePath holds the full path, MyPath.sd_AppPath plus the file name, and is
                    // set in onComplete before DOWNLOAD_FINISH is sent.
                    String          apkFilePath2 = mSavePath ;
                    File            apkfile      = new File(apkFilePath2);

                    LogUtil.LOGE("path:" + "com.lemon.sxkt.fileprovider");
                    Intent          i            = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri path = FileProvider.getUriForFile(mContext,
                                "com.lemon.sxkt.fileprovider",//文件管理器的authorities配置
                                apkfile);

                        i.setDataAndType(path, "application/vnd.android.package-archive");
                    } else {
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setDataAndType(Uri.fromFile(apkfile),"application/vnd.android.package-archive");
                    }

                    mContext.startActivity(i);
                    // The process ends right after the installer activity is started, so nothing
                    // in this app runs after this line.
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }// 安装APK文件
                break;
            case DOWNLOAD_RESTART:

                // Sent only by the downError timer once a network is back; it starts the whole
                // download again.
                LogUtil.LOGE("DOWNLOAD_RESTART","重新连接下载");
                down();
                break;
            default:
                break;
            }
        }
    };

    /**
     * 外部接口调用
     */
    public void Update(boolean isForce) {
        showDownloadDialog(isForce);
    }

    /**
     * 取消下载
     */
    public void Cancel() {
        // The flag is set before the cancel so that the onError caused by aborting the call
        // returns early instead of starting network polling.
        cancelUpdate = true;
        downloadManager.cancel(serverUrl);
    }

    public DownApp(Context mContext,String url) {
        this.mContext = mContext;
        this.serverUrl=url;
        downloadManager = new DownloadManager();
    }

    /**
     * 显示APP下载进度窗体
    */
    private void showDownloadDialog(boolean isForce) {
        // 构建软件下载对话框
        mDownloadDialog = (new AlertDialog.Builder(mContext)).create();
        // Taps outside never dismiss the dialog; whether the back key does is decided in
        // setIsForce.
        mDownloadDialog.setCanceledOnTouchOutside(false);
        setIsForce(isForce);
        // The custom layout is put on the window after show(), and the bar and button are looked
        // up in it, so mProgress exists before down() starts sending progress.
        mDownloadDialog.show();
        // 给下载对话框增加进度条
        mDownloadDialog.getWindow().setContentView(R.layout.dialog_update_progress_layout);
        mProgress = (ProgressBar) mDownloadDialog.getWindow().findViewById(R.id.progressbar_update);
        //取消按钮
        mDownloadDialog.getWindow().findViewById(R.id.btn_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AntiShake.check(view.getId())){
                    return ;
                }

                // In forced mode the cancel button does nothing, leaving no way out of the dialog.
                if(isForce){
                    return;
                }

                mDownloadDialog.dismiss();
                Cancel();
                // Posts AppUpdataEvent(false) only after the dialog is closed and the download
                // cancelled.
                EventBus.getDefault().post(new AppUpdataEvent(false));
            }
        });

        down();
    }

    //设置这个更新弹窗是否强行更新
    public void setIsForce(boolean isForce){
        // Requires mDownloadDialog to exist already, so it is only usable after showDownloadDialog
        // has created the dialog.
        LogUtil.LOGE("设置返回键不可用");
        if(isForce){//强行更新
            DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    LogUtil.LOGE("设置返回键不可用 1111111");
                    //如果返回true,事件将会在这里被处理掉不会继续传播
                    return keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            };
            mDownloadDialog.setOnKeyListener(keyListener);
            //不可取消
            mDownloadDialog.setCancelable(false);
        }else{
            //可取消
            mDownloadDialog.setCancelable(true);
        }
    }

    /**
     * Starts or restarts the download. DownloadManager skips a URL that still has a registered
     * call, so a restart depends on onError having removed that entry.
     */
    private void down(){
        LogUtil.LOGE("执行下载");
        downloadManager.download(serverUrl,new DownLoadObserver(){
            @Override
            public void onNext(DownloadInfo downloadInfo) {
                super.onNext(downloadInfo);

                isDown=true;
                // Example: 5,000,000 bytes done of 10,000,000 gives 5,000,000 * 100 / 10,000,000 =
                // 50.
                progres=(int) (downloadInfo.getProgress()*100/downloadInfo.getTotal());
                mHandler.sendEmptyMessage(DOWNLOAD);
            }

            @Override
            public void onComplete() {

                // downloadInfo comes from DownLoadObserver. When it is null, completion does
                // nothing, which covers a download() call that emitted no item.
                if(downloadInfo!=null){
                    isDown=false;
                    Log.e("文件路径:", MyPath.sd_AppPath+downloadInfo.getFileName());
                    mSavePath=MyPath.sd_AppPath+downloadInfo.getFileName();
                    mDownloadDialog.dismiss();
                    //安装文件
                    mHandler.sendEmptyMessage(DOWNLOAD_FINISH);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isDown=false;
                // Removing the URL's call lets a later down() for the same URL pass the filter in
                // DownloadManager.download.
                downloadManager.cancel(serverUrl);
                LogUtil.LOGE("报错了");
                // A user cancellation ends here, with no message and no retry.
                if(cancelUpdate){
                    return;
                }
                DownApp.this.downError();
            }
        });


    }


    //下载错误的时候  显示信息  开始做间隔网络检测
    private void downError() {

        LogUtil.LOGE("当前网络不可用");
        ToastUtils.toastMsg("下载连接错误,请检查网络连接");
        TimerTaskUtils timerTaskUtils=new TimerTaskUtils(mContext);
        timerTaskUtils.setTimeFinishDoBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // The first successful check destroys the timer before posting the restart, so
                // each error leads to at most one restart.
                if(getNewWork()){
                    LogUtil.LOGE("计时器停止");
                    timerTaskUtils.destroyTimerTask();
                    mHandler.sendEmptyMessage(DOWNLOAD_RESTART);
                }
            }
        });
        timerTaskUtils.initTimerTask(5000,5000);
    }



    /**
     * Returns true only for type 1 with Wi-Fi connected or type 2 with mobile data connected; type
     * 0 or any other value gives false.
     */
    private Boolean getNewWork() {
        if (NetWorkUtils.getAPNType(mContext) != 0) {
            if (NetWorkUtils.getAPNType(mContext) == 1 && NetWorkUtils.isWifiConnected(mContext)) {//wifi
                LogUtil.LOGE("当前网络可用 1");
                return true;
            } else if (NetWorkUtils.getAPNType(mContext) == 2 && NetWorkUtils.isMobileConnected(mContext)) {//数据流量
                LogUtil.LOGE("当前网络可用 2");
                return true;
            }
        }

        return false;
    }
}
