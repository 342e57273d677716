/*
 * Lists the applicant details saved for the current province and lets the user clear them.
 * refreshView reads the saved object from shared preferences and rebuilds dataList. The rows are a
 * hint row, then label/value rows, then a button row, and the adapter is then notified. It runs
 * from initView, initList, a swipe-to-refresh and a HelpVerifyEvent. The adapter's callback opens
 * a confirmation dialog; confirming deletes the saved object under the same key, posts two events
 * and closes the screen.
 */
package com.lemon.sxkt.activity.help;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.help.HelpUserInfoAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.help.HelpUserInfoBean;
import com.lemon.sxkt.bean.help.HelpVerifySaveModel;
import com.lemon.sxkt.event.help.HelpRefreshTopEvent;
import com.lemon.sxkt.event.help.HelpVerifyEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：显示已保存的报考用户信息
 */

public class HelpUserInfoActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the object last read by refreshView; stays null until the first refresh and is
     * replaced on each one.
     */
    private HelpVerifySaveModel helpVerifySaveModel = null;
    private HelpUserInfoAdapter adapter;
    /**
     * Filled in place by refreshView; the same list object is handed to the adapter in initView,
     * so refreshes only clear and re-add entries rather than replacing it.
     */
    private List<HelpUserInfoBean> dataList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_help_userinfo;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(HelpUserInfoActivity.this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getString(R.string.str_helpMain2));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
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
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // A pull-down gesture reruns refreshView, which reloads from preferences rather than the
        // network.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                refreshView();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        RecyclerViewDivider mReDivider = new RecyclerViewDivider(mActivity, 1,
                1, ContextCompat.getColor(mActivity, R.color.colorLine));
        mReDivider.setSubSize(1);
        recyclerView.addItemDecoration(mReDivider);

        // The list is created before the adapter so the adapter is constructed with a non-null
        // list.
        dataList = new ArrayList<>();
        adapter = new HelpUserInfoAdapter(mActivity, dataList);
        // Raised by the adapter; it only shows a confirm/cancel dialog, and nothing changes unless
        // the user confirms.
        adapter.setCallBackInterface(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                dialogNew.setTitle(getString(R.string.str_helpUser1))
                        .setBtnOK(getString(R.string.str_goto), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                // Uses the same "Help_Verify" + province_name key that refreshView
                                // reads, so the saved details for the current province are the
                                // ones removed.
                                MySPUtilsName.reMove("Help_Verify" + MySPUtilsName.getSP("province_name", ""));
                                // HelpVerifyEvent is the type this class also handles in its
                                // subscriber at the bottom.
                                EventBus.getDefault().post(new HelpVerifyEvent());
                                EventBus.getDefault().post(new HelpRefreshTopEvent());
                                callFinish();
                            }
                        }).setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
                    // Cancel has no action of its own.
                    @Override
                    public void callBackFunction() {

                    }
                }).show();
            }
        });
        // Attaches the adapter built just above, which is the instance whose list refreshView
        // fills and notifies.
        recyclerView.setAdapter(adapter);
        refreshView();
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initList() {
        LogUtil.LOGE("刷新数据");
        refreshView();
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
        // showLoading is matched by dismissLoading at the end on both branches.
        showLoading("");
        // The key depends on the stored province name, so switching province reads a different
        // saved entry.
        helpVerifySaveModel = (HelpVerifySaveModel) MySPUtilsName.getObj("Help_Verify" + MySPUtilsName.getSP("province_name", ""), HelpVerifySaveModel.class);
        LogUtil.LOGE(mGson.toJson(helpVerifySaveModel));
        // When nothing is saved, the list is not rebuilt and only the empty-list text is set.
        if (!CommonUtil.objIsEmpty(helpVerifySaveModel)) {
            // Clearing first keeps repeated refreshes from appending a second copy of every row.
            if (!CommonUtil.listIsEmpty(dataList)) {
                dataList.clear();
            }
            // The first row is the hint type and the last is the button type. Everything between
            // pairs a label string with a saved value.
            dataList.add(new HelpUserInfoBean(getString(R.string.str_helpUser2), HelpUserInfoBean.RcvViewType.TYPE_HINT));
            dataList.add(new HelpUserInfoBean(getString(R.string.str_helpUser3), helpVerifySaveModel.getStudentName().toString()));
            dataList.add(new HelpUserInfoBean(getString(R.string.str_helpUser4), helpVerifySaveModel.getId_card().toString()));
            // The school row is added only when special_school_configuration is 0, which is also
            // the default when unset. Example: flag 0 gives 8 rows in total; flag 1 gives 7.
            if ((int) MySPUtilsName.getSP("special_school_configuration", 0) == 0) {
                dataList.add(new HelpUserInfoBean(getString(R.string.str_helpUser5), helpVerifySaveModel.getSchool_name().toString()));
            }
            dataList.add(new HelpUserInfoBean(getString(R.string.str_helpUser6), helpVerifySaveModel.getLevelName().toString()));
            dataList.add(new HelpUserInfoBean(getString(R.string.str_helpUser7), helpVerifySaveModel.getStudyType().toString()));
            dataList.add(new HelpUserInfoBean(getString(R.string.str_helpUser8), helpVerifySaveModel.getMajorName().toString()));
            dataList.add(new HelpUserInfoBean(getString(R.string.str_helpUser9), HelpUserInfoBean.RcvViewType.TYPE_BUTTON));
            LogUtil.LOGE(mGson.toJson(dataList));
            // A full notify is used because the whole list was rebuilt.
            adapter.notifyDataSetChanged();
        } else {
            textViewEmpty.setText(getString(R.string.str_listNone));
        }
        dismissLoading();
    }

    @Override
    protected void noMoreView() {
    }

    @Override
    protected void destroyData() {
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
    protected void clearData() {
    }

    /**
     * Used by both the title bar's back action and the confirm button of the clear dialog.
     */
    @Override
    protected void callFinish() {
        finish();
    }

    /**
     * Delivered by EventBus; on each HelpVerifyEvent the rows are reloaded from preferences.
     */
    @Subscribe
    public void HelpVerifyEvent(HelpVerifyEvent event) {
        LogUtil.LOGE("HelpVerifyEvent");
        refreshView();
    }
}
