/*
 * Shows the per-term details of one major at one school in an expandable list that can be
 * refreshed by pulling down. The intent supplies a SchoolBean, a MajorsBean and a title. The
 * base-class lifecycle then sets up the title bar, and initView builds the adapter over datalist
 * and calls initList. initList posts school_code, major_code and major_id to the getMajorDetail
 * action. The JSON reply is parsed into resultData, and refreshView copies it into datalist, the
 * list the adapter holds, so the adapter sees the new rows without being replaced; a pull-down
 * repeats the same request.
 */
package com.lemon.sxkt.activity.main.newmain;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.main.newmain.MajorAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.main.newmain.MajorsBean;
import com.lemon.sxkt.bean.main.newmain.MajorsTermBean;
import com.lemon.sxkt.bean.main.newmain.SchoolBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专业详情
 */
public class HomeMajorsActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;     //标题栏
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;     //刷新
    @BindView(R.id.expandableListview)
    ExpandableListView expandableListview;

    /**
     * Title text read from the intent and shown by initTitleView; it is only set when the school
     * extra is present.
     */
    private String majorTitle;

    /**
     * Backing list handed to the adapter in initView; refreshView clears and refills this same
     * instance instead of reassigning it, because the adapter keeps the reference it was given.
     */
    private List<MajorsTermBean> datalist;
    /**
     * Latest parsed server reply; it is replaced on each successful response and copied into
     * datalist only when it is non-empty.
     */
    private List<MajorsTermBean> resultData;
    private MajorAdapter adapter;
    /**
     * School passed in as extra schoolinfo; it supplies school_code for the request.
     */
    private SchoolBean schoolBeanTrans;
    /**
     * Major passed in as extra MajorsBean; it supplies major_code and major_id.
     */
    private MajorsBean majorsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_major;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void getBundleArgs() {
        try {
            // The title is read only together with the school extra, so without schoolinfo
            // majorTitle stays null.
            if (getIntent().hasExtra("schoolinfo")) {
                schoolBeanTrans = (SchoolBean) getIntent().getSerializableExtra("schoolinfo");
                majorTitle = getIntent().getStringExtra("majors_course_title");
            }
            if (getIntent().hasExtra("MajorsBean")) {
                majorsBean = (MajorsBean) getIntent().getSerializableExtra("MajorsBean");
            }
            // A missing school shows a message and closes the screen, since the request needs its
            // school code.
            if (CommonUtil.objIsEmpty(schoolBeanTrans)) {
                ToastUtils.toastMsg(getString(R.string.str_learn53));
                callFinish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initTitleView() {
        viewTop.setTitle(majorTitle);
        //状态栏颜色
        StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.colorViewTop), 0);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorViewTop));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initHttp() {
    }

    @Override
    protected void clearData() {
    }

    @Override
    protected void initView() {
        // Created before the adapter so that the adapter wraps this instance.
        datalist = new ArrayList<>();
        //下拉刷新UI设置（有默认样式）
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        //下拉刷新业务
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                initList();
            }
        });
        //解决groupIndictor位置
        expandableListview.setGroupIndicator(null);
        //适配器
        adapter = new MajorAdapter(datalist, mActivity);
        //设置Adapter
        expandableListview.setAdapter(adapter);

        initList();
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void initList() {
        LogUtil.LOGE("初始化");
        httpGetPlsna();
    }

    @Override
    protected void loadList() {
    }

    @Override
    protected void refreshView() {
        try {
            // A null or empty reply leaves the current rows unchanged, so a refresh that brings
            // nothing keeps showing the old data.
            if (!CommonUtil.listIsEmpty(resultData)) {
                LogUtil.LOGE(mGson.toJson(resultData));
                if (!CommonUtil.listIsEmpty(datalist)) {
                    datalist.clear();
                }
                // Example: if 2 rows are shown and the reply has 3 terms, datalist ends with
                // exactly those 3 rows because of the clear above.
                datalist.addAll(resultData);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void noMoreView() {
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
    protected void destroyData() {
    }

    @Override
    protected void callFinish() {
        finish();
    }

    /**
     * 获取专业详情-数据接口
     */
    private void httpGetPlsna() {
        showLoading(""); //设置弹窗样式
        // The base address comes from shared preferences under province_exam_URL; with nothing
        // stored, the URL is just the path.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_home_page.action?req=getMajorDetail";
        HashMap<String, String> map = new HashMap<String, String>();
        mOkHttpBase.setParam(map, "school_code", schoolBeanTrans.getSchoolCode());
        mOkHttpBase.setParam(map, "major_code", majorsBean.getMajorCode());
        // major_id is sent as its decimal text.
        mOkHttpBase.setParam(map, "major_id", String.valueOf(majorsBean.getMajorId()));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String code, OkBaseMode mode) {
                dismissLoading();
                // Only a non-empty code counts as a reply to parse; otherwise the callback ends
                // after hiding the loading dialog.
                if (!TextUtils.isEmpty(code)) {
                    try {
                        resultData = new ArrayList<>();
                        // The reply is parsed as a JSON array of MajorsTermBean; if parsing
                        // throws, resultData keeps the empty list set above, the error is recorded
                        // with CrashUtils, and the shown rows stay as they were.
                        resultData = mGson.fromJson(data, new TypeToken<List<MajorsTermBean>>() {
                        }.getType());

                        // An empty array shows the server message; refreshView still runs but
                        // changes nothing.
                        if (CommonUtil.listIsEmpty(resultData)) {
                            Utils.showToast(mode.getMsg());
                        }
                        refreshView();
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            // callBackNone shows the server message, while callEmpty and callError only close the
            // loading dialog.
            @Override
            public void callBackNone(String data, OkBaseMode mode) {
                dismissLoading();
                ToastUtils.toastMsg(mode.getMsg());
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

}
