package com.lemon.sxkt.emoji.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 表情图片加载：drawable://名字 取本应用的 drawable 资源，file:// 或绝对路径读本地文件。
 */
public class ImageLoader {

    private static final String SCHEME_DRAWABLE = "drawable://";
    private static final String SCHEME_FILE = "file://";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed
     * object.
     */
    private static volatile ImageLoader instance;
    private final Context mContext;

    private ImageLoader(Context context) {
        // Keeps the application context when there is one, so the single instance does not hold an
        // Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context from the first call is kept; contexts passed in later calls are ignored.
     */
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * 把 uri 指向的图片显示到 imageView；资源或文件不存在、无法解码时抛 IOException，imageView 不变。
     */
    public void displayImage(String uri, ImageView imageView) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("empty uri");
        }
        if (uri.startsWith(SCHEME_DRAWABLE)) {
            String name = uri.substring(SCHEME_DRAWABLE.length());
            int resId = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
            // getIdentifier returns 0 when no drawable has that name in the app's package.
            if (resId == 0) {
                throw new FileNotFoundException(uri);
            }
            imageView.setImageResource(resId);
            return;
        }
        // A string with neither scheme falls through to here and is used as a plain path.
        String path = uri.startsWith(SCHEME_FILE) ? uri.substring(SCHEME_FILE.length()) : uri;
        // FileInputStream throws FileNotFoundException, a kind of IOException, for a missing file.
        InputStream in = new FileInputStream(path);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode.
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            imageView.setImageBitmap(bitmap);
        } finally {
            // Runs both on success and when the IOException above is thrown, so the stream is
            // closed either way.
            in.close();
        }
    }
}
