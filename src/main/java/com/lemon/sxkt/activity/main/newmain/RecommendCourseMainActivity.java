/*
 * Shows a recommended course as an expandable list of chapters and lessons under a video player,
 * and plays a lesson when it is tapped. The course comes from the "courses" intent extra;
 * initTitleView and initHttp stop early when it is missing. Otherwise httpData posts the course
 * id, parses the reply into the flat resultList and passes it to refreshView, which groups it into
 * dataList for the adapter. A tapped lesson passes several checks in the child click listener and
 * is then played through setPlayUrl. The player is forwarded the activity's resume, pause, back,
 * key, configuration and destroy events.
 */
package com.lemon.sxkt.activity.main.newmain;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.course.CourseRecommendChapterEAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.main.newmain.HomeChapterBean;
import com.lemon.sxkt.bean.main.newmain.HomeChapterListBean;
import com.lemon.sxkt.bean.main.newmain.HomeCourseBean;
import com.lemon.sxkt.event.main.HomeCourseRefreshEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EnergyUtils;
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

public class RecommendCourseMainActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.player_view)
    IjkPlayerView playerView;
    @BindView(R.id.expandableListview)
    CustomExpandListview expandableListview;


    private CourseRecommendChapterEAdapter adapter;
    private HomeCourseBean bean;

    /**
     * Flat server list in which chapter entries and lesson entries are mixed in display order;
     * filled by httpData and read by refreshView.
     */
    private List<HomeChapterBean> resultList;
    /**
     * Groups shown by the adapter: one entry per chapter, each holding its lessons. The click
     * listener indexes it by group and child position.
     */
    private List<HomeChapterListBean> dataList;
    /**
     * Chapter currently being filled while refreshView walks resultList; lessons are appended to
     * whichever chapter was seen last.
     */
    private HomeChapterListBean homeChapterListBean;     //章节对象
    private HomeChapterBean homeChapterBean;        //章节中 课程对象

    @Override
    protected void getBundleArgs() {
        // If the extra is absent, bean stays null and only a toast is shown, so later steps must
        // check for null themselves.
        if (getIntent().hasExtra("courses")) {
            bean = (HomeCourseBean) getIntent().getSerializableExtra("courses");
        } else {
            Utils.showToast(getResources().getString(R.string.app_no_data));
        }
    }

    @Override
    protected void initTitleView() {
        // Without a course there is nothing to title or load, so the screen closes before any view
        // setup.
        if (bean == null) {
            callFinish();
            return;
        }
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(bean.getCourseName());
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        // The secondary button on the top bar opens the screen started by
        // EnergyUtils.startEnergyMainActivity.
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
    protected void initView() {
        //设置封面图片
        GlideUtils.setViewImage(mActivity, R.mipmap.ic_play_bg_new, playerView.mPlayerThumb);
        //初始化
        playerView.init().setTitleView(viewTop);
        dataList = new ArrayList<>();
        // The adapter is given the same dataList instance, so refreshView can refill it in place
        // and only has to notify the adapter.
        adapter = new CourseRecommendChapterEAdapter(dataList, mActivity, expandableListview);
        adapter.setShowEnergy(false);
        expandableListview.setGroupIndicator(null);
        expandableListview.setAdapter(adapter);

        // The header is inflated against the list for its layout params but not attached, because
        // setHeaderView adds it.
        View headerView = mActivity.getLayoutInflater().inflate(R.layout.item_course_play_group, expandableListview, false);
        expandableListview.setHeaderView(headerView);

        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Each rejected tap returns false, as does each accepted one, so the listener
                // never reports the child click as consumed.
                if (AntiShake.check(v.getId())) {        //判断是否多次点击
                    return false;
                }
                if (!SystemUtil.hasNetConnect()) {
                    //无网络
                    return false;
                }
                // isLook is set in refreshView, so only the first three lessons pass this check.
                if (!dataList.get(groupPosition).getHomeChapterBeanList().get(childPosition).isLook()) {
                    //不允许点击
                    ToastUtils.toastMsg(getString(R.string.str_learnHint1));
                    return false;
                }
                // A lesson with an empty video address cannot be played, so the user gets a hint
                // instead.
                if (CommonUtil.strIsEmpty(dataList.get(groupPosition).getHomeChapterBeanList().get(childPosition).get_videoLauch())) {
                    ToastUtils.toastMsg(getString(R.string.str_learnHint2));
                    return false;
                }
                // When isNetSetWifi is true, playback waits for confirmation in dialogNew.
                // Confirming stores false under "netPlayOnlyWift", then selects and plays the
                // lesson exactly as the direct path below does. Cancelling does nothing.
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
                                    //点击事件，设置选中
                                    adapter.setSelectedItem(groupPosition, childPosition);
                                    //开始播放视频
                                    setPlayUrl(dataList.get(groupPosition).getHomeChapterBeanList().get(childPosition));
                                }
                            }).show();
                    return false;
                }

                //点击事件，设置选中
                adapter.setSelectedItem(groupPosition, childPosition);
                //开始播放视频
                setPlayUrl(dataList.get(groupPosition).getHomeChapterBeanList().get(childPosition));
                return false;
            }
        });
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void refreshView() {
        // dataList is cleared and rebuilt from resultList on every call, so repeated responses do
        // not duplicate groups.
        dataList.clear();
        // The counter runs across all chapters, not per chapter. For example, [chapter A, L1, L2,
        // chapter B, L3, L4] gives A:{L1,L2} and B:{L3,L4}, with L1–L3 playable and L4 locked.
        int courseCount = 0;
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).is_isChapter()) {
                //章节
                homeChapterListBean = new HomeChapterListBean();
                homeChapterListBean.setHomeChapterBean(resultList.get(i));
                List<HomeChapterBean> homeChapterBeans = new ArrayList<>();
                homeChapterListBean.setHomeChapterBeanList(homeChapterBeans);
                dataList.add(homeChapterListBean);
            } else {
                // A lesson that comes before any chapter has no group to join, so it is skipped
                // and does not count toward the three.
                if (!CommonUtil.objIsEmpty(homeChapterListBean)) {
                    //课程
                    //只有前三个课程可观看
                    if (courseCount < 3) {
                        resultList.get(i).setLook(true);
                        resultList.get(i).setShowLook(true);
                    } else {
                        resultList.get(i).setLook(false);
                        resultList.get(i).setShowLook(false);
                    }
                    homeChapterListBean.getHomeChapterBeanList().add(resultList.get(i));
                    courseCount++;
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Expands the groups after the data change so the lessons are visible without tapping each
        // chapter.
        for (int i = 0, count = expandableListview.getCount(); i < count; i++) {
            expandableListview.expandGroup(i);
        }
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
    protected void loadList() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initHttp() {
        if (bean == null) {
            return;
        }
        httpData();
    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    protected void destroyData() {
        if (playerView != null) {
            playerView.onDestroy();
        }
        // Posting HomeCourseRefreshEvent on teardown lets any subscribers reload their course data
        // after this screen closes.
        EventBus.getDefault().post(new HomeCourseRefreshEvent());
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
        if (playerView != null) {
            // The player gets the back press first, but the activity's own back handling still
            // runs whatever the player returns.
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the player consumes the back key, for example to leave its own mode, the activity
            // stays open. Otherwise the activity finishes and the key still reaches super.
            if (playerView.onBackPressed()) {
                return true;
            }
            callFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The player is told about orientation and size changes so it can adjust its layout.
        playerView.configurationChanged(newConfig);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_home;
    }

    private void setPlayUrl(HomeChapterBean bean) {
        // Reinitialises the player for the chosen lesson: title bar, lesson title and new video
        // path. The cover image is then reset before playback starts.
        playerView.init()
                .setTitleView(viewTop)
                .setTitle(bean.getTitle())
                .switchVideoPath(bean.get_videoLauch());
        playerView.mPlayerThumb.setImageDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.ic_play_bg_new));
        playerView.start();
        // Marks the lesson as played in shared preferences, keyed by course id followed by scorm
        // item id. For example, courseId 12 and scormItemId 7 give "home_course_play127". The
        // adapter is then notified so the list can redraw.
        Object isLook = MySPUtilsName.getSP("home_course_play" + bean.getCourseId() + bean.getScormItemId(), false);
        if (!(Boolean) isLook) {
            MySPUtilsName.saveSP("home_course_play" + bean.getCourseId() + bean.getScormItemId(), true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * section. 数据服务
     */
    private void httpData() {
        HashMap<String, String> map = new HashMap<>();
        String mMethod = "/newApp_home_page.action?req=getRecommendLearnCourse";
        // The host comes from the stored "province_exam_URL" value, with the fixed action path
        // appended.
        String operationUrl = MySPUtilsName.getSP("province_exam_URL", "") + mMethod;
        mOkHttpBase.setParam(map, "course_id", String.valueOf(bean.getCourseId()));
        showLoading("");
        mOkHttpBase.doPost(map, operationUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String msg, OkBaseMode bean1) {
                dismissLoading();
                try {
                    if (!CommonUtil.objIsEmpty(bean1)) {
                        resultList = new ArrayList<>();
                        // The reply is parsed as a JSON array of HomeChapterBean. An empty or
                        // missing list leaves the current dataList untouched, and parse errors are
                        // logged and reported through CrashUtils instead of crashing.
                        resultList = mGson.fromJson(data, new TypeToken<List<HomeChapterBean>>() {
                        }.getType());
                        if (!CommonUtil.listIsEmpty(resultList)) {
                            refreshView();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String data, OkBaseMode backData) {
                dismissLoading();
                // On this path the server's own message is shown to the user.
                ToastUtils.toastMsg(backData.getMsg());
            }

            @Override
            public void callError() {
                dismissLoading();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }
        });
    }
}
