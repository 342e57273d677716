/*
 * PLAIN STAND-IN for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player): the native video
 * renderer can't be had here. This player decodes and draws nothing. It prepares, plays, pauses,
 * seeks and completes on a clock: the duration is read from the Java system property
 * stubs.video.durationMs (default 10 minutes), and while playing the position advances with
 * SystemClock.uptimeMillis(). Prepared, info, completion and error are reported through the
 * listeners the app sets, on the looper of the thread that created the player.
 * A missing or empty path, or a local file that does not exist, fails to prepare with an IO error.
 */
package tv.danmaku.ijk.media.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    /** Setting that gives the length of every video, in milliseconds. */
    public static final String DURATION_PROPERTY = "stubs.video.durationMs";
    static final long DEFAULT_DURATION_MS = 10 * 60 * 1000L;

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_COMPLETED = 6;
    private static final int STATE_ERROR = 7;
    private static final int STATE_END = 8;

    private final Handler handler;
    private int state = STATE_IDLE;
    private String dataSource;
    private long durationMs;
    /** Position at the last start, pause or seek. */
    private long positionMs;
    /** Clock time of the last start or seek while playing. */
    private long anchorMs;
    private boolean renderingStarted;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable completionRunnable = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_STARTED) {
                return;
            }
            positionMs = durationMs;
            state = STATE_COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Nothing is drawn, so the surface is not used. */
    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (state != STATE_IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        dataSource = path;
        state = STATE_INITIALIZED;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (state != STATE_INITIALIZED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = STATE_PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_PREPARING) {
                    return;
                }
                if (!isPlayable(dataSource)) {
                    fail(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    return;
                }
                durationMs = readDuration();
                positionMs = 0;
                state = STATE_PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    private static boolean isPlayable(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return new File(path).exists();
        }
        if ("file".equalsIgnoreCase(scheme)) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        return true;
    }

    private static long readDuration() {
        Long value = Long.getLong(DURATION_PROPERTY, DEFAULT_DURATION_MS);
        return value != null && value > 0 ? value : DEFAULT_DURATION_MS;
    }

    private void fail(int what, int extra) {
        handler.removeCallbacks(completionRunnable);
        state = STATE_ERROR;
        boolean handled = onErrorListener != null && onErrorListener.onError(this, what, extra);
        if (!handled && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (state == STATE_COMPLETED) {
            positionMs = 0;
        } else if (state != STATE_PREPARED && state != STATE_PAUSED) {
            return;
        }
        state = STATE_STARTED;
        anchorMs = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onInfoListener != null && state != STATE_END) {
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionRunnable);
        handler.postDelayed(completionRunnable, Math.max(0, durationMs - positionMs));
    }

    @Override
    public void pause() throws IllegalStateException {
        if (state != STATE_STARTED) {
            return;
        }
        positionMs = getCurrentPosition();
        state = STATE_PAUSED;
        handler.removeCallbacks(completionRunnable);
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (state != STATE_PREPARED && state != STATE_STARTED && state != STATE_PAUSED && state != STATE_COMPLETED) {
            return;
        }
        positionMs = Math.max(0, Math.min(durationMs, msec));
        if (state == STATE_COMPLETED) {
            state = STATE_PAUSED;
        }
        if (state == STATE_STARTED) {
            anchorMs = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    @Override
    public long getCurrentPosition() {
        if (state == STATE_STARTED) {
            return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - anchorMs);
        }
        return positionMs;
    }

    @Override
    public long getDuration() {
        return state >= STATE_PREPARED && state <= STATE_COMPLETED ? durationMs : 0;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        dataSource = null;
        durationMs = 0;
        positionMs = 0;
        renderingStarted = false;
    }

    @Override
    public void release() {
        reset();
        state = STATE_END;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
