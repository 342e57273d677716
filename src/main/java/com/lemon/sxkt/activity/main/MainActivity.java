/*
 * Hosts the main screen: a bottom tab bar (a RecyclerView grid) and a ViewPager of fragments,
 * whose set and order depend on login and feature flags read from shared preferences. initView
 * builds both lists once, and MainTabRefreshEvent rebuilds them only when the flags differ from
 * the snapshot taken at the last build. Tab clicks, page swipes and IntegralCompleteEvent all go
 * through setShowTab, which keeps the adapter selection, the status bar style and the pager page
 * in step. The activity also drives exam face verification from a QR scan: it checks the scanned
 * payload, matches the learner id, starts camera verification through FaceScanUtils and uploads
 * the photo. A double back press within two seconds exits the process.
 */
package com.lemon.sxkt.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.NewScanActivity;
import com.lemon.sxkt.adapter.main.MainTabRAdapter;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.bdUtils.LocationUtil;
import com.lemon.sxkt.bean.QRCodeBaseBean;
import com.lemon.sxkt.bean.QRCodeFaceBean;
import com.lemon.sxkt.bean.exercise.ExamModel;
import com.lemon.sxkt.bean.main.MainTabMode;
import com.lemon.sxkt.event.AppUpdataEvent;
import com.lemon.sxkt.event.CameraScanResultEvent;
import com.lemon.sxkt.event.help.HelpRefreshTopEvent;
import com.lemon.sxkt.event.main.HomeAutoRefresh;
import com.lemon.sxkt.event.main.MainTabRefreshEvent;
import com.lemon.sxkt.event.main.MainZxingResultEvent;
import com.lemon.sxkt.event.mine.IntegralCompleteEvent;
import com.lemon.sxkt.fragment.energy.EnergyMainFragment;
import com.lemon.sxkt.fragment.help.HelpMainFragment;
import com.lemon.sxkt.fragment.maintab.HomeExitFragment;
import com.lemon.sxkt.fragment.maintab.IntegralFragment;
import com.lemon.sxkt.fragment.maintab.LearnMuiltFragment;
import com.lemon.sxkt.fragment.maintab.LearnTermFragment;
import com.lemon.sxkt.fragment.maintab.MeFragment;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.FaceScanUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.QRCodeScanUtils;
import com.lemon.sxkt.util.StringUtils;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     funciton: 处理首页tab 和viewpager
 * </pre>
 */


public class MainActivity extends BaseFActivity {
    /**
     * MainZXResultEvent drops any scan event whose tag differs from this value, so scans started
     * by other screens never start face verification here.
     */
    public final static String SCAN_TAG = "MainTabActivity";
    /**
     * Time in milliseconds of the last back press that showed the exit toast; onKeyDown compares
     * each new press against it.
     */
    private long firstTime = 0;//退出程序
    // 图像识别
    public final static int PERMISSION_CAMERA_APPLY_REQUEST_CODE = 2001;//权限申请自定义码
    /**
     * Created on the first accepted scan and then reused, so its upload callback is registered
     * only once.
     */
    private FaceScanUtils faceScanUtils;
    /**
     * Payload of the last accepted scan; httpUploadPic reads its exam id when sending the photo.
     */
    private QRCodeFaceBean qrCodeFaceBean;

    @BindView(R.id.line_tab)
    LinearLayout lineTab;
    @BindView(R.id.rc_tab)
    RecyclerView rcTab;
    private MainTabRAdapter mainTabRAdapter;
    /**
     * Tab entries, built in the same order as fragmentList, so one index selects both the tab
     * button and the pager page.
     */
    private List<MainTabMode> data;


    // 是否登录
    private boolean isLogin = false;
    //  判断是否展示能量榜单
    private boolean isShowEnergy = false;
    //    学生考勤
    private boolean isShowStudentattend = false;
    // 是否开启体侧
    private boolean isuseApplyEnergy = false;
    //    页面切换需要的对象
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    // FragmentPagerAdapter 适配器
    private FragmentPagerAdapter fragmentPagerAdapter;
    // 存储FragmentList
    private List<Fragment> fragmentList;

    private HomeExitFragment homeExitFragment;// 首页
    private LearnTermFragment learnTermFragment;// 学习
    private LearnMuiltFragment learnMuiltFragment;// 学习
    private IntegralFragment integralFragment;// 积分页面
    private EnergyMainFragment energyMainFragment;// 能量杆
    private MeFragment meFragment;// 我的
    private HelpMainFragment helpMainFragment;// 辅导

