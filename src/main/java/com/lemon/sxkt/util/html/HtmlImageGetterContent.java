package com.lemon.sxkt.util.html;

import android.content.Context;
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

/**
 * Html.ImageGetter that returns an empty UrlDrawable at once and fills it in from a background
 * task. When the image arrives, the host TextView is re-laid out.
 */
public class HtmlImageGetterContent implements Html.ImageGetter {
    Drawable defaultDrawable = null;
    /**
     * Shared by every instance. Each getDrawable call raises it. It is lowered when a fetch
     * returns a scaled image, or fails with no default image.
     */
    static int urlNum = 0;
    boolean matchParentWidth;
    URI baseUri;
    TextView container;
    private boolean isShowNum = false;

    private Context context;


    public void setShowNum(boolean showNum) {
        isShowNum = showNum;
    }

    private static synchronized int changeUrlNum(int delta) {
        urlNum += delta;
        return urlNum;
    }


    /**
     * Construct the ImageHandler which will load images requested from URLs
     *
     * @param t The container the images will be loaded into. Needed to resize
     *          the images and invalidate them.
     */
    public HtmlImageGetterContent(TextView t) {
        container = t;
        matchParentWidth = false;
    }

    /**
     * Construct the ImageGetter which will load images requested from URLs
     * relative to a base URL
     *
     * @param t       The container the images will be loaded into. Needed to resize
     *                the images and invalidate them.
     * @param baseUrl The base URL images will be requested from.
     */
    public HtmlImageGetterContent(TextView t, String baseUrl) {
        container = t;
        if (baseUrl != null) {
            baseUri = URI.create(baseUrl);
        }
    }

    /**
     * Construct the ImageGetter which will load images requested from URLs
     * relative to a base URL
     *
     * @param t       The container the images will be loaded into. Needed to resize
     *                the images and invalidate them.
     * @param baseUrl The base URL images will be requested from.
     */
    public HtmlImageGetterContent(TextView t, String baseUrl, boolean matchWidth) {
        // Only this constructor resets the shared counter, so counting restarts from here for the
        // content it renders.
        urlNum = 0;
        container = t;
        matchParentWidth = matchWidth;
        if (baseUrl != null) {
            baseUri = URI.create(baseUrl);
        }
    }


    public HtmlImageGetterContent(TextView t, Drawable defaultDrawable,
                                  Context context) {
        container = t;
        this.defaultDrawable = defaultDrawable;
        this.context = context;
    }

    /**
     * 可以传入一张默认图片
     *
     * @param t
     * @param defaultDrawable :默认图片
     */
    public HtmlImageGetterContent(TextView t, Drawable defaultDrawable) {
        container = t;
        this.defaultDrawable = defaultDrawable;
    }

    @SuppressWarnings("deprecation")
    public Drawable getDrawable(String source) {
        // This placeholder has empty bounds until onPostExecute sizes it, so it takes no space in
        // the first layout.
        UrlDrawable urlDrawable = new UrlDrawable();

        // get the actual source
        LogUtil.LOGE("source(" + urlNum + ")", source);
        // With isShowNum, only requests whose count is 1 to 29 start a load. From the 30th on, the
        // placeholder stays empty and draws nothing.
        int count = changeUrlNum(1);
        if (!isShowNum) {
            ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(
                    urlDrawable, this, container, matchParentWidth, defaultDrawable);
            asyncTask.execute(source);
        } else {
            if (count < 30) {
                ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(
                        urlDrawable, this, container, matchParentWidth, defaultDrawable);
                asyncTask.execute(source);
            }
        }

        // return reference to URLDrawable which will asynchronously load the
        // image specified in the src tag
        return urlDrawable;
    }

