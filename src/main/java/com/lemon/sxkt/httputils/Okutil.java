/*
 * Starts Glide image loads into ImageViews through static calls. Each call is built on the
 * application context from MyApplication, so the request follows the application's lifecycle
 * rather than a screen's. The methods share no state and are independent: each one configures one
 * request chain and hands it to Glide, which delivers the result to the view later. Several size
 * the request from the circular placeholder's minimum dimensions, and some show the bitmap as a
 * circle through a custom BitmapImageViewTarget. Those with a time-based signature skip earlier
 * cached results on every call.
 */
package com.lemon.sxkt.httputils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.bean.main.newmain.SchoolBean;
import com.lemon.sxkt.view.imageview.CornersTransform;

public class Okutil {

    /**
     * Loads a school icon, cropped and sized to the circular placeholder's intrinsic size. The
     * address is loaded exactly as given.
     */
    public static void set_schoolicon(String url, ImageView imageView) {
        // Each later builder call replaces the earlier setting, so RESULT is the disk strategy in
        // effect and centerCrop replaces fitCenter. A signature of the current millisecond time
        // gives every call a new cache key, so no earlier memory or disk entry is reused.
        Glide.with(MyApplication.myApplication).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().centerCrop()
                .thumbnail(0.1f)
                .override(ContextCompat.getDrawable(MyApplication.myApplication, R.drawable.iv_placeholder_circel).getMinimumWidth(), ContextCompat.getDrawable(MyApplication.myApplication, R.drawable.iv_placeholder_circel).getMinimumHeight())
                .placeholder(R.drawable.iv_placeholder_circel)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis()))) // 改签名刷新内存
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.iv_placeholder_circel)
                .into(imageView);
    }


    public static void set_schooliconNoCath(final SchoolBean schoolBean, final int position, final ImageView imageView) {
        // Stores the URL under the view id plus the list position. View.setTag rejects keys whose
        // top byte is 0 or 1, so the sum must stay in the app's resource-id range; for example, id
        // 0x7f0a0012 plus position 3 gives 0x7f0a0015.
        imageView.setTag(imageView.getId() + position, schoolBean.getAppIconUrl());
        Glide.with(MyApplication.myApplication).load(schoolBean.getAppIconUrl()).asBitmap().centerCrop()
                .thumbnail(0.1f)
                .override(ContextCompat.getDrawable(MyApplication.myApplication, R.drawable.iv_placeholder_circel).getMinimumWidth(), ContextCompat.getDrawable(MyApplication.myApplication, R.drawable.iv_placeholder_circel).getMinimumHeight())
                .placeholder(R.drawable.iv_placeholder_circel)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis()))) // 改签名刷新内存
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.iv_placeholder_circel)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Reads the URL stored for this position when the bitmap arrives. If a
                        // later call for the same view and position stored another URL, the check
                        // below fails and this bitmap is dropped. The cast assumes only strings
                        // are stored under this key.
                        final Object object = view.getTag(view.getId() + position);
                        if (object != null && TextUtils.equals(schoolBean.getAppIconUrl(), (String) object)) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(MyApplication.myApplication.getResources(), resource);
                            // The corner radius becomes half the bitmap's shorter side, for
                            // example 50 px for a 100×120 bitmap.
                            circularBitmapDrawable.setCircular(true);
                            view.setImageDrawable(circularBitmapDrawable);
                        }
                    }
                });
    }


    /**
     * Applies CenterCrop, then CornersTransform with argument 2; this transform call replaces the
     * earlier centerCrop. thumbnail(0.1f) first shows the same image at a tenth of the target
     * size.
     */
    public static void set_talkimg(String url, ImageView imageView) {
        Glide.with(MyApplication.myApplication.getApplicationContext()).load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .transform(new BitmapTransformation[]{new CenterCrop(MyApplication.myApplication), new CornersTransform(MyApplication.myApplication, 2)})
                .into(imageView);
    }


    public static void set_talkSingimg(String url, ImageView imageView) {
        WindowManager wm = (WindowManager) MyApplication.myApplication.getSystemService(Context.WINDOW_SERVICE);
        Point realSize = new Point();
        wm.getDefaultDisplay().getSize(realSize);
        // Width is the display width minus twenty times the main_1h dimension in pixels, for
        // example 1080 − 20 × 3 = 1020; the int cast drops any fraction.
        int width = (int) (realSize.x - (MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h) * 20));
        // dontAnimate comes after crossFade, so the later call wins and no fade is shown; the
        // height still comes from the placeholder's minimum height.
        Glide.with(MyApplication.myApplication).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade().dontAnimate().thumbnail(0.1f)
                .transform(new BitmapTransformation[]{new CenterCrop(MyApplication.myApplication), new CornersTransform(MyApplication.myApplication, 2)})
                .override(width, ContextCompat.getDrawable(MyApplication.myApplication, R.drawable.iv_placeholder_circel).getMinimumHeight())
                .placeholder(R.drawable.iv_placeholder_circel)
                .error(R.drawable.iv_placeholder_circel)
                .into(imageView);
    }


    public static void set_image(String FilePath, Context context, int placeholder, ImageView imageView) {
        // Shows the placeholder at once, before the request is queued. Since the placeholder is
        // also the error image, a failed load ends on it too.
        imageView.setImageResource(placeholder);
        Glide.with(MyApplication.myApplication)
                .load(FilePath)
                .thumbnail(0.1f)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }


    /**
     * @param FilePath  完整路径
     * @param context   内容
     * @param imageView 壳子
     */
    public static void set_addimage(String FilePath, Context context, ImageView imageView) {
        // The transform chain replaces fitCenter, so the image is center-cropped, passed to
        // CornersTransform's one-argument constructor, and decoded at the placeholder's minimum
        // size.
        imageView.setImageResource(R.drawable.iv_placeholder_circel);
        Glide.with(MyApplication.myApplication)
                .load(FilePath)
                .fitCenter()
                .thumbnail(0.1f)
                .transform(new BitmapTransformation[]{new CenterCrop(MyApplication.myApplication), new CornersTransform(MyApplication.myApplication)})
                .override(ContextCompat.getDrawable(MyApplication.myApplication, R.drawable.iv_placeholder_circel).getMinimumWidth(), ContextCompat.getDrawable(MyApplication.myApplication, R.drawable.iv_placeholder_circel).getMinimumHeight())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.iv_placeholder_circel)
                .error(R.drawable.iv_placeholder_circel)
                .into(imageView);
    }


    public static void set_image_circular(String FilePath, final ImageView imageView) {
        Glide.with(MyApplication.myApplication)
                .load(FilePath)
                .asBitmap()
                .centerCrop()
                .thumbnail(0.1f)
                .placeholder(R.drawable.user_no_photo)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(MyApplication.myApplication.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    /**
     * Differs from set_image_circular only by the time-based signature and the SOURCE disk
     * strategy. The signature is part of the cache keys, so each call loads the path again instead
     * of reusing a cached copy.
     */
    public static void set_image_circularNoCath(String FilePath, final ImageView imageView) {
        Glide.with(MyApplication.myApplication).load(FilePath).asBitmap().centerCrop()
                .thumbnail(0.1f)
                .placeholder(R.drawable.user_no_photo)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis()))) // 改签名刷新内存
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(MyApplication.myApplication.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
