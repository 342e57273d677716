/*
 * Supplies images for Html.fromHtml text in a TextView. getDrawable returns an empty UrlDrawable
 * at once, and an ImageGetterAsyncTask fills it from a base64 PNG data URI or a downloaded URL. In
 * the background the task picks a scale: it fits wide images into the window width minus a margin,
 * and otherwise multiplies by a dimension factor, raises small images to a minimum height and
 * limits the width again. It stores that scale in a field. On the main thread onPostExecute sizes
 * the placeholder with it, attaches the image, invalidates the TextView and sets its text again so
 * the spans are measured again. A static counter shared by all instances counts requests and can
 * cap them at 30.
 */
package com.lemon.sxkt.util.html;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.httputils.URLParameters;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ImageUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.SystemUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

public class HtmlImageGetter implements Html.ImageGetter {
    /**
     * TextView holding the image spans; onPostExecute redraws it and re-sets its text after each
     * load.
     */
    TextView container;
    /**
     * When set, fetch resolves each URL against this base URI.
     */
    URI baseUri;
    boolean matchParentWidth;
    /**
     * Handed to each task, which returns it when a URL load throws.
     */
    Drawable defaultDrawable = null;
    /**
     * Static, so every instance shares one count; getDrawable increments it, completed loads
     * decrement it, and the (TextView, String, boolean) constructor resets it to 0.
     */
    static int urlNum;
    private boolean isShowNum = false;

    public HtmlImageGetter(TextView t) {
        this.container = t;
        this.matchParentWidth = false;
    }

    public HtmlImageGetter(TextView t, Drawable defaultDrawable) {
        this.container = t;
        this.defaultDrawable = defaultDrawable;
    }

    public HtmlImageGetter(TextView t, String baseUrl) {
        this.container = t;

        if (baseUrl != null) {
            this.baseUri = URI.create(baseUrl);
        }
    }

    public HtmlImageGetter(TextView t, String baseUrl, boolean matchParentWidth) {
        // Resets the count for all instances, so the cap starts again from zero for content shown
        // through this getter.
        urlNum = 0;
        this.container = t;
        this.matchParentWidth = matchParentWidth;

        if (baseUrl != null) {
            this.baseUri = URI.create(baseUrl);
        }
    }

    public void setShowNum(boolean showNum) {
        isShowNum = showNum;
    }

    /**
     * Static synchronized, so updates from the main thread and from background threads happen one
     * at a time, and each caller gets the value right after its own change.
     */
    private static synchronized int changeUrlNum(int delta) {
        urlNum += delta;
        return urlNum;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new UrlDrawable();
        // Logs the source with the count read before this call's increment.
        LogUtil.LOGE("source(" + urlNum + ")", source);
        int count = changeUrlNum(1);

        if (!isShowNum) {
            new ImageGetterAsyncTask(urlDrawable, this, container, matchParentWidth, defaultDrawable)
                    .execute(source);
        } else {
            // With the cap on, a count of 30 or more starts no task and the placeholder stays
            // empty.
            if (count < 30) {
                new ImageGetterAsyncTask(urlDrawable, this, container, matchParentWidth, defaultDrawable)
                        .execute(source);
            }
        }

        return urlDrawable;
    }

    /**
     * Holds no bitmap of its own; draw delegates to the loaded drawable and draws nothing until
     * onPostExecute sets it.
     */
    public class UrlDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Static and holding only weak references to the placeholder, the getter and the container, so
     * a pending load does not keep them reachable; if one is gone, the result is dropped or the
     * redraw is skipped.
     */
    private static class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        private Drawable defaultDraw = null;
        private final WeakReference<UrlDrawable> drawableReference;
        private final WeakReference<HtmlImageGetter> imageGetterReference;
        private final WeakReference<View> containerReference;
        private String source;
        /**
         * Written by fetchDrawable in the background and read in onPostExecute; AsyncTask makes
         * fields set in doInBackground visible there.
         */
        private float scale;
        private boolean matchParentWidth;

