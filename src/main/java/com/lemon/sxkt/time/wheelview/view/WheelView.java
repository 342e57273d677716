/*
 * Draws a vertical list of adapter items, seven rows tall, and turns drags, taps and flings into
 * changes of totalScrollY. The row under the centre is drawn in the highlight paint between two
 * lines. Drags change totalScrollY directly on the main thread. A fling starts an inertia task,
 * and a release or a tap starts smoothScroll; both tick every 10 ms on a shared background
 * executor and post redraw and selection messages to the main-thread handler. Only one task lives
 * in mFuture at a time, because each new one cancels the previous one. smoothScroll reports the
 * centred index to the listener when alignment finishes.
 */
package com.lemon.sxkt.time.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;
import com.lemon.sxkt.time.wheelview.adapter.WheelAdapter;
import com.lemon.sxkt.time.wheelview.interfaces.IPickerViewData;
import com.lemon.sxkt.time.wheelview.listener.OnItemSelectedListener;
import com.lemon.sxkt.time.wheelview.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮选择器：上下拖动或甩动，停下时对齐到最近一项，中间一项为选中项。
 * totalScrollY 是相对初始项 initPosition 的滚动距离（px），向上滚为正。
 * 甩动由 InertiaTimerTask 在后台线程推进，经 getHandler() 的消息回到主线程：
 * 1000 重绘，2000 惯性结束后对齐，3000 选中项确定
 */
public class WheelView extends View {
    private static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    private static final int WHAT_SMOOTH_SCROLL = 2000;
    private static final int WHAT_ITEM_SELECTED = 3000;

    /**
     * Number of rows that fit the measured height. onDraw draws one extra row past each edge so
     * that partly scrolled rows are still shown.
     */
    private static final int ITEMS_VISIBLE = 7;
    /**
     * Row height is the text height times this factor. For example, ascent -20 and descent 5 give
     * 25 * 2.2 = 55 px.
     */
    private static final float LINE_SPACING = 2.2f;
    /**
     * Tick period for both the inertia task and the alignment task.
     */
    private static final long TICK_MS = 10;

    /**
     * One thread shared by every WheelView instance, so ticks from all wheels run one after
     * another on it.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "WheelView");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Bound to the main looper so that background ticks can redraw and select on the UI thread.
     * getHandler returns this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE_LOOP_VIEW:
                    invalidate();
                    break;
                case WHAT_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case WHAT_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    private final GestureDetector gestureDetector;
    /**
     * The single running inertia or alignment task. It is replaced and cancelled through
     * cancelFuture.
     */
    private ScheduledFuture<?> mFuture;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final boolean isLoop = false;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;

