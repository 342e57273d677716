/*
 * Lists a student's attendance sign-in records for one offline course. getBundleArgs reads the
 * course from the "CommonData" extra. initView fills the header with the course picture and name
 * and wires pull-to-refresh and the empty-view retry; both of these end in httpSign. httpSign
 * posts the school, student, grade and course code only when the user is logged in. It parses the
 * reply into resultList, and refreshView mirrors that into dataList, which the adapter displays.
 */
package com.lemon.sxkt.activity.main.learn;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.learn.OffLineSignRAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.learn.OffLineCourseBean;
import com.lemon.sxkt.bean.learn.OffLineSignBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.Okutil;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class OffLineSignInActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.imvItemIcon)
    ImageView imvItemIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.swipeRefreshLayoutLearn)
    SwipeRefreshLayout swipeRefreshLayoutLearn;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;

    private OffLineCourseBean offLineCourseBean;
    private OffLineSignRAdapter offLineSignRAdapter;
    /**
     * Both lists stay null until initParam creates them; the adapter holds dataList itself.
     */
    private List<OffLineSignBean> dataList,resultList;
    /**
     * Holds five placeholder icon resource ids, one of which is picked at random for the header
     * image.
     */
    private List<Integer> drawableList=new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_off_line_sign_in;
    }

    @Override
    protected void getBundleArgs() {
        try{
            // The hasExtra check means a missing extra leaves offLineCourseBean null, which the
            // empty check below then handles with a toast and finish().
            if(getIntent().hasExtra("CommonData")){
                offLineCourseBean=(OffLineCourseBean)getIntent().getSerializableExtra("CommonData");
            }
            if(CommonUtil.objIsEmpty(offLineCourseBean)){
                ToastUtils.toastMsg(getString(R.string.str_AppHint1));
                callFinish();
            }

        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initTitleView() {
        viewTop.showLeft(true);
        // The title is the course name, so getBundleArgs must already have set offLineCourseBean.
        viewTop.setTitle(offLineCourseBean.getCourseName());
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorViewTop));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        // initParam must run before the adapter is created below so the adapter receives a
        // non-null dataList.
        initParam();
        drawableList.add(R.mipmap.icon_learn_course1);
        drawableList.add(R.mipmap.icon_learn_course2);
        drawableList.add(R.mipmap.icon_learn_course3);
        drawableList.add(R.mipmap.icon_learn_course4);
        drawableList.add(R.mipmap.icon_learn_course5);
        // nextInt(size) returns an index from 0 to 4; for example, 2 selects icon_learn_course3.
        // That id is passed to Okutil.set_image together with the course picture.
        Okutil.set_image(offLineCourseBean.getPicture(), mActivity, drawableList.get(new Random().nextInt(drawableList.size())), imvItemIcon);
        tvTitle.setText(offLineCourseBean.getCourseName());

        //初始化下拉刷新
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayoutLearn);
        //下拉刷新监听
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayoutLearn, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // A pull-down refresh reloads through initHttp, which calls httpSign.
                initHttp();
            }
        });
        //初始化列表
        initRecycler(swipeRecyclerView);
        setNoALLRefreshSwipeRecyclerView(swipeRecyclerView);
        // The divider height is the main_0_5h dimension cut down to whole pixels by the int cast.
        RecyclerViewDivider divider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, (int) (getResources().getDimension(R.dimen.main_0_5h)), ContextCompat.getColor(mActivity, R.color.colorLine));
        swipeRecyclerView.getRecyclerView().addItemDecoration(divider);
        offLineSignRAdapter = new OffLineSignRAdapter(mActivity, dataList);
        swipeRecyclerView.setAdapter(offLineSignRAdapter);
        textViewEmpty.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        // Tapping the empty view retries the sign-in request directly.
        textViewEmpty.setCallRefresh(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpSign();
            }
        });
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {
        httpSign();
    }

    @Override
    protected void initParam() {
        dataList = new ArrayList<>();
        resultList = new ArrayList<>();
    }

    @Override
    protected void refreshView() {
        // Unlike the exam screen, this copy is unconditional, so an empty resultList also empties
        // the displayed rows.
        dataList.clear();
        dataList.addAll(resultList);
        offLineSignRAdapter.notifyDataSetChanged();
    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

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
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    /**
     * 考勤签到
     */
    private void httpSign() {
        // The stored flag is cast to Boolean; when not logged in, the method returns before any
        // dialog or request, so nothing on screen changes.
        boolean islogin = (Boolean) MySPUtilsName.getSP("islogin", false);
        if (!islogin) {
            return;
        }
        showLoading("");
        //如果结果集不为空就清空
        if (!CommonUtil.listIsEmpty(resultList)) {
            resultList.clear();
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_curriculum_sign.action?req=studentAttendInfoList";
        mOkHttpBase.setParam(paramsMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(paramsMap, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(paramsMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(paramsMap, "course_code", offLineCourseBean.getCourseCode());
        mOkHttpBase.doPost(paramsMap, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String result, String status, OkBaseMode okBaseMode) {
                dismissLoading();
                // An empty body returns after closing the dialog and leaves the current rows in
                // place.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // resultList now points to the newly parsed list, not the one cleared above.
                resultList = mGson.fromJson(result, new TypeToken<List<OffLineSignBean>>() {
                }.getType());
                // An empty parse shows the server message, and the refreshView that follows still
                // runs and clears the displayed list.
                if (CommonUtil.listIsEmpty(resultList)) {
                    Utils.showToast(okBaseMode.getMsg());
                }
                refreshView();
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
                    // The NoData code clears both lists so old records disappear before the
                    // message is shown in the list area.
                    if (okBaseMode.getCode().equals(OkHttpBase.NoData)) {
                        resultList.clear();
                        refreshView();
                        showErrorInfo(swipeRecyclerView, okBaseMode.getMsg());
                    }
                    showErrorInfo(swipeRecyclerView, okBaseMode.getMsg());
                }
            }

            // Empty and error responses both show the same "list empty" toast and leave the rows
            // unchanged.
            @Override
            public void callEmpty() {
                dismissLoading();
                Utils.showToast(getString(R.string.str_listNone));
            }

            @Override
            public void callError() {
                dismissLoading();
                Utils.showToast(getString(R.string.str_listNone));
            }
        });
    }
}