        public ImageGetterAsyncTask(UrlDrawable d, HtmlImageGetter imageGetter,
                                    View container, boolean matchParentWidth, Drawable defaultDraw) {
            this.drawableReference = new WeakReference<UrlDrawable>(d);
            this.imageGetterReference = new WeakReference<HtmlImageGetter>(imageGetter);
            this.containerReference = new WeakReference<View>(container);
            this.matchParentWidth = matchParentWidth;
            this.defaultDraw = defaultDraw;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            source = params[0];
            return fetchDrawable(source);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // Null means the source was empty or the load failed without a default drawable, so
            // the placeholder stays empty.
            if (result == null) {
                return;
            }

            // The placeholder bounds use the same scale fetchDrawable gave the image's own bounds,
            // so both have the same size.
            UrlDrawable urlDrawable = drawableReference.get();

            if (urlDrawable == null) {
                return;
            }

            // set the correct bound according to the loaded result
            urlDrawable.setBounds(0, 0, (int) (result.getIntrinsicWidth() * scale),
                    (int) (result.getIntrinsicHeight() * scale));

            // change the reference of the current drawable to the loaded result
            urlDrawable.drawable = result;

            HtmlImageGetter imageGetter = imageGetterReference.get();

            if (imageGetter == null) {
                return;
            }

            // redraw the image by invalidating the container
            imageGetter.container.invalidate();

            // re-set text to fix images overlapping text
            imageGetter.container.setText(imageGetter.container.getText());
        }

