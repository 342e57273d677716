/*
 * Plays the lesson videos of one help course and reports how long each lesson was watched.
 * getBundleArgs reads the course id, and initView loads the saved verification model for the
 * current province. initHttp then calls httpData, and on success refreshView groups the lessons
 * under chapter headers in dataList. Tapping a lesson calls setPlay, which switches the video and,
 * when the lesson changes, posts a record for the previous lesson through httpPostRecord.
 * callFinish posts the last record and closes the screen; currentTime, coursePostBean and isChange
 * carry the state between these calls.
 */
package com.lemon.sxkt.activity.help;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.help.HelpCourseAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.help.HelpVerifySaveModel;
import com.lemon.sxkt.bean.learn.CourseChapterModel;
import com.lemon.sxkt.bean.learn.CourseChapterShowModel;
import com.lemon.sxkt.event.help.RefreshOldPlayEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.result.ResultHelpChapter;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.util.glid.GlideUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.expandableListView.CustomExpandListview;
import com.lemon.sxkt.view.video.media.IjkPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HelpCourseMainActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;

    @BindView(R.id.player_view)
    IjkPlayerView playerView;//视频播放控件

    @BindView(R.id.expandableListview)
    CustomExpandListview expandableListview;

    private ResultHelpChapter resultList;
    /**
     * Shared by reference with the adapter, so refreshView and the click handler change it in
     * place and then call notifyDataSetChanged.
     */
    private List<CourseChapterShowModel> dataList;
    private HelpCourseAdapter adapter;

    private String courseId = "";
    private String total_items_count = "";
    private String courseName = "";

    /**
     * Stored in seconds, not milliseconds. callFinish and setPlay set it, and httpPostRecord sends
     * it as "time".
     */
    private long currentTime = 0;//记录当前退出视频时的播放时长(秒)

    private CourseChapterShowModel courseChapterShowModel = null;
    /**
     * The lesson whose watch time the next httpPostRecord call reports; setPlay replaces it only
     * after posting for the old lesson.
     */
    private CourseChapterModel coursePostBean = null;
    private String strProvinceName;

    /**
     * Loaded in initView from the key "Help_Verify" plus the saved province name; httpData and
     * httpPostRecord take school, level, batch and user values from it.
     */
    private HelpVerifySaveModel helpVerifySaveModel=null;
    /**
     * Set by the first setPlay call; callFinish posts a record only when it is true and otherwise
     * just finishes.
     */
    private boolean isChange=false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_help_course_main;
    }

    @Override
    protected void getBundleArgs() {
        // If the intent has no extras, getExtras() returns null and the resulting exception is
        // caught and logged, leaving the fields at their empty defaults.
        try {
            if (getIntent().getExtras().containsKey("CourseID")) {
                courseId = getIntent().getStringExtra("CourseID");
            }
            if (getIntent().getExtras().containsKey("total_items_count")) {
                total_items_count = getIntent().getStringExtra("total_items_count");
            }
            if (getIntent().getExtras().containsKey("CourseName")) {
                courseName = getIntent().getStringExtra("CourseName");
            }
            // With no course id nothing can be loaded, so the screen closes; isChange is still
            // false here, so callFinish finishes right away without posting.
            if (CommonUtil.objIsEmpty(courseId)) {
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
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(courseName);
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity,R.color.black));
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        dataList = new ArrayList<>();

        strProvinceName= (String) MySPUtilsName.getSP("province_name","");
        helpVerifySaveModel= (HelpVerifySaveModel) MySPUtilsName.getObj("Help_Verify"+strProvinceName, HelpVerifySaveModel.class);

        playerView.init().setTitleView(viewTop);
        GlideUtils.setViewImage(mActivity, R.mipmap.ic_play_bg_new, playerView.mPlayerThumb);

        adapter = new HelpCourseAdapter(dataList, mActivity, expandableListview);
        expandableListview.setGroupIndicator(null);
        expandableListview.setAdapter(adapter);
        expandableListview.setHeaderView(mActivity.getLayoutInflater().inflate(R.layout.item_course_play_group, expandableListview, false));

        // Tapping a lesson selects it in the adapter, marks it finished, redraws the list and
        // starts it through setPlay; the handler always returns false.
        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
                // Repeated taps on the same view id are dropped, and so is a tap with no network.
                if (AntiShake.check(v.getId())) {    //判断是否多次点击
                    return false;
                }
                if (!SystemUtil.hasNetConnect()) {
                    return false;
                }

                // When SystemUtil.isNetSetWifi() is true, the same selection steps wait for a
                // confirmation dialog; OK also saves netPlayOnlyWift as false, and Cancel does
                // nothing.
                if (SystemUtil.isNetSetWifi()) {
                    dialogNew.setTitle(getString(R.string.str_playHint1))
                            .setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
                                @Override
                                public void callBackFunction() {
                                }
                            })
                            .setBtnOK(getString(R.string.str_goto), new BackInterface.CallBackInterface() {
                                @Override
                                public void callBackFunction() {
                                    MySPUtilsName.saveSP("netPlayOnlyWift", false);
                                    adapter.setSelectedItem(groupPosition, childPosition);
                                    dataList.get(groupPosition).getChapterList().get(childPosition).setFinish(true);
                                    adapter.notifyDataSetChanged();
                                    setPlay(dataList.get(groupPosition).getChapterList().get(childPosition));
                                }
                            }).show();

                    return false;
                }

                adapter.setSelectedItem(groupPosition, childPosition);
                dataList.get(groupPosition).getChapterList().get(childPosition).setFinish(true);
                adapter.notifyDataSetChanged();
                setPlay(dataList.get(groupPosition).getChapterList().get(childPosition));
                return false;
            }
        });
    }

    @Override
    protected void initHttp() {
        LogUtil.LOGE("初始化数据");
        httpData();
    }

    @Override
    protected void refreshView() {

        // Rebuilds the groups from the flat lesson list: a chapter entry starts a new group, and
        // each later lesson joins the most recent group. For example, [C1, L1, L2, C2, L3] gives
        // C1 {L1, L2} and C2 {L3}.
        dataList.clear();
        for (int i = 0; i < resultList.getCourseLessonList().size(); i++) {
            if (resultList.getCourseLessonList().get(i).isChapter()) {
                courseChapterShowModel = new CourseChapterShowModel();
                courseChapterShowModel.setCourseChapterModel(resultList.getCourseLessonList().get(i));
                List<CourseChapterModel> list = new ArrayList<>();
                courseChapterShowModel.setChapterList(list);
                dataList.add(courseChapterShowModel);
            } else {
                // A lesson that comes before any chapter has no group to join, so it is dropped.
                if (!CommonUtil.objIsEmpty(courseChapterShowModel)) {
                    courseChapterShowModel.getChapterList().add(resultList.getCourseLessonList().get(i));
                }
            }
        }

        adapter.notifyDataSetChanged();
        // A list with only one chapter that has lessons opens that chapter at once.
        if (!CommonUtil.listIsEmpty(dataList) && dataList.size() == 1 && !CommonUtil.listIsEmpty(dataList.get(0).getChapterList())) {//如果只有一个大标题，默认展开
            expandableListview.expandGroup(0);
        }
    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void callFinish() {
        // getCurPosition is in milliseconds, and integer division turns it into whole seconds, so
        // 125,400 ms becomes 125. If the player throws IllegalStateException, currentTime stays at
        // the 0 set just before.
        try {
            if (playerView != null) {
                currentTime=0;
                currentTime = playerView.getCurPosition() / 1000;
                LogUtil.LOGE("当前播放到的时间:" + currentTime + "S");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        // When a lesson has been played, the activity closes inside httpPostRecord: in its success
        // callback, or at once if there is no lesson or saved model.
        if (isChange) {
            httpPostRecord(true);
            //通知刷新播放记录
            EventBus.getDefault().post(new RefreshOldPlayEvent());
        } else {
            mActivity.finish();
        }
    }

    /**
     * Order matters here. The position is read before the video switches, so currentTime still
     * holds the old lesson's seconds. httpPostRecord reads this.coursePostBean and currentTime, so
     * it must run before the field is replaced. For example, if lesson A is at 95,000 ms and
     * lesson B is tapped, the record sends item_id A and time 95, and only then does the field
     * become B.
     */
    public void setPlay(CourseChapterModel coursePostBean) {

        try {
            currentTime=0;
            currentTime = playerView.getCurPosition() / 1000;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        isChange=true;//播放切换标志
        playerView.init().setTitleView(viewTop).setTitle(coursePostBean.getLessonName()).switchVideoPath(coursePostBean.getPlayUrl()).start();

        // On the first play there is no earlier lesson to report, so the field is only set.
        // Picking the same lesson again restarts the video but posts nothing.
        if (CommonUtil.objIsEmpty(this.coursePostBean)) {//当前对象为空，设置初始值
            this.coursePostBean = coursePostBean;
        } else {
            if (this.coursePostBean.getLessonId() != coursePostBean.getLessonId()) {//切换到其他课时，先提交上一课时的记录
                httpPostRecord(false);
                this.coursePostBean = coursePostBean;
            }
        }
    }

    /**
     * 获取课程章节列表
     */
    private void httpData(){

        HashMap<String, String> params = new HashMap<>();
        // The base address comes from the saved province_exam_URL value, followed by the
        // getContentList action.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_before_learn.action?req=getContentList";

        mOkHttpBase.setParam(params, "course_id", courseId);
        mOkHttpBase.setParam(params, "school_code", helpVerifySaveModel.getSchool_code());
        mOkHttpBase.setParam(params, "level_id", helpVerifySaveModel.getLevel_id());
        mOkHttpBase.setParam(params, "batch_code",helpVerifySaveModel.getBatchCode());
        mOkHttpBase.setParam(params, "user_id", helpVerifySaveModel.getUserId());


        showLoading("");
        LogUtil.LOGE("params:" + mGson.toJson(params));
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String noteMsg, OkBaseMode mOkBaseMode) {
                dismissLoading();
                // The body is parsed only when noteMsg is not empty. If the parsed result is
                // empty, a no-chapter toast is shown, and a parse failure is caught and logged.
                if (!TextUtils.isEmpty(noteMsg)) {
                    try {
                        resultList = mGson.fromJson(result, ResultHelpChapter.class);
                        if (!CommonUtil.objIsEmpty(resultList)) {
                            refreshView();
                        } else {
                            Utils.showToast(getResources().getString(R.string.app_no_chapter));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            @Override
            public void callBackNone(String noteMsg, OkBaseMode mOkBaseMode) {
                dismissLoading();
                // When the server returns no data, its message is shown as a toast; the other
                // failure callbacks only hide the loading view.
                ToastUtils.toastMsg(mOkBaseMode.getMsg());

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

    private void httpPostRecord(final boolean isFinish) {

        // Without a lesson or a saved model no record can be built, so the activity finishes
        // whatever isFinish is, even when called from setPlay.
        if(CommonUtil.objIsEmpty(coursePostBean)||CommonUtil.objIsEmpty(helpVerifySaveModel)){
            mActivity.finish();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_before_learn.action?req=submitBeforeScorm";
        LogUtil.LOGE("url:" + url);
        LogUtil.LOGE("course:" + mGson.toJson(coursePostBean));

        mOkHttpBase.setParam(params, "course_id", courseId);
        mOkHttpBase.setParam(params, "school_code", helpVerifySaveModel.getSchool_code());
        mOkHttpBase.setParam(params, "cid", helpVerifySaveModel.getId_card());
        mOkHttpBase.setParam(params, "level_id", helpVerifySaveModel.getLevel_id());
        mOkHttpBase.setParam(params, "batch_code",helpVerifySaveModel.getBatchCode());
        mOkHttpBase.setParam(params, "user_id", helpVerifySaveModel.getUserId());
        mOkHttpBase.setParam(params, "student_name", helpVerifySaveModel.getStudentName());
        mOkHttpBase.setParam(params, "total_items_count", total_items_count);
        mOkHttpBase.setParam(params, "item_id", String.valueOf(coursePostBean.getLessonId()));
        // Sent as whole seconds, taken from currentTime as set by callFinish or setPlay.
        mOkHttpBase.setParam(params, "time", String.valueOf(currentTime));

        showLoading("");

        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String noteMsg, OkBaseMode mOkBaseMode) {
                dismissLoading();
                // Only the success callback closes the screen, and only when the call came from
                // callFinish; the other callbacks just hide the loading view.
                if (isFinish)
                    mActivity.finish();
            }

            @Override
            public void callBackNone(String noteMsg, OkBaseMode mOkBaseMode) {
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes rotation and other configuration changes to the player, which otherwise would not
        // see them.
        playerView.configurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back event first, and then the default back handling always runs.
        if (playerView != null) {
            playerView.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the player consumes the back key, the screen stays. Otherwise callFinish runs and the
        // event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (playerView.onBackPressed()) {
                return true;
            } else {
                callFinish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
