/*
 * Shows a home tab with an image banner, a two-column course grid and a notice icon, filling them
 * from three POST requests whose URLs start from a base address kept in shared preferences.
 * initView seeds the banner with a local image, wires pull-to-refresh to initHttp and binds the
 * course adapter to listCourses; initHttp then sends the banner, course and notice requests. Each
 * callback parses the JSON with mGson into a result field and copies it into the list the view
 * holds before redrawing. The login flag, read in initParam and again in onResume, decides which
 * notice request runs and which notice screen the icon opens.
 */
package com.lemon.sxkt.fragment.maintab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.newmain.RecommendCourseMainActivity;
import com.lemon.sxkt.activity.mine.notice.NoticeTypeActivity;
import com.lemon.sxkt.activity.mine.notice.SystemNoticeListActivity;
import com.lemon.sxkt.adapter.main.HomeExitCourseAdapter;
import com.lemon.sxkt.app.LazyFragment;
import com.lemon.sxkt.bean.main.BannerBean;
import com.lemon.sxkt.bean.main.RecommendNoticeBean;
import com.lemon.sxkt.bean.main.SystemNoticeBean;
import com.lemon.sxkt.bean.main.newmain.HomeCourseBean;
import com.lemon.sxkt.bean.main.newmain.SchoolBean;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.help.HelpRefreshTopEvent;
import com.lemon.sxkt.event.main.HomeAutoRefresh;
import com.lemon.sxkt.event.mine.NoticeRefresh;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.imageview.GlideRoundTransform;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;
import com.lemon.sxkt.view.recyclerview.decoration.SpacesItemDecoration;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeExitFragment extends LazyFragment {
    /**
     * Cached copy of the "islogin" preference. It is re-read on every onResume so that the request
     * choice and the click target follow a login or logout made on another screen.
     */
    private boolean isLogin;
    /**
     * This is the same list instance that is handed to the adapter in initView. refreshViewCourse
     * clears and refills it rather than replacing it, so the adapter keeps seeing the current
     * data.
     */
    private List<HomeCourseBean> listCourses;//课程列表
    private HomeExitCourseAdapter courseAdapter;//课程列表适配器


    @BindView(R.id.recyclerViewCourse)
    RecyclerView recyclerViewCourse;


    @BindView(R.id.img_notic)
    ImageView imgNotic;
    //=================下拉刷新策略=======================================================

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.xbanner)
    XBanner xbanner;
    private List<SimpleBannerInfo> bannerMiddList;
    /**
     * The list given to xbanner, holding HomeBannerModel entries. It first holds the local image
     * added in initBanner, then only the enabled entries copied from banList.
     */
    private List<SimpleBannerInfo> bannerTopList;


    private List<SchoolBean> listSchool;

    /**
     * The last parsed course response. It is copied into listCourses only when non-empty, so an
     * empty reply leaves the previous grid on screen.
     */
    private List<HomeCourseBean> resultCourse;//请求课程数据
    /**
     * The raw banner response. Each successful parse replaces the whole reference, and
     * refreshViewBanner filters it by isStatus.
     */
    private List<BannerBean> banList;//请求广告数据
    private List<SchoolBean> resultSchool;


    //=============系统通知==================
    private RecommendNoticeBean recommendNoticeBean;//系统通知实体
    private List<SystemNoticeBean> systemNoticeBeanList;//系统通知实体

    @Override
    protected int getContentViewId() {
        // Sets pan mode on the host activity's window, so it applies to the whole activity and not
        // only to this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.fragment_home_exit_new;
    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initParam() {
        // The default is false, so a missing key counts as logged out.
        isLogin = (boolean) MySPUtilsName.getSP("islogin", false);

        banList = new ArrayList<>();
        listSchool = new ArrayList<>();
        listCourses = new ArrayList<>();

        bannerTopList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // initParam runs before any view setup so the lists exist before the banner and the
        // adapter are bound to them.
        initParam();
        refreshView();

        initBanner();

        //==============================设置下拉刷新参数====================================

        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        //刷新监听
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // A pull-to-refresh gesture reruns all three requests, not just the one for the
                // section under the finger.
                initHttp();
            }
        });

        //=============课程列表===============
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        recyclerViewCourse.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The gaps come from the dp_6 and dp_13 dimension resources, truncated to whole pixels by
        // the int cast.
        recyclerViewCourse.addItemDecoration(new SpacesItemDecoration((int) mActivity.getResources().getDimension(R.dimen.dp_6),
                (int) mActivity.getResources().getDimension(R.dimen.dp_13)));


        courseAdapter = new HomeExitCourseAdapter(mActivity, listCourses);
        courseAdapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // Items whose is_status is true cannot be opened: the item's remark is shown as a
                // toast instead of navigating. For example, tapping position 2 with is_status true
                // toasts its remark and starts no activity.
                if (listCourses.get(position).is_status()) {
                    ToastUtils.toastMsg(listCourses.get(position).getRemark());
                } else {
                    LogUtil.LOGE(listCourses.get(position).getCourseName());

                    bundle = new Bundle();
                    // The cast needs HomeCourseBean to implement Serializable; otherwise it throws
                    // ClassCastException at tap time.
                    bundle.putSerializable("courses", (Serializable) listCourses.get(position));
                    ActivityUtils.startActivity(bundle, mActivity, RecommendCourseMainActivity.class);
                }

            }
        });
        recyclerViewCourse.setAdapter(courseAdapter);
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {
        LogUtil.LOGE("初始化数据");
        // The three requests are independent and their callbacks may arrive in any order. Each
        // callback updates only its own section.
        httpGetADlist();
        httpGetCourse();
        if (isLogin) {
            httpSystemNoticeInLogin();
        } else {
            httpSystemNoticeNoLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the flag so that a login or logout made while this fragment was hidden is
        // picked up.
        isLogin = (boolean) MySPUtilsName.getSP("islogin", false);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * This subscription has no thread mode, so EventBus's default delivers it on whichever thread
     * posted the event.
     */
    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent event) {
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void HelpRefreshTopEvent(HelpRefreshTopEvent event) {
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void HomeAutoRefresh(HomeAutoRefresh event) {
    }

    /**
     * Reruns only the notice request, choosing the logged-in or anonymous endpoint from the
     * current flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void NoticeRefresh(NoticeRefresh event) {
        if (isLogin) {
            httpSystemNoticeInLogin();
        } else {
            httpSystemNoticeNoLogin();
        }
    }

    @Override
    protected void transData() {

    }

    private void refreshViewCourse() {
        // When the response is empty, the grid keeps its previous items and is not redrawn.
        if (!CommonUtil.listIsEmpty(resultCourse)) {
            if (!CommonUtil.listIsEmpty(listCourses))
                listCourses.clear();
            listCourses.addAll(resultCourse);
            courseAdapter.notifyDataSetChanged();
        }
    }

    private void refreshViewBanner() {
        // Clearing first drops the local image from initBanner, so once a response arrives only
        // server pictures remain. For example, three banners with statuses true, false, true give
        // two entries.
        bannerTopList.clear();
        for (BannerBean bannerBean : banList) {
            if (bannerBean.isStatus()) {
                bannerTopList.add(new HomeBannerModel(bannerBean.getPicture()));
            }
        }

        // With zero or one picture there is nothing to page between, so the indicator dots are
        // hidden. With two or more they are shown.
        if (bannerTopList.size() <= 1) {
            xbanner.setPointsIsVisible(false);
        } else {
            xbanner.setPointsIsVisible(true);
        }
        xbanner.setBannerData(bannerTopList);
    }

    /**
     * 加载通知消息数据
     */
    private void loadSystemNotice(List<SystemNoticeBean> systemNoticeBeanList) {
        // Only the logged-in branch reads recommendNoticeBean, which the logged-in request assigns
        // just before calling here.
        if (isLogin) {//已登录
            if (recommendNoticeBean.isHasNoRead()) {
                imgNotic.setBackgroundResource(R.mipmap.ic_home2);
            } else {
                imgNotic.setBackgroundResource(R.mipmap.ic_home2);
            }
        } else {//未登录
            imgNotic.setBackgroundResource(R.mipmap.ic_home2);
        }
    }


    @Override
    protected void loadList() {

    }


    /**
     * Seeds the banner with a local drawable so it shows something before the banner request
     * returns, then installs the click and image-loading callbacks.
     */
    private void initBanner() {
        //首页广告
        bannerTopList.add(new HomeBannerModel(R.mipmap.ic_home3));
        xbanner.setBannerData(bannerTopList);
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The click only logs. XBanner positions start at 0, so position 0 is logged as
                // picture 1.
                HomeBannerModel homeBannerModel1 = (HomeBannerModel) model;
                LogUtil.LOGE("model1", mGson.toJson(homeBannerModel1));
                LogUtil.LOGE("点击了第" + (position + 1) + "图片");
            }
        });
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                HomeBannerModel homeBannerModel = (HomeBannerModel) model;
                // Models of type NET_URL load through Glide with a placeholder, a center crop and
                // rounded corners of 5. Any other type is drawn from its drawable id as a
                // background.
                if (((HomeBannerModel) model).getType() == HomeBannerModel.ImaType.NET_URL) {
                    homeBannerModel.getUrl();
                    Glide.with(mActivity)
                            .load(homeBannerModel.getUrl())
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.icon_home_banner_def)
                                .transform(new CenterCrop(mActivity), new GlideRoundTransform(mActivity, 5))//圆角度数
                            .into(imageView);
                } else {
                    imageView.setBackgroundResource(homeBannerModel.getDrawableId());
                }
            }
        });

        //只一张图片不显示圆点
        if (bannerTopList.size() <= 1) {
            xbanner.setPointsIsVisible(false);
        }
    }

    /**
     * Posts the school, learning user and grade from preferences to the getArticleList endpoint
     * under the stored base URL.
     */
    private void httpGetADlist() {
        HashMap<String, String> p = new HashMap<>();
        String getCourseListUrl = (String) MySPUtilsName.getSP("province_exam_URL", "");
        String trueUrl = getCourseListUrl + "/newApp_home_page.action?req=getArticleList";
        mOkHttpBase.setParam(p, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        // This value is passed through String.valueOf rather than cast, so any stored type becomes
        // text.
        mOkHttpBase.setParam(p, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(p, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.doPost(p, trueUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String backJson, String s1, OkBaseMode okBaseMode) {
                if (!TextUtils.isEmpty(backJson)) {
                    if (CommonUtil.listIsEmpty(banList))
                        banList.clear();
                    // Replaces banList with the freshly parsed list instead of filling the old
                    // one.
                    banList = mGson.fromJson(backJson, new TypeToken<List<BannerBean>>() {
                    }.getType());

                    // An empty parse skips the redraw, so the banners already shown stay in place.
                    if (!CommonUtil.listIsEmpty(banList)) {
                        LogUtil.LOGE("banList", mGson.toJson(banList));
                        refreshViewBanner();
                    }
                }
            }

            @Override
            public void callBackNone(String backJson, OkBaseMode okBaseMode) {
            }

            @Override
            public void callEmpty() {
            }

            @Override
            public void callError() {
            }
        });
    }

    private void httpGetCourse() {
        String getCourseListUrl = (String) MySPUtilsName.getSP("province_exam_URL", "");
        String trueUrl = getCourseListUrl + "/newApp_home_page.action?req=getCourseList";
        HashMap<String, String> p = new HashMap<>();
        // Asks the server for a page of 8 courses, which at two columns makes up to four rows.
        mOkHttpBase.setParam(p, "page_size", "8");
        mOkHttpBase.doPost(p, trueUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String dataString, OkBaseMode okBaseMode) {
                // A parse failure is printed and reported through CrashUtils instead of crashing
                // the callback.
                try {
                    // Proceeds only when dataString is non-empty, then parses data as a course
                    // list.
                    if (!TextUtils.isEmpty(dataString)) {
                        resultCourse = new ArrayList<>();
                        resultCourse = mGson.fromJson(data, new TypeToken<List<HomeCourseBean>>() {
                        }.getType());
                        // An empty result shows the server's message. refreshViewCourse still
                        // runs, but it leaves the grid unchanged.
                        if (CommonUtil.listIsEmpty(resultCourse)) {
                            Utils.showToast(okBaseMode.getMsg());
                        }
                        //刷新列表
                        refreshViewCourse();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String backJson, OkBaseMode okBaseMode) {
            }

            @Override
            public void callEmpty() {
            }

            @Override
            public void callError() {
            }
        });
    }

    /**
     * 请求系统消息通知---登录成功
     */
    private void httpSystemNoticeInLogin() {
        // Logged-in variant: it sends school, user, grade, student number and a page size of 5 to
        // getScrollBarList. The reply is a single RecommendNoticeBean rather than a list.
        String getCourseListUrl = (String) MySPUtilsName.getSP("province_exam_URL", "");
        String trueUrl = getCourseListUrl + "/newApp_home_page.action?req=getScrollBarList";
        HashMap<String, String> p = new HashMap<>();
        mOkHttpBase.setParam(p, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(p, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(p, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(p, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(p, "page_size", "5");
        mOkHttpBase.doPost(p, trueUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String dataString, OkBaseMode okBaseMode) {
                try {
                    if (!TextUtils.isEmpty(dataString)) {
                        recommendNoticeBean = mGson.fromJson(data, RecommendNoticeBean.class);
                        // An empty bean shows the server's message; otherwise the icon is updated
                        // from the bean.
                        if (CommonUtil.objIsEmpty(recommendNoticeBean)) {
                            Utils.showToast(okBaseMode.getMsg());
                        } else {
                            //刷新列表
                            loadSystemNotice(recommendNoticeBean.getPushInfoList());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String backJson, OkBaseMode okBaseMode) {
            }

            @Override
            public void callEmpty() {
            }

            @Override
            public void callError() {
            }
        });
    }

    /**
     * 请求系统消息通知---未登录
     */
    private void httpSystemNoticeNoLogin() {
        // Anonymous variant: it sends only a page size of 5 to getSystemMessage, and the reply is
        // a plain list of SystemNoticeBean.
        String getCourseListUrl = (String) MySPUtilsName.getSP("province_exam_URL", "");
        String trueUrl = getCourseListUrl + "/newApp_home_page.action?req=getSystemMessage";
        HashMap<String, String> p = new HashMap<>();
        mOkHttpBase.setParam(p, "page_size", "5");
        mOkHttpBase.doPost(p, trueUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String dataString, OkBaseMode okBaseMode) {
                try {
                    if (!TextUtils.isEmpty(dataString)) {
                        systemNoticeBeanList = new ArrayList<>();
                        systemNoticeBeanList = mGson.fromJson(data, new TypeToken<List<SystemNoticeBean>>() {
                        }.getType());
                        // An empty list shows the server's message; otherwise the icon is updated.
                        if (CommonUtil.listIsEmpty(systemNoticeBeanList)) {
                            Utils.showToast(okBaseMode.getMsg());
                        } else {
                            //刷新列表
                            loadSystemNotice(systemNoticeBeanList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String backJson, OkBaseMode okBaseMode) {
            }

            @Override
            public void callEmpty() {
            }

            @Override
            public void callError() {
            }
        });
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
    protected void noMoreView() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

    }


    @OnClick({R.id.img_notic})
    public void onViewClicked(View view) {
        // AntiShake.check makes rapid repeat taps on the same view return early. The binding's
        // DebouncingOnClickListener also filters taps before they reach this method.
        if (AntiShake.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.img_notic:
                LogUtil.LOGE("推荐消息");
                // Logged-in users open the notice type screen; everyone else goes straight to the
                // system notice list.
                if (isLogin) {
                    ActivityUtils.startActivity(mActivity, NoticeTypeActivity.class);
                } else {
                    ActivityUtils.startActivity(mActivity, SystemNoticeListActivity.class);
                }
                break;
        }
    }
}
