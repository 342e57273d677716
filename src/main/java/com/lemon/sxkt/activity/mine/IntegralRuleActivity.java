/*
 * Shows the points rules passed in by the launching Intent. getBundleArgs reads an IntegralBean
 * stored as a Serializable under "CommonData", logs and reports any exception, and closes the
 * activity if no bean was found. initTitleView configures the title bar and hands
 * integralBean.getRules() to an IntegralRuleTitleAdapter on a vertical list. No network request is
 * made and the other hooks are empty.
 */
package com.lemon.sxkt.activity.mine;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.integral.IntegralRuleTitleAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.me.IntegralBean;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.view.ViewTop;

/**
 * 积分规则
 */
public class IntegralRuleActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IntegralRuleTitleAdapter integralRuleTitleAdapter;
    /**
     * Set only from the launching Intent; initTitleView dereferences it, so it must be read before
     * the title view is built.
     */
    private IntegralBean integralBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void getBundleArgs() {
        try {
            // If the Intent has no extras, getExtras() returns null and the call throws; a value
            // of another type throws ClassCastException. Both cases end in the catch block and
            // leave integralBean null.
            integralBean = (IntegralBean) getIntent().getExtras().getSerializable("CommonData");
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // Without a bean the page has nothing to show, so it closes itself.
        if (CommonUtil.objIsEmpty(integralBean)) {
            callFinish();
        }
    }

    @Override
    protected void initTitleView() {
        viewTop.setBackImg(R.mipmap.icon_integral11);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.white));
        viewTop.setTitle(getString(R.string.str_integral14));
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.color_integral_21));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });

        // 布局管理器初始化
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The rules list is passed straight to the adapter, which decides how each entry is drawn.
        integralRuleTitleAdapter = new IntegralRuleTitleAdapter(integralBean.getRules(), mActivity);
        recyclerView.setAdapter(integralRuleTitleAdapter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void refreshView() {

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
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }
}
