/*
 * Shows one school's levels and their majors in an expandable list, and opens the major detail
 * screen when a major is tapped. The school from the intent gives the first title and the
 * school_code for the getSchoolInfoDetail request. The parsed reply replaces schoolBean, and
 * refreshView hands its level list to the adapter. A title-bar link opens SchollInfosActivity with
 * the current schoolBean, and a child tap passes that schoolBean, the major and the major's name
 * on to HomeMajorsActivity. initTitleView and initView return early when no school was passed,
 * because getBundleArgs has already asked the screen to close.
 */
package com.lemon.sxkt.activity.main.newmain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.main.newmain.PlansAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.main.newmain.SchoolBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.modify.ViewHomeAll;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 学校信息
 */
public class HomeSchoolInfoActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;     //标题栏
    @BindView(R.id.viewHomeAll)
    ViewHomeAll viewHomeAll;
    @BindView(R.id.elvSchoolInfo)
    ExpandableListView elvSchoolInfo;

    /**
     * schoolBeanTrans is the intent's school and is used for the request. schoolBean is the loaded
     * detail, a fresh bean until the reply arrives, and the list, the title link and the child tap
     * all read it.
     */
    private SchoolBean schoolBeanTrans, schoolBean;
    private PlansAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_school_info;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void getBundleArgs() {
        try {
            schoolBeanTrans = (SchoolBean) getIntent().getSerializableExtra("schoolinfo");
            if (CommonUtil.objIsEmpty(schoolBeanTrans)) {
                ToastUtils.toastMsg(getString(R.string.str_learn53));
                callFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initTitleView() {
        if (CommonUtil.objIsEmpty(schoolBeanTrans)) {
            return;
        }
        viewTop.setTitle(schoolBeanTrans.getSchoolName());
        //状态栏颜色
        StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.colorViewTop), 0);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorViewTop));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        //--------------------------
        viewTop.showRight(true);
        // A tap on this link before the reply arrives passes the placeholder bean created in
        // initView.
        viewTop.setSubTitle(getString(R.string.str_learn55));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                bundle = new Bundle();
                bundle.putSerializable("schoolRemark", schoolBean);
                ActivityUtils.startActivity(bundle, mActivity, SchollInfosActivity.class);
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
        if (CommonUtil.objIsEmpty(schoolBeanTrans)) {
            callFinish();
            return;
        }
        schoolBean = new SchoolBean();
        // The adapter starts on the placeholder's level list; refreshView later swaps in the
        // loaded list through setDatalist.
        adapter = new PlansAdapter(schoolBean.getLevelInfoList(), mActivity);
        //解决groupIndictor位置
        elvSchoolInfo.setGroupIndicator(null);
        elvSchoolInfo.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // When AntiShake reports a repeated click, the method returns false and nothing is
                // opened.
                if (AntiShake.check(view.getId())) {   //判断是否多次点击
                    return false;
                }
                bundle = new Bundle();
                // Group and child positions index directly into schoolBean's level and major
                // lists, the same lists the adapter shows after refreshView.
                bundle.putString("majors_course_title",
                        schoolBean.getLevelInfoList().get(groupPosition).getMajorInfoList().get(childPosition).getMajorName());    //标题
                // The loaded schoolBean is forwarded, not schoolBeanTrans, so the detail screen
                // takes its school code from the reply.
                bundle.putSerializable("schoolinfo", schoolBean);   //学校实体
                bundle.putSerializable("MajorsBean", (Serializable) schoolBean.getLevelInfoList().get(groupPosition).getMajorInfoList().get(childPosition));    //专业详情实体
                ActivityUtils.startActivity(bundle, mActivity, HomeMajorsActivity.class);
                return true;
            }
        });
        //设置Adapter
        elvSchoolInfo.setAdapter(adapter);

        initList();
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void initList() {
        LogUtil.LOGE("初始化");
        httpGetSchoolInfo();
    }

    @Override
    protected void loadList() {
    }

    @Override
    protected void refreshView() {
        // A reply with no levels leaves both the list and the title as they were.
        if (!CommonUtil.listIsEmpty(schoolBean.getLevelInfoList())) {
            LogUtil.LOGE(mGson.toJson(schoolBean));
            // The intent's school name stays as the title when the reply has no school name.
            if (!TextUtils.isEmpty(schoolBean.getSchoolName())) {
                viewTop.setTitle(schoolBean.getSchoolName());
            }
            adapter.setDatalist(schoolBean.getLevelInfoList());
            adapter.notifyDataSetChanged();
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
     * 获取学校详情-数据接口
     */
    private void httpGetSchoolInfo() {
        showLoading(""); //设置弹窗样式
        // Uses the same preference-based base address as the major detail request.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_home_page.action?req=getSchoolInfoDetail";
        HashMap<String, String> map = new HashMap<String, String>();
        mOkHttpBase.setParam(map, "school_code", schoolBeanTrans.getSchoolCode());
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String code, OkBaseMode mode) {
                dismissLoading();
                if (!TextUtils.isEmpty(code)) {
                    try {
                        SchoolBean parsed = mGson.fromJson(data, SchoolBean.class);
                        // An empty parse shows the server message and returns, keeping the
                        // previous schoolBean.
                        if (CommonUtil.objIsEmpty(parsed)) {
                            Utils.showToast(mode.getMsg());
                            return;
                        }
                        if (schoolBean != null) {
                            schoolBean = new SchoolBean();
                        }
                        // Replacing this field also changes what the title link and child taps
                        // send.
                        schoolBean = parsed;
                        refreshView();
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            // callBackNone shows the server message; callEmpty and callError only close the
            // loading dialog.
            @Override
            public void callBackNone(String data, OkBaseMode mode) {
                dismissLoading();
                Utils.showToast(mode.getMsg());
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
