/*
 * FrameLayout video player built in code around an IjkMediaPlayer drawn on a SurfaceView. Overlays
 * are stacked in add order: cover image, loading spinner, centre play button, error panel, top
 * bar, bottom control bar and resume-position tip. openVideo creates one player per path; it is
 * prepared on the first start() and released on a path switch or in onDestroy. The flags
 * isPrepared, isPreparing, isStartPending and isCompleted track that lifecycle, and releasePlayer
 * resets all four. Progress refresh, control auto-hide and tip auto-hide run as Runnables on one
 * main-looper Handler. Playing-state changes reach the host through reportPlaying, which drops
 * repeats.
 */
package com.lemon.sxkt.view.video.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.BackInterface;

import java.io.IOException;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 课程视频播放器：封面图、播放/暂停、进度条与时间、全屏切换、"上次观看到"跳转提示、出错重试。
 * 竖屏时按 16:9 占满宽度；横屏（全屏）时隐藏标题栏并铺满。
 * 使用方式：init().setTitleView(标题栏).setTitle(课时名).setSkipTip(上次位置ms).switchVideoPath(地址)，再 start()。
 * 所在 Activity 需在 onResume/onPause/onDestroy/onConfigurationChanged/返回键时转调对应方法。
 */
public class IjkPlayerView extends FrameLayout {
    /**
     * This is the seek bar resolution. Progress is position*1000/duration, so 90000 ms of 360000
     * ms gives 250.
     */
    private static final int MAX_PROGRESS = 1000;
    private static final long PROGRESS_INTERVAL = 500;
    private static final long CONTROLS_TIMEOUT = 5000;
    private static final long SKIP_TIP_TIMEOUT = 8000;
    private static final String ICON_PLAY = "\u25B6";
    private static final String ICON_PAUSE = "\u275A\u275A";

    /**
     * 封面图，播放出画面后隐藏
     */
    public ImageView mPlayerThumb;

    private SurfaceHolder mSurfaceHolder;
    private ProgressBar mLoadingView;
    private TextView mTvCenterPlay;
    private TextView mTvError;
    private LinearLayout mTopBar;
    private TextView mTvTitle;
    private LinearLayout mBottomBar;
    private TextView mTvPlay;
    private TextView mTvCurTime;
    private TextView mTvEndTime;
    private SeekBar mSeekBar;
    private TextView mTvFullscreen;
    private LinearLayout mSkipTip;
    private TextView mTvSkipTime;

    /**
     * The main looper lets every posted Runnable touch views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IMediaPlayer mMediaPlayer;
    private String mVideoPath;
    private boolean isPrepared = false;
    private boolean isPreparing = false;
    private boolean isStartPending = false;
    private boolean isCompleted = false;
    private boolean isFullscreen = false;
    /**
     * This flag is set in onPause and consumed in onResume.
     */
    private boolean isWasPlaying = false;
    /**
     * While the user drags, updateProgress is skipped, so the player position does not pull the
     * thumb back.
     */
    private boolean isSeeking = false;
    /**
     * The default -1 means no tip. The value is cleared only when the tip's skip action is tapped.
     */
    private int mSkipPosition = -1;
    /**
     * A null value means nothing has been reported yet, so the first reportPlaying call always
     * goes through, even with false.
     */
    private Boolean mReportedPlaying = null;
    /**
     * The layout height is saved on entering landscape and restored on leaving it.
     */
    private int mPortraitHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    private View mTitleView;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private BackInterface.CallBackInterface mPlayCallBack;
    private BackInterface.CallBackBoolean mBackIsPlay;

