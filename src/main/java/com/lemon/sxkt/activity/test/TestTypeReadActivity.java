/*
 * Shows the test-type summary for the course passed in the "courses" intent extra and lets the
 * user start the test. httpGetData posts the course and the stored school, grade and learner ids
 * to the server, parses the reply into resultBean, and refreshView rebuilds the list from it. The
 * go button opens TestDoMainActivity; when energy is switched on and the loaded result has a
 * nonzero energy cost, useEnergy first records the spend and then opens the same screen. A
 * TestExitRefreEvent reloads the data and requests integral points for this course.
 */
package com.lemon.sxkt.activity.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.test.TestTypeReadAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.test.TestTypeReadBean;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.test.TestExitRefreEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.util.IntegralUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 开始测试
 */
public class TestTypeReadActivity extends BaseRecyclerActivity {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;
    @BindView(R.id.btn_go)
    Button btnGo;
    /**
     * Rows shown by the adapter: index 0 is the TYPE_TOP header and every later row is
     * TYPE_CONTENT. The adapter holds this same instance, so it must be changed in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    private List<TestTypeReadBean> dataList;
    private TestTypeReadAdapter adapter;
    private CoursesModel coursesModel;
    /**
     * Last parsed server reply. It stays null until a request succeeds, and onViewClicked ignores
     * the button while it is null and energy is on.
     */
    private TestTypeReadBean resultBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_type_read;
    }

    @Override
    protected void getBundleArgs() {
        try {
            // httpGetData, useEnergy and the event handler all dereference coursesModel, so a
            // missing extra ends the screen with a toast here.
            coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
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
    protected void initParam() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initTitleView() {
        initParam();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getResources().getString(R.string.str_test1));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        // The back action only finishes this activity; the second action opens the energy screen
        // through EnergyUtils.
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });
    }

    @Override
    protected void initView() {
        // The list is created before the adapter so both share one instance.
        dataList = new ArrayList<>();
        initRecycler(swipeRecyclerView);
        adapter = new TestTypeReadAdapter(mActivity, dataList);
        swipeRecyclerView.setAdapter(adapter);
        initRefresh(swipeRecyclerView);
        // Load-more is off because the whole list arrives in one response.
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void transData() {

    }


    @Override
    protected void initList() {
        LogUtil.LOGE("数据初始化");
        httpGetData();
    }


    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
        try{
            // Clearing first makes a reload replace the rows instead of appending. A reply with 3
            // data entries always yields 4 rows: 1 header plus 3 content rows.
            if (!CommonUtil.listIsEmpty(dataList)) {
                dataList.clear();
            }

            // The header row carries the totals, numList and the energy cost that onViewClicked
            // later checks.
            dataList.add(new TestTypeReadBean(resultBean.getTotalTypeCount(), resultBean.getTotalCourseCount(), resultBean.getNumList(), resultBean.getUseEnergyNum(), TestTypeReadBean.RcvViewType.TYPE_TOP));
            for (TestTypeReadBean.DataListBean model : resultBean.getDataList()) {
                dataList.add(new TestTypeReadBean(model, TestTypeReadBean.RcvViewType.TYPE_CONTENT));
            }
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void destroyData() {
        // The integral popup may still be showing, so it is dismissed when the screen is
        // destroyed.
        if (popIntegral!=null){
            popIntegral.dismiss();
        }
    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    @Subscribe
    public void TestExitRefreEvent(TestExitRefreEvent event) {
        // Reloads the summary, then requests points of type "exercises", passing the course code
        // as both of the last two arguments.
        initList();
        IntegralUtils.httpIntegral(mOkHttpBase, mActivity, popIntegral, lineAll,
                "exercises", getString(R.string.str_testN5),
                coursesModel.getCourseCode(), coursesModel.getCourseCode());
    }

    private void httpGetData() {
        swipeRecyclerView.complete();
        HashMap<String, String> map = new HashMap<>();
        // The base URL comes from shared preferences, so the endpoint follows whatever exam server
        // was stored.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_learn_type.action?req=getCourseTypeCountList2";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                resultBean = new TestTypeReadBean();
                // Gson returns null for a null or empty body, which the objIsEmpty check below
                // sends to a toast instead of refreshView.
                resultBean = mGson.fromJson(result, TestTypeReadBean.class);
                if (!CommonUtil.objIsEmpty(resultBean)) {
                    refreshView();
                } else {
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                // A "none" reply finishes the screen and shows the server message; an empty reply
                // also finishes, while an error only hides the loading dialog and leaves the
                // screen open.
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    callFinish();
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                callFinish();
                Utils.showToast(getString(R.string.str_listNone));
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    /**
     * Records one energy spend for this course under type "exercises", with the course code as
     * item id. It relies on onViewClicked having already filled bundle, which it reuses to open
     * the test screen after success.
     */
    protected void useEnergy() {
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_use_energy.action?req=saveUseEnergyInfo";
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(params, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(params, "course_id", coursesModel.getCourseId() + "");
        mOkHttpBase.setParam(params, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(params, "type_code", "exercises");
        mOkHttpBase.setParam(params, "item_id", coursesModel.getCourseCode());
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                LogUtil.LOGE(result);
                try {
                    // The data field holds the new energy balance, which desEncrypt turns into
                    // text before it is parsed as an int and saved as "my_power". If decryption or
                    // parsing throws, the catch skips the event, the top-bar update and the test
                    // screen.
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(okBaseMode.getData())));
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                    // 更新能量数
                    viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));

                    ActivityUtils.startActivity(bundle, mActivity, TestDoMainActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                ToastUtils.toastMsg(okBaseMode.getMsg());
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


    @OnClick(R.id.btn_go)
    public void onViewClicked(View view) {
        // Returns early when AntiShake.check reports true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        bundle = new Bundle();
        // The test screen receives course type "1" and the course itself, whichever branch opens
        // it.
        bundle.putString("TestCourseType", "1");
        bundle.putSerializable("courses", coursesModel);
        // A stored VIP type of 1 opens the test screen without any energy check.
        if((int) MySPUtilsName.getSP("user_vip_type", 0) == 1) {
            ActivityUtils.startActivity(bundle, mActivity, TestDoMainActivity.class);
            return;
        }
        // 先看能量是否开启
        if ((boolean) MySPUtilsName.getSP("isShowEnergy",false)) {
            // With energy enabled, the cost is unknown until the summary loads, so the click is
            // ignored.
            if (resultBean == null) {
                return;
            }
            // A cost of 0 falls through to the direct start below; any other value goes through
            // useEnergy, which opens the screen only after the server call succeeds.
            if (resultBean.getUseEnergyNum() != 0) {
                useEnergy();
                return;
            }
        }
        ActivityUtils.startActivity(bundle, mActivity, TestDoMainActivity.class);
    }
}
