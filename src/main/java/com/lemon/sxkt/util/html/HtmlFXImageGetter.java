/*
 * Supplies images for Html.fromHtml text shown in a TextView. getDrawable returns an empty
 * UrlDrawable placeholder at once and starts an ImageGetterAsyncTask, which decodes a base64 PNG
 * data URI or downloads a URL in the background. The task scales the image by the container width
 * when matchParentWidth is set and by a dimension resource, then shrinks it until neither side
 * exceeds 650 pixels. On the main thread it hands the result and its bounds to the placeholder,
 * invalidates the TextView and sets its text again so the spans are measured with the new size. A
 * static counter shared by all instances tracks loads and can cap them.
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
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ImageUtil;
import com.lemon.sxkt.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

public class HtmlFXImageGetter implements Html.ImageGetter {
    /**
     * TextView holding the image spans; onPostExecute redraws it and re-sets its text after each
     * load.
     */
    TextView container;
    /**
     * When set, fetch resolves each URL against this base URI.
     */
    URI baseUri;
    /**
     * When true, getScale stretches each image to the container's width before the dimension
     * factor and the 650-pixel cap are applied.
     */
    boolean matchParentWidth;
    /**
     * Handed to each task, which returns it when a URL load throws.
     */
    Drawable defaultDrawable = null;
    /**
     * Static, so this count is shared by every instance. Only the four-argument constructor resets
     * it to 0. Every finished load decrements it.
     */
    static int urlNum;
    /**
     * When true, getDrawable starts a load only while the counter stays below 30.
     */
    private boolean isShowNum = false;

    /**
     * Static synchronized, so getDrawable on the main thread and completions on background threads
     * change the shared count one at a time, and each caller gets the value right after its own
     * change.
     */
    private static synchronized int changeUrlNum(int delta) {
        urlNum += delta;
        return urlNum;
    }

    public HtmlFXImageGetter(TextView t) {
        this.container = t;
        this.matchParentWidth = false;
    }

    public HtmlFXImageGetter(TextView t, Drawable defaultDrawable) {
        this.container = t;
        this.defaultDrawable = defaultDrawable;
    }

    public HtmlFXImageGetter(TextView t, String baseUrl) {
        this.container = t;

        if (baseUrl != null) {
            this.baseUri = URI.create(baseUrl);
        }
    }

    public HtmlFXImageGetter(TextView t, String baseUrl, boolean matchParentWidth) {
        // Locks the same class monitor as changeUrlNum, so the reset cannot interleave with an
        // update.
        synchronized (HtmlFXImageGetter.class) {
            urlNum = 0;
        }
        this.container = t;
        this.matchParentWidth = matchParentWidth;

        if (baseUrl != null) {
            this.baseUri = URI.create(baseUrl);
        }
    }

    public void setShowNum(boolean showNum) {
        isShowNum = showNum;
    }

    @Override
    public Drawable getDrawable(String source) {
        // A new placeholder per image; its bounds start empty, so the text leaves no room for it
        // until the task sets them.
        UrlDrawable urlDrawable = new UrlDrawable();
        // Count after this call's increment, e.g. 1 for the first image after a reset.
        int count = changeUrlNum(1);

        if (!isShowNum) {
            new ImageGetterAsyncTask(urlDrawable, this, container, matchParentWidth, defaultDrawable)
                    .execute(source);
        } else {
            // With the cap on, a count of 30 or more starts no task and the placeholder stays
            // empty. Finished loads decrement the counter, so the limit applies to loads counted
            // at the same time, not to the total.
            if (count < 30) {
                new ImageGetterAsyncTask(urlDrawable, this, container, matchParentWidth, defaultDrawable)
                        .execute(source);
            }
        }

        // Html.fromHtml keeps this object in its image span, which is why the task later fills
        // this same instance instead of returning a new one.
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
     * a pending load does not keep them reachable; if one has been collected, the result is
     * dropped or the redraw is skipped.
     */
    private static class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        private Drawable defaultDraw = null;
        private final WeakReference<UrlDrawable> drawableReference;
        private final WeakReference<HtmlFXImageGetter> imageGetterReference;
        private final WeakReference<View> containerReference;
        private String source;
        /**
         * Written by fetchDrawable in the background and read in onPostExecute; AsyncTask makes
         * fields set in doInBackground visible there.
         */
        private float scale;
        private boolean matchParentWidth;

        public ImageGetterAsyncTask(UrlDrawable d, HtmlFXImageGetter imageGetter,
                                      View container, boolean matchParentWidth, Drawable defaultDraw) {
            this.drawableReference = new WeakReference<UrlDrawable>(d);
            this.imageGetterReference = new WeakReference<HtmlFXImageGetter>(imageGetter);
            this.containerReference = new WeakReference<View>(container);
            this.matchParentWidth = matchParentWidth;
            this.defaultDraw = defaultDraw;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            // Only the first parameter is used, matching the single source getDrawable passes.
            source = params[0];
            return fetchDrawable(source);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // Null comes from a failed load with no default drawable, and the placeholder then
            // stays empty.
            if (result == null) {
                return;
            }

            UrlDrawable urlDrawable = drawableReference.get();

            if (urlDrawable == null) {
                return;
            }
            int intrinsicWidth;
            int intrinsicHeight;

            // Uses the scale fetchDrawable stored, so these start from the same size it gave the
            // drawable's own bounds.
            intrinsicWidth = (int) (result.getIntrinsicWidth() * scale);
            intrinsicHeight = (int) (result.getIntrinsicHeight() * scale);
            LogUtil.LOGE("scale:" + scale);
            LogUtil.LOGE("getIntrinsicWidth:" + intrinsicWidth);
            LogUtil.LOGE("getIntrinsicHeight:" + intrinsicHeight);
            double shrink = 1.0;
            // Each pass lowers the factor by 0.05 and applies it to the already shrunk size, so
            // the effect compounds: 1000x800 becomes 950x760, 855x684, 726x581, then 580x464,
            // where both sides fit.
            while (intrinsicWidth > 650 || intrinsicHeight > 650){
                shrink = shrink - 0.05;
                intrinsicWidth = (int)(intrinsicWidth * shrink);
                intrinsicHeight = (int)(intrinsicHeight * shrink);
            }

            // The span is sized from the placeholder's bounds, not the inner drawable's, so these
            // decide how much space the image takes.
            urlDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            urlDrawable.drawable = result;

            HtmlFXImageGetter imageGetter = imageGetterReference.get();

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
            // Uses contains, not startsWith, so the prefix may sit anywhere, and replace removes
            // every occurrence of it.
            if (urlString.contains("data:image/png;base64,")) {
                // Spaces are turned into '+', a base64 alphabet character, before decoding.
                String base64String = urlString.replace("data:image/png;base64,", "").replace(" ", "+");
                Drawable drawable = null;
                try {
                    drawable = ImageUtil.byteToDrawable(base64String);
                    // With matchParentWidth off the scale starts at 1; if main_1h were 2 pixels it
                    // becomes 2, so a 300x200 image would be 600x400 before the cap.
                    scale = getScale(drawable);
                    scale = scale * MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h);
                    int intrinsicWidth;
                    int intrinsicHeight;

                    intrinsicWidth = (int) (drawable.getIntrinsicWidth() * scale);
                    intrinsicHeight = (int) (drawable.getIntrinsicHeight() * scale);

                    double shrink = 1.0;
                    while (intrinsicWidth > 650 || intrinsicHeight > 650){
                        shrink = shrink - 0.05;
                        intrinsicWidth = (int)(intrinsicWidth * shrink);
                        intrinsicHeight = (int)(intrinsicHeight * shrink);
                    }
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                    // Each return path of fetchDrawable decrements once, balancing the increment
                    // getDrawable made for this source.
                    changeUrlNum(-1);
                    return drawable;
                } catch (Exception e) {
                    e.printStackTrace();
                    // This path does not use the default drawable.
                    CrashUtils.putCrash(e);
                    changeUrlNum(-1);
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
                    // fetch returns null when the getter has been collected, which is why the
                    // finally closes only a non-null stream.
                    InputStream is = fetch(transUrl);
                    Drawable drawable;
                    try {
                        // The finally closes the stream whether decoding succeeds or throws.
                        drawable = Drawable.createFromStream(is, "src");
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                    }
                    scale = getScale(drawable);
                    // Same combined factor as the data URI path: container-width scale times the
                    // main_1h dimension in pixels.
                    scale = scale * MyApplication.myApplication.getResources().getDimension(R.dimen.main_1h);

                    int intrinsicWidth;
                    int intrinsicHeight;

                    intrinsicWidth = (int) (drawable.getIntrinsicWidth() * scale);
                    intrinsicHeight = (int) (drawable.getIntrinsicHeight() * scale);

                    double shrink = 1.0;
                    while (intrinsicWidth > 650 || intrinsicHeight > 650){
                        shrink = shrink - 0.05;
                        intrinsicWidth = (int)(intrinsicWidth * shrink);
                        intrinsicHeight = (int)(intrinsicHeight * shrink);
                    }
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                    changeUrlNum(-1);
                    return drawable;
                } catch (Exception e) {
                    // The default drawable is returned when one is set.
                    if (defaultDraw != null) {
                        // The default gets only the container-width scale here; onPostExecute then
                        // applies the 650-pixel cap to it using this same scale.
                        scale = getScale(defaultDraw);
                        defaultDraw.setBounds(0, 0, (int) (defaultDraw.getIntrinsicWidth() * scale),
                                (int) (defaultDraw.getIntrinsicHeight() * scale));
                        changeUrlNum(-1);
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
         * laid out has width 0 and gives a scale of 0.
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

            HtmlFXImageGetter imageGetter = imageGetterReference.get();

            if (imageGetter == null) {
                return null;
            }

            URL url = null;
            if (imageGetter.baseUri != null) {
                url = imageGetter.baseUri.resolve(urlString).toURL();
            } else {
                url = URI.create(urlString).toURL();
            }

            // Any exception thrown here, including the cast, propagates to fetchDrawable's catch
            // and its default-drawable fallback.
            return (InputStream) url.getContent();
        }
    }
}
