/*
 * A plain stand-in for the AndroidPdfViewer PDF renderer (PDFView) for this project. Rendering
 * can't be had here, so it opens the given file, counts its pages by reading the PDF's page objects
 * (also those packed in compressed object streams), and reports load-complete, page changes and
 * errors through the listeners set; it draws each page as a plain placeholder with its number.
 * A swipe along the set direction turns the page. Callbacks come on the main thread.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Unlike AndroidPdfViewer, which decodes the document on a background thread, load() here reads
 * and scans the whole file on the thread that calls it. It only posts the outcome, so the
 * listeners are still called later on the main thread.
 */
public class PDFView extends RelativeLayout {
    /** A page object: /Type /Page, not /Pages. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean swipeHorizontal;
    private OnPageChangeListener onPageChangeListener;
    private DefaultScrollHandle scrollHandle;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Closes the document: no page shows and no further callback comes. */
    public void recycle() {
        handler.removeCallbacksAndMessages(null);
        if (scrollHandle != null) {
            scrollHandle.destroyLayout(this);
            scrollHandle = null;
        }
        onPageChangeListener = null;
        pageCount = 0;
        currentPage = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void showPage(int page) {
        if (pageCount == 0 || page < 0 || page >= pageCount) {
            return;
        }
        currentPage = page;
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1);
        }
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || pageCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float delta = swipeHorizontal ? event.getX() - downX : event.getY() - downY;
            float length = swipeHorizontal ? getWidth() : getHeight();
            // One swipe turns exactly one page once it passes an eighth of the view along the
            // swipe axis. For example, 250 px upward on a 1920 px tall view (limit 240) goes to
            // the next page. AndroidPdfViewer instead scrolls and flings through the pages
            // continuously.
            if (Math.abs(delta) > length / 8) {
                showPage(delta < 0 ? currentPage + 1 : currentPage - 1);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        if (pageCount == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float margin = 16 * density;
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        // An A4-shaped page that fits the view.
        float pageWidth = Math.min(width, height / 1.414f);
        // Every page gets this 1:1.414 shape whatever its size in the PDF, while AndroidPdfViewer
        // lays pages out at their own proportions. For example, a 1080×1920 view at density 3
        // leaves 984×1824 inside the 48 px margins, so the page is 984 wide and about 1391 high.
        float pageHeight = pageWidth * 1.414f;
        float left = (getWidth() - pageWidth) / 2;
        float top = (getHeight() - pageHeight) / 2;
        RectF page = new RectF(left, top, left + pageWidth, top + pageHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(page, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRect(page, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("第 " + (currentPage + 1) + " / " + pageCount + " 页", page.centerX(), page.centerY(), paint);
    }

    /** Counts the page objects of a PDF file, looking into compressed object streams too. */
    static int countPages(File file) throws IOException {
        // The total is the number of page-object matches in the raw bytes and in the inflated
        // object streams, whereas AndroidPdfViewer takes the page count that Pdfium reads from the
        // document's page tree. A page object still in the file but no longer in that tree is
        // counted here too.
        byte[] data = readAll(file);
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            throw new IOException("File not in PDF format or corrupted");
        }
        int count = count(text);
        int pos = 0;
        while ((pos = text.indexOf("stream", pos)) >= 0) {
            int start = pos + "stream".length();
            boolean isStart = (pos == 0 || text.charAt(pos - 1) != 'd')
                    && start < text.length() && (text.charAt(start) == '\r' || text.charAt(start) == '\n');
            pos = start;
            if (!isStart) {
                continue;
            }
            int dictStart = text.lastIndexOf("obj", start);
            if (dictStart < 0 || !text.substring(dictStart, start).contains("/ObjStm")) {
                continue;
            }
            if (text.charAt(start) == '\r') {
                start++;
            }
            if (start < text.length() && text.charAt(start) == '\n') {
                start++;
            }
            count += count(inflate(data, start));
        }
        if (count == 0) {
            throw new IOException("No pages found in PDF");
        }
        return count;
    }

    private static int count(String text) {
        int count = 0;
        Matcher matcher = PAGE.matcher(text);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /** The zlib data at offset, inflated; what can't be inflated gives "". */
    private static String inflate(byte[] data, int offset) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, data.length - offset);
        StringBuilder out = new StringBuilder();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0) {
                    break;
                }
                out.append(new String(buffer, 0, n, StandardCharsets.ISO_8859_1));
            }
        } catch (DataFormatException e) {
            return "";
        } finally {
            inflater.end();
        }
        return out.toString();
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } finally {
            in.close();
        }
    }

    /** Options of one document, applied by load(). */
    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private DefaultScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Double-tap zoom; a placeholder page has nothing to zoom. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        /** Annotations are not drawn on a placeholder page. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /** Antialiasing of rendered pages; placeholder pages are always drawn antialiased. */
        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        /** Page objects are read without decrypting, so a password is not needed. */
        public Configurator password(String password) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** Opens the file; the outcome comes to the listeners on the main thread. */
        public void load() {
            recycle();
            PDFView.this.swipeEnabled = enableSwipe;
            PDFView.this.swipeHorizontal = swipeHorizontal;
            int pages;
            try {
                pages = countPages(file);
            } catch (final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onErrorListener != null) {
                            onErrorListener.onError(e);
                        }
                    }
                });
                return;
            }
            final int count = pages;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pageCount = count;
                    PDFView.this.onPageChangeListener = onPageChangeListener;
                    PDFView.this.scrollHandle = scrollHandle;
                    if (scrollHandle != null) {
                        scrollHandle.setupLayout(PDFView.this);
                    }
                    if (onLoadCompleteListener != null) {
                        onLoadCompleteListener.loadComplete(count);
                    }
                    showPage(Math.max(0, Math.min(defaultPage, count - 1)));
                }
            });
        }
    }
}
