/*
 * Shows the app-update dialog, then downloads the new APK from serverUrl and opens the system
 * installer on it. The update button first passes a permission check and a connectivity check
 * before down() starts. Download callbacks only store state and post messages to mHandler, which
 * updates the progress view, launches the installer, or restarts the download. After an error the
 * manager is dropped and a timer callback re-posts a restart once a network is found; pause()
 * stops both the timer and the manager. The flags isDownOk, isDownFinish and isPause decide
 * whether down() may create a new task.
 */
package com.lemon.sxkt.view.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.event.AppUpdataEvent;
import com.lemon.sxkt.httputils.NetWorkUtils;
import com.lemon.sxkt.httputils.down.DownLoadObserver;
import com.lemon.sxkt.httputils.down.DownloadInfo;
import com.lemon.sxkt.httputils.down.DownloadManager;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.Constants;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.XCheckPermissionUtils;
import com.lemon.sxkt.util.timer.TimerTaskUtils;
import com.lemon.sxkt.view.ViewPercentProgress;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DialogUpdateApp{
    //app下载使用的权限
    public static final String[] APPUPDATE_PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Message codes for mHandler: refresh the progress bar, install the finished APK, and restart
     * the download.
     */
    private final static int DOWNLOAD_APP = 10086;
    private final static int DOWNLOAD_FINISH_APP = 10087;
    private final static int DOWNLOAD_RESTART_APP = 10088;
    private Context mContext;
    private Dialog dialog;
    private Handler mHandler;
    private XCheckPermissionUtils xCheckPermissionUtils;
    /**
     * Percent written in onNext and read by the handler on DOWNLOAD_APP, so if messages queue up,
     * only the latest value is drawn.
     */
    private int progres;
    private TimerTaskUtils timerTaskUtils;
    /**
     * Set only when the user taps update while online; until then down() returns at once, so
     * nothing else can start a download the user never asked for.
     */
    private boolean isDownOk=false;
    /**
     * Set in onComplete; after that down() refuses to create another task.
     */
    private boolean isDownFinish=false;
    /**
     * Set by pause() and reset when a new task starts; onError and the retry callback check it, so
     * a deliberate pause triggers neither the error toast nor a retry.
     */
    private boolean isPause = false;
    private String serverUrl;
    /**
     * Full APK path, built in onComplete from MyPath.sd_AppPath plus the downloaded file name and
     * read by the install branch.
     */
    private  String mSavePath;
    public boolean isDownOk() {
        return isDownOk;
    }
    /**
     * Must be called before the user taps update, because onViewClicked uses this object without a
     * null check.
     */
    public DialogUpdateApp setxCheckPermissionUtils(XCheckPermissionUtils xCheckPermissionUtils) {
        this.xCheckPermissionUtils = xCheckPermissionUtils;
        return this;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Non-null while a task exists; pause() and onError set it back to null so the next down()
     * builds a fresh manager.
     */
    private DownloadManager downloadManager;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.reyUpdate)
    RelativeLayout reyUpdate;
    @BindView(R.id.viewPercentProgress)
    ViewPercentProgress viewPercentProgress;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * When isForced is true, the cancel link is hidden and the back key and outside touches cannot
     * close the dialog.
     */
    public DialogUpdateApp(Context context, boolean isForced,String url) {
        mContext = context;
        serverUrl=url;
        initView(context,isForced);
    }

    private void initView(Context context, boolean isForced) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_updata_app);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Fills the @BindView fields from the dialog content; this must run before setView() and
        // the tvCancel calls, which use those views.
        ButterKnife.bind(this, dialog);
        setView();
        if (isForced) {
            setCancelable(!isForced);
            tvCancel.setVisibility(View.GONE);
        }else{
            // In non-forced mode, any dismissal stores app_update_onetime as false.
            setDismissListen();
            tvCancel.setVisibility(View.VISIBLE);
        }
        MyPath.getSDCardAppPath();
    }
    /**
     * With enable false, it installs a key listener and turns off cancelling; with enable true, it
     * only turns both cancel flags back on.
     */
    public void setCancleEnable(boolean enable){
        LogUtil.LOGE("设置返回键不可用");
        DialogInterface.OnKeyListener keyListener=new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogUtil.LOGE("设置返回键不可用 1111111");
                // Consuming the first BACK press (repeat count 0) stops it from reaching the
                // dialog; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        };
        if (!enable){
            dialog.setOnKeyListener(keyListener);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }else{
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }
    public void setDismissListen(){
        if (dialog!=null){
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MySPUtilsName.saveSP("app_update_onetime",false);
                }
            });
        }
    }

    private void setView() {
        showProgress(false);
        // The no-argument Handler uses the looper of the thread running this constructor, so view
        // updates and startActivity run there and not in the download callbacks.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case DOWNLOAD_APP:
                        viewPercentProgress.setProgress(progres);
                        break;
                    case DOWNLOAD_FINISH_APP:
                        try {
                            String apkFile =mSavePath;
                            LogUtil.LOGE(" Constants.APK_NAME:"+ Constants.APK_NAME);
                            LogUtil.LOGE("安装包路径:"+apkFile);
                            File file=new File(apkFile);
                            String path="com.lemon.sxkt.fileprovider";
                            LogUtil.LOGE("path:"+path);
                             Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (Build.VERSION.SDK_INT >= 24) {// 判读版本是否在7.0以上
                                // NEW_TASK is set because mContext need not be an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(FileProvider.getUriForFile(mContext, path, file), "application/vnd.android.package-archive");
                            } else {
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            }
                            // If the install launch fails, the error is only reported through
                            // CrashUtils and the dialog stays as it is.
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashUtils.putCrash(e);
                        }
                        break;
                    case DOWNLOAD_RESTART_APP:
                        LogUtil.LOGE("DOWNLOAD_RESTART", "重新连接下载");
                        // Passing false skips the "timer exists" check, because this restart comes
                        // from the retry timer itself.
                        down(false);
                        break;
                }
            }
        };
    }

    /**
     * Blocks the back key and outside touches whatever the flag is.
     */
    public void setCancelable(boolean flag) {
        LogUtil.LOGE("设置返回键不可用");
        DialogInterface.OnKeyListener keyListener=new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogUtil.LOGE("设置返回键不可用 1111111");
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        };
        dialog.setOnKeyListener(keyListener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public DialogUpdateApp setProgress(int progress) {
        viewPercentProgress.setProgress(progress);
        return this;
    }

    public DialogUpdateApp setContent(String msg) {
        tvRemark.setText(msg);
        return this;
    }

    public boolean isShow() {
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }
    /**
     * 显示弹出窗口
     */
    public void show() {
        // Does nothing when the context or dialog is missing or already showing; any exception
        // from show() is reported through CrashUtils.
        try {
            if (mContext == null) {
                return;
            }
            if (dialog == null) {
                return;
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @OnClick({R.id.btn_update, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Returns early when AntiShake.check is true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_update:
                LogUtil.LOGE("APP更新需要的权限");
                // isDownOk is set before down(true) so that down() passes its first check; without
                // a network only a toast is shown.
                xCheckPermissionUtils.checkPermission(APPUPDATE_PERMISSION, new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        if (SystemUtil.hasNetConnect()){
                            isDownOk=true;
                            showProgress(true);
                            down(true);
                        }else{
                            ToastUtils.toastMsg(MyApplication.myApplication.getResources().getString(R.string.app_http_error));
                        }
                    }
                });
                break;
            case R.id.tv_cancel:
                dialog.cancel();
                // The cancel tap both closes the dialog and posts AppUpdataEvent(false) for
                // listeners elsewhere.
                EventBus.getDefault().post(new AppUpdataEvent(false));
                break;
        }
    }

    //设置下载隐藏分支
    private void showProgress(boolean showDownloading) {
        // false shows the button area and hides the progress bar; true does the reverse.
        if (!showDownloading) {
            reyUpdate.setVisibility(View.VISIBLE);
            viewPercentProgress.setVisibility(View.GONE);


        } else {
            reyUpdate.setVisibility(View.GONE);
            viewPercentProgress.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Stops any retry timer first, then pauses, cancels and drops the manager only if it reports
     * serverUrl as downloading. isPause makes later error and retry paths stand down.
     */
    public void pause(){
        try {
            if (timerTaskUtils != null) {
                timerTaskUtils.destroyTimerTask();
                timerTaskUtils = null;
            }
            if (downloadManager!=null&&downloadManager.isDown(serverUrl)){
                LogUtil.LOGE("暂停下载");
                isPause=true;
                downloadManager.pause();
                downloadManager.cancel(serverUrl);
                downloadManager=null;
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
    public void down(boolean isUser) {
        if (!isDownOk){
            LogUtil.LOGE("未点击下载更新,无需重新创建任务");
            return;
        }
        if (isDownFinish){
            LogUtil.LOGE("已完成下载,无需重新创建任务");
            return;
        }
        // A user-triggered call does nothing while a retry timer exists and leaves the restart to
        // that timer.
        if (isUser){
            if (timerTaskUtils!=null){
                LogUtil.LOGE("需要检测计时器存在,计时器正在运行.无需重新创建任务");
                return;
            }
        }
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
            LogUtil.LOGE("执行下载,创建下载任务");
            // Starts each new task with clean flags; isDownFinish is already false here because of
            // the earlier check.
            isDownFinish=false;
            isPause=false;
            downloadManager.download(serverUrl, new DownLoadObserver() {

                @Override
                public void onNext(DownloadInfo downloadInfo) {
                    super.onNext(downloadInfo);
                    // A progress event after an error shows the connection is back, so the retry
                    // timer is destroyed.
                    if (timerTaskUtils != null) {
                        LogUtil.LOGE("计时器停止并销毁");
                        timerTaskUtils.destroyTimerTask();
                        timerTaskUtils = null;
                    }
                    // Multiplying before dividing keeps integer precision, e.g. 3,500,000 of
                    // 10,000,000 bytes gives 350,000,000 / 10,000,000 = 35.
                    progres = (int) ((downloadInfo.getProgress() * 100) / downloadInfo.getTotal());
                    mHandler.sendEmptyMessage(DOWNLOAD_APP);
                }

                @Override
                public void onComplete() {
                    // downloadInfo is the observer's inherited member; without it no path is built
                    // and no install starts.
                    if (downloadInfo != null) {
                        isDownFinish=true;
                        Log.e("文件路径:", MyPath.sd_AppPath + downloadInfo.getFileName());
                        mSavePath =MyPath.sd_AppPath + downloadInfo.getFileName();
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH_APP);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    try {
                        // The failed manager is torn down so the next down() call creates a new
                        // one instead of reusing it.
                        if (downloadManager != null) {
                            downloadManager.pause();
                            downloadManager.cancel(serverUrl);
                            downloadManager = null;
                        }
                        if (!isPause){
                            LogUtil.LOGE("报错了");
                            downError();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }else {
            LogUtil.LOGE("下载任务管理器已存在.无需重新创建任务");
        }

    }

    /**
     * Replaces any existing timer with a new one. Each time it fires, the callback posts
     * DOWNLOAD_RESTART_APP if a network is found and no pause was requested. The timer is
     * destroyed only in onNext or pause().
     */
    private void downError() {
        LogUtil.LOGE("当前网络不可用");
        ToastUtils.toastMsg("下载连接错误,请检查网络连接");
        if (timerTaskUtils != null) {
            timerTaskUtils.destroyTimerTask();
        }
        timerTaskUtils = new TimerTaskUtils(mContext);
        timerTaskUtils.setTimeFinishDoBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // Posting instead of calling down() directly runs the restart on the handler's
                // thread.
                if (getNewWork()&&!isPause) {
                    mHandler.sendEmptyMessage(DOWNLOAD_RESTART_APP);
                }
            }
        });
        timerTaskUtils.initTimerTask(5 * 1000, 5 * 1000);
    }

    /**
     * Returns false for APN type 0. Type 1 counts only while isWifiConnected is true, and types 2
     * and 3 only while isMobileConnected is true; any other type gives false. getAPNType is
     * queried again for each branch.
     */
    private Boolean getNewWork() {
        if (NetWorkUtils.getAPNType(mContext) == 0) {
            LogUtil.LOGE("当前网络不可用,获取不到网络状态");
            return false;
        } else if (NetWorkUtils.getAPNType(mContext) == 1 && NetWorkUtils.isWifiConnected(mContext)) {
            LogUtil.LOGE("当前网络可用 1");
            return true;
        } else if (NetWorkUtils.getAPNType(mContext) == 2 && NetWorkUtils.isMobileConnected(mContext)) {
            LogUtil.LOGE("当前网络可用 2");
            return true;
        } else if (NetWorkUtils.getAPNType(mContext) == 3 && NetWorkUtils.isMobileConnected(mContext)) {
            LogUtil.LOGE("当前网络可用 3");
            return true;
        }
        LogUtil.LOGE("当前网络不可用,获取不到网络状态");
        return false;
    }
}
