/*
 * Shows one term's score sheet in a pull-to-refresh list. The term and the current term come from
 * the fragment arguments. A request for that term's scores is sent when the user swipes to
 * refresh, or when a ScoreInitHttpEvent for the same term arrives while the list is empty. The
 * response is parsed with Gson into resultList. refreshView then rebuilds dataList from the first
 * element: one header row, then one row per term score. It also sets the title and tells the
 * adapter whether to show the peacetime score part. dataList and the adapter are created in
 * initView, so a request only makes sense after initView has run with a term present.
 */
package com.lemon.sxkt.fragment.mine;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.ScoreQueryAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.learn.ListTermBean;
import com.lemon.sxkt.bean.mine.ScoreQueryBean;
import com.lemon.sxkt.bean.mine.TermScoreBean;
import com.lemon.sxkt.event.mine.ScoreInitHttpEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.dialog.DialogScoreQuery;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;
import com.lemon.sxkt.view.text.AutofitTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/******************************
 * 类描述：成绩列表
 *
 ******************************/
public class ScoreFragment extends BaseRecyclerFragment {

    /**
     * The generated ScoreFragment_ViewBinding fills these views by id and sets them back to null
     * in unbind.
     */
    @BindView(R.id.tvScoreTitle)
    AutofitTextView tvScoreTitle;
    @BindView(R.id.layoutTitle)
    LinearLayout layoutTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layoutAll)
    LinearLayout layoutAll;//总布局

    /**
     * Built over the same dataList instance, so refreshView changes that list in place and then
     * notifies the adapter.
     */
    private ScoreQueryAdapter adapter;
    /**
     * Rows shown by the adapter: a TYPE_TOP header first, then TYPE_ITEM score rows.
     */
    private List<TermScoreBean> dataList;
    /**
     * The term passed in the "term" argument; it stays null when the argument is absent, and
     * initView then sets nothing up.
     */
    private ListTermBean bean;

    private int position = 0;
    /**
     * Stays -1 when no "current_term" argument is given, and is then sent as "-1" in the request.
     */
    private int currentTerm = -1;//当前学期

    /**
     * Parsed server response; only its first element is read by refreshView.
     */
    private List<ScoreQueryBean> resultList;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_score;
    }

    @Override
    protected void getBundleArgs() {
        // getArguments() must be non-null here; each key is read only when present.
        if (getArguments().containsKey("term")) {
            bean = (ListTermBean) getArguments().getSerializable("term");
        }
        if (getArguments().containsKey("current_term")) {
            // The stored value must be an Integer, since it is cast and unboxed into an int.
            currentTerm = (Integer) getArguments().getSerializable("current_term");
        }
        // Warns the user when no term arrived; the later steps then skip their work for a null
        // bean.
        if (CommonUtil.objIsEmpty(bean)) {
            ToastUtils.toastMsg(getString(R.string.str_AppHint1));
        }
    }

    @Override
    protected void initView() {
        // Without a term there is no list, adapter or refresh listener.
        if (CommonUtil.objIsEmpty(bean)) {
            return;
        }
        // Term values start at 1, so term 1 gives index 0 and term 3 gives index 2.
        position = bean.getTermValue() - 1;
        //列表适配器
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        // Divider thickness is the dp_0_5 dimension converted to pixels, drawn in colorLine.
        RecyclerViewDivider divider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dp_0_5), ContextCompat.getColor(mActivity, R.color.colorLine));
        divider.setSubSize(1);
        recyclerView.addItemDecoration(divider);
        adapter = new ScoreQueryAdapter(mActivity, dataList);
        // The adapter reports the tapped row as an index into dataList.
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // A row with isPass -1 gets a notice dialog instead of its remarks; the dialog's
                // only button has an empty callback, and the return skips the remarks dialog.
                if (dataList.get(position).getIsPass() == -1) {
                    dialogNew.setTitle(getString(R.string.str_fragment7))
                            .setRemark(getString(R.string.str_fragment8))
                            .setRemarkColor(R.color.colorHintText)
                            .setBtnCancel(getString(R.string.str_goto), new BackInterface.CallBackInterface() {
                                @Override
                                public void callBackFunction() {

                                }
                            })
                            .hideBtnOk()
                            .show();
                    return;
                }
                // Any other row shows its remarks text in a DialogScoreQuery.
                DialogScoreQuery dialog = new DialogScoreQuery(mActivity);
                dialog.setContent(dataList.get(position).getRemarks());
                dialog.show();
            }
        });
        recyclerView.setAdapter(adapter);
        //SwipeRefreshLayout
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // Pulling down sends the request again for the same term.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                //刷新数据
                httpGetCourseScore();
            }
        });
    }

    /**
     * The hooks below are left empty; loading is driven by the swipe refresh and by
     * ScoreInitHttpEvent.
     */
    @Override
    protected void initParam() {
    }

    @Override
    protected void errorNetWord() {
    }

    @Override
    protected void initHttp() {
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void emptyView() {
    }

    @Override
    protected void errorView() {
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void refreshView() {
        // The list is cleared rather than replaced, because the adapter holds this same instance.
        if (!CommonUtil.listIsEmpty(dataList)) {
            dataList.clear();
        }
        //列表头部
        dataList.add(new TermScoreBean(TermScoreBean.RcvViewType.TYPE_TOP));
        // Becomes true if any row's peacetime percent is not the string "0". For example, "0",
        // "0", "30" gives true, and all "0" gives false. A null percent also counts as not "0".
        boolean showPeaceTime = false;
        for (TermScoreBean bean : resultList.get(0).getTermScore()) {
            //判断是否显示平时成绩部分
            if (!TextUtils.equals(bean.getPeacetimePercent(), "0")) {
                showPeaceTime = true;
            }
            // Marks each server row as an item so the adapter does not draw it as the header.
            bean.setType(TermScoreBean.RcvViewType.TYPE_ITEM);
            dataList.add(bean);
        }
        //赋值当前列表，到标题
        tvScoreTitle.setText(resultList.get(0).getTermName() + "成绩单");
        // The flag is set before notifyDataSetChanged so the rebound rows use it.
        adapter.setShowPeaceTime(showPeaceTime);
        adapter.notifyDataSetChanged();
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
        // Closing this fragment finishes its hosting activity.
        mActivity.finish();
    }

    /**
     * 目的：分级加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScoreInitHttpEvent(ScoreInitHttpEvent event) {
        //如果是相同学期且列表为空就刷新数据
        if (!CommonUtil.objIsEmpty(bean) && event.getTerm() == bean.getTermValue() && CommonUtil.listIsEmpty(dataList)) {
            //刷新数据
            LogUtil.LOGE("数据刷新" + bean.getTermName());
            // Loads only when this fragment's term matches the event and nothing is shown yet.
            // After a load with data, dataList holds at least the header, so later events for the
            // same term do nothing. An empty or failed response leaves the list empty, so a later
            // event can try again.
            httpGetCourseScore();
        }
    }

    /**
     * 目的：获取列表
     */
    private void httpGetCourseScore() {
        // Every callback branch below hides this loading indicator.
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        // The server base address is read from preferences, and the score action path is appended
        // to it.
        String url = String.valueOf(MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_course_score.action");
        // Stored user, school, grade and login values are turned into strings with String.valueOf
        // before being sent.
        mOkHttpBase.setParam(map, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        // The term value and the current term are sent as decimal strings, for example 2 and -1.
        mOkHttpBase.setParam(map, "term", String.valueOf(bean.getTermValue()));
        mOkHttpBase.setParam(map, "current_term", String.valueOf(currentTerm));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String st, String ret, OkBaseMode mode) {
                dismissLoading();
                // Parsing happens only when ret is non-empty; the body st is read as a JSON array
                // of ScoreQueryBean.
                if (!TextUtils.isEmpty(ret)) {
                    resultList = new ArrayList<>();
                    resultList = mGson.fromJson(st, new TypeToken<List<ScoreQueryBean>>() {
                    }.getType());
                    //成绩处理
                    if (!CommonUtil.listIsEmpty(resultList)) {
                        // A non-empty result rebuilds the list; an empty one shows the server
                        // message instead.
                        refreshView();
                    } else {
                        Utils.showToast(mode.getMsg());
                    }
                }
            }

            @Override
            public void callBackNone(String ret, OkBaseMode okBaseMode) {
                dismissLoading();
                // The server message is shown only when a response object came back.
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                // An empty response only hides the loading indicator and keeps the current rows.
                dismissLoading();
            }

            @Override
            public void callError() {
                // An error also leaves the current rows unchanged.
                dismissLoading();
            }
        });
    }

}
