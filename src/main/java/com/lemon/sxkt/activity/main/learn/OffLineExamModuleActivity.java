/*
 * Shows the offline exam information for one course in a list under a one-entry tab strip.
 * getBundleArgs reads the course from the "courses" intent extra and closes the screen if it is
 * empty. initView builds the tab strip and the swipe list. initList then posts the school,
 * student, course and grade to the exam endpoint. The parsed reply lands in resultList, and
 * refreshView copies it into dataList, the list the adapter was built on.
 */
package com.lemon.sxkt.activity.main.learn;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.learn.LearnTabAdapter;
import com.lemon.sxkt.adapter.learn.OffLineExamMesAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.learn.OffLineExamMesBean;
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
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OffLineExamModuleActivity extends BaseRecyclerActivity{

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CoursesModel coursesModel;

    private LearnTabAdapter tabAdapter;
    private List<String>tabList;

    private OffLineExamMesAdapter adapter;
    private List<OffLineExamMesBean>dataList;
    private List<OffLineExamMesBean>resultList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_offline_exam_layout;
    }

    @Override
    protected void getBundleArgs() {
        try {
            // The extra is cast straight to CoursesModel; any exception here, including a failed
            // cast, is printed and reported to CrashUtils rather than rethrown.
            coursesModel =(CoursesModel) getIntent().getSerializableExtra("courses");
            if(CommonUtil.objIsEmpty(coursesModel)){
                ToastUtils.toastMsg(getString(R.string.str_helpCourse8));
                // callFinish only calls finish(), which schedules the activity to close; this
                // method still returns normally afterwards.
                callFinish();
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setColor(mActivity,ContextCompat.getColor(mActivity,R.color.colorViewTop2),0);
        viewTop.setBgColor(ContextCompat.getColor(mActivity,R.color.colorViewTop2));
        // The energy figure is the stored "my_power" preference, defaulting to 0, turned into
        // text.
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power",0)));
        viewTop.setTitle(getString(R.string.str_learn44));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        dataList=new ArrayList<>();

        tabList=new ArrayList<>();
        tabList.add(getString(R.string.str_learn45));
        // A GridLayoutManager with a span count of 1 lays the tabs out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        tabAdapter=new LearnTabAdapter(mActivity,tabList);
        recyclerView.setAdapter(tabAdapter);

        //初始化列表
        initRecycler(swipeRecyclerView);
        //设置分割线
        RecyclerViewDivider divider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL,0, ContextCompat.getColor(mActivity,
                R.color.colorWideScreen));
        swipeRecyclerView.getRecyclerView().addItemDecoration(divider);
        // The adapter is handed this exact list object, so later updates must clear and refill it
        // in place and then notify, not assign a new list.
        dataList=new ArrayList<>();
        adapter=new OffLineExamMesAdapter(mActivity,dataList);
        swipeRecyclerView.setAdapter(adapter);
        initRefresh(swipeRecyclerView);
        // Load-more is off because the request sends no page parameter and the whole reply is
        // shown at once.
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    /**
     * Does the same as refreshView: it replaces dataList's contents with resultList only when
     * resultList is non-empty, so an empty result leaves the rows already shown.
     */
    @Override
    protected void transData() {
        if(!CommonUtil.listIsEmpty(resultList)){
            if(!CommonUtil.listIsEmpty(dataList)){
                dataList.clear();
            }
            dataList.addAll(resultList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This is the entry point for the first load: it logs and starts the request.
     */
    @Override
    protected void initList() {
        LogUtil.LOGE("数据初始化");
        httpGetOffLineExamMes();
    }

    @Override
    protected void refreshView() {
        if(!CommonUtil.listIsEmpty(resultList)){
            if(!CommonUtil.listIsEmpty(dataList)){
                dataList.clear();
            }
            dataList.addAll(resultList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void callFinish() {
        finish();
    }

    /**
     * Network failures are shown as the error state of the swipe list.
     */
    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initHttp() {

    }

    /**
     * 获取线下考试信息
     */
    private void httpGetOffLineExamMes(){
        swipeRecyclerView.complete();
        showLoading("");
        HashMap<String,String>map=new HashMap<>();
        // The host comes from the stored "province_exam_URL" preference, and the request type is
        // chosen by the "req" query parameter.
        String url=MySPUtilsName.getSP("province_exam_URL","")+"/newApp_exam.action?req=getOffLineExamMes";
        // school_code is cast to String, unlike the other values, which go through String.valueOf,
        // so a non-String stored value would throw here.
        mOkHttpBase.setParam(map,"school_code",(String) MySPUtilsName.getSP("school_code",""));
        mOkHttpBase.setParam(map,"student_no",String.valueOf(MySPUtilsName.getSP("login_name","")));
        mOkHttpBase.setParam(map,"course_id",String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(map,"grade_code",String.valueOf(MySPUtilsName.getSP("gradecode","")));
        // Each of the four callback outcomes first dismisses the loading dialog that showLoading
        // opened above.
        mOkHttpBase.doPost(map,url,mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String status, OkBaseMode okBaseMode) {
                dismissLoading();
                // The reply is handled only when status is non-empty; otherwise the dialog is
                // closed and the list is left unchanged.
                if(!CommonUtil.strIsEmpty(status)){
                    try{
                        resultList=new ArrayList<>();
                        // Gson reads the body as a JSON array of OffLineExamMesBean; the ArrayList
                        // made just above is replaced by this result. Parse failures are caught
                        // below and reported.
                        resultList= mGson.fromJson(result,new TypeToken<List<OffLineExamMesBean>>(){}.getType());
                        // For example, a reply of two items reaches refreshView and shows two
                        // rows. An empty array instead puts the server message into the empty view
                        // and also shows it as a toast.
                        if(!CommonUtil.listIsEmpty(resultList)){
                          refreshView();
                        }else {
                            textViewEmpty.setText(okBaseMode.getMsg());
                            swipeRecyclerView.setEmptyView(textViewEmpty);
                            Utils.showToast(okBaseMode.getMsg());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            // The server answered but with no usable data: its message becomes the empty-view text
            // and a toast.
            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                textViewEmpty.setText(okBaseMode.getMsg());
                swipeRecyclerView.setEmptyView(textViewEmpty);
                Utils.showToast(okBaseMode.getMsg());
            }

            // An empty or failed response only closes the dialog; the rows already shown stay.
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

    @Override
    protected void destroyData() {

    }
}
