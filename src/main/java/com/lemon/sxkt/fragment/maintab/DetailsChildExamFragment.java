/*
 * Shows the exam entries of one course in a list, fetched from the server the first time the
 * fragment becomes visible to the user. setUserVisibleHint calls initHttp, which starts
 * httpGetCourseDetails once. The POST response is parsed into resultList, refreshView turns it
 * into DetailsBean rows in dataList, and the adapter shows those rows. Three EventBus subscribers
 * re-run the request for this course when other screens post refresh events. Tapping a row opens
 * the online or the offline exam screen, chosen by the row's type code, and passes the same course
 * along.
 */
package com.lemon.sxkt.fragment.maintab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.learn.ExamModuleActivity;
import com.lemon.sxkt.activity.main.learn.OffLineExamModuleActivity;
import com.lemon.sxkt.adapter.main.newmain.DetailsAdapter;
import com.lemon.sxkt.app.LazyLearningFragment;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.learn.NewCourseDetailBean;
import com.lemon.sxkt.bean.main.DetailsBean;
import com.lemon.sxkt.event.learn.CourseDetailsHttpLazyRefreshEvent;
import com.lemon.sxkt.event.learn.CourseDetailsHttpRefreshEvent;
import com.lemon.sxkt.event.learn.DetailsExamRefreshEvent;
import com.lemon.sxkt.event.learn.LearnCourseEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情-考试模块
 */