    //  底部tab
    private int mSelectTab = 0;

    /**
     * 刷新数据的状态
     */
    private boolean isLoginForBase = false;
    /**
     * The *ForBase fields are the flag values recorded at the last rebuild; initTabFragmentListP
     * compares the current flags against them to decide whether to rebuild.
     */
    private boolean isShowEnergyForBase = false;
    private boolean isShowStudentattendForBase = false;
    private boolean isuseApplyEnergyBase = false;
    /**
     * Stays false until the first build, which always runs whatever the flag values are.
     */
    private boolean isInit = false;
    /**
     * Tab titles, loaded once by initParam; initTitleView compares the selected tab's title
     * against them to pick the status bar style.
     */
    private String strHome = "";
    private String strLearn = "";
    private String strIntegral = "";
    private String strPower = "";
    private String strMe = "";
    private String strTutorship = "";

    /**
     * 设置进入APP时的状态栏
     */
    @Override
    protected void initTitleView() {
        // Makes sure the titles are loaded before they are compared, because this method can run
        // before initParam has been called elsewhere.
        initParam();
        // Skips the work when no tabs exist yet, so that data.get(mSelectTab) is not called on an
        // empty list.
        if (CommonUtil.listIsEmpty(data)) {
            return;
        }
        //        设置状态栏
        if (data.get(mSelectTab).getTitle().equals(strHome)) {
//             UI界面调整
            LogUtil.LOGE(strIntegral);
            OsBarUtil.setStatusBarDarkTheme(this, true);
            EventBus.getDefault().post(new HomeAutoRefresh());
        } else if (data.get(mSelectTab).getTitle().equals(strIntegral)) {
            LogUtil.LOGE(strIntegral);
            OsBarUtil.setStatusBarDarkTheme(this, true);
            // The integral tab also gets its own status bar colour.
            OsBarUtil.setStatusBarColor(this, ContextCompat.getColor(mActivity, R.color.color_integral_21), -1);

        } else if (data.get(mSelectTab).getTitle().equals(strPower)) {
            // This reads the useApplyEnergy preference directly rather than the cached
            // isuseApplyEnergy field.
            if ((Boolean) MySPUtilsName.getSP("useApplyEnergy", false)) {
                OsBarUtil.setStatusBarDarkTheme(this, true);
            } else {
                OsBarUtil.setStatusBarDarkTheme(this, true);
            }
        } else if (data.get(mSelectTab).getTitle().equals(strMe)) {
            OsBarUtil.setStatusBarDarkTheme(this, true);
        } else if (data.get(mSelectTab).getTitle().equals(strTutorship)) {
            OsBarUtil.setStatusBarDarkTheme(this, true);
        } else {
            OsBarUtil.setStatusBarDarkTheme(this, true);
            // The learn tab ends up here, because strLearn is not among the titles compared above,
            // and it gets a white status bar.
            OsBarUtil.setStatusBarColor(this, ContextCompat.getColor(mActivity, R.color.white), 0);
        }
    }

    @Override
    protected int getContentViewId() {
        // Layout that holds the line_tab, rc_tab and viewPager views bound above.
        return R.layout.activity_main_new;
    }

    @Override
    protected void initView() {
        // Created once here; resetFragmentList later clears and refills this same instance, and
        // the pager adapter is handed this list.
        fragmentList = new ArrayList<>();
        //        初始化数据
        initTabFragmentListP();
        // 初始化三方服务
        initThirdServicesIfNeeded();
    }

