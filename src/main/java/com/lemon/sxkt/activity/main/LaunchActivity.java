/*
 * Startup screen that gates the app on agreement to a user policy and may show a server-supplied
 * image before moving on. If the stored flag shows agreement, the pre-login init runs and the
 * image address is fetched. Otherwise a dialog shows the policy; accepting does the same steps,
 * rejecting closes the activity. The fetched value is decrypted. A non-empty path is loaded with
 * Glide, and once it succeeds or fails a countdown starts that ends in start(). Each non-success
 * server callback, an empty path and a decryption exception call start() directly.
 */
package com.lemon.sxkt.activity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.user.LoadingActivity;
import com.lemon.sxkt.app.BaseFullScrActivity;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.timer.ExamTimeUtils;
import com.lemon.sxkt.view.dialog.DialogUserFx;

/**
 * 描述：启动页
 */
public class LaunchActivity extends BaseFullScrActivity {

    @BindView(R.id.image)
    ImageView image;

    /**
     * Kept as a field so the countdown started after the image load remains referenced by the
     * activity.
     */
    private ExamTimeUtils examTimeUtils;
    private DialogUserFx dialogUserFx;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void getBundleArgs() {
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initView() {
        // When agreement is still pending, the dialog's accept callback calls goNext instead.
        if (checkUserFx()) {
            goNext();
        }
    }

    private boolean checkUserFx() {
        // Both conditions are needed: the key must exist and its stored value must be true.
        if (MySPUtilsName.isContain("User_Fx")
                && (boolean) MySPUtilsName.getSP("User_Fx", false)) {
            //已同意协议
            LogUtil.LOGE("已同意用户协议");
            // delayInitBeforeLogin runs before any network request on both the agreed and accept
            // paths.
            MyApplication.applicationUtil.delayInitBeforeLogin();
            return true;
        } else {
            dialogUserFx = new DialogUserFx(mActivity);
            dialogUserFx.initData("http://www.learning.example/openlearning/mobile/privacy_policy.html");
            dialogUserFx.setBack(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    MyApplication.applicationUtil.delayInitBeforeLogin();
                    goNext();
                }
            });
            dialogUserFx.setReject(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    mActivity.finish();
                }
            });
            dialogUserFx.show();
        }
        // Also false after the dialog is shown, so initView waits for the user's choice.
        return false;
    }

    private void goNext() {
        httpGetCourse();
    }

    /**
     * 加载图片
     */
    private void loadImg(String path) {
        try {
            LogUtil.LOGE("path", path);
            // DiskCacheStrategy.SOURCE caches the downloaded source data rather than the resized
            // result.
            Glide.with(mActivity)
                    .load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            LogUtil.LOGE("图片加载错误");
                            // The countdown starts on failure too, so a broken image does not stop
                            // the app from continuing.
                            initTimer();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            LogUtil.LOGE("图片加载完成");
                            initTimer();
                            // Returning false passes the resource on to the ViewTarget below,
                            // which sets it on the image.
                            return false;
                        }
                    })
                    .into(new ViewTarget<View, GlideDrawable>(image) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            LogUtil.LOGE("异步图片加载完成");
                            // Skips setting the drawable if the activity was destroyed while the
                            // load was in flight.
                            if (!ActivityUtils.isDestroy(mActivity)) {
                                image.setImageDrawable(resource.getCurrent());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    private void initTimer() {
        examTimeUtils = new ExamTimeUtils();
        // The countdown maximum is 3; start() is reached only through the end signal of this
        // timer.
        examTimeUtils.setmMax(3);
        examTimeUtils.startTime(new BackInterface.BackStrAndBoolean() {
            @Override
            public void back(String time, boolean isEnd) {
                // Intermediate ticks are ignored; only the final callback with isEnd true moves
                // on.
                if (isEnd) {
                    start();
                }
            }
        });
    }

    private void start() {
        ActivityUtils.startActivity(mActivity, LoadingActivity.class);
        // Finishing after starting LoadingActivity keeps this screen out of the back stack.
        finish();
    }

    /**
     * 获取启动图片
     */
    private void httpGetCourse() {
        String url;
        // With no saved province id a fixed address is used; otherwise the province's own base URL
        // is joined with the same request path.
        if (MySPUtilsName.getSP("province_id", "").equals("")) {
            LogUtil.LOGE("节日省份未拼接");
            url = "http://www.learning.example/openlearning/newApp_home_page.action?req=getFestival";
        } else {
            url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_home_page.action?req=getFestival";
            LogUtil.LOGE("节日省份拼接");
        }
        mOkHttpBase.doPost(null, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String code, String msg, OkBaseMode okBase) {
                try {
                    // The response data is decrypted and all double quotes are removed. Example: a
                    // decrypted value "img.png" in quotes becomes img.png.
                    String path = Encryption.desEncrypt(okBase.getData()).replace("\"", "");
                    // An empty path skips the image and countdown and opens the next screen at
                    // once.
                    if (!CommonUtil.strIsEmpty(path)) {
                        loadImg(path);
                    } else {
                        start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                    start();
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode okBase) {
                // No data, empty or failed responses all go straight to start() so launch does not
                // stall on the server.
                start();
            }

            @Override
            public void callEmpty() {
                start();
            }

            @Override
            public void callError() {
                start();
            }
        });
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void loadList() {
    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void noMoreView() {
    }

    @Override
    protected void emptyView() {
    }

    @Override
    protected void errorView() {
    }

    @Override
    protected void initHttp() {
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void callFinish() {
    }

    @Override
    protected void clearData() {
    }

    @Override
    protected void destroyData() {
    }
}