public class DetailsChildExamFragment extends LazyLearningFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;

    /**
     * Course passed in under the "courses" argument; its id goes into the request, and its id,
     * name and code are matched against incoming refresh events.
     */
    private CoursesModel coursesModel;
    private DetailsAdapter adapter;
    /**
     * Rows shown by the adapter, which holds this same list instance, so refreshView clears and
     * refills it in place instead of replacing it.
     */
    private List<DetailsBean> dataList;
    /**
     * Parsed server response, replaced on each non-empty result and read by refreshView and by the
     * lazy refresh check.
     */
    private List<NewCourseDetailBean> resultList;
    /**
     * Set as soon as a request is attempted, so initHttp fetches at most once per fragment
     * instance; the event handlers call httpGetCourseDetails directly and are not held back by it.
     */
    private boolean initHttp = false;

    @Override
    protected void getBundleArgs() {
        // coursesModel is read by the request and by all three event handlers, so callers are
        // expected to supply this key.
        if (getArguments().containsKey("courses")) {
            coursesModel = (CoursesModel) getArguments().getSerializable("courses");
        }
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_details_child;
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initView() {
        //考试
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(mActivity, RecyclerView.VERTICAL, 1, ContextCompat.getColor(mActivity, R.color.colorDetailsLine));
        recyclerView.addItemDecoration(recyclerViewDivider);
        adapter = new DetailsAdapter(mActivity, dataList);
        // The callback gets the adapter position, which indexes dataList directly because the
        // adapter was built on that list.
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                LogUtil.LOGE(dataList.get(position).getTitle());
                bundle = new Bundle();
                bundle.putSerializable("courses", coursesModel);

                // The bundle's type code is the fixed string "exam" for every row, whatever the
                // tapped row's own type code is.
                bundle.putSerializable("type_code", "exam");

                // Only a type code of exactly "exam" opens ExamModuleActivity; "exam_Offline" and
                // any other code open OffLineExamModuleActivity.
                if (dataList.get(position).getTypeCode().equals("exam")) {
                    ActivityUtils.startActivity(bundle, mActivity, ExamModuleActivity.class);
                } else if (dataList.get(position).getTypeCode().equals("exam_Offline")) {
                    ActivityUtils.startActivity(bundle, mActivity, OffLineExamModuleActivity.class);
                } else {
                    ActivityUtils.startActivity(bundle, mActivity, OffLineExamModuleActivity.class);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on every visibility change; initHttp decides whether a request is actually needed.
        super.setUserVisibleHint(isVisibleToUser);
        initHttp();
    }

    @Override
    protected void initHttp() {
        // Example: first shown, the hint is true and the flag false, so a request starts; hidden
        // and shown again, the flag is true, so nothing happens.
        if (getUserVisibleHint() && !initHttp) {
            httpGetCourseDetails();
        }
    }

    @Override
    protected void refreshView() {
        // Clearing in place keeps the adapter's reference valid; each NewCourseDetailBean then
        // becomes one row with the exam icon, its remark, score, name and type code.
        if (!CommonUtil.listIsEmpty(dataList)) {
            dataList.clear();
        }
        for (NewCourseDetailBean newCourseDetailBean : resultList) {
            dataList.add(new DetailsBean(R.mipmap.icon_details_exam, newCourseDetailBean.getTypeRemark(), newCourseDetailBean.getTypeScore(),
                    newCourseDetailBean.getTypeName(), newCourseDetailBean.getTypeCode()));
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void DetailsExamRefreshEvent(DetailsExamRefreshEvent refreshEvent) {
        // Acts only when the event carries this fragment's course id and the fragment is visible;
        // after reloading it posts LearnCourseEvent for other subscribers. No thread mode is
        // given, so EventBus calls it on the posting thread.
        if (refreshEvent.getCourseId() == coursesModel.getCourseId() && getUserVisibleHint()) {
            httpGetCourseDetails();
            EventBus.getDefault().post(new LearnCourseEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CourseDetailsHttpRefreshEvent(CourseDetailsHttpRefreshEvent httpRefreshEvent) {
        // Only refresh type 1 applies to this fragment; any other type is ignored.
        if (httpRefreshEvent.getmRefreshType() != 1) {
            return;
        }
        // Here the course is matched by both name and code, not by id as in
        // DetailsExamRefreshEvent.
        if (httpRefreshEvent.getCoursesModel().getCourseName().equals(coursesModel.getCourseName()) &&
                httpRefreshEvent.getCoursesModel().getCourseCode().equals(coursesModel.getCourseCode())) {
            LogUtil.LOGE("强制刷新课程考试相关详情:" + coursesModel.getCourseName());
            httpGetCourseDetails();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CourseDetailsHttpLazyRefreshEvent(CourseDetailsHttpLazyRefreshEvent httpRefreshEvent) {
        if (httpRefreshEvent.getmRefreshType() != 1) {
            return;
        }
        // Unlike the forced refresh, this returns once resultList holds items, so it only retries
        // when an earlier load left nothing.
        if (!CommonUtil.listIsEmpty(resultList)) {
            return;
        }
        if (httpRefreshEvent.getCoursesModel().getCourseName().equals(coursesModel.getCourseName()) &&
                httpRefreshEvent.getCoursesModel().getCourseCode().equals(coursesModel.getCourseCode())) {
            LogUtil.LOGE("重新拉取课程考试相关详情:" + coursesModel.getCourseName());
            httpGetCourseDetails();
        }
    }

    private void httpGetCourseDetails() {
        // The flag is set before the login check, so a first showing while logged out still counts
        // as the one lazy load.
        initHttp = true;
        if (!(Boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        showLoading("");

        HashMap<String, String> hashMap = new HashMap<>();
        // The base address comes from preferences with the action path appended; every parameter
        // except course_id is read from preferences as well.
        String url = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_learning_course_info.action?req=getLearnCourseExamInfoNew";

        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(hashMap, "course_id", String.valueOf(coursesModel.getCourseId()));

        mOkHttpBase.doPost(hashMap, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode mode) {
                dismissLoading();
                // An empty result string leaves the list and the empty title as they were; only
                // the loading indicator is dismissed.
                if (!TextUtils.isEmpty(result)) {
                    resultList = new ArrayList<>();
                    // Gson builds the list from a JSON array through the TypeToken, so the
                    // ArrayList assigned on the line before is replaced by this result.
                    resultList = mGson.fromJson(result, new TypeToken<List<NewCourseDetailBean>>() {
                    }.getType());
                    if (!CommonUtil.listIsEmpty(resultList)) {
                        tvEmptyTitle.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        refreshView();
                    } else {
                        // Parsed but empty list: the message from mode is shown in place of the
                        // list.
                        tvEmptyTitle.setText(mode.getMsg());
                        tvEmptyTitle.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode mode) {
                dismissLoading();
                // Without data, the server message is shown when mode is present; otherwise the
                // views stay unchanged.
                if (!CommonUtil.objIsEmpty(mode)) {
                    tvEmptyTitle.setText(mode.getMsg());
                    tvEmptyTitle.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            // Empty and error callbacks only hide the loading indicator, so whatever was shown
            // before stays on screen.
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
}