    @Override
    protected void initParam() {
        // 只初始化一次
        if (!CommonUtil.strIsEmpty(strHome)) {
            return;
        }

        // Resource strings are read once; a non-empty strHome is what makes later calls return
        // early.
        strHome = getString(R.string.str_home);
        strLearn = getString(R.string.str_learn);
        strIntegral = getString(R.string.str_integral);
        strPower = getString(R.string.str_power);
        strMe = getString(R.string.str_me);
        strTutorship = getString(R.string.str_tutorship);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppUpdataEvent(AppUpdataEvent event) { //event 名字自定义的任意名字
        LogUtil.LOGE("MainDisplayLearnEvent");
        // The login state is read fresh from preferences. The notice request is sent only when the
        // user is logged in and the event reports no pending update.
        isLogin = (Boolean) MySPUtilsName.getSP("islogin", false);
        if (isLogin && !event.isUpdata()) {
            httpSystemHint();
        }
    }

    /*******************************************************************************
     *
     *              监听消息
     *
     *******************************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainTabRefreshEvent(MainTabRefreshEvent event) { //event 名字自定义的任意名字
        LogUtil.LOGE("MainDisplayLearnEvent");
        // Re-reads the flags and rebuilds the tabs only if they changed, then retries the
        // third-party setup in case the user has just logged in.
        initTabFragmentListP();
        // 初始化三方服务
        initThirdServicesIfNeeded();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HelpRefreshTopEvent(HelpRefreshTopEvent event) { //event 名字自定义的任意名字
        // Re-applies the status bar style for whichever tab is currently selected.
        initTitleView();
    }

    /**
     * 切换tab
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IntegralCompleteEvent(IntegralCompleteEvent event) { //event 名字自定义的任意名字
        try {
            // Maps completion codes to tabs: 0 selects the last tab, and 1 and 2 select those
            // indexes; other codes are ignored. Any exception, such as data not yet being built,
            // is printed and passed to CrashUtils.
            switch (event.getComplete()) {
                case 0:
                    // When logged in with the energy tab, data holds 4 entries, so this selects
                    // index 3, the personal tab; without the energy tab it selects index 2.
                    setShowTab(data.size() - 1);
                    break;
                case 1:
                    setShowTab(1);
                    break;
                case 2:
                    setShowTab(2);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainZXResultEvent(MainZxingResultEvent event) {
        if (!event.getTag().equals(SCAN_TAG)) {
            return;
        }
        // 扫码层次
//        1.base 格式信息判断
        QRCodeBaseBean qrCodeBaseBean = QRCodeScanUtils.getQRCodeBaseBean(event.getStrResult());
        if (CommonUtil.objIsEmpty(qrCodeBaseBean)) {
            QRCodeScanUtils.showQRCodeHintView(dialogNew, getString(R.string.str_scanHint));
            return;
        }
        qrCodeFaceBean = null;
        //        2.其他业务格式信息判断
        qrCodeFaceBean = (QRCodeFaceBean) QRCodeScanUtils.getQRCodeData(qrCodeBaseBean);
        if (CommonUtil.objIsEmpty(qrCodeFaceBean)) {
            QRCodeScanUtils.showQRCodeHintView(dialogNew, getString(R.string.str_scanHint));
            return;
        }
// 3.学生是否判断
        if (!qrCodeFaceBean.getLearning_user_id().equals((String) MySPUtilsName.getSP("learningUserId", ""))) {
            QRCodeScanUtils.showQRCodeHintView(dialogNew, "您本地登录账号非考试者本人账号，请切换后重试");
            return;
        }
        if (faceScanUtils == null) {
            faceScanUtils = new FaceScanUtils(mActivity);
            faceScanUtils.init();
            faceScanUtils.setBack(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    // The empty Observable only hops from an io thread back to the main thread.
                    // onNext ignores the value, and onComplete then runs httpUploadPic on the main
                    // thread.
                    Observable.just("")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())//回到主线程 去更新UI
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String result) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                    httpUploadPic();
                                }
                            });
                }
            });
        }
        // Takes the per-check time, the total time and the exam id from the scan. TAG is passed
        // with it so that CameraScanResultEvent can recognise the result as its own.
        ExamModel examModel = new ExamModel(qrCodeFaceBean.getCheckEachTime(), qrCodeFaceBean.getCheckAllTime()
                , qrCodeFaceBean.getExam_id());
        faceScanUtils.starCameraVerify(examModel, TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CameraScanResultEvent(CameraScanResultEvent event) {
        // Ignores camera results started by other screens.
        if (TAG.equals(event.getTransTag())) {
            if (event.isPass()) {
                // A passed verification ends here. A failed one opens a dialog whose only button
                // starts a manual face photo through faceScanUtils.
                QRCodeScanUtils.showQRCodeHintView(dialogNew, "认证已完成，请在电脑端继续执行考试操作。");
            } else {
                //            需要人脸识别
                final String showStr1 = "自动识别已超过次数限制，请现场拍摄本人实时正面人像照片并上传，上传成功后进入考试，考试结束后进入待审核状态，照片审核通过后可查询分数。";
                dialogNew.setTitle(showStr1)
                        .setBtnCancel(getString(R.string.pickerview_submit), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                faceScanUtils.startFaceScan();
                            }
                        }).hideBtnOk().show();
            }
        }
    }

    /*******************************************************************************
     *
     *              监听消息
     *
     *******************************************************************************/
    // 初始化第三方
    public void initThirdServicesIfNeeded() {
        // isLogin holds the value from the last tabChange or AppUpdataEvent, so nothing runs
        // before login.
        if (!isLogin)
            return;
        String[] strPermissions = {"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        // The callback ignores its error flag, so delayInitAfterLogin runs whether or not the
        // permissions were granted.
        xCheckPermissionUtil.checkPermission(strPermissions, new BackInterface.CallBackBoolean() {
            @Override
            public void callBack(boolean error) {
//                    登录之后进行
                MyApplication.applicationUtil.delayInitAfterLogin();
            }
        });
    }

    /*******************************************************************************
     *
     *              句柄
     *
     *******************************************************************************/

    /**
     * 首页底部tab变化
     */

    private boolean isFirstLogin;

    private void tabChange() {
        // Refreshes every flag from preferences; the tab layout depends only on these values.
        isFirstLogin = (Boolean) MySPUtilsName.getSP("loginFirst", false);
        isLogin = (Boolean) MySPUtilsName.getSP("islogin", false);
        isShowEnergy = (Boolean) MySPUtilsName.getSP("isShowEnergy", false);
        isShowStudentattend = (Boolean) MySPUtilsName.getSP("StudentAttend", false);
        isuseApplyEnergy = (Boolean) MySPUtilsName.getSP("useApplyEnergy", false);
    }

    /**
     * 首次初始化 tab，之后仅在状态变化时重置
     */
    private void initTabFragmentListP() {

        // The first call always builds the tabs and records the flags. The order matters: the
        // flags are read, then recorded, then the fragments and tabs are rebuilt, and only then is
        // the pager set up.
        if (!isInit) {
//            tab变化
            tabChange();
            //              记录登录
            recordSwichState();
            //                重置tab
            reset();
            //            初始化 Fragment 和 tab
            initTabViewPager();
            isInit = true;
        } else {
            // 检测tab 变更
            //                 tab变化
            tabChange();
            // A rebuild happens when loginFirst is set or any flag changed. For example, after a
            // login isLogin is true while isLoginForBase is still false, so the logged-out tabs
            // are replaced by the home, learn and personal tabs.
            if (isFirstLogin || isLoginForBase != isLogin || isShowEnergyForBase != isShowEnergy
                    || isShowStudentattendForBase != isShowStudentattend
                    || isuseApplyEnergyBase != isuseApplyEnergy) {
                //                tab 发生变化！
                LogUtil.LOGE("发生变化重置");
                //                重置 tab底部按钮 和滑动页面
                reset();

                // The pager is refreshed with the new list before the new flags are recorded as
                // the baseline.
                initTabViewPager();
                //                记录登录
                recordSwichState();
            }


        }

    }

    // 存储 用户的变化

    /**
     * 记录tag变化的
     */
    private void recordSwichState() {
        // Snapshot that the next refresh compares against.
        isLoginForBase = isLogin;
        isShowEnergyForBase = isShowEnergy;
        isShowStudentattendForBase = isShowStudentattend;
        isuseApplyEnergyBase = isuseApplyEnergy;
    }

    // 重置tab底部按钮 和滑动页面
    private void reset() {
        // 重置登录之后内容
        MySPUtilsName.saveSP("loginFirst", false);
        //            重置 fragment
        resetFragmentList();
        // 初始化 tab数据
        initTab();
    }

    /**
     * 重置List fragment for tab
     */
    private void resetFragmentList() {
        // Clears the shared list in place, so the adapter holding this reference sees the new
        // contents after setList.
        fragmentList.clear(); // 清除所有已有的对象
        // 每次都初始化 个人Fragment  已更好的适应 资料的变化
        meFragment = new MeFragment();
        homeExitFragment = new HomeExitFragment();
        // Logged-in order is home, a learn page, an optional energy page, then personal. It must
        // match the order initTab adds titles.
        if (isLogin) {
            fragmentList.add(homeExitFragment); // 添加第一位
            // StudentAttend chooses the combined online and offline course page instead of the
            // term learning page; either one fills the second slot.
            if (isShowStudentattend) {
                // 线上、线下课程入口
                learnMuiltFragment = new LearnMuiltFragment();
                fragmentList.add(learnMuiltFragment);
            } else {
            learnTermFragment = new LearnTermFragment(); // 学习页面
            // main 的页面
            fragmentList.add(learnTermFragment);
            }
            if (isShowEnergy) {
                // 显示能量杆
                energyMainFragment = new EnergyMainFragment();
                fragmentList.add(energyMainFragment);
            }
            fragmentList.add(meFragment);

        } else {
            // Logged-out order is home, tutoring, then personal, matching the three logged-out
            // tabs.
            helpMainFragment = new HelpMainFragment();
            fragmentList.add(homeExitFragment);
            fragmentList.add(helpMainFragment);
            fragmentList.add(meFragment);
        }
    }


    // 初始化viewPage 并更新tab 状态
    private void initTabViewPager() {
        /**
         *设置主页的ViewPager
         */

        if (fragmentPagerAdapter == null) {
            // The first build creates the adapter and registers a single page listener.
            fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                    fragmentList);
            viewPager.setAdapter(fragmentPagerAdapter);
            // The offscreen limit equals the page count, so every page stays alive when the user
            // switches tabs.
            viewPager.setOffscreenPageLimit(fragmentList.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Swipes go through setShowTab, so the tab bar and status bar follow the page.
                    setShowTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            //            updata
            fragmentPagerAdapter.setList(fragmentList);
            //            刷新
            viewPager.setAdapter(fragmentPagerAdapter);
            // Recomputed because the page count can change from 3 to 4 or the reverse.
            viewPager.setOffscreenPageLimit(fragmentList.size());
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    setShowTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
//        默认选中最后一个
        setShowTab(fragmentList.size() - 1);


    }


    /**
     * 适配器
     */

    private void initTab() {
        // Rebuilt on each reset. The grid's column count equals the number of tabs: 4 with the
        // energy tab and 3 otherwise.
        data = new ArrayList<>();
        if (isLogin) {
            // 首页
            data.add(new MainTabMode(strHome, getResources().getDrawable(R.drawable.btn_main_tab_home_selector)));
            // 学习
            data.add(new MainTabMode(strLearn, getResources().getDrawable(R.drawable.btn_main_tab_xue_selector)));
//            能量
            if ((Boolean) MySPUtilsName.getSP("isShowEnergy", false)) {
                // This uses the same isShowEnergy preference as tabChange, which keeps the energy
                // tab and EnergyMainFragment both present or both absent.
                data.add(new MainTabMode(strPower, getResources().getDrawable(R.drawable.btn_main_tab_energy_selector)));
                rcTab.setLayoutManager(new GridLayoutManager(mActivity, 4));
            } else {
                rcTab.setLayoutManager(new GridLayoutManager(mActivity, 3));
            }
//            个人
            data.add(new MainTabMode(strMe, getResources().getDrawable(R.drawable.btn_main_tab_me_selector)));


        } else {
            // 首页
            data.add(new MainTabMode(strHome, getResources().getDrawable(R.drawable.btn_main_tab_home_selector)));
            // 辅导
            data.add(new MainTabMode(strTutorship, getResources().getDrawable(R.drawable.btn_main_tab_fudao_selector)));
            //            个人
            data.add(new MainTabMode(strMe, getResources().getDrawable(R.drawable.btn_main_tab_me_selector)));
            rcTab.setLayoutManager(new GridLayoutManager(mActivity, 3));

        }

        // A new adapter is created on each reset; tab clicks come back as an index through
        // setShowTab.
        mainTabRAdapter = new MainTabRAdapter(data, mActivity);
        mainTabRAdapter.setCallBackInterface(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int value) {
                setShowTab(value);
            }
        });
        rcTab.setAdapter(mainTabRAdapter);
        mainTabRAdapter.notifyDataSetChanged();

    }

    /**
     * 设置tab按钮
     *
     * @param selectTab
     */
    private void setShowTab(int selectTab) {
        // The adapter highlights the chosen tab. mSelectTab must be updated before initTitleView,
        // which reads it, and the pager is moved last.
        mainTabRAdapter.setmSelect(selectTab);
        mainTabRAdapter.notifyDataSetChanged();
        mSelectTab = selectTab;
        initTitleView();

        viewPager.setCurrentItem(selectTab);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is intercepted; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            long secondTime = System.currentTimeMillis();

            // A two-second window applies. If the first press is at 10000 ms, the toast shows and
            // firstTime becomes 10000. A second press at 11500 (a difference of 1500) exits, while
            // a press at 12500 (a difference of 2500) shows the toast again instead.
            if (secondTime - firstTime > 2000) {
                Utils.showExitToast();
                firstTime = secondTime;
                // Returns without calling super, so the first press does not close the activity.
                return false;

            } else {
                System.exit(0);
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 处理权限申请和人脸识别拍照结果
         */
        if (data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            // Logs the result_string extra when the returned intent has one.
            LogUtil.LOGE("data：", extras.getString("result_string"));
        }
        switch (requestCode) {
            // Custom result codes: 1 means the camera permission was refused and shows a toast,
            // and 0 opens NewScanActivity with CommonType taken from the currentTermReport
            // preference.
            case PERMISSION_CAMERA_APPLY_REQUEST_CODE:
                if (resultCode == 1) {
//                    权限被拒绝处理
                    ToastUtils.toastMsg(getString(R.string.str_permission_camera));
                } else if (resultCode == 0) {
                    bundle = new Bundle();
                    bundle.putString("CommonType", String.valueOf(MySPUtilsName.getSP("currentTermReport", "")));
                    ActivityUtils.startActivity(bundle, mActivity, NewScanActivity.class);
                }
                break;
            case FaceScanUtils.REQUEST_CAMERA:
                // 拍照返回
                if (resultCode == RESULT_OK) {
                    if (faceScanUtils.mTmpFile != null) {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(faceScanUtils.mTmpFile);
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);
                        // Compression starts only when a location is known. Otherwise location
                        // tracking restarts, a toast is shown, and the photo is not processed.
                        if (!CommonUtil.strIsEmpty(faceScanUtils.getLocation())) {
                            LogUtil.LOGE(faceScanUtils.getLocation());
                            showLoading(getString(R.string.str_exam33));
                            faceScanUtils.getCompressStr();
                        } else {
                            LogUtil.LOGE("地理位置定位失败");
                            LocationUtil.getInstance().initLocationListener(this);
                            ToastUtils.toastMsg(getString(R.string.str_exam34));
                        }
                    }
                }
                break;

            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);

    }


    // 提示信息
    private void httpSystemHint() {
        // The base address comes from the province_exam_URL preference; the school code and login
        // name identify the student.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=getDocumentTips";
        HashMap<String, String> params = new HashMap<>();
        mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(params, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String desc, OkBaseMode response) {
                // A dialog appears only when the response is non-empty and replaceHint still
                // leaves text; its button does nothing more.
                if (!TextUtils.isEmpty(result)) {
                    String hint = StringUtils.replaceHint(result);
                    if (CommonUtil.strIsEmpty(hint)) {
                        return;
                    }
                    dialogNew.setTitle(getString(R.string.str_notice))
                            .setRemark(hint)
                            .setBtnOK(getString(R.string.str_goto), new BackInterface.CallBackInterface() {
                                @Override
                                public void callBackFunction() {

                                }
                            }).show();
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode response) {
            }

            @Override
            public void callEmpty() {
            }

            @Override
            public void callError() {

            }
        });
    }

