package com.lemon.sxkt.activity.mine.notice;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.notice.NoticeTypeAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.mine.notice.HasNoReadBean;
import com.lemon.sxkt.bean.mine.notice.NoticeTypeBean;
import com.lemon.sxkt.event.mine.NoticeRefresh;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.view.ViewTop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 消息类型：系统通知、个人消息、公告，各自显示是否有未读，点击进入对应的消息列表
 */
public class NoticeTypeActivity extends BaseRecyclerActivity {

    /**
     * push_type of each row, in row order: "1" system notices, "2" personal messages, "3"
     * announcements (the codes NoticeListActivity takes as CommonType).
     */
    private static final String[] PUSH_TYPES = {"1", "2", "3"};

    private ViewTop viewTop;
    private RecyclerView recyclerView;

    private NoticeTypeAdapter adapter;
    private List<NoticeTypeBean> dataList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_type_model;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initTitleView() {
        viewTop = findViewById(R.id.viewTop);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setStatebarHegiht();
        viewTop.setTitle(getString(R.string.str_model_notice_type));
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
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Titles as NoticeListActivity shows them for push types "1", "2" and "3".
        dataList = new ArrayList<>();
        dataList.add(new NoticeTypeBean(getString(R.string.str_notice3), R.mipmap.ic_notice_xt, false, 0));
        dataList.add(new NoticeTypeBean(getString(R.string.str_notice4), R.mipmap.ic_notice_gr, false, 0));
        dataList.add(new NoticeTypeBean(getString(R.string.str_notice2), R.mipmap.ic_notice_gr, false, 0));
        adapter = new NoticeTypeAdapter(mActivity, dataList);
        adapter.setInterfaceStr(new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String str) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getTitle().equals(str)) {
                        bundle = new Bundle();
                        bundle.putSerializable("CommonType", PUSH_TYPES[i]);
                        ActivityUtils.startActivity(bundle, mActivity, NoticeListActivity.class);
                        return;
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initHttp() {
        initList();
    }

    @Override
    protected void initList() {
        for (int i = 0; i < PUSH_TYPES.length; i++) {
            httpHasNoRead(i);
        }
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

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

    }

    /**
     * 阅读消息后（NoticeListActivity 关闭时发出）重新获取未读状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeRefresh(NoticeRefresh event) {
        initList();
    }

    /**
     * 某一类消息是否有未读
     */
    private void httpHasNoRead(final int position) {
        HashMap<String, String> map = new HashMap<>();
        String url = String.valueOf(MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_push_record_list.action?req=showHasNoRead");
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "push_type", PUSH_TYPES[position]);
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                try {
                    HasNoReadBean bean = mGson.fromJson(result, HasNoReadBean.class);
                    if (!CommonUtil.objIsEmpty(bean)) {
                        dataList.get(position).setHasNoRead(bean.isHasNoRead());
                        dataList.get(position).setNoReadNum(bean.getNoReadPushInfo());
                        refreshView();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {

            }

            @Override
            public void callEmpty() {

            }

            @Override
            public void callError() {

            }
        });
    }
}
