/*
 * Shows a course's pre-study test overview: a header row with totals, followed by one row per
 * entry returned by the server. getBundleArgs loads the course and the per-province verification
 * record, and initView links an empty list to the adapter. initList posts the request. On success,
 * the body is parsed into resultBean, and refreshView rebuilds the rows, sets up the subtitle
 * action and labels the button from the first numList entry's item status. A TestExitRefreEvent
 * fetches again. Both the subtitle and the button open HelpDoMainActivity with the course.
 */
package com.lemon.sxkt.activity.help;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.help.HelpTypeReadAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.help.HelpCourseListModel;
import com.lemon.sxkt.bean.help.HelpTypeReadBean;
import com.lemon.sxkt.bean.help.HelpVerifySaveModel;
import com.lemon.sxkt.event.test.TestExitRefreEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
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

import org.greenrobot.eventbus.Subscribe;

public class HelpTypeReadActivity extends BaseRecyclerActivity {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;

    private HelpTypeReadAdapter adapter;
    /**
     * The adapter holds this same list. refreshView changes it in place and then notifies the
     * adapter, so the field must not be replaced with a new list.
     */
    private List<HelpTypeReadBean> dataList;
    private HelpTypeReadBean resultBean;

    private HelpCourseListModel model;
    private HelpVerifySaveModel helpVerifySaveModel = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_type_read;
    }

    @Override
    protected void getBundleArgs() {
        try {
            if (getIntent().getExtras().containsKey("Course")) {
                model = (HelpCourseListModel) getIntent().getSerializableExtra("Course");
            }

            helpVerifySaveModel = (HelpVerifySaveModel) MySPUtilsName.getObj("Help_Verify" + MySPUtilsName.getSP("province_name", ""), HelpVerifySaveModel.class);
            LogUtil.LOGE("Help_Verify " + mGson.toJson(helpVerifySaveModel));
            // Both the course and the verification record feed every request, so missing either
            // one shows a toast and closes the screen.
            if (CommonUtil.objIsEmpty(model) || CommonUtil.objIsEmpty(helpVerifySaveModel)) {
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
        // The status bar is made translucent with dark icons, and the title and subtitle are drawn
        // in black to match.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getResources().getString(R.string.str_test1));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        viewTop.setSubTitleColor(ContextCompat.getColor(mActivity, R.color.black));
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initView() {
        dataList = new ArrayList<>();

        initRecycler(swipeRecyclerView);
        adapter = new HelpTypeReadAdapter(mActivity, dataList);
        swipeRecyclerView.setAdapter(adapter);

        initRefresh(swipeRecyclerView);
        // The overview comes in a single response, so load-more is turned off and only
        // pull-to-refresh stays active.
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void initList() {
        LogUtil.LOGE("数据初始化");
        httpGetData();
    }

    @Override
    protected void refreshView() {
        try {
            // Clearing before adding means that a refresh or a reload after an event replaces the
            // rows instead of adding duplicates.
            if (!CommonUtil.listIsEmpty(dataList)) {
                dataList.clear();
            }

            // The header row carries the totals and numList as TYPE_TOP, and each voList entry
            // becomes a TYPE_CONTENT row. For example, three entries give four rows.
            dataList.add(new HelpTypeReadBean(resultBean.getTotalTypeCount(), resultBean.getTotalCourseCount(), resultBean.getNumList(), HelpTypeReadBean.RcvViewType.TYPE_TOP));
            for (HelpTypeReadBean.DataListBean b : resultBean.getVoList()) {
                dataList.add(new HelpTypeReadBean(b, HelpTypeReadBean.RcvViewType.TYPE_CONTENT));
            }
            adapter.notifyDataSetChanged();
            // 错题本: the wrong-question mode of the same test, tappable once the overview has loaded.
            viewTop.setSubTitle(getString(R.string.str_fragment26));
            // The listener is set again on each refresh, so it reads the latest resultBean. Unlike
            // the bottom button, it also passes TestType true.
            viewTop.setCallSub(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    bundle = new Bundle();
                    bundle.putSerializable("Course", model);
                    bundle.putSerializable("item_static", resultBean.getNumList().get(0).getItemStatic());
                    bundle.putBoolean("TestType", true);
                    ActivityUtils.startActivity(bundle, mActivity, HelpDoMainActivity.class);
                }
            });

            // Item statuses 0, 1 and 2 each select a label. Any other value leaves the button's
            // label as it was.
            if (resultBean.getNumList().get(0).getItemStatic() == 0) {
                btnGo.setText(getString(R.string.str_exam38));
            } else if (resultBean.getNumList().get(0).getItemStatic() == 1) {
                btnGo.setText(getString(R.string.str_exam39));
            } else if (resultBean.getNumList().get(0).getItemStatic() == 2) {
                btnGo.setText(getString(R.string.str_test5));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void loadList() {

    }

    /**
     * Runs initList again when a TestExitRefreEvent is posted, so the overview shows results from
     * the test that was just left.
     */
    @Subscribe
    public void TestExitRefreEvent(TestExitRefreEvent event) {
        initList();
    }

    private void httpGetData() {
        swipeRecyclerView.complete();
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_before_learn_test.action";
        mOkHttpBase.setParam(map, "course_id", model.getCourse_id());
        mOkHttpBase.setParam(map, "user_id", helpVerifySaveModel.getUserId());
        mOkHttpBase.setParam(map, "school_code", helpVerifySaveModel.getSchool_code());
        mOkHttpBase.setParam(map, "grade_code", helpVerifySaveModel.getBatchCode());

        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String body, String result, OkBaseMode entity) {
                dismissLoading();
                resultBean = new HelpTypeReadBean();
                resultBean = mGson.fromJson(body, HelpTypeReadBean.class);
                // If the body gives no object, the rows are left untouched and the server message
                // is shown instead.
                if (!CommonUtil.objIsEmpty(resultBean)) {
                    refreshView();
                } else {
                    Utils.showToast(entity.getMsg());
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode entity) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(entity)) {
                    // Without an entity, callBackNone only hides the loading indicator. With one,
                    // the screen closes and shows the message. An empty result also closes the
                    // screen, using the empty-list message.
                    callFinish();
                    Utils.showToast(entity.getMsg());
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

    @OnClick(R.id.btn_go)
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) { //判断是否多次点击
            return;
        }
        // Stops taps before the overview has loaded, because the status is read from the first
        // numList entry.
        if (resultBean == null || resultBean.getNumList() == null || resultBean.getNumList().isEmpty()) {
            return;
        }

        // Either branch opens HelpDoMainActivity with the course and the first entry's item
        // status, without the TestType flag that the subtitle action sends.
        if (btnGo.getText().equals(R.string.str_test5)) {
            bundle = new Bundle();
            bundle.putSerializable("Course", model);
            bundle.putSerializable("item_static", resultBean.getNumList().get(0).getItemStatic());
            ActivityUtils.startActivity(bundle, mActivity, HelpDoMainActivity.class);
        } else {
            bundle = new Bundle();
            bundle.putSerializable("Course", model);
            bundle.putSerializable("item_static", resultBean.getNumList().get(0).getItemStatic());
            ActivityUtils.startActivity(bundle, mActivity, HelpDoMainActivity.class);
        }
    }
}