    /**
     * The Runnable reposts itself every 500 ms and stops on its own once isPlaying() is false.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (isPlaying()) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private final Runnable mHideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            mBottomBar.setVisibility(GONE);
            mTopBar.setVisibility(GONE);
        }
    };

    private final Runnable mHideSkipTipRunnable = new Runnable() {
        @Override
        public void run() {
            _hideSkipTip();
        }
    };

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundColor(Color.BLACK);

        SurfaceView videoView = new SurfaceView(context);
        // Surface and player may appear in either order. surfaceCreated attaches the surface to an
        // existing player, and openVideo attaches an existing holder to a new player.
        videoView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The player is detached so it is not left holding a surface that no longer
                // exists.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        // Later children are drawn on top, so the video surface is added first and sits beneath
        // every overlay.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mPlayerThumb = new ImageView(context);
        mPlayerThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mPlayerThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTvCenterPlay = createText(context, ICON_PLAY, 30);
        mTvCenterPlay.setPadding(dp2px(16), dp2px(8), dp2px(16), dp2px(8));
        mTvCenterPlay.setBackgroundColor(0x66000000);
        addView(mTvCenterPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTvError = createText(context, getResources().getString(R.string.views_player_error), 14);
        mTvError.setGravity(Gravity.CENTER);
        mTvError.setBackgroundColor(Color.BLACK);
        mTvError.setVisibility(GONE);
        addView(mTvError, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 顶部栏：全屏时显示返回与课时名
        mTopBar = new LinearLayout(context);
        mTopBar.setOrientation(LinearLayout.HORIZONTAL);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mTopBar.setBackgroundColor(0x88000000);
        mTopBar.setPadding(dp2px(8), dp2px(8), dp2px(8), dp2px(8));
        TextView tvBack = createText(context, "\u2039", 24);
        tvBack.setPadding(dp2px(8), 0, dp2px(12), 0);
        mTopBar.addView(tvBack);
        mTvTitle = createText(context, "", 15);
        mTvTitle.setSingleLine(true);
        mTopBar.addView(mTvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTopBar.setVisibility(GONE);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // 底部栏：播放/暂停、当前时间、进度条、总时长、全屏
        mBottomBar = new LinearLayout(context);
        mBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mBottomBar.setBackgroundColor(0x88000000);
        mBottomBar.setPadding(dp2px(8), dp2px(4), dp2px(8), dp2px(4));
        mTvPlay = createText(context, ICON_PLAY, 16);
        mTvPlay.setPadding(dp2px(4), dp2px(4), dp2px(8), dp2px(4));
        mBottomBar.addView(mTvPlay);
        mTvCurTime = createText(context, generateTime(0), 12);
        mBottomBar.addView(mTvCurTime);
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(MAX_PROGRESS);
        mBottomBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTvEndTime = createText(context, generateTime(0), 12);
        mBottomBar.addView(mTvEndTime);
        mTvFullscreen = createText(context, getResources().getString(R.string.views_player_fullscreen), 13);
        mTvFullscreen.setPadding(dp2px(10), dp2px(4), dp2px(4), dp2px(4));
        mBottomBar.addView(mTvFullscreen);
        mBottomBar.setVisibility(GONE);
        addView(mBottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // 跳转提示：上次观看到 mm:ss  跳转播放
        mSkipTip = new LinearLayout(context);
        mSkipTip.setOrientation(LinearLayout.HORIZONTAL);
        mSkipTip.setGravity(Gravity.CENTER_VERTICAL);
        mSkipTip.setBackgroundColor(0xAA000000);
        mSkipTip.setPadding(dp2px(10), dp2px(6), dp2px(10), dp2px(6));
        mTvSkipTime = createText(context, "", 12);
        mSkipTip.addView(mTvSkipTime);
        TextView tvDoSkip = createText(context, getResources().getString(R.string.views_player_skip), 12);
        tvDoSkip.setTextColor(0xFF2F80ED);
        tvDoSkip.setPadding(dp2px(10), 0, 0, 0);
        mSkipTip.addView(tvDoSkip);
        mSkipTip.setVisibility(GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        tipParams.bottomMargin = dp2px(48);
        tipParams.leftMargin = dp2px(8);
        addView(mSkipTip, tipParams);

        // A tap on the player toggles the bars, with the bottom bar's visibility as the deciding
        // state.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomBar.getVisibility() == VISIBLE) {
                    mHideControlsRunnable.run();
                } else {
                    showControls();
                }
            }
        });
        mTvCenterPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        mTvError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 出错重试：重新打开当前地址并播放
                if (mVideoPath != null) {
                    switchVideoPath(mVideoPath);
                    start();
                }
            }
        });
        mTvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        mTvFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only requests an orientation. The layout change happens when the host
                // forwards onConfigurationChanged to configurationChanged.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            }
        });
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvDoSkip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seek happens only when prepared and the position is above 0. Either way the
                // tip is cleared and mSkipPosition becomes -1, so later starts do not show it
                // again.
                if (mMediaPlayer != null && isPrepared && mSkipPosition > 0) {
                    mMediaPlayer.seekTo(mSkipPosition);
                    updateProgress();
                }
                mSkipPosition = -1;
                _hideSkipTip();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // While dragging, only the time label previews the target. The long cast
                    // avoids int overflow: 3600000 ms × 1000 exceeds the int range.
                    mTvCurTime.setText(generateTime((long) getDuration() * progress / MAX_PROGRESS));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
                // Auto-hide is cancelled during the drag; showControls on release schedules it
                // again.
                mHandler.removeCallbacks(mHideControlsRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                if (mMediaPlayer != null && isPrepared) {
                    // The player seeks only on release. Clearing isCompleted stops start() from
                    // rewinding to 0 after a seek back from the end.
                    mMediaPlayer.seekTo((long) getDuration() * seekBar.getProgress() / MAX_PROGRESS);
                    isCompleted = false;
                }
                updateProgress();
                showControls();
            }
        });
    }

    private TextView createText(Context context, String text, int sp) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return textView;
    }

    /**
     * 回到初始界面（未出错、无跳转提示），可重复调用
     */
    public IjkPlayerView init() {
        _hideSkipTip();
        mTvError.setVisibility(GONE);
        // While a video is playing, the centre button stays hidden.
        if (!isPlaying()) {
            mTvCenterPlay.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * 全屏时隐藏、退出全屏时恢复的标题栏
     */
    public IjkPlayerView setTitleView(View titleView) {
        mTitleView = titleView;
        // When already fullscreen, a new title view is hidden at once, because
        // configurationChanged runs again only when the orientation changes.
        if (titleView != null && isFullscreen) {
            titleView.setVisibility(GONE);
        }
        return this;
    }

    public IjkPlayerView setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * 开播后提示"上次观看到"该位置（毫秒），点击跳转；小于等于 0 不提示
     */
    public IjkPlayerView setSkipTip(int targetPosition) {
        // The value is only stored here. onPlaybackStarted shows the tip when the value lies
        // between 0 and the duration.
        mSkipPosition = targetPosition;
        return this;
    }

    /**
     * 换成新的视频地址，回到未播放状态（显示封面），调用 start() 开始播放
     */
    public IjkPlayerView switchVideoPath(String url) {
        mVideoPath = url;
        // Progress updates for the old player stop before openVideo releases it.
        mHandler.removeCallbacks(mProgressRunnable);
        openVideo();
        mSeekBar.setProgress(0);
        mTvCurTime.setText(generateTime(0));
        mTvEndTime.setText(generateTime(0));
        mTvPlay.setText(ICON_PLAY);
        mPlayerThumb.setVisibility(VISIBLE);
        mLoadingView.setVisibility(GONE);
        mTvCenterPlay.setVisibility(VISIBLE);
        // If false was already reported, reportPlaying drops this call.
        reportPlaying(false);
        return this;
    }

    private void openVideo() {
        // releasePlayer clears every flag, so a new path starts unprepared. A null path leaves no
        // player, and start() then returns early.
        releasePlayer();
        mTvError.setVisibility(GONE);
        if (mVideoPath == null) {
            return;
        }
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                onVideoPrepared(mp);
            }
        });
        mMediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // The cover and spinner are hidden at the first rendered frame, not at prepare, so
                // the cover stays until video is visible.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mLoadingView.setVisibility(GONE);
                    mPlayerThumb.setVisibility(GONE);
                }
                return true;
            }
        });
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                onVideoCompleted(mp);
            }
        });
        mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                showError();
                return true;
            }
        });
        // An existing surface is attached here; otherwise surfaceCreated attaches one later.
        if (mSurfaceHolder != null) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        }
        try {
            mMediaPlayer.setDataSource(mVideoPath);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * 播放：未准备好时先准备，准备好后自动开始；播放完后从头再播
     */
    public void start() {
        if (mVideoPath == null) {
            return;
        }
        // The player is null after onDestroy, so start() opens the stored path again.
        if (mMediaPlayer == null) {
            openVideo();
            if (mMediaPlayer == null) {
                return;
            }
        }
        mTvError.setVisibility(GONE);
        if (isPrepared) {
            // After completion, playback restarts from 0.
            if (isCompleted) {
                mMediaPlayer.seekTo(0);
                isCompleted = false;
            }
            mMediaPlayer.start();
            onPlaybackStarted();
            return;
        }
        // start() marks the start as pending so onVideoPrepared begins playback. isPreparing stops
        // a second tap from calling prepareAsync again.
        isStartPending = true;
        mTvCenterPlay.setVisibility(GONE);
        mLoadingView.setVisibility(VISIBLE);
        if (!isPreparing) {
            try {
                isPreparing = true;
                mMediaPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                showError();
            }
        }
    }

    private void onVideoPrepared(IMediaPlayer mp) {
        isPreparing = false;
        isPrepared = true;
        mTvEndTime.setText(generateTime(mp.getDuration()));
        // pause() during preparation clears isStartPending. The prepared player then waits, with
        // the play button showing.
        if (isStartPending) {
            isStartPending = false;
            mp.start();
            onPlaybackStarted();
        } else {
            mLoadingView.setVisibility(GONE);
            mTvCenterPlay.setVisibility(VISIBLE);
        }
    }

    private void onPlaybackStarted() {
        isCompleted = false;
        mTvCenterPlay.setVisibility(GONE);
        mTvPlay.setText(ICON_PAUSE);
        mHandler.removeCallbacks(mProgressRunnable);
        // Removing before posting keeps exactly one progress loop running.
        mHandler.post(mProgressRunnable);
        reportPlaying(true);
        if (mPlayCallBack != null) {
            mPlayCallBack.callBackFunction();
        }
        // The tip shows on every start while mSkipPosition lies in (0, duration). For example,
        // 125000 ms in a 600000 ms video shows 02:05, and the tip hides after 8000 ms.
        if (mSkipPosition > 0 && mSkipPosition < getDuration()) {
            mTvSkipTime.setText(getResources().getString(R.string.views_player_skip_tip, generateTime(mSkipPosition)));
            mSkipTip.setVisibility(VISIBLE);
            mHandler.removeCallbacks(mHideSkipTipRunnable);
            mHandler.postDelayed(mHideSkipTipRunnable, SKIP_TIP_TIMEOUT);
        }
        showControls();
    }

    private void onVideoCompleted(IMediaPlayer mp) {
        isCompleted = true;
        mHandler.removeCallbacks(mProgressRunnable);
        updateProgress();
        mTvPlay.setText(ICON_PLAY);
        mTvCenterPlay.setVisibility(VISIBLE);
        // After completion the controls stay up: auto-hide is cancelled and the bottom bar is
        // shown.
        mHandler.removeCallbacks(mHideControlsRunnable);
        mBottomBar.setVisibility(VISIBLE);
        reportPlaying(false);
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }

    private void showError() {
        // The player now counts as unprepared. The error panel's click listener reopens the path.
        isPrepared = false;
        isPreparing = false;
        isStartPending = false;
        mHandler.removeCallbacks(mProgressRunnable);
        mLoadingView.setVisibility(GONE);
        mTvCenterPlay.setVisibility(GONE);
        mTvError.setVisibility(VISIBLE);
        reportPlaying(false);
    }

    public void pause() {
        isStartPending = false;
        // During preparation only the pending start is cancelled, because the player is not yet
        // playing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mHandler.removeCallbacks(mProgressRunnable);
        updateProgress();
        mTvPlay.setText(ICON_PLAY);
        mLoadingView.setVisibility(GONE);
        // The centre button stays hidden while the error panel is shown.
        if (mTvError.getVisibility() != VISIBLE) {
            mTvCenterPlay.setVisibility(VISIBLE);
        }
        reportPlaying(false);
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * 视频总时长（毫秒），未准备好时为 0
     */
    public int getDuration() {
        return mMediaPlayer == null ? 0 : (int) mMediaPlayer.getDuration();
    }

    /**
     * 当前播放位置（毫秒）
     */
    public int getCurPosition() {
        return mMediaPlayer == null ? 0 : (int) mMediaPlayer.getCurrentPosition();
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * 每次开始播放时回调
     */
    public void setPlayCallBack(BackInterface.CallBackInterface playCallBack) {
        mPlayCallBack = playCallBack;
    }

    /**
     * 播放状态变化时回调：true 正在播放，false 暂停、播完或出错
     */
    public void setBackIsPlay(BackInterface.CallBackBoolean backIsPlay) {
        mBackIsPlay = backIsPlay;
    }

    private void reportPlaying(boolean playing) {
        // Repeated states are dropped, so calling pause() twice reports false only once.
        if (mReportedPlaying != null && mReportedPlaying == playing) {
            return;
        }
        mReportedPlaying = playing;
        if (mBackIsPlay != null) {
            mBackIsPlay.callBack(playing);
        }
    }

    public void _hideSkipTip() {
        // Any pending auto-hide is cancelled as well.
        mHandler.removeCallbacks(mHideSkipTipRunnable);
        mSkipTip.setVisibility(GONE);
    }

    /**
     * 页面回到前台：离开前在播放则继续播放
     */
    public void onResume() {
        if (isWasPlaying) {
            isWasPlaying = false;
            start();
        }
    }

    /**
     * 页面离开前台：记下是否在播放并暂停
     */
    public void onPause() {
        // A start still waiting on preparation counts as playing, so a page left mid-preparation
        // resumes on return. pause() then clears the pending start.
        isWasPlaying = isPlaying() || isStartPending;
        pause();
    }

    public void onDestroy() {
        // Every posted Runnable is removed before release, so no timed callback runs afterwards.
        mHandler.removeCallbacksAndMessages(null);
        releasePlayer();
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPrepared = false;
        isPreparing = false;
        isStartPending = false;
        isCompleted = false;
    }

    /**
     * 全屏时返回键退出全屏并返回 true；否则返回 false 交给页面处理
     */
    public boolean onBackPressed() {
        if (isFullscreen) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return true;
        }
        return false;
    }

    /**
     * 横屏进入全屏：隐藏标题栏和状态栏、铺满；竖屏恢复
     */
    public void configurationChanged(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Repeats of the same orientation are ignored; otherwise a second landscape call would
        // save MATCH_PARENT as the portrait height.
        if (landscape == isFullscreen) {
            return;
        }
        isFullscreen = landscape;
        Activity activity = getActivity();
        if (activity != null) {
            if (landscape) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (mTitleView != null) {
            mTitleView.setVisibility(landscape ? GONE : VISIBLE);
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            if (landscape) {
                // For example, a saved WRAP_CONTENT is restored on return, and onMeasure then
                // applies 16:9 again.
                mPortraitHeight = lp.height;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.height = mPortraitHeight;
            }
            setLayoutParams(lp);
        }
        mTvFullscreen.setText(landscape ? R.string.views_player_exit_fullscreen : R.string.views_player_fullscreen);
        // The top bar shows only in landscape, and only while the bottom bar is visible, keeping
        // the two in step.
        mTopBar.setVisibility(landscape && mBottomBar.getVisibility() == VISIBLE ? VISIBLE : GONE);
        requestLayout();
    }

    private void showControls() {
        mBottomBar.setVisibility(VISIBLE);
        mTopBar.setVisibility(isFullscreen ? VISIBLE : GONE);
        mHandler.removeCallbacks(mHideControlsRunnable);
        // Auto-hide is scheduled only while playing, so paused controls stay on screen.
        if (isPlaying()) {
            mHandler.postDelayed(mHideControlsRunnable, CONTROLS_TIMEOUT);
        }
    }

    private void updateProgress() {
        if (mMediaPlayer == null || isSeeking) {
            return;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        // At 45000 ms of 180000 ms, progress is 250. A duration of 0 or less gives 0 instead of
        // dividing.
        mSeekBar.setProgress(duration > 0 ? (int) (position * MAX_PROGRESS / duration) : 0);
        mTvCurTime.setText(generateTime(position));
        mTvEndTime.setText(generateTime(duration));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 竖屏且高度未定时按宽度的 16:9
        if (!isFullscreen && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // An UNSPECIFIED or zero width falls back to the screen width. For example, 1080 gives
            // a height of 1080*9/16 = 607.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
                width = getResources().getDisplayMetrics().widthPixels;
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Activity getActivity() {
        Context context = getContext();
        // The ContextWrapper chain is unwrapped until an Activity is found. Activity is itself a
        // ContextWrapper, so the check runs inside the loop, and a chain without one returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 毫秒转 mm:ss，超过一小时为 hh:mm:ss
     */
    static String generateTime(long time) {
        // 125000 gives 02:05, and 3725000 gives 01:02:05. Negative input gives 00:00, and
        // Locale.US keeps the digits ASCII.
        long totalSeconds = Math.max(0, time) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
