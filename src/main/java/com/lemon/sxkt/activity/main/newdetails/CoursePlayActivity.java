/*
 * Plays the lesson videos of one course from a grouped chapter list, and records study progress
 * for each lesson. httpGetChapter loads the list and refreshView groups it, then preloads the last
 * watched lesson. Taps and automatic advances go through playVideo. playVideo first submits the
 * running lesson's progress with httpPutPlayTime, then verificPowerAndPlay may spend energy before
 * play starts. CoursePlayTimer ticks come back through EventBus to add study seconds and decide
 * what happens when a lesson's required time is reached. The selected indexes, the committed
 * indexes and the saved previous indexes are shared by all these paths.
 */
package com.lemon.sxkt.activity.main.newdetails;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.main.newplay.CourseChapterAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.learn.CourseChapterListModel;
import com.lemon.sxkt.bean.learn.CourseChapterModel;
import com.lemon.sxkt.bean.learn.CourseChapterShowModel;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.learn.DetailsRefreshEvent;
import com.lemon.sxkt.event.learn.LearnCourseEvent;
import com.lemon.sxkt.event.play.CoursePlayTimeSEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.util.IntegralUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.TimeUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.util.glid.GlideUtils;
import com.lemon.sxkt.util.timer.CoursePlayTimer;
import com.lemon.sxkt.util.timer.ExamTimeUtils;
import com.lemon.sxkt.view.ViewPlaySet;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.expandableListView.CustomExpandListview;
import com.lemon.sxkt.view.togglebutton.SwitchButton;
import com.lemon.sxkt.view.video.media.IjkPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CoursePlayActivity extends BaseRecyclerActivity {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.player_view)
    IjkPlayerView playerView;
    @BindView(R.id.expandableListview)
    CustomExpandListview expandableListview;
    @BindView(R.id.tv_chose)
    TextView tvChose;
    @BindView(R.id.line_play_chose)
    LinearLayout linePlayChose;
    @BindView(R.id.tv_playTime)
    TextView tvPlayTime;
    @BindView(R.id.line_play_time)
    RelativeLayout linePlayTime;
    @BindView(R.id.view_play_finish)
    ViewPlaySet viewPlayFinish;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;
    private CourseChapterAdapter adapter;
    private CoursesModel coursesModel;
    private CourseChapterListModel courseChapterListModel;
    private List<CourseChapterModel> resultList;
    private List<CourseChapterShowModel> dataList;
    /**
     * Group being filled while refreshView walks the flat lesson list; each chapter row replaces
     * it with a new group.
     */
    private CourseChapterShowModel courseChapterShowModel = null;
    /**
     * Time in milliseconds when a lesson began playing. A value of 0 means no progress is waiting
     * to be submitted. httpPutPlayTime returns early on 0 and resets it to 0 after a successful
     * submission.
     */
    private long beginTime = 0;
    //播放开始时间
    private int seekTime = 0;
    /**
     * Child and group index of the currently selected lesson in dataList; both are -1 until a
     * lesson is selected or restored.
     */
    private int chapter = -1;
    private int chapterTitle = -1;
    //正则播放标示
    private int putChapter = -1;
    private int putChapterTitle = -1;
    /**
     * Selection saved by playVideo, so that a cancelled dialog or a failed request can put chapter
     * and chapterTitle back.
     */
    private int chapterOld = -1;
    private int chapterTitleOld = -1;
    //播放成功标示（成功才提交）
    private boolean isPlay = false;
    /**
     * Lesson id of the chapter row that contains the last played lesson, or -1 when that lesson
     * was not found.
     */
    private long nowPointID = -1;
    /**
     * Group to expand after loading: the last played lesson's group, or else the first group that
     * has lessons.
     */
    private int nowPoint = -1;
    private String typeCode = "";
    /**
     * Whether the player was playing at the last onPause, so onResume knows to restart it.
     */
    private boolean playStatus = false;
    /**
     * True when the user tapped a lesson and false for automatic advances. In play(), a tapped
     * lesson that is already finished shows the prompt instead of being skipped.
     */
    private boolean isPlayClick = false;
    /**
     * Marks a submission started by the completion listener. Its success path then does not start
     * the next lesson through verificPowerAndPlay, and its failure path keeps the selection.
     */
    private boolean isPlayFinishPut = false;
    @BindView(R.id.view_play_set)
    ViewPlaySet viewPlaySet;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    /**
     * Mirror of the auto-play switch and of the stored preference under
     * MySPUtilsName.getCoursePlayTime().
     */
    private boolean isAutoPlay;
    private ExamTimeUtils lineChoseCountTime;
    /**
     * Counts study seconds for the current lesson and reports them through EventBus as
     * CoursePlayTimeSEvent.
     */
    private CoursePlayTimer coursePlayTimer;
    /**
     * Last played lesson found in refreshView; it is loaded by setPlayUrlOld without starting
     * playback.
     */
    private CourseChapterModel courseChapterModelOld;
    /**
     * Set at the start of destroyData, so that submission callbacks skip the loading dialog and
     * never start another lesson.
     */
    private boolean isDestroy = false;
    /**
     * Starts from the intent's "status" extra and is refreshed from isAllFinish after each
     * submission. When true, play() shows the finish overlay instead.
     */
    private boolean isCourseFinish;
    /**
     * True when the last transItem moved to a different lesson. The prompt's keep-watching button
     * then restarts instead of resuming.
     */
    private boolean isChangePlay = false;

    @Override
    protected void getBundleArgs() {
        // Reads the course, its type code and finish status from the intent. With no course, it
        // shows a toast and closes the screen.
        try {
            coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            typeCode = (String) getIntent().getSerializableExtra("type_code");
            isCourseFinish = getIntent().getBooleanExtra("status", false);
            if (CommonUtil.objIsEmpty(coursesModel)) {
                ToastUtils.toastMsg(getString(R.string.str_helpCourse8));
                callFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        //设置状态栏深色浅色切换
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(coursesModel.getCourseName());
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        // Shows the energy value stored under "my_power", default 0; httpUsePower rewrites it
        // after spending energy.
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void transData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_play;
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initView() {
        // Loads the auto-play preference before the switch is drawn. The play timer is created
        // here before any player callback that uses it can fire.
        isAutoPlay = (Boolean) MySPUtilsName.getSP(MySPUtilsName.getCoursePlayTime(), false);
        setSwitchButton(isAutoPlay);
        iniCoursePlayTime();
        initLineChoseCountTime();
        GlideUtils.setViewImage(mActivity, R.mipmap.ic_play_bg_new, playerView.mPlayerThumb);
        playerView.init()
                .setTitleView(viewTop);
        playerView.setPlayCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isPlay = true;
            }
        });
        // Pauses or resumes the study timer together with the player, so that only time spent
        // playing is counted.
        playerView.setBackIsPlay(new BackInterface.CallBackBoolean() {
            @Override
            public void callBack(boolean isPlayF) {
                coursePlayTimer.setPause(!isPlayF);
            }
        });
        LogUtil.LOGE("是否硬件加速" + playerView.isHardwareAccelerated());
        dataList = new ArrayList<>();
        adapter = new CourseChapterAdapter(dataList, mActivity, expandableListview);
        expandableListview.setGroupIndicator(null);
        expandableListview.setAdapter(adapter);
        //添加头部
        View headView = getLayoutInflater().inflate(R.layout.item_course_play_group,expandableListview , false);
        expandableListview.setHeaderView(headView);
        // A tap on the lesson already committed for progress is ignored. Otherwise both overlays
        // are hidden, the timer task is stopped and the tap goes through playVideo as a user
        // action.
        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                if (AntiShake.check(view.getId())) {
                    return false;
                }
                if (groupPosition == putChapterTitle && childPosition == putChapter) {
                    return false;
                }
                viewPlayFinish.setVisibility(View.GONE);
                viewPlaySet.setVisibility(View.GONE);
                coursePlayTimer.destroyTimerTask();
                isPlayClick = true;
                playVideo(groupPosition, childPosition);
                return false;
            }
        });
        // On completion, a submission is made only when the selected lesson's timeLen is 0.
        // isPlayFinishPut is set first so that httpPutPlayTime takes its completion path.
        playerView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                LogUtil.LOGE("视频播放完成：" + mGson.toJson(dataList.get(chapterTitle).getChapterList().get(chapter)));
                if (dataList.get(chapterTitle).getChapterList().get(chapter).getTimeLen() == 0) {
                    isPlayFinishPut=true;
                    httpPutPlayTime();
                }
            }
        });
    }

    @Override
    protected void initHttp() {
        LogUtil.LOGE("初始化数据");
        httpGetChapter();
    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void loadList() {

    }

    /**
     * Turns the flat list into groups. A chapter row opens a new group, and each following lesson
     * joins the latest group. For example [C1, L1, L2, C2, L3] becomes C1{L1,L2}, C2{L3}. A lesson
     * row is skipped while courseChapterShowModel is still empty.
     */
    @Override
    protected void refreshView() {
        dataList.clear();
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).isChapter()) {
                courseChapterShowModel = new CourseChapterShowModel();
                courseChapterShowModel.setCourseChapterModel(resultList.get(i));
                List<CourseChapterModel> list = new ArrayList<>();
                courseChapterShowModel.setChapterList(list);
                dataList.add(courseChapterShowModel);
            } else {
                if (CommonUtil.objIsEmpty(courseChapterShowModel)) {
                    continue;
                }
                courseChapterShowModel.getChapterList().add(resultList.get(i));
                // When a lesson matches the server's last played id, the id of its group row is
                // recorded so the second pass can find the group index.
                if (courseChapterListModel.getsLastPlayLessonId() == resultList.get(i).getLessonId()) {
                    nowPointID = courseChapterShowModel.getCourseChapterModel().getLessonId();
                    courseChapterModelOld = resultList.get(i);
                }
            }
        }
        adapter.notifyDataSetChanged();
        //查找上次最近观看视频
        if (nowPointID != -1) {
            for (int i = 0; i < dataList.size(); i++) {
                if (nowPointID == dataList.get(i).getCourseChapterModel().getLessonId()) {
                    nowPoint = i;
                    chapterTitle = i;
                    for (int j = 0; j < dataList.get(i).getChapterList().size(); j++) {
                        if (courseChapterListModel.getsLastPlayLessonId() == dataList.get(i).getChapterList().get(j).getLessonId()) {
                            chapter = j;
                        }
                    }
                    break;
                }
            }
            seekTime = dataList.get(chapterTitle).getChapterList().get(chapter).getVideoPosition();
            setPlayUrlOld(courseChapterModelOld);
        } else {
            // With no last played lesson, only the first group that has lessons is expanded, and
            // chapterTitle stays -1.
            for (int i = 0; i < dataList.size(); i++) {
                if (!CommonUtil.listIsEmpty(dataList.get(i).getChapterList())) {
                    nowPoint = i;
                    break;
                }
            }
        }
        expandableListview.expandGroup(nowPoint);
        LogUtil.LOGE("chapterTitle",chapterTitle);
        LogUtil.LOGE("chapter",chapter);
        adapter.setSelectedItem(chapterTitle,chapter);
        expandableListview.setSelectedGroup(chapterTitle);
        //重新刷新一次数据显示序号
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {
        // Raised before submitting, so the submission's callbacks neither show loading nor start
        // another lesson.
        isDestroy = true;
        //关闭时如果又视频正在播放，需要提交播放进度
        try {
            // Submits only when something played and the committed item is a lesson, not a chapter
            // row.
            if (isPlay && putChapter != -1 && !dataList.get(putChapterTitle).getChapterList().get(putChapter).isChapter()) {
                httpPutPlayTime();
            } else {
                LogUtil.LOGE("isPlay:" + false);
            }
            if (playerView != null) {
                playerView.onDestroy();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        coursePlayTimer.destroyTimerTask();
        lineChoseCountTime.stopTime();
        // Refresh events for the details, the course list and the energy go out when a video
        // played, or when the server asked for an update.
        if (isPlay) {
            //课程详情刷新
            EventBus.getDefault().post(new DetailsRefreshEvent(coursesModel.getCourseId()));
            //刷新课程列表
            EventBus.getDefault().post(new LearnCourseEvent());
            EventBus.getDefault().post(new RefreshEnergyEvent());
        } else {
            if(!CommonUtil.objIsEmpty(courseChapterListModel)&&courseChapterListModel.isNeedUpdate()) {
                //课程详情刷新
                EventBus.getDefault().post(new DetailsRefreshEvent(coursesModel.getCourseId()));
                //刷新课程列表
                EventBus.getDefault().post(new LearnCourseEvent());
                EventBus.getDefault().post(new RefreshEnergyEvent());
            }
        }
        if (popIntegral != null) {
            popIntegral.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null) {
            // Restarts the player and the study timer only if they were playing when the screen
            // was paused; otherwise the player handles resume itself.
            if (playStatus) {
                playerView.start();
                coursePlayTimer.setPause(false);
            } else {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (playerView != null) {
            playerView.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (playerView != null) {
                playStatus = playerView.isPlaying();
                playerView.onPause();
                if (null != coursePlayTimer) {
                    coursePlayTimer.setPause(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the player reports that it handled back, the key is consumed. Otherwise the
            // activity finishes before the event goes to super.
            if (playerView.onBackPressed()) {
                return true;
            } else {
                callFinish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        playerView.configurationChanged(newConfig);
    }

    //开始播放
    private void play() {
        adapter.setSelectedItem(chapterTitle, chapter);
        adapter.notifyDataSetChanged();
        if (dataList.get(chapterTitle).getChapterList().get(chapter).isFinish()) {
            tvPlayTime.setText("0s");
        } else {
            tvPlayTime.setText(TimeUtil.secToTimeCNForPlay(dataList.get(chapterTitle).getChapterList().get(chapter).getMinTime()
                    - dataList.get(chapterTitle).getChapterList().get(chapter).getFinishLen()));
        }
        // When the whole course is finished, the finish overlay replaces playback. Its left button
        // with -1 restarts the current lesson.
        if (isCourseFinish) {
            showPopPlayFinish(-1, -1);
            return;
        }
        //当前视频已完成
        if (dataList.get(chapterTitle).getChapterList().get(chapter).isFinish()) {
            // For a finished lesson: a user tap shows the prompt, and auto-play skips ahead. With
            // no stored preference the prompt is shown. Only a stored preference of false lets the
            // lesson play again.
            if (isPlayClick) {
                //点击播放已经完成的视频，给用户提示
                showPopPlaySet();
                return;
            }
            //点击开关-已完成视频直接跳过
            if (isAutoPlay) {
                playNextNoFinish();
                return;
            } else {
                //没有设置开关
                if (!MySPUtilsName.isContain(MySPUtilsName.getCoursePlayTime())) {
                    //点击播放已经完成的视频，给用户提示
                    showPopPlaySet();
                    return;
                }
            }
        }
        // beginTime is stamped here so that the next switch knows progress is pending.
        beginTime = System.currentTimeMillis();
        playStart();
    }

    //开始播放视频
    private void playStart() {
        // The lesson now starting becomes the baseline, so isChangePlay is cleared and the resume
        // position is reloaded from the lesson.
        isChangePlay = false;
        isPlay = true;
        seekTime = dataList.get(chapterTitle).getChapterList().get(chapter).getVideoPosition();
        setPlayUrl(dataList.get(chapterTitle).getChapterList().get(chapter));
        LogUtil.LOGE("播放视频的完成时长" + dataList.get(chapterTitle).getChapterList().get(chapter).getFinishLen());
        LogUtil.LOGE("播放视频的需要时长" + dataList.get(chapterTitle).getChapterList().get(chapter).getMinTime());
    }

    // 切换播放视频
    private void setPlayUrl(CourseChapterModel item) {
        // The skip tip is given in milliseconds: seekTime 95 gives 95000, and 0 gives -1. The
        // timer is then re-armed with the remaining seconds and starts paused until the player
        // reports playing.
        playerView._hideSkipTip();
        playerView.setTitle(item.getLessonName())
                .setSkipTip(seekTime == 0 ? -1 : seekTime * 1000)
                .switchVideoPath(item.getPlayUrl());
        playerView.start();
        LogUtil.LOGE("准备播放", item.getPlayUrl());
        reSetCoursePlayTime(item.getMinTime() - item.getFinishLen(), item.isFinish());
    }

    // 旧 切换播放视频
    private void setPlayUrlOld(CourseChapterModel item) {
        // Same loading as setPlayUrl without starting the player or re-arming the timer; used only
        // to preload the last played lesson.
        playerView.setTitle(item.getLessonName())
                .setSkipTip(seekTime == 0 ? -1 : seekTime * 1000)
                .switchVideoPath(item.getPlayUrl());
    }
    /**
     * Fetches the chapter list from the base URL stored under "province_exam_URL". A result that
     * parses to an empty model is ignored, and an empty lesson list only shows a toast.
     */
    private void httpGetChapter() {
        showLoading("");
        HashMap<String, String> hashMap = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_learn_course.action?req=getLearnCourseChapterList";
        mOkHttpBase.setParam(hashMap, "course_id", "" + coursesModel.getCourseId());
        mOkHttpBase.setParam(hashMap, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(hashMap, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.doPost(hashMap, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode data) {
                dismissLoading();
                courseChapterListModel = mGson.fromJson(result, CourseChapterListModel.class);
                if (CommonUtil.objIsEmpty(courseChapterListModel)) {
                    return;
                }
                resultList= new ArrayList<>();
                resultList = courseChapterListModel.getListCourseLesson();
                if (!CommonUtil.listIsEmpty(resultList)) {
                    refreshView();
                } else {
                    Utils.showToast(getResources().getString(R.string.app_no_chapter));
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode data) {
                dismissLoading();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }
    /**********************************************************/
    /**
     * 消耗体力值后播放当前选中的视频
     */
    private void httpUsePower() {
        showLoading("");
        HashMap<String, String> hashMap = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_use_energy.action?req=saveUseEnergyInfo";
        mOkHttpBase.setParam(hashMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(hashMap, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));

        mOkHttpBase.setParam(hashMap, "course_id", "" + coursesModel.getCourseId());
        //课程code
        mOkHttpBase.setParam(hashMap, "course_code", coursesModel.getCourseCode());
        //课程类型
        mOkHttpBase.setParam(hashMap, "type_code", typeCode);
        // Energy is charged for the selected lesson, not for the one committed for progress.
        mOkHttpBase.setParam(hashMap, "item_id", String.valueOf(dataList.get(chapterTitle).getChapterList().get(chapter).getLessonId()));

        mOkHttpBase.doPost(hashMap, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode data) {

                dismissLoading();
                try {
                    // The response data is decrypted, and a non-empty value is stored as the new
                    // energy integer. A non-numeric value throws and is caught, so playback does
                    // not start.
                    String decryptData = Encryption.desEncrypt(data.getData());
                    LogUtil.LOGE("nowPower", decryptData);
                    //返回当前体力值
                    if (!CommonUtil.strIsEmpty(decryptData)) {
                        MySPUtilsName.saveSP("my_power", Integer.valueOf(decryptData));
                    }
                    // The lesson's energy cost is cleared locally, so replaying it later goes
                    // straight to play in verificPowerAndPlay.
                    dataList.get(chapterTitle).getChapterList().get(chapter).setUseEnergyNum(0);
                    adapter.notifyDataSetChanged();
                    viewTop.showEnergy(decryptData);
                    transItem();
                    play();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode data) {
                // A rejection rolls the selection back only when the response carries data to
                // show.
                if (!CommonUtil.objIsEmpty(data)) {
                    ToastUtils.toastMsg(data.getMsg() + getString(R.string.str_learnHint3));
                    chapter = chapterOld;
                    chapterTitle = chapterTitleOld;
                }

                dismissLoading();
            }

            @Override
            public void callEmpty() {
                restoreSelection();
                dismissLoading();
            }

            @Override
            public void callError() {
                restoreSelection();
                dismissLoading();
            }
        });
    }

    /**
     * Energy is spent only when all three hold: the lesson's cost is not 0, "user_vip_type" is not
     * 1, and "isShowEnergy" is true. Otherwise the selection is committed and played at once.
     */
    private void verificPowerAndPlay() {
        //需要消耗体力值&&user_vip_type != 1
        if (dataList.get(chapterTitle).getChapterList().get(chapter).getUseEnergyNum() != 0 && (Integer) MySPUtilsName.getSP("user_vip_type", 0) != 1 && (boolean) MySPUtilsName.getSP("isShowEnergy", false)) {
            httpUsePower();
        } else {
            transItem();
            play();
        }
    }

    /**
     * Commits the selection as the item whose progress is submitted. For example committed (0,2)
     * and selected (1,0) sets isChangePlay to true and makes (1,0) committed.
     */
    private void transItem() {
        if (chapter == putChapter && chapterTitle == putChapterTitle) {
            isChangePlay = false;
        }else{
            isChangePlay=true;
        }
        putChapter = chapter;
        putChapterTitle = chapterTitle;
    }

    // Restores the selection that was active before the latest switch.
    private void restoreSelection() {
        // Only the selection is rolled back; putChapter and putChapterTitle keep their committed
        // values.
        chapter = chapterOld;
        chapterTitle = chapterTitleOld;
    }

    /***********************************************************/
    @OnClick({  R.id.tv_chose})
    public void onViewClicked(View view) {
        // Repeated taps on the same view are dropped by AntiShake. Tapping tv_chose shows the
        // chooser panel with a fresh countdown.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_chose:
                startLineChoseCountTime(true);
                break;
            default:
                break;
        }
    }

    //初始化连续弹窗计时器
    private void initLineChoseCountTime() {
        // The countdown's limit is 3; the panel is hidden when the countdown reports it has
        // finished.
        lineChoseCountTime = new ExamTimeUtils();
        lineChoseCountTime.setmMax(3);

        // Each toggle stores the new preference and restarts the panel countdown from a reset, so
        // the panel stays open while the user is choosing.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAutoPlay = isChecked;
                setSwitchButton(isAutoPlay);
                MySPUtilsName.saveSP(MySPUtilsName.getCoursePlayTime(), isChecked);
                stopLineChoseCountTime();
                startLineChoseCountTime(true);
            }
        });
    }

    //设置开关
    private void setSwitchButton(boolean isChecked) {
        switchButton.setCheckedNoEvent(isChecked);
        // A checked switch uses a colour state list for the background, an unchecked one uses a
        // drawable; the thumb colour is the same in both states.
        if (isChecked) {
            switchButton.setBackColor(ContextCompat.getColorStateList(mActivity, R.color.colorbg1));
            switchButton.setThumbColor(ContextCompat.getColorStateList(mActivity, R.color.colorWhiteText));
        } else {
            switchButton.setBackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.shape_switch_course));
            switchButton.setThumbColor(ContextCompat.getColorStateList(mActivity, R.color.colorWhiteText));
        }
    }

    /***
     * 开启计时器
     * */
    private void startLineChoseCountTime(boolean show) {
        linePlayChose.setVisibility(View.VISIBLE);
        // Only a reset call restarts the countdown from the beginning; the limit is applied again
        // on every start.
        if (show) {
            lineChoseCountTime.resetTime();
        }
        lineChoseCountTime.setmMax(3);
        lineChoseCountTime.startTime(new BackInterface.BackStrAndBoolean() {
            @Override
            public void back(String result, boolean isFinish) {
                if (isFinish) {
                    linePlayChose.setVisibility(View.GONE);
                }
            }
        });
    }

    /***
     * 停止计时器
     * */
    private void stopLineChoseCountTime() {
        lineChoseCountTime.stopTime();
    }

    /**********************************************************/
    // 重置播放时间
    private void reSetCoursePlayTime(int time, boolean isFinish) {
        // The old task is destroyed before counters are reset, so no stale tick lands on the new
        // lesson. The new task starts paused, and the player's play callback unpauses it.
        coursePlayTimer.destroyTimerTask();
        coursePlayTimer.reSetTime();
        coursePlayTimer.reFinishTime(time);
        coursePlayTimer.setPause(true);
        coursePlayTimer.setFinish(isFinish);
        coursePlayTimer.initTimerTask(1, 1);
        if (isFinish) {
            tvPlayTime.setText("0s");
        }
    }

    /**
     * Runs on the main thread because the timer's callbacks post through EventBus and this
     * subscriber asks for ThreadMode.MAIN, so views and dataList are changed safely here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CoursePlayTimeSEvent(CoursePlayTimeSEvent coursePlayTimeSEvent) {
         //当前学习时间结束
        if (coursePlayTimeSEvent.isFinish()) {
            tvPlayTime.setText("0s");
            // Reaching the required time marks the lesson finished in memory and adds the final
            // second to finishLen.
            dataList.get(chapterTitle).getChapterList().get(chapter).setIsFinish(true);
            dataList.get(chapterTitle).getChapterList().get(chapter).setFinishLen(dataList.get(chapterTitle).getChapterList().get(chapter).getFinishLen() + 1);
            adapter.notifyDataSetChanged();
            // With no stored preference, the prompt is shown unless "stopAutoPlay" is stored as
            // false. With a stored preference, playback moves on only when auto-play is on.
            if (!MySPUtilsName.isContain(MySPUtilsName.getCoursePlayTime())) {
                //没有设置开关并且有弹出遮罩禁止设置，暂停视频，等用户设置
                if (MySPUtilsName.isContain("stopAutoPlay") && !(Boolean) MySPUtilsName.getSP("stopAutoPlay", false)) {
                    LogUtil.LOGE("开关禁止弹出遮罩,继续播放");
                } else {
                    LogUtil.LOGE("开关未禁止弹出遮罩,弹出遮罩,暂停播放");
                    showPopPlaySet();
                }
            } else {
                LogUtil.LOGE("用户已有设置，不管开关是否禁止弹出遮罩,按照用户设置继续进行");
                if (isAutoPlay) {
                    playerView.pause();
                    playNextNoFinish();
                }
            }
        } else {
            // Remaining time is finishTime minus the elapsed seconds, so 180 and 30 show 150.
            // finishLen grows by one on every tick.
            int s = coursePlayTimeSEvent.getSeconds();
            if (!coursePlayTimer.isFinish()) {
                tvPlayTime.setText(TimeUtil.secToTimeCNForPlay(coursePlayTimer.getFinishTime() - s));
            }
            dataList.get(chapterTitle).getChapterList().get(chapter).setFinishLen(dataList.get(chapterTitle).getChapterList().get(chapter).getFinishLen() + 1);
            adapter.notifyDataSetChanged();
            LogUtil.LOGE("当前完成进度:" + dataList.get(chapterTitle).getChapterList().get(chapter).getFinishLen());
        }
    }

    //初始化课程播放时间
    private void iniCoursePlayTime() {
        // The timer's finish and per-second callbacks are turned into CoursePlayTimeSEvent posts,
        // with 0 and true for finish.
        coursePlayTimer = new CoursePlayTimer();
        coursePlayTimer.setBackFnish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                LogUtil.LOGE("新计时器:完成学习进度");
                EventBus.getDefault().post(new CoursePlayTimeSEvent(0, true));
            }
        });
        coursePlayTimer.setBackGoTime(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int i) {
                LogUtil.LOGE("新计时器:已学习" + i + "s");
                EventBus.getDefault().post(new CoursePlayTimeSEvent(i, false));
            }
        });
    }

    /**
     * 点击播放
     * 展示遮罩层
     */
    private void showPopPlaySet() {
        // The left button keeps watching: it resumes when the same lesson is still loaded,
        // otherwise it starts the selection fresh. It also turns auto-play off. The right button
        // skips ahead and turns auto-play on. Both store the choice.
        playerView.pause();
        viewPlaySet.setLeftClick(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if(isPlay){
                    if(isChangePlay){
                        playStart();
                    }else {
                        playerView.start();
                    }
                }else {
                    playStart();
                }
                viewPlaySet.setVisibility(View.GONE);
                isAutoPlay = false;
                setSwitchButton(isAutoPlay);
                MySPUtilsName.saveSP(MySPUtilsName.getCoursePlayTime(), isAutoPlay);
            }
        });

        viewPlaySet.setRightClick(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                playNextNoFinish();
                viewPlaySet.setVisibility(View.GONE);
                isAutoPlay = true;
                setSwitchButton(isAutoPlay);
                MySPUtilsName.saveSP(MySPUtilsName.getCoursePlayTime(), isAutoPlay);
            }
        });
        viewPlaySet.reset(getString(R.string.str_learnHint4), getString(R.string.str_learnHint5));
        viewPlaySet.setVisibility(View.VISIBLE);
    }

    /**
     * 全部完成
     * 展示遮罩层
     */
    private void showPopPlayFinish(int groupItem, int childItem) {

        playerView.pause();
        viewPlayFinish.setLeftClick(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if (groupItem == -1) {
                    beginTime = System.currentTimeMillis();
                    playStart();
                } else {
                    isPlayClick = false;
                    playVideo(groupItem, childItem);
                }
                viewPlayFinish.setVisibility(View.GONE);
            }
        });

        viewPlayFinish.setRightClick(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                viewPlayFinish.setVisibility(View.GONE);
                callFinish();
            }
        });
        viewPlayFinish.setRightBtnText(getString(R.string.str_learnHint6));
        viewPlayFinish.reset(getString(R.string.str_learnHint7), "");
        viewPlayFinish.setVisibility(View.VISIBLE);
    }

    //播放下一个未完成的视频
    private void playNextNoFinish() {
        LogUtil.LOGE("播放下一个视频");
        for (int i = chapterTitle; i < dataList.size(); i++) {
            if (i == chapterTitle) {
                for (int j = chapter; j < dataList.get(i).getChapterList().size(); j++) {
                    if (!dataList.get(i).getChapterList().get(j).isFinish()) {
                        LogUtil.LOGE("播放实例1:" + mGson.toJson(dataList.get(i).getChapterList().get(j)));
                        isPlayClick = false;
                        playVideo(i, j);
                        return;
                    }
                }
            } else {
                for (int k = 0; k < dataList.get(i).getChapterList().size(); k++) {
                    if (!dataList.get(i).getChapterList().get(k).isFinish()) {
                        LogUtil.LOGE("播放实例2:" + mGson.toJson(dataList.get(i).getChapterList().get(k)));
                        isPlayClick = false;
                        playVideo(i, k);
                        return;
                    }
                }
            }
        }
    }

    private void playVideo(int groupPosition, int childPosition) {
        // Ignored without network, for the already committed item, or for a chapter row.
        if(!SystemUtil.hasNetConnect()){
            return;
        }
        if (groupPosition == putChapterTitle && childPosition == putChapter) {
            return;
        }
        if (dataList.get(groupPosition).getChapterList().get(childPosition)
                .isChapter()) {
            return;
        }
        playerView.pause();
        // The previous selection is saved before switching, so dialogs and failed requests can
        // restore it through restoreSelection.
        chapterOld = chapter;
        chapterTitleOld = chapterTitle;
        chapter = childPosition;
        chapterTitle = groupPosition;
        // Scrolls the list so the row above the new selection is at the top.
        expandableListview.setSelectedChild(chapterTitle, chapter - 1, true);
        //根据网络设置，提示弹窗或直接执行
        if (SystemUtil.isNetSetWifi()) {
            dialogNew.setTitle(getString(R.string.str_playHint1)).setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    restoreSelection();
                }
            }).setBtnOK(getString(R.string.str_goto), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    MySPUtilsName.saveSP("netPlayOnlyWift", false);
                    if(isPlay&&beginTime!=0) {
                        httpPutPlayTime();
                    }else {
                        if(beginTime==0){
                            beginTime = System.currentTimeMillis();
                        }
                        verificPowerAndPlay();
                    }
                }
            });
            dialogNew.show();
        } else {
            LogUtil.LOGE("beginTime:" + beginTime);
            // A lesson already in progress has its progress submitted first; that request's
            // success then plays the new selection. Otherwise beginTime is stamped and play starts
            // at once.
            if (isPlay&&beginTime!=0) {
                httpPutPlayTime();
            } else {
                if(beginTime==0){
                    beginTime = System.currentTimeMillis();
                }
                verificPowerAndPlay();
            }
        }
    }

    /**
     * 提交播放进度
     */
    private void httpPutPlayTime() {
        // The timer is stopped first, so the submitted time does not keep growing while the
        // request runs.
        coursePlayTimer.destroyTimerTask();
        if(beginTime==0){
            return;
        }
        // With nothing committed yet, or a video whose duration rounds to 0 seconds, nothing is
        // sent. Play continues directly unless the screen is closing or the call came from
        // completion.
        if(putChapterTitle==-1||putChapter==-1){
            LogUtil.LOGE("未选择播放项  不需要提交");
            if (!isDestroy && !isPlayFinishPut) {
                verificPowerAndPlay();
            }
            return;
        }
        try {
            if (playerView.getDuration() / 1000 == 0) {
                LogUtil.LOGE("视频未播放");
                if (!isDestroy && !isPlayFinishPut) {
                    verificPowerAndPlay();
                }
                return;
            } else {
                LogUtil.LOGE("视频总时长", String.valueOf((playerView.getDuration() / 1000)));
            }
            // time is the timer's counted seconds, and view_time and last_view_time are the
            // player's duration and position in whole seconds. For example 125400 ms gives 125.
            // video_length is timeLen divided by 1000.
            long nowTime = coursePlayTimer.getNowTime();
            LogUtil.LOGE("视频最小需完成时长:" + dataList.get(putChapterTitle).getChapterList().get(putChapter).getMinTime());
            LogUtil.LOGE("视频已完成时长:" + dataList.get(putChapterTitle).getChapterList().get(putChapter).getFinishLen());
            LogUtil.LOGE("完成时间:" + nowTime);
            HashMap<String, String> hashMap = new HashMap<>();
            String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_learning.action?req=submitScormAndHistorySave";
            mOkHttpBase.setParam(hashMap, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
            mOkHttpBase.setParam(hashMap, "course_id", String.valueOf(coursesModel.getCourseId()));
            mOkHttpBase.setParam(hashMap, "course_code", coursesModel.getCourseCode());
            mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
            mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));


            //增加学习时长
            mOkHttpBase.setParam(hashMap, "time", String.valueOf(nowTime));
            //添加此次观看课程的视频id活文档id
            mOkHttpBase.setParam(hashMap, "lesson_id", String.valueOf(dataList.get(putChapterTitle).getChapterList().get(putChapter).getLessonId()));
            mOkHttpBase.setParam(hashMap, "view_time", String.valueOf((playerView.getDuration() / 1000)));//时长
            mOkHttpBase.setParam(hashMap, "last_view_time", String.valueOf((playerView.getCurPosition() / 1000)));//播放结束时间
            mOkHttpBase.setParam(hashMap, "video_length", String.valueOf((dataList.get(putChapterTitle).getChapterList().get(putChapter).getTimeLen() / 1000)));//视频总时长
            mOkHttpBase.setParam(hashMap, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
            if(!isDestroy) {
                showLoading("");
            }
            mOkHttpBase.doPost(hashMap, url, mActivity, new OkHttpBase.HttpInterface() {
                @Override
                public void callBack(String result, String msg, OkBaseMode data) {
                    dismissLoading();
                    // The points request is sent even when the screen is closing; only the later
                    // list updates are skipped.
                    IntegralUtils.httpIntegral(mOkHttpBase, mActivity, popIntegral, lineAll, "progress", getString(R.string.str_learn48), coursesModel.getCourseCode(), String.valueOf(dataList.get(putChapterTitle).getChapterList().get(putChapter).getLessonId()));
                    if (isDestroy) {
                        return;
                    }
                    try {
                        CourseChapterModel model = mGson.fromJson(result, CourseChapterModel.class);
                        if (CommonUtil.objIsEmpty(model)) {
                            return;
                        }
                        // The server's values overwrite the committed lesson. Clearing beginTime
                        // marks its progress as submitted.
                        dataList.get(putChapterTitle).getChapterList().get(putChapter).setTimeLen(model.getTimeLen());
                        dataList.get(putChapterTitle).getChapterList().get(putChapter).setVideoPosition(model.getVideoPosition());
                        dataList.get(putChapterTitle).getChapterList().get(putChapter).setFinishLen(model.getFinishLen());
                        dataList.get(putChapterTitle).getChapterList().get(putChapter).setMinTime(model.getMinTime());
                        dataList.get(putChapterTitle).getChapterList().get(putChapter).setFinish(model.isFinish());
                        adapter.notifyDataSetChanged();
                        beginTime = 0;
                        isCourseFinish = model.isAllFinish();
                        // A switch continues with the new selection. A completion submission
                        // instead moves to the next unfinished lesson when the lesson is finished
                        // and auto-play is on; otherwise it re-arms the timer with the remaining
                        // time.
                        if(!isPlayFinishPut) {
                            verificPowerAndPlay();
                        }else{
                            isPlayFinishPut=false;
                            if (dataList.get(putChapterTitle).getChapterList().get(putChapter).isFinish()) {
                                if (isAutoPlay) {
                                    playNextNoFinish();
                                } else {
                                    //开启倒计时
                                    reSetCoursePlayTime(dataList.get(chapterTitle).getChapterList().get(chapter).getMinTime()
                                            - dataList.get(chapterTitle).getChapterList().get(chapter).getFinishLen()
                                            , dataList.get(chapterTitle).getChapterList().get(chapter).isFinish());
                                }
                            }else{
                                reSetCoursePlayTime(dataList.get(chapterTitle).getChapterList().get(chapter).getMinTime()
                                        -dataList.get(chapterTitle).getChapterList().get(chapter).getFinishLen()
                                        ,dataList.get(chapterTitle).getChapterList().get(chapter).isFinish());
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);

                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }

                @Override
                public void callBackNone(String result, OkBaseMode data) {

                    if (!CommonUtil.objIsEmpty(data)) {
                        ToastUtils.toastMsg(data.getMsg());
                    }
                    // On failure a switch is undone by restoring the selection; a completion
                    // submission leaves it. Either way the completion flag is cleared.
                    if (!isPlayFinishPut) {
                        restoreSelection();
                    }
                    isPlayFinishPut=false;
                    dismissLoading();
                }

                @Override
                public void callEmpty() {
                    if (!isPlayFinishPut) {
                        restoreSelection();
                    }
                    isPlayFinishPut=false;
                    dismissLoading();
                }

                @Override
                public void callError() {
                    if (!isPlayFinishPut) {
                        restoreSelection();
                    }
                    isPlayFinishPut=false;
                    dismissLoading();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
    /**********************************************************/

}
