/*
 * Shows one course document as a PDF. Once storage permission is granted, initPdf builds a local
 * path from the document URL. It opens the file if it is already on disk, or else downloads it
 * while a progress dialog is fed through a main-thread Handler. readPdf then first posts a reading
 * record for the course item and renders the file, starting at the page last saved for that URL. A
 * load error, a download error or refused permission closes the screen, and teardown dismisses the
 * dialogs and posts a LearnEbookEvent.
 */
package com.lemon.sxkt.activity.main.learn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.main.SourceBean;
import com.lemon.sxkt.event.learn.LearnEbookEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.httputils.down.DownLoadObserver;
import com.lemon.sxkt.httputils.down.DownloadInfo;
import com.lemon.sxkt.httputils.down.DownloadManager;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.IntegralUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EbookPDFActivity extends BaseRecyclerActivity implements OnErrorListener, OnPageChangeListener, OnLoadCompleteListener {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.pvPdfSource)
    PDFView pvPdfSource;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;

    /**
     * The document being shown; its source URL is the download address, gives the local file name,
     * and is the preference key for the saved page.
     */
    private SourceBean sourceBean;//资料实体
    private CoursesModel coursesModel;//课程实体

    private DownloadManager downloadManager;

    /**
     * Created only in initPdf, so it is still null until permission is granted; it shows 0 to 100
     * through mHandler and is dismissed on load, on download completion or on error.
     */
    private KProgressHUD hud;//缓冲器
    private String suffix = ".pdf";
    /**
     * Page index to open at; readPdf restores it from preferences and the page listener updates it
     * as the user swipes.
     */
    private Integer pageNum = 0;//第几页

    /**
     * Message code for mHandler; msg.obj carries an Integer percent.
     */
    private static final int PDF_DOWN_PROGRESS = 0;//下载PDF

    /**
     * Set together in initPdf; absPath() joins them and returns null while either is missing.
     */
    private String filedir;
    private String fileName;

    //动态申请SDCRAD权限
    public static final int PERMISSION_STORAGE_APPLY_REQUEST_CODE = 2000;//申请权限的code
    //需要申请的app权限列表
    static final String[] PERMISSION = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * Both objects come from Serializable extras. When sourceBean is missing or empty, the user
     * sees a hint and the screen finishes. A failed read or cast is logged and reported instead of
     * crashing the activity.
     */
    @Override
    protected void getBundleArgs() {
        try {
            sourceBean = (SourceBean) getIntent().getSerializableExtra("source_name");
            coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            if (CommonUtil.objIsEmpty(sourceBean)) {
                ToastUtils.toastMsg(getString(R.string.str_AppHint1));
                callFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ebook_pdf;
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);

        // Depends on getBundleArgs having found a sourceBean, because getTitle() is dereferenced
        // directly.
        viewTop.setTitle(sourceBean.getTitle().toString());
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void errorView() {
    }

    @Override
    protected void emptyView() {
    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void noMoreView() {
    }

    @Override
    protected void errorNetWord() {
    }

    /**
     * Everything PDF-related waits for the storage permission check; its callback is the normal
     * path into initPdf.
     */
    @Override
    protected void initView() {
        xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                initPdf();
            }
        });
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void loadList() {
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void initHttp() {
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void clearData() {
    }

    @Override
    protected void destroyData() {
        if (hud != null)
            hud.dismiss();
        if (popIntegral != null)
            popIntegral.dismiss();
        EventBus.getDefault().post(new LearnEbookEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != data && null != data.getExtras()) {
            Bundle bundle = data.getExtras();
            LogUtil.LOGE("data：", bundle.getString("result_string"));
        }

        // Code 2000 marks a return from the permission request, so the check runs again: if any
        // permission is still refused the screen closes, otherwise the PDF is set up.
        switch (requestCode) {
            case PERMISSION_STORAGE_APPLY_REQUEST_CODE:
                xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackBoolean() {
                    @Override
                    public void callBack(boolean isRefused) {
                        //有一个权限没有通过
                        if (isRefused) {
                            callFinish();
                            return;
                        }
                        initPdf();
                    }
                });
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取该目录下文件的绝对路径
    private String absPath() {
        // Joins the two strings with no separator, so filedir must already end with one for the
        // file to land inside that directory.
        return (sourceBean != null && filedir != null && fileName != null) ? filedir + fileName : null;
    }

    /**
     * Does nothing without a sourceBean. Otherwise it shows a non-cancellable determinate dialog,
     * derives the file name from the URL and chooses between the cached file and a fresh download.
     */
    private void initPdf() {
        if (sourceBean != null) {
            downloadManager = new DownloadManager();

            hud = KProgressHUD.create(mActivity)
                    .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                    .setLabel(getResources().getString(R.string.doc_loading_file))
                    .setCancellable(false)
                    .setMaxProgress(100)
                    .show();

            filedir = MyPath.getSDCardAppPath();

            // The last path segment becomes the file name, e.g. "docs/unit1/book.pdf" gives
            // "book.pdf", which is stored at filedir + "book.pdf".
            String[] ss = sourceBean.getSourceUrl().split("/");

            fileName = ss[ss.length - 1];

            File file = new File(absPath());

            LogUtil.LOGE("sourceBean Title", sourceBean.getTitle());
            LogUtil.LOGE("PDF abs路径", absPath());
            LogUtil.LOGE("PDF SDCard Path", filedir);

            // A cached copy skips the network; its dialog is closed by loadComplete once PDFView
            // finishes loading.
            if (Utils.fileIsExists(file)) {
                readPdf(file);
            } else {
                downPdfNew();
            }
        }
    }

    /**
     * Downloads through DownloadManager, and the observer drives the whole rest of the flow:
     * progress updates the dialog, completion opens the file from absPath(), and an error closes
     * the screen.
     */
    private void downPdfNew() {
        LogUtil.LOGE("执行下载");
        LogUtil.LOGE("PDF_URL", sourceBean.getSourceUrl());

        downloadManager.download(sourceBean.getSourceUrl(), new DownLoadObserver() {

            @Override
            public void onNext(DownloadInfo downloadInfo) {
                super.onNext(downloadInfo);
                long readLength = downloadInfo.getProgress();
                long countLength = downloadInfo.getTotal();

                // Integer percent of bytes read, e.g. 512000 of 1024000 bytes gives
                // 512000*100/1024000 = 50. Multiplying before dividing keeps the precision that
                // integer division would otherwise drop.
                int progress = (int) (readLength * 100 / countLength);

                LogUtil.LOGE("PDF 下载进度", progress);

                // Routes the percent through mHandler so the dialog is updated by the thread that
                // created the Handler, not the thread the observer reports on.
                mHandler.sendMessage(mHandler.obtainMessage(PDF_DOWN_PROGRESS, progress));

            }

            @Override
            public void onComplete() {
                // Acts only when the observer holds a downloadInfo. The file is opened from
                // absPath(), which is expected to match where the download was written.
                if (downloadInfo != null) {

                    String path = absPath();

                    LogUtil.LOGE("PDF下载完成  路径", path);

                    hud.dismiss();

                    File file = new File(path);

                    readPdf(file);

                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);

                LogUtil.LOGE("报错了",e.toString());

                CrashUtils.putCrash(e);

                // Cancels any remaining transfer for this URL, hides the dialog, shows the error
                // text and leaves the screen.
                downloadManager.cancel(sourceBean.getSourceUrl());

                hud.dismiss();

                Utils.showToast(e.toString());

                callFinish();
            }
        });


    }

    private void downPdf() {

        LogUtil.LOGE("PDF_URL", sourceBean.getSourceUrl());

        if (!hud.isShowing()) {
            hud.show();
        }

        OkHttpUtils.get().url(sourceBean.getSourceUrl()).tag(this).build().execute(new FileCallBack(filedir, fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.show_net_failed();
                call.cancel();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                mHandler.sendMessage(mHandler.obtainMessage(PDF_DOWN_PROGRESS, (int) (progress * 100)));
                super.inProgress(progress, total, id);
            }

            @Override
            public void onResponse(File file, int id) {
                readPdf(file);
            }
        });


    }

    /**
     * Always posts the reading record first, then loads the file into PDFView with horizontal page
     * swiping, no double-tap zoom and a scroll handle.
     */
    private void readPdf(File file) {
        onexit();
        // Reads the saved page for this URL, defaulting to 0 when nothing is stored, so reopening
        // a document resumes where the reader left it.
        pageNum = MySPUtilsName.getObj(sourceBean.getSourceUrl(), Integer.class) == null ? 0 : (Integer) MySPUtilsName.getObj(sourceBean.getSourceUrl(), Integer.class);

        pvPdfSource.fromFile(file).enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(true)//pdf的滑动方向 true为横向滑动，false为纵向滑动
                .enableDoubletap(false)//pdf是否支持双击缩放
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        pageNum = page;
                        MySPUtilsName.saveObj(sourceBean.getSourceUrl(), pageNum);

                    }
                })
                .defaultPage(pageNum)//显示哪一页课件
                .onLoad(this)
                .onError(this) //pdf加载出错
                .enableAnnotationRendering(true)
                .password(null)
                .scrollHandle(new DefaultScrollHandle(this))
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .load();


    }

    /**
     * Posts the reading record to the server. The base URL comes from preferences and the user,
     * school and grade from preferences, while the course and item ids come from the two extras.
     */
    protected void onexit() {
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_Scorm.action?req=submitText";
        mOkHttpBase.setParam(map, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(map, "item_id", String.valueOf(sourceBean.getScormItemId()));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        // The time value is always sent as "100" no matter how long the document was open.
        mOkHttpBase.setParam(map, "time", "100");

        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String message, OkBaseMode okBaseMode) {
                // Runs only on the callBack path: it asks for points for finishing the material
                // and uses popIntegral and lineAll to show the result. The empty, none and error
                // paths do nothing.
                IntegralUtils.httpIntegral(mOkHttpBase, mActivity, popIntegral, lineAll, "ispace",
                        "完成课程资料阅览", coursesModel.getCourseCode(), String.valueOf(sourceBean.getScormItemId()));
                LogUtil.LOGE(result);
            }

            @Override
            public void callBackNone(String s, OkBaseMode okBaseMode) {

            }

            @Override
            public void callEmpty() {

            }

            @Override
            public void callError() {

            }
        });

    }


    /**
     * PDFView load failure: frees the view's resources, shows the error and closes the screen.
     */
    @Override
    public void onError(Throwable e) {
        LogUtil.LOGE("PDF_ERROR", e.toString());

        Utils.showToast(e.toString());

        pvPdfSource.recycle();

        callFinish();
    }

    /**
     * Closes the dialog once the document is ready; the isShowing check avoids a second dismiss
     * after onComplete has already closed it.
     */
    @Override
    public void loadComplete(int nbPages) {
        if (hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * Created during field initialisation, so it is bound to the main looper. Progress is applied
     * only while the dialog is still showing, which ignores late updates after it closes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PDF_DOWN_PROGRESS:
                    if (hud.isShowing()) {
                        hud.setProgress((Integer) msg.obj);
                    }

                    break;
            }

        }
    };

    /**
     * Records the current page under the local path from absPath(), not the source URL key that
     * readPdf's own page listener writes and reads.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNum = page;
        MySPUtilsName.saveObj(absPath(), pageNum);
    }
}
