/*
 * Shows a course's chapter exercise list and opens either the exercise or its last result when a
 * row is tapped. getBundleArgs stores the course, type code and remark, and onCreateView builds
 * the list and adapter. initList then posts the course and user values to the exercise-list
 * endpoint, and the reply fills mList through refreshView or emptyView. isDoExe records that an
 * exercise was opened, so destroyData can post refresh events for the course details and the
 * learning list, and an incoming ExerciseModuleEvent re-runs initList to reload scores and states.
 */
package com.lemon.sxkt.fragment.learn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.work.ExeDoMainActivity;
import com.lemon.sxkt.activity.work.ExeTypeReadActivity;
import com.lemon.sxkt.adapter.learn.ExerciseModuleMuxRAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.ExamModel;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.event.learn.DetailsRefreshEvent;
import com.lemon.sxkt.event.learn.ExerciseModuleEvent;
import com.lemon.sxkt.event.learn.LearnCourseEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 我的学习 - 学习详情 - 章节练习列表（ExerciseModuleActivity 的页面）
 */
public class ExeModuleFragment extends BaseRecyclerFragment {

    /**
     * Set in setUpList, so it stays null until onCreateView has built the list; errorNetWord
     * checks for that.
     */
    private SwipeRecyclerView swipeRecyclerView;

