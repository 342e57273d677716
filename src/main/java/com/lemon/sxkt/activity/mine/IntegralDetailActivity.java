/*
 * Shows a list of point records fetched from the server. initHttp and the pull-to-refresh callback
 * both call httpGetIntegralExchangeDetail, which posts school, user, student and grade identifiers
 * read from shared preferences. A non-empty response body is parsed from JSON into
 * integralRecordBeanList, and refreshView builds a new IntegralDetailAdapter over that list and
 * attaches it to the RecyclerView. Each of the four request callbacks hides the loading indicator,
 * but only a successful, non-empty response changes the list. The other base-class hooks are
 * empty.
 */
package com.lemon.sxkt.activity.mine;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.integral.IntegralDetailAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.me.IntegralRecordBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 积分明细
 */

public class IntegralDetailActivity extends BaseRecyclerActivity {

    /**
     * Bound views are filled in by IntegralDetailActivity_ViewBinding from the layout ids and set
     * back to null by its unbind.
     */
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced as a whole on each successful response and null until the first one arrives;
     * refreshView is only called after it has been assigned.
     */
    private List<IntegralRecordBean> integralRecordBeanList;
    private IntegralDetailAdapter integralDetailAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initTitleView() {
        viewTop.setBackImg(R.mipmap.icon_integral11);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.white));
        viewTop.setTitle(getString(R.string.str_integral13));
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.color_integral_21));
        // The back button in the title bar goes through callFinish, the same path as this
        // activity's own close handling.
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        // 下拉刷新布局初始化
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // A pull gesture sends the same request as the first load from initHttp, so both refresh
        // and first load fill the list the same way.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpGetIntegralExchangeDetail();
            }
        });
        // 布局管理器初始化
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Rows are separated by a divider whose height is the dp_0_5 dimension in pixels,
        // truncated by the int cast; for example, 0.5dp at density 3.0 is 1.5 px, which becomes 1.
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(mActivity, 1,
                (int) mActivity.getResources().getDimension(R.dimen.dp_0_5), ContextCompat.getColor(mActivity, R.color.color_integral_24));
        recyclerView.addItemDecoration(recyclerViewDivider);
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {
        httpGetIntegralExchangeDetail();
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void refreshView() {
        // A new adapter is created on every successful load instead of updating the old one, and
        // the previous adapter is dropped.
        integralDetailAdapter = new IntegralDetailAdapter(integralRecordBeanList, mActivity);
        recyclerView.setAdapter(integralDetailAdapter);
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

    private void httpGetIntegralExchangeDetail() {
        // Shown before the request is sent; each callback below dismisses it.
        showLoading("");

        // The base address comes from the stored province_exam_URL preference, followed by a fixed
        // action path and query.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_point.action?req=getPointsInfoDetailMes";
        // 封装参数
        HashMap<String, String> map = new HashMap<>();
        // Each preference value is turned into text with String.valueOf and then added as one form
        // field.
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        // 学生id
        mOkHttpBase.setParam(map, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String from, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                // An empty body is ignored, so any list already on screen stays as it is.
                if (!CommonUtil.strIsEmpty(from)) {
                    // The anonymous TypeToken subclass passes the generic List<IntegralRecordBean>
                    // type to Gson, which a plain class literal cannot carry because of type
                    // erasure.
                    integralRecordBeanList = mGson.fromJson(from, new TypeToken<List<IntegralRecordBean>>() {
                    }.getType());
                    refreshView();
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {
                dismissLoading();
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