    /**
     * Inner {@link AsyncTask} that keeps a {@link WeakReference} to the
     * {@link UrlDrawable}, the {@link HtmlImageGetterContent} and the container.
     */
    private class ImageGetterAsyncTask extends
            AsyncTask<String, Void, Drawable> {
        /**
         * Weak references let the TextView and placeholder be collected while a load is still
         * running. If either is gone, the result is dropped.
         */
        private final WeakReference<UrlDrawable> drawableReference;
        private final WeakReference<HtmlImageGetterContent> imageGetterReference;
        private final WeakReference<View> containerReference;
        private boolean matchParentWidth;
        /**
         * Written in doInBackground and read in onPostExecute. AsyncTask makes the background
         * write visible to the main thread.
         */
        private float scale;
        private String source;
        private Drawable defaultDraw = null;

        public ImageGetterAsyncTask(UrlDrawable d, HtmlImageGetterContent imageGetter,
                                    View container, boolean matchWidth, Drawable defaultDrawable) {
            drawableReference = new WeakReference<>(d);
            imageGetterReference = new WeakReference<>(imageGetter);
            containerReference = new WeakReference<>(container);
            matchParentWidth = matchWidth;
            this.defaultDraw = defaultDrawable;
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
            // Null comes from an empty source, or a failure with no default image. The placeholder
            // then stays blank.
            if (result == null) {
                return;
            }
            // set the correct bound according to the result from HTTP call
            UrlDrawable urlDrawable = drawableReference.get();
            if (urlDrawable == null) {
                return;
            }
            // The placeholder's bounds, not the loaded drawable's, decide how much room the span
            // takes.
            urlDrawable.setBounds(0, 0,
                    (int) (result.getIntrinsicWidth() * scale),
                    (int) (result.getIntrinsicHeight() * scale));

            // change the reference of the current drawable to the result
            // from the HTTP call
            urlDrawable.drawable = result;

            HtmlImageGetterContent imageGetter = imageGetterReference.get();
            if (imageGetter == null) {
                return;
            }
            // redraw the image by invalidating the container
            imageGetter.container.invalidate();
            // re-setting the text to let it know to re-measure itself
            imageGetter.container.setText(imageGetter.container.getText());
        }

        /**
         * Get the Drawable from URL or from inline base64 PNG data
         */
        public Drawable fetchDrawable(String urlString) {
            if (CommonUtil.strIsEmpty(urlString)) {
                return null;
            }
            LogUtil.LOGE("urlString(" + urlNum + ")", urlString);
            Drawable drawable;
            // Inline base64 PNG data is decoded locally with no network call. Spaces are turned
            // back into '+', since form/URL encoding often turns '+' into a space.
            if (urlString.contains("data:image/png;base64,")) {
                String trdEcodingData = urlString.replace("data:image/png;base64,", "");
                trdEcodingData = trdEcodingData.replace(" ", "+");//替换空格为"+"
                try {
                    drawable = ImageUtil.byteToDrawable(trdEcodingData);
                    scale = getScale(drawable);
                    int windowWidth = (int) SystemUtil.getWindowWidth(MyApplication.myApplication);
                    // Usable width is the window width minus 120 main_1h units. For example, 1080
                    // px wide with main_1h = 3 px gives 1080 - 360 = 720.
                    float widthOff = windowWidth - MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h)*120;
                    float scaleSize = widthOff;
                    // A too-wide image is scaled so its width equals the usable width, and the
                    // height limits are skipped. For example, 1440 wide over 720 usable gives
                    // scale 0.5.
                    if (scaleSize < drawable.getIntrinsicWidth()) {
                        scale = scaleSize / drawable.getIntrinsicWidth();
                    } else {
                        // Otherwise scale is in main_1h units per image pixel, and the height is
                        // held between 30 and 45 units. For example, with main_1h = 3, a 10 px
                        // high image gets scale 3, so height 30 < 90. It is multiplied by 3,
                        // giving height 90.
                        scale *= MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h);
                        if (drawable.getIntrinsicHeight() * scale < MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h) * 30) {//过小
                            float a = 30 * MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h) / (drawable.getIntrinsicHeight() * scale);
                            scale *= a;
                        }
                        if (drawable.getIntrinsicHeight() * scale > MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h) * 45) {//过大
                            float a = 45 * MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h) / (drawable.getIntrinsicHeight() * scale);
                            scale *= a;
                        }
                        if (drawable.getIntrinsicWidth() * scale > scaleSize) {//过大
                            float a = (scaleSize / (drawable.getIntrinsicWidth() * scale));
                            scale = scale * a;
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
                    return null;
                }
            }
            try {

                // A source not starting with "http" is taken as a path on the service base from
                // URLParameters.
                String transUrl = urlString.startsWith("http") ? urlString : URLParameters.get_service_new_test() + urlString;
                LogUtil.LOGE("transUrl:" + transUrl);
                InputStream stream = this.fetch(transUrl);
                try {
                    drawable = Drawable.createFromStream(stream, "src");
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
                scale = getScale(drawable);
                int windowWidth = (int) SystemUtil.getWindowWidth(MyApplication.myApplication);
                float widthOff = windowWidth - MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h)*120;
                float scaleSize = widthOff;
                if (scaleSize < drawable.getIntrinsicWidth()) {
                    scale = scaleSize / drawable.getIntrinsicWidth();
                } else {
                    scale *= MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h);
                    if (drawable.getIntrinsicHeight() * scale < MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h) * 30) {//过小
                        float a = 30 * MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h) / (drawable.getIntrinsicHeight() * scale);
                        scale *= a;
                    }
                    // Network images may be up to 50 units high, unlike 45 for inline data.
                    if (drawable.getIntrinsicHeight() * scale > MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h) * 50) {//过大
                        float a = 50 * MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h) / (drawable.getIntrinsicHeight() * scale);
                        scale *= a;
                    }
                    if (drawable.getIntrinsicWidth() * scale > scaleSize) {//过大
                        float a = (scaleSize / (drawable.getIntrinsicWidth() * scale));
                        scale = scale * a;
                    }
                }
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
                        (int) (drawable.getIntrinsicHeight() * scale));
                changeUrlNum(-1);
                return drawable;
            } catch (Exception e) {//可以设置默认图片
                if (defaultDraw != null) {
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

        /**
         * Returns 1 unless matchParentWidth is set and the container is still alive. Then it
         * returns container width over image width, e.g. 720 / 360 = 2. A container that has not
         * been measured yet gives 0.
         */
        private float getScale(Drawable result) {
            float s = 1;
            // Change the size of the image if needed to fit inside
            // the container
            View container = containerReference.get();
            if (matchParentWidth && container != null) {
                s = (float) container.getWidth() / result.getIntrinsicWidth();
            }
            return s;
        }

        /**
         * Returns null once the getter has been collected. Relative paths are resolved against
         * baseUri when one was given.
         */
        private InputStream fetch(String urlString) throws IOException {
            HtmlImageGetterContent imageGetter = imageGetterReference.get();
            if (imageGetter == null) {
                return null;
            }
            URL url;
            url = imageGetter.baseUri != null ? imageGetter.baseUri.resolve(urlString).toURL() : URI.create(urlString).toURL();
            return (InputStream) url.getContent();
        }
    }

    /**
     * Placeholder handed to Html. It draws whatever drawable onPostExecute later stores, and draws
     * nothing before that.
     */
    public class UrlDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // override the draw to facilitate refresh function later
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

}