    private CoursesModel coursesModel;          // 课程实体类
    private String typeCode = "";               // 任务类型
    private String remark = "";                 // 任务说明
    private List<ExamModel> mList;              // 适配器使用的列表
    /**
     * Parsed from the latest reply; refreshView copies it into mList, so it must be set before
     * refreshView runs.
     */
    private List<ExamModel> resultList;         // 请求返回的列表
    private ExerciseModuleMuxRAdapter adapter;
    private boolean isDoExe = false;            // 是否进入过练习

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_module_model;
    }

    @Override
    protected void getBundleArgs() {
        // Without arguments every field keeps its default: coursesModel stays null, so initList
        // never requests data.
        if (getArguments() == null) {
            return;
        }
        coursesModel = (CoursesModel) getArguments().getSerializable("courses");
        // Each optional string is read only when present, so a missing key leaves typeCode or
        // remark as an empty string rather than null; typeCode is later sent as a request
        // parameter and remark is passed to the adapter.
        if (getArguments().getSerializable("type_code") != null) {
            typeCode = (String) getArguments().getSerializable("type_code");
        }
        if (getArguments().getSerializable("remark") != null) {
            remark = (String) getArguments().getSerializable("remark");
        }
    }

    /**
     * The list is set up on the inflated root here: the base class runs initView before its
     * onCreateView returns, when getView() is still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // If super returns null, no list is built and swipeRecyclerView stays null.
        if (view != null) {
            setUpList(view.findViewById(R.id.swipeRecyclerView));
        }
        return view;
    }

    @Override
    protected void initView() {
    }

    private void setUpList(SwipeRecyclerView recyclerView) {
        swipeRecyclerView = recyclerView;
        initRecycler(swipeRecyclerView);
        RecyclerViewDivider divider = new RecyclerViewDivider(mActivity, 1, 0,
                ContextCompat.getColor(mActivity, R.color.colorWideScreen));
        swipeRecyclerView.getRecyclerView().addItemDecoration(divider);
        mList = new ArrayList<>();
        adapter = new ExerciseModuleMuxRAdapter(mList, mActivity);
        // The adapter receives coursesModel and remark as they are at this point; reassigning
        // these fields later does not update it.
        adapter.setCoursesModel(coursesModel);
        adapter.setRemark(remark);
        // 开始练习
        adapter.setCallBackInterfaceInt(new BackInterface.CallBackIntBoolean() {
            @Override
            public void callBack(int position, boolean isClose) {
                // Set before launching so destroyData knows to post refresh events; the isClose
                // argument is not used here.
                isDoExe = true;
                bundle = new Bundle();
                bundle.putSerializable("courses", coursesModel);
                // position indexes mList, the list refreshView fills, so it must match the
                // adapter's rows.
                bundle.putSerializable("Exam", mList.get(position));
                bundle.putSerializable("type_code", typeCode);
                ActivityUtils.startActivity(bundle, mActivity, ExeTypeReadActivity.class);
            }
        });
        // 上次结果
        adapter.setCallBackInterfaceView(new BackInterface.CallBackInterfaceView() {
            @Override
            public void backView(int position) {
                bundle = new Bundle();
                bundle.putSerializable("courses", coursesModel);
                bundle.putSerializable("Exam", mList.get(position));
                // TestType true marks this launch as the last-result view; unlike the start path,
                // no type code is passed.
                bundle.putBoolean("TestType", true);
                ActivityUtils.startActivity(bundle, mActivity, ExeDoMainActivity.class);
            }
        });
        swipeRecyclerView.setAdapter(adapter);
        // isInitHttp is a base-class flag set before initRefresh; load-more is turned off because
        // httpData sends no page parameter, so there is nothing further to load.
        isInitHttp = true;
        initRefresh(swipeRecyclerView);
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initHttp() {
    }

    @Override
    protected void initList() {
        LogUtil.LOGE("初始化数据");
        // ExerciseModuleActivity closes without a course, but still builds this page.
        if (CommonUtil.objIsEmpty(coursesModel)) {
            return;
        }
        // Any exception thrown while building or sending the request is printed and reported to
        // CrashUtils, and the list stays as it was.
        try {
            httpData();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void refreshView() {
        // Cleared and refilled in place rather than replaced, keeping the list object the adapter
        // was built with; for example, a reply of 3 exams leaves mList holding exactly those 3.
        mList.clear();
        mList.addAll(resultList);
        adapter.notifyDataSetChanged();
        // The whole list arrives in one reply, so the footer shows the no-more text straight away.
        noMoreView();
    }

    @Override
    protected void emptyView() {
        mList.clear();
        adapter.notifyDataSetChanged();
        // textViewEmpty comes from the base class; callBackNone may overwrite this text right
        // after.
        textViewEmpty.setText(getString(R.string.str_listNone));
        swipeRecyclerView.setEmptyView(textViewEmpty);
    }

    @Override
    protected void noMoreView() {
        swipeRecyclerView.onNoMore(getString(R.string.list_no_more));
    }

    @Override
    protected void errorNetWord() {
        // Can be called before setUpList has run, when there is no list to show the error on.
        if (swipeRecyclerView != null) {
            showErrorNet(swipeRecyclerView);
        }
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void clearData() {
    }

    @Override
    protected void loadList() {
    }

    @Override
    protected void errorView() {
    }

    @Override
    protected void callFinish() {
        // Finishes the hosting activity rather than just this page.
        mActivity.finish();
    }

    @Override
    protected void destroyData() {
        // 做过练习后刷新课程详情与我的学习列表
        if (isDoExe) {
            // isDoExe only turns true from a row tap, and rows only exist after initList passed
            // the coursesModel check, so getCourseId is read on a loaded course.
            EventBus.getDefault().post(new DetailsRefreshEvent(coursesModel.getCourseId()));
            EventBus.getDefault().post(new LearnCourseEvent());
        }
    }

    /**
     * 练习答题界面关闭后刷新练习列表（得分与状态）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExerciseModuleEvent(ExerciseModuleEvent event) {
        // Reuses initList, so a page without a course ignores the event and a loaded page
        // refetches the whole list.
        initList();
    }

    /**
     * 章节练习列表
     */
    private void httpData() {
        swipeRecyclerView.complete();
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        // The host comes from the saved province_exam_URL preference; if that preference is unset,
        // only the path remains.
        String url = MySPUtilsName.getSP("province_exam_URL", "") +
                "/newApp_learning_course_info.action?req=getLearnCourseExerciseList";
        // User, school and grade come from saved preferences, course id and code from
        // coursesModel, and typeCode from the arguments.
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(params, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(params, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(params, "type_code", typeCode);
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String body, OkBaseMode baseMode) {
                dismissLoading();
                // result is parsed as a JSON array of ExamModel; a list that
                // CommonUtil.listIsEmpty reports as empty goes to emptyView.
                resultList = mGson.fromJson(result, new TypeToken<List<ExamModel>>() {
                }.getType());
                if (!CommonUtil.listIsEmpty(resultList)) {
                    refreshView();
                } else {
                    emptyView();
                }
            }

            @Override
            public void callBackNone(String body, OkBaseMode baseMode) {
                dismissLoading();
                emptyView();
                // emptyView first sets the generic empty text; the server message, when present,
                // then replaces it.
                if (!CommonUtil.objIsEmpty(baseMode)) {
                    textViewEmpty.setText(baseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                emptyView();
            }

            @Override
            public void callError() {
                // On a network error the loading dialog closes and Utils.show_net_failed is
                // called; mList keeps its previous rows.
                dismissLoading();
                Utils.show_net_failed();
            }
        });
    }
}