    //    空方法
    @Override
    protected void initHttp() {

    }

    /**
     * This and the other empty overrides satisfy BaseFActivity; this screen does no work in them.
     */
    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void transData() {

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
    protected void callFinish() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }


    /*******************************************************************************
     *
     *              上传图片
     *
     *******************************************************************************/
    private void httpUploadPic() {
        String uploadId;
        Map<String, String> params = new HashMap<>();
        // The upload goes to the province_URL base, not the province_exam_URL used for notices.
        String url = MySPUtilsName.getSP("province_URL", "") + "/newApp_exam.action?req=UploadUserExamPic";
        uploadId = String.valueOf(MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "user_id", uploadId);
        mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        // The exam id comes from the accepted scan, so this needs a scan to have set
        // qrCodeFaceBean first.
        mOkHttpBase.setParam(params, "exam_id", String.valueOf(qrCodeFaceBean.getExam_id()));
        // The image is put straight into the map from faceScanUtils rather than through setParam.
        params.put("img", faceScanUtils.getUploadPic());
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String desc, OkBaseMode response) {
                // On success the loading dialog is closed and the completion notice is shown.
                dismissLoading();
                QRCodeScanUtils.showQRCodeHintView(dialogNew, "认证已完成，请在电脑端继续执行考试操作。");
            }

            @Override
            public void callBackNone(String result, OkBaseMode response) {
                // 返回失败
                dismissLoading();
                // Every failure path closes the loading dialog and lets faceScanUtils handle the
                // failed upload.
                faceScanUtils.uploadPicResult();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                faceScanUtils.uploadPicResult();
            }

            @Override
            public void callError() {
                dismissLoading();
                faceScanUtils.uploadPicResult();
            }
        });
    }
}
