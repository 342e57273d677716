/*
 * Shows the study documents of one course and one material type, fetched by a POST to a base URL
 * kept in shared preferences. getBundleArgs reads the course and type from the intent, initView
 * builds the adapter over mList, and initList starts httpData. The response callback parses
 * resultList, then either copies it into mList through refreshView or clears the list through
 * emptyView. Tapping an item whose allowOpen is 1 opens EbookPDFActivity and sets isReadEbook,
 * which makes destroyData post refresh events for other screens. EventBus events redraw the energy
 * badge, reload the list or report a finished e-book for points.
 */
package com.lemon.sxkt.activity.main.learn;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.learn.EBookeModuleRAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.main.SourceBean;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.learn.DetailsRefreshEvent;
import com.lemon.sxkt.event.learn.EbookPdfFinishEvent;
import com.lemon.sxkt.event.learn.LearnCourseEvent;
import com.lemon.sxkt.event.learn.LearnEbookEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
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
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EbookModuleActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * reassigned after initView, so the adapter keeps the same instance.
     */
    private List<SourceBean> mList;
    private EBookeModuleRAdapter eBookeModuleRAdapter;
    /**
     * Last parsed response; refreshView copies it and noMoreView measures it.
     */
    private List<SourceBean> resultList;
    /**
     * Set once any document is opened; decides whether destroyData broadcasts refresh events.
     */
    private boolean isReadEbook = false;
    private CoursesModel coursesModel;
    private String typeCode = "";//资料类型
    @Override
    protected int getContentViewId() {
        return R.layout.activity_ebook_module;
    }

    @Override
    protected void getBundleArgs() {
        try {
            // getSerializableExtra returns null for a missing key, so an absent type_code replaces
            // the empty default with null.
            coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            typeCode = (String) getIntent().getSerializableExtra("type_code");//获取资料类型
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
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getString(R.string.str_exam82));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity,R.color.black));
        //设置能量
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power",0)));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });

        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        initRecycler(swipeRecyclerView);

        //设置item间隔
        RecyclerViewDivider dividerItemDecoration = new RecyclerViewDivider(mActivity, 1, 0, ContextCompat.getColor(mActivity, R.color.colorWideScreen));
        swipeRecyclerView.getRecyclerView().addItemDecoration(dividerItemDecoration);
        mList = new ArrayList<>();

        eBookeModuleRAdapter = new EBookeModuleRAdapter(mList, mActivity);
        // The adapter reports the tapped position, used as an index into mList. allowOpen 0 shows
        // a hint, 1 opens the reader, and any other value does nothing.
        eBookeModuleRAdapter.setCallBackInterface(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int integer) {
                //0 不允许查看  1 允许直接查看
                if(mList.get(integer).getAllowOpen()==0){
                    ToastUtils.toastMsg(mActivity.getResources().getString(R.string.str_viewHint2));
                }else if(mList.get(integer).getAllowOpen()==1){
                    isReadEbook = true;
                    // Each tap builds a fresh bundle carrying the tapped document and the course
                    // for the reader screen.
                    bundle = new Bundle();
                    bundle.putSerializable("source_name",(Serializable)mList.get(integer));
                    bundle.putSerializable("courses", coursesModel);
                    ActivityUtils.startActivity(bundle, mActivity, EbookPDFActivity.class);
                }
            }
        });
        swipeRecyclerView.setAdapter(eBookeModuleRAdapter);
        initRefresh(swipeRecyclerView);
        // Load-more stays off because httpData sends no page parameter and receives the whole list
        // in one response.
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initList() {
        LogUtil.LOGE("初始化数据");
        // Every call reloads the full list from the server.
        httpData();
    }

    @Override
    protected void loadList() {

    }

    /**
     * 设置能量信息
     */
    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent event) {
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power",0)));
    }

    @Subscribe
    public void LearnEbookEvent(LearnEbookEvent learnEbookEvent){
        LogUtil.LOGE("LearnEbookEvent");
        // Reloads the list when another screen posts LearnEbookEvent.
        initList();
    }
    /**
     * Runs on the main thread because it shows the points popup anchored to lineAll, passing the
     * course code and the finished document's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EbookPdfFinishEvent(EbookPdfFinishEvent ebookPdfFinishEvent){
        LogUtil.LOGE("EbookPdfFinishEvent");
        IntegralUtils.httpIntegral(mOkHttpBase,mActivity,popIntegral,lineAll,"ispace",
                getString(R.string.str_exam84),coursesModel.getCourseCode(),ebookPdfFinishEvent.getId());//电子教材学习完成
    }
    @Override
    protected void refreshView() {
        // Clear then addAll replaces the contents while keeping the adapter's list. resultList is
        // non-empty here because httpData calls this only after checking it.
        if (!CommonUtil.listIsEmpty(mList)) {
            mList.clear();
        }
        mList.addAll(resultList);
        LogUtil.LOGE("mlist=" + mGson.toJson(mList));
        eBookeModuleRAdapter.notifyDataSetChanged();
    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    protected void destroyData() {
        // Other screens are told to refresh only if a document was actually opened here.
        if (isReadEbook) {
            EventBus.getDefault().post(new DetailsRefreshEvent(coursesModel.getCourseId()));//刷新详情列表刷新学习资料
            EventBus.getDefault().post(new LearnCourseEvent());//刷新学习列表的课程列表
        }
        // Dismissing the points popup keeps its window from staying attached after the activity is
        // gone.
        if(popIntegral!=null){
            popIntegral.dismiss();
        }
    }

    @Override
    protected void emptyView() {
        // Clears rows only on the first page, then shows the empty-list text.
        clearnData();
        textViewEmpty.setText(getString(R.string.str_listNone2));
        swipeRecyclerView.setEmptyView(textViewEmpty);
    }

    @Override
    protected void noMoreView() {
        // The footer shows when the result is empty or is not a full multiple of page_size; with a
        // page size of 10, 7 items show it and 20 do not.
        if (CommonUtil.listIsEmpty(resultList) || resultList.size() % page_size != 0) {
            LogUtil.LOGE("没有更多数据了");
            swipeRecyclerView.onNoMore(getString(R.string.list_no_more));
        }
    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    @Override
    protected void clearData() {

    }
    private void clearnData() {
        if (current_page == 1) {
            mList.clear();
            eBookeModuleRAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取电子教材
     */
    private void httpData(){
        // Ends any running refresh animation before the loading dialog appears.
        swipeRecyclerView.complete();
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        // Base URL comes from the province_exam_URL preference; an unset preference leaves only
        // the fixed action path.
        String httpUrl = MySPUtilsName.getSP("province_exam_URL","")+"/newApp_learn_type.action?req=getLearnContentDocumentList";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code",""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode",""));
        mOkHttpBase.setParam(map, "user_id", (String) MySPUtilsName.getSP("learningUserId",""));
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(map, "content_type", typeCode);//资料类型
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.doPost(map, httpUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String object, String error, OkBaseMode mCommonBean) {
                dismissLoading();
                try {
                    // A parse exception is caught and logged, so refreshView is skipped and the
                    // rows already shown stay on screen.
                    resultList = new ArrayList<>();
                    resultList = (List<SourceBean>) mGson.fromJson(object, new TypeToken<List<SourceBean>>() {
                    }.getType());
                    if (!CommonUtil.objIsEmpty(resultList)) {
                        refreshView();
                    } else {
                        emptyView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String message, OkBaseMode mCommonBean) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(mCommonBean)) {
                    // A null status object is ignored. Otherwise NoData empties the list, NoMore
                    // shows the end footer, and any other code toasts the server message.
                    if (mCommonBean.getCode().equals(OkHttpBase.NoData)) {
                        emptyView();
                    } else if (mCommonBean.getCode().equals(OkHttpBase.NoMore)) {
                        noMoreView();
                    } else {
                        Utils.showToast(mCommonBean.getMsg());
                    }
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                emptyView();

            }

            // On a request error only the loading dialog is hidden; the list keeps its previous
            // rows.
            @Override
            public void callError() {
                dismissLoading();

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