        /**
         * Loads the image from a base64 PNG data URI or from a URL. Runs off the main thread.
         *
         * @return the loaded Drawable, the default drawable if the download failed and one is set, otherwise null
         */
        public Drawable fetchDrawable(String urlString) {
            // An empty source, as CommonUtil.strIsEmpty decides, yields null before any parsing.
            if (CommonUtil.strIsEmpty(urlString)) {
                return null;
            }


            LogUtil.LOGE("urlString(" + urlNum + ")", urlString);

            if (urlString.contains("data:image/png;base64,")) {
                String base64String = urlString.replace("data:image/png;base64,", "").replace(" ", "+");
                Drawable drawable = null;
                try {
                    drawable = ImageUtil.byteToDrawable(base64String);
                    scale = getScale(drawable);
                    // The main_1h dimension in pixels is both a scale factor and the unit for the
                    // margin and minimum heights below.
                    float txt_content_size = MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h);


                    // Available width: the window width minus 70 units, e.g. 1080 - 3 * 70 = 870
                    // when the unit is 3 pixels.
                    float scalew = (int) SystemUtil.getWindowWidth(MyApplication.myApplication)
                            - txt_content_size * 70;
                    // An image wider than the available width is fitted to it exactly and the
                    // getScale result is discarded, e.g. 1200 wide gives 870 / 1200 = 0.725.
                    if (scalew < drawable.getIntrinsicWidth()) {
                        scale = scalew / drawable.getIntrinsicWidth();
                    } else {

                        // Otherwise the image is enlarged by the dimension factor on top of the
                        // container-width scale.
                        scale = scale * txt_content_size;

                        // The minimum height is 40 units. With unit 3 and a 100x20 image, the
                        // scale of 3 gives height 60 < 120, so the scale becomes 3 * 120 / 60 = 6
                        // and the image 600x120.
                        if (drawable.getIntrinsicHeight() * scale < txt_content_size * 40) {//图片太小了 放大
                            scale = scale * txt_content_size * 40 / (drawable.getIntrinsicHeight() * scale);
                        }

                        // If enlarging made it wider than the available width, the scale is cut to
                        // 90% of a fit. A 400x20 image at scale 6 is 2400 wide; the new scale is 6
                        // * (870 / 2400) * 0.9 ≈ 1.96, giving 783x39.
                        if (drawable.getIntrinsicWidth() * scale > scalew) {
                            scale = scale * (scalew / (drawable.getIntrinsicWidth() * scale)) * 9 / 10;
                        }
                    }


                    drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
                            (int) (drawable.getIntrinsicHeight() * scale));

                    changeUrlNum(-1);
                    LogUtil.LOGE("1");
                    return drawable;
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                    // A decoding failure here returns null; the default drawable is not used on
                    // this path.
                    return null;
                }

            } else {
                try {

                    String transUrl = urlString;
                    // Any string starting with "http://" or "https://" is used as is. Every other
                    // source gets the service prefix.
                    if (!transUrl.startsWith("http://") && !transUrl.startsWith("https://")) {
                        transUrl = URLParameters.get_service_new_test() + transUrl;
                    }
                    LogUtil.LOGE("transUrl:" + transUrl);
                    // fetch returns null when the getter has been collected; the finally closes
                    // only a non-null stream.
                    InputStream is = fetch(transUrl);
                    Drawable drawable;
                    try {
                        drawable = Drawable.createFromStream(is, "src");
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                    }
                    // Same sizing rules as the data URI path, except that the minimum height is 35
                    // units instead of 40.
                    scale = getScale(drawable);
                    float txt_content_size = MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h);


                    float scalew = (int) SystemUtil.getWindowWidth(MyApplication.myApplication)
                            - txt_content_size * 70;
                    if (scalew < drawable.getIntrinsicWidth()) {
                        scale = scalew / drawable.getIntrinsicWidth();
                    } else {

                        scale = scale * txt_content_size;

                        // With unit 3 a 100x20 image at scale 3 has height 60 < 105, so the scale
                        // becomes 3 * 105 / 60 = 5.25 and the image 525x105.
                        if (drawable.getIntrinsicHeight() * scale < txt_content_size * 35) {//图片太小了 放大
                            scale = scale * txt_content_size * 35 / (drawable.getIntrinsicHeight() * scale);
                        }

                        if (drawable.getIntrinsicWidth() * scale > scalew) {
                            scale = scale * (scalew / (drawable.getIntrinsicWidth() * scale)) * 9 / 10;
                        }
                    }


                    drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
                            (int) (drawable.getIntrinsicHeight() * scale));

                    changeUrlNum(-1);
                    return drawable;
                } catch (Exception e) {
                    if (defaultDraw != null) {
                        // The default gets only the container-width scale, and onPostExecute sizes
                        // the placeholder with this same value.
                        scale = getScale(defaultDraw);
                        defaultDraw.setBounds(0, 0, (int) (defaultDraw.getIntrinsicWidth() * scale),
                                (int) (defaultDraw.getIntrinsicHeight() * scale));
                        return defaultDraw;
                    } else {
                        changeUrlNum(-1);
                        return null;
                    }
                }
            }

        }

        /**
         * Returns container width over image width only when matchParentWidth is set and the
         * container is still reachable, e.g. 720 / 360 = 2.0; otherwise 1.0. A container not yet
         * laid out has width 0 and gives 0.
         */
        private float getScale(Drawable drawable) {
            View container = this.containerReference.get();
            float scale = 1.0f;

            if (this.matchParentWidth && container != null) {
                int containerWidth = container.getWidth();
                int drawableWidth = drawable.getIntrinsicWidth();

                scale = (float) containerWidth / (float) drawableWidth;
            }

            return scale;
        }

        /**
         * A relative path resolves against baseUri; an absolute URL resolves to itself, so a
         * prefixed or http(s) source passes through unchanged.
         */
        private InputStream fetch(String urlString) throws IOException {

            HtmlImageGetter imageGetter = imageGetterReference.get();

            if (imageGetter == null) {
                return null;
            }

            URL url = null;
            if (imageGetter.baseUri != null) {
                url = imageGetter.baseUri.resolve(urlString).toURL();
            } else {
                url = URI.create(urlString).toURL();
            }

            // Any exception here, including the cast, propagates to fetchDrawable's catch and its
            // default-drawable fallback.
            return (InputStream) url.getContent();
        }
    }
}
