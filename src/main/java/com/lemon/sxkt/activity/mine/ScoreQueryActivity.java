/*
 * Shows exam scores as one ScoreFragment page per term. initHttp fetches the term list for the
 * logged-in student, the reply is parsed into termBean, and a currentTerm of 0 is replaced by the
 * last term's value. refreshView then builds one page per term, each given its term and the
 * current term as arguments. The first selection and every later page change post a
 * ScoreInitHttpEvent with a term value, and an optional "term" intent extra chooses the starting
 * page in place of the current term.
 */
package com.lemon.sxkt.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.bean.learn.TermBean;
import com.lemon.sxkt.event.mine.ScoreInitHttpEvent;
import com.lemon.sxkt.fragment.mine.ScoreFragment;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：考试成绩查询
 */
public class ScoreQueryActivity extends BaseFActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private ScoreFragment scoreFragment;
    /**
     * Set by httpGetTerm before refreshView runs; refreshView and the page listener both index
     * into its term list.
     */
    private TermBean termBean;
    // 传入的学期下标，-1 表示未指定，使用当前学期
    private int strCurrentTerm=-1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_score_query_layout;
    }

    @Override
    protected void getBundleArgs() {
        if(getIntent().hasExtra("term")){
            // The extra is unboxed from a Serializable, so it must be an Integer; it is a
            // zero-based page index, unlike the one-based currentTerm.
            strCurrentTerm= (Integer) getIntent().getSerializableExtra("term");
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initTitleView() {
        //通知栏高度
        StatusBarUtil.setTranslucentForImageView(ScoreQueryActivity.this, 0,null);
        //白色状态栏 黑色字体
        OsBarUtil.setStatusBarDarkTheme(ScoreQueryActivity.this, true);
        //设置toolbar--Title
        viewTop.setTitle(getResources().getString(R.string.str_meAbout1));
        //设为透明 防止界面显示不全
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
    protected void initView() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {
        LogUtil.LOGE("数据初始化");
        httpGetTerm();
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void refreshView() {
        try {
            fragmentList= new ArrayList<>();
            // One fragment per term in server order, so page i matches getListTerm().get(i).
            for(int i = 0; i< termBean.getListTerm().size(); i++){
                bundle=new Bundle();
                bundle.putSerializable("term", (Serializable) termBean.getListTerm().get(i));
                bundle.putSerializable("current_term", termBean.getCurrentTerm());
                scoreFragment=new ScoreFragment();
                scoreFragment.setArguments(bundle);
                fragmentList.add(scoreFragment);
            }
            if (fragmentPagerAdapter==null){
                FragmentManager mFragmentManager=getSupportFragmentManager();
                fragmentPagerAdapter=new FragmentPagerAdapter(mFragmentManager,fragmentList);
            }
            viewPager.removeAllViews();
            // setOffscreenPageLimit 预加载 缓存
            viewPager.setOffscreenPageLimit(fragmentList.size());
            viewPager.setAdapter(fragmentPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting page i posts term i's termValue in a ScoreInitHttpEvent.
                    EventBus.getDefault().post(new ScoreInitHttpEvent(termBean.getListTerm().get(position).getTermValue()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // currentTerm is one-based while pages are zero-based, hence the -1, and a passed
            // index is already zero-based. Example: currentTerm 3 with no extra opens page 2 and
            // posts 3; an extra of 1 opens page 1 and posts 2.
            viewPager.setCurrentItem(strCurrentTerm==-1?termBean.getCurrentTerm()-1:strCurrentTerm);
            EventBus.getDefault().post(new ScoreInitHttpEvent(strCurrentTerm==-1?termBean.getCurrentTerm():strCurrentTerm+1));
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void noMoreView() {

    }

    private void httpGetTerm(){
        // Does nothing unless the islogin preference is true, leaving the pager empty and sending
        // no request.
        if (!(Boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_term_list.action?req=getTermList";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        termBean=mGson.fromJson(result, TermBean.class);
                        // Pages are built only when the reply parsed into a non-empty term list;
                        // otherwise the pager stays empty.
                        if (!CommonUtil.objIsEmpty(termBean)&&!CommonUtil.listIsEmpty(termBean.getListTerm())) {
                            // 0 is treated as unset, and the last term's value is used instead.
                            // Example: term values 1, 2, 3 with currentTerm 0 become currentTerm
                            // 3, which opens page 2.
                            if (termBean.getCurrentTerm()==0){
                                // 默认当前学期是最后一个学期
                                termBean.setCurrentTerm(termBean.getListTerm().get(termBean.getListTerm().size()-1).getTermValue());
                            }
                            refreshView();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode mOkBaseMode) {
                dismissLoading();
                // Toasts the server message only when a mode object came back.
                if (!CommonUtil.objIsEmpty(mOkBaseMode)) {
                    Utils.showToast(mOkBaseMode.getMsg());
                }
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