    /**
     * Volatile because the alignment task writes it on the executor thread while onDraw and touch
     * handling read it on the main thread.
     */
    private volatile int totalScrollY = 0;
    /**
     * Index that sits in the centre when totalScrollY is 0. setAdapter resets it to 0.
     */
    private int initPosition = 0;
    private float previousY = 0;
    private float downY = 0;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18sp converted to pixels for the current screen density.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(textSize);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText.setColor(ContextCompat.getColor(context, R.color.colorHintText));
        paintCenterText.setTextSize(textSize);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(ContextCompat.getColor(context, R.color.colorImportantText));
        paintIndicator.setColor(ContextCompat.getColor(context, R.color.colorDetailsLine));
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // For example, ascent -20 and descent 5 give a row height of (5 + 20) * 2.2 = 55 px.
        itemHeight = (fm.descent - fm.ascent) * LINE_SPACING;
        // Only flings are taken from the detector. Drags and taps are handled directly in
        // onTouchEvent.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        // With long press off, a hold followed by a quick flick still reaches onFling instead of
        // ending as a long press.
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * Overridden so the background tasks get the main-thread handler even while the view is
     * detached, when View's own getHandler can return null.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Resets the scroll and initPosition so the first item is centred. It requests layout because
     * the width in onMeasure depends on the item texts.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        initPosition = 0;
        requestLayout();
        invalidate();
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * Does not redraw. A redraw needs invalidate or a WHAT_INVALIDATE_LOOP_VIEW message.
     */
    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * cancel(true) also interrupts a tick that is in progress. Clearing the field lets the next
     * scrollBy or smoothScroll install its own task.
     */
    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /**
     * 按甩动速度做惯性滚动
     */
    private void scrollBy(float velocityY) {
        cancelFuture();
        // velocityY is the fling speed in px/s from GestureDetector. The task starts at once and
        // runs again 10 ms after each run ends.
        mFuture = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, TICK_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * 把滚动距离对齐到整项，分几步移过去，停下后确定选中项
     */
    private void smoothScroll() {
        cancelFuture();
        // Gives the remainder of totalScrollY in [0, itemHeight), even for negative scrolls. For
        // example, itemHeight 100 and totalScrollY -130 give -30 + 100 = 70.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Snaps to the nearer row. An offset of 70 is past half a row, so distance +30 lands on
        // -100; an offset of 50 or less scrolls back by -offset.
        final int distance = (int) (offset > itemHeight / 2 ? itemHeight - offset : -offset);
        // 只在主线程读写，用来认出本次对齐任务
        final ScheduledFuture<?>[] self = new ScheduledFuture<?>[1];
        mFuture = EXECUTOR.scheduleWithFixedDelay(new Runnable() {
            // Pixels still to move. It counts down toward 0 from either sign.
            private int remaining = distance;
            // Makes the finish work run only once, since more ticks may run before the main thread
            // cancels the task.
            private boolean finished = false;

            @Override
            public void run() {
                if (remaining == 0) {
                    if (!finished) {
                        finished = true;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Cancels only if no newer task has replaced this one, so a drag
                                // or fling started in the meantime keeps running.
                                if (mFuture != null && mFuture == self[0]) {
                                    cancelFuture();
                                }
                            }
                        });
                        // Sent after the cancel post on the same queue, so the task is stopped
                        // before the listener hears the index.
                        handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                    }
                    return;
                }
                // Moves a truncated fifth of what remains: 30 gives a step of 6, then 24 gives 4,
                // so the motion eases in. Below 5 px the truncation gives 0, and the step becomes
                // 1 px in the direction of travel.
                int step = (int) (remaining * 0.2f);
                if (step == 0) {
                    step = remaining < 0 ? -1 : 1;
                }
                totalScrollY += step;
                remaining -= step;
                handler.sendEmptyMessage(WHAT_INVALIDATE_LOOP_VIEW);
            }
        }, 0, TICK_MS, TimeUnit.MILLISECONDS);
        // Assigned right after scheduling, still on the main thread. It is therefore set before
        // the posted check above can run, even if the first tick has already fired.
        self[0] = mFuture;
    }

    /**
     * Runs on the main thread from WHAT_ITEM_SELECTED. It redraws so that the final centred row is
     * shown highlighted.
     */
    private void onItemSelected() {
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentIndex());
        }
    }

    /**
     * 当前位于中间的项
     */
    private int currentIndex() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row. For example, initPosition 3, totalScrollY -220 and itemHeight
        // 100 give 3 + round(-2.2) = 1, which is then clamped to 0..count-1.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at seven rows plus padding. Width is the widest item text, measured with
        // the centre paint, plus padding.
        int height = (int) (itemHeight * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth();
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            width = Math.max(width, (int) paintCenterText.measureText(getContentText(adapter.getItem(i))));
        }
        width += getPaddingLeft() + getPaddingRight();
        // resolveSize lets an exact spec win and caps the result at an at-most size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Splits the scroll into whole rows and a remainder in [0, itemHeight). For example,
        // totalScrollY 250 with itemHeight 100 gives change 2 and itemOffset 50, so row
        // initPosition + 2 is drawn 50 px above the centre.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float itemOffset = totalScrollY - change * itemHeight;
        int preCurrentIndex = initPosition + change;
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // Shifts the baseline so that the vertical middle of the text sits on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int half = ITEMS_VISIBLE / 2;
        // Draws rows from -4 to 4 around preCurrentIndex. Rows outside the adapter's range are
        // skipped.
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = preCurrentIndex + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - itemOffset;
            // Highlights the row within half a row of the centre. At exactly half (offset 50 of
            // 100), both neighbouring rows use the outer paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            canvas.drawText(getContentText(adapter.getItem(index)), centerX, y + baselineShift, paint);
        }
        // These two lines bracket the band of the centre row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintIndicator);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintIndicator);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first so that it can track velocity. The detector
        // returns true only when its listener reported a fling, which scrollBy has already
        // handled.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops any running inertia or alignment, so the wheel holds still under
                // the finger.
                cancelFuture();
                previousY = event.getRawY();
                downY = previousY;
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses raw screen Y. Moving the finger up gives a positive dy and raises
                // totalScrollY, which brings later items toward the centre.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                int scrollY = (int) (totalScrollY + dy);
                if (!isLoop) {
                    // 不循环时最多拖过两端四分之一项
                    float top = (-initPosition - 0.25f) * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition + 0.25f) * itemHeight;
                    // For example, with initPosition 0, 5 items and itemHeight 100, the drag stays
                    // within -25..425 px.
                    scrollY = (int) Math.max(top, Math.min(bottom, scrollY));
                }
                totalScrollY = scrollY;
                invalidate();
                break;
            // Every other action, including UP and CANCEL, lands here. After a fling, the inertia
            // task takes over instead of alignment.
            default:
                if (!fling) {
                    // Travel of less than a quarter row since DOWN counts as a tap.
                    if (Math.abs(event.getRawY() - downY) < itemHeight / 4) {
                        // 点击：把点中的项滚到中间
                        int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                        // getY is local to the view. A tap 130 px below the centre with itemHeight
                        // 100 rounds to 1 row and adds 100.
                        totalScrollY += (int) (steps * itemHeight);
                        if (!isLoop) {
                            // Taps are clamped to the exact ends, without the quarter-row
                            // overscroll allowed while dragging.
                            float top = -initPosition * itemHeight;
                            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                            totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                        }
                    }
                    smoothScroll();
                }
                break;
        }
        // Consumes the whole gesture so that MOVE and UP events keep arriving.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks that would otherwise keep scrolling and posting to the handler after the
        // view is gone.
        cancelFuture();
    }
}
