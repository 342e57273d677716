/*
 * Runs the exam-taking screen. It fetches the question list, builds one pager page per question
 * plus a final answer-card page, and trades question data and answers with the fragments over
 * EventBus. An answer a fragment reports is kept in testSubmitBean only when it differs from the
 * stored value. That pending answer is saved to the server whenever the user leaves the page,
 * opens the card, exits or submits, and btnType tells the save callback which of these to continue
 * with. A countdown based on the server clock submits on its own when time runs out, or on return
 * if the page is hidden; when the exam requires it, face photos are taken through CameraActivity
 * or the system camera, stamped with the address, Base64-encoded and uploaded.
 */
package com.lemon.sxkt.activity.exam;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.bdUtils.BaiduLocation;
import com.lemon.sxkt.bdUtils.LocationUtil;
import com.lemon.sxkt.bean.exam.ExamSaveListObjectBean;
import com.lemon.sxkt.bean.exercise.ExamModel;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.camera.CameraActivity;
import com.lemon.sxkt.event.CameraScanResultEvent;
import com.lemon.sxkt.event.ExamCameraScan;
import com.lemon.sxkt.event.energy.HttpPutImgItemEvent;
import com.lemon.sxkt.event.exe.ExeChildAnsCardEvent;
import com.lemon.sxkt.event.exe.ExeChildSaveEvent;
import com.lemon.sxkt.event.exe.ExeChildSaveResultEvent;
import com.lemon.sxkt.event.exe.ExeSubmitFinishEvent;
import com.lemon.sxkt.event.exercise.ExamDetailsEvent;
import com.lemon.sxkt.event.exercise.ExamTimeRefreshEvent;
import com.lemon.sxkt.event.learn.GetExaminationAnswerCarEvent;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationAnswerCarEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectChildEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestExitRefreEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
import com.lemon.sxkt.fragment.exam.ExamAnswerFragment;
import com.lemon.sxkt.fragment.exam.ExamBlanksFragment;
import com.lemon.sxkt.fragment.exam.ExamClozeFragment;
import com.lemon.sxkt.fragment.exam.ExamMultiFragment;
import com.lemon.sxkt.fragment.exam.ExamReadFragment;
import com.lemon.sxkt.fragment.exam.ExamShortFragment;
import com.lemon.sxkt.fragment.exam.ExamSingleFragment;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.service.http.ServiceTimeApi;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.BitmapUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.FileUtils;
import com.lemon.sxkt.util.ImageUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.NetWorkBindUtils;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.PhotoBitmapUtils;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.StringUtils;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.util.timer.ExamGoTimeUtils;
import com.lemon.sxkt.util.timer.ExamTimeUtils;
import com.lemon.sxkt.util.timer.TimerTaskUtils;
import com.lemon.sxkt.view.dialog.DialogLoginRePWRemark;
import com.lemon.sxkt.view.test.ViewTestTag;
import com.lemon.sxkt.view.test.ViewTestTop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:考试答题页面
 */
public class ExamDoMainActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTestTop viewTop;
    @BindView(R.id.viewExamTag)
    ViewTestTag viewExamTag;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * One page per question in server order, then the answer-card page. It is built in refreshView
     * and handed to the pager adapter, so index i is question i of dataBean until the list
     * rotation in onPageSelected replaces the list.
     */
    private List<Fragment> fragmentList;

    private CoursesModel coursesModel;//课程实体
    private ExamModel exerciseBean;//考试实体
    /**
     * Absolute path of the file the system camera writes into. startCamera sets it, and imCompress
     * reads it again for rotation correction.
     */
    private String mPhotoPath;
    /**
     * Index of the page now shown. Most saves use it to pick the question row, so it must be
     * updated before a save runs, as onPageSelected does.
     */
    private int mSelect = 0;

    private TimerTaskUtils timerTaskUtils;//计时器

    private ExamMultiFragment multiFragment;
    private ExamSingleFragment singleFragment;
    private ExamBlanksFragment blanksFragment;
    private ExamReadFragment readFragment;
    private ExamShortFragment shortFragment;
    private ExamClozeFragment clozeFragment;
    private ExamAnswerFragment answerFragment;
    private FragmentPagerAdapter fragmentPagerAdapter;


    /**
     * Raw result of the last question-list request; refreshView copies it into dataBean.
     */
    private TestSubjectBean resultBean;
    /**
     * Question list that every handler reads. Saved answers are written back into its entries, so
     * it is also the local record of what the server already holds.
     */
    private TestSubjectBean dataBean;
    /**
     * Pending unsaved answer. Its small-item type is empty when nothing has changed.
     * TestAnsSubEvent fills it only when an answer differs from its stored value, and a successful
     * save resets it to a fresh bean. The back, answer-card, sub-question, page-change and submit
     * paths check this type before deciding whether to save.
     */
    private TestSubmitBean testSubmitBean;
    /**
     * Rebuilt on each save call and sent as the JSON listObject parameter.
     */
    private List<ExamSaveListObjectBean> saveMyOptionList;

    private ExamGoTimeUtils examGoTimeUtils;

    /**
     * Page count including the answer card, that is questions plus one. For 10 questions this is
     * 11, and page 10 is the card.
     */
    private int testsize = 0;
    private int reDoSmallNo = 0;
    boolean result = false;
    int btnType = 0;//1代表下一题操作 2代表答题卡操作 3代表退出
    private boolean isEnd = false;
    private boolean isPostExam = false;

   /**
    * Copy of the selected index used to route activity results; onActivityResult forwards them to
    * the fragment at this index.
    */
   private int mPosition = 0;
    /**
     * 刚开始选择位置为0
     */
    private int num = 0;
    /**
     * 最大题域
     */
    private int max = 15;
    /**
     * 上次滑动偏移像素
     */
    private int lastValue = -1;
    /**
     * 标记是否左滑
     */
    private boolean isLeft = true;
    /**
     * 标记是否滑动
     */
    private boolean isTouchP = false;
    /**
     * 标记是否滑动
     */
    private boolean isTouchU = false;
    /**
     * 标记适配器是否变化
     */
    private boolean isChange = false;
    /**
     * 标记是否平移
     */
    private boolean isAnima = false;
    /**
     * 适配器变化后要切换到的页面
     */
    private int mCurrentItem = 0;
    /**
     * Set once the user has chosen to submit. A passing face check then sends the paper instead of
     * rearming the periodic check timer.
     */
    private boolean isDofinish = false;
    private boolean isFaceFinish = false;//表示是否考试结束人脸验证

    /**
     * Base64 of the last encoded photo. Once it is non-empty, imCompress skips capture and
     * encoding and uploads this value again.
     */
    private String uploadPic = "";//上传照片

    private DialogLoginRePWRemark dialogLoginRePWRemark;

    private int checkFailedTimes = 0;//记录检测不通过次数

    /**
     * Marks that the submit-time face check has started. From then on the periodic timer only
     * rearms itself instead of prompting, and a failed check closes the page.
     */
    private boolean isPostFinish = false;
    private boolean isPutPaper = false;//提交试卷
    private NetWorkBindUtils netWorkBindUtils;//网络连接
    private boolean isTimerFinish = false;//定时器是否结束
    /**
     * Tracks whether the page is in the background, so a time-out that arrives then is submitted
     * from onResume rather than at once.
     */
    private boolean isPause = false;//是否页面暂停


    //定位、相机与存储权限
    static final String[] PERMISSION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private BaiduLocation baiduLocation;

    /**
     * Request code for the system camera intent; onActivityResult checks it before treating a
     * result as an exam photo.
     */
    private static final int REQUEST_IMAGE_CAMERA = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_do_main;
    }

    @Override
    protected void getBundleArgs() {
        // Course and exam are both needed later for the title, timer and every request, so if
        // either is missing the page shows a hint and closes instead of loading.
        try {
            if (getIntent().getExtras().containsKey("courses")) {
                coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            }
            if (getIntent().getExtras().containsKey("Exam")) {
                exerciseBean = (ExamModel) getIntent().getSerializableExtra("Exam");
            }
            if (CommonUtil.objIsEmpty(exerciseBean) || CommonUtil.objIsEmpty(coursesModel)) {
                ToastUtils.toastMsg(getString(R.string.str_examHint4));
                callFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(ExamDoMainActivity.this, 0, null);//状态栏透明和间距处理
        OsBarUtil.setStatusBarDarkTheme(this, true);//设置黑色
        viewTop.setTitle(coursesModel.getCourseName());
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setTvSubColor(ContextCompat.getColor(mActivity, R.color.black));
        // The top bar's back action works like the hardware back key. A pending answer is saved
        // first, and the save callback opens the exit dialog because btnType is 3; with nothing
        // pending the dialog opens at once.
        viewTop.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                btnType = 3;
                if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
                    httpSaveSingleItem(mSelect);//保存数据
                } else {
                    callExit();
                }
            }
        });
    }

    @Override
    protected void initView() {
        loadingNoHint = false;
        pLoadingUtils.setCancel(false);
        baiduLocation = new BaiduLocation(mActivity);
        LocationUtil.getInstance().initLocationListener(mActivity);
        dataBean = new TestSubjectBean();
        testSubmitBean = new TestSubmitBean();
        netWorkBindUtils = new NetWorkBindUtils(mActivity);
        // The network helper's callback submits the exam directly; onDestroy stops this helper.
        netWorkBindUtils.setBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpFinishExam();
            }
        });
        // The question-type tag also acts as a shortcut to the answer card.
        viewExamTag.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                GoToAnsCard();
            }
        });
        // Hidden until sendSelectExam decides for each question whether to show it.
        viewExamTag.setVisibility(View.GONE);

        // On the first run the countdown is created here. If a countdown already exists it is only
        // stopped, and setExamTime restarts it with fresh values.
        if (examGoTimeUtils != null) {
            examGoTimeUtils.stopTime();//先停止
        } else {
            examGoTimeUtils = new ExamGoTimeUtils();
            examGoTimeUtils.setCallBack(new BackInterface.BackStrAndBoolean() {
                @Override
                public void back(String time, boolean finished) {
                    viewTop.setTvSub(time);
                    EventBus.getDefault().post(new ExamTimeRefreshEvent(time, finished));
                    if (finished) {
                        LogUtil.LOGE("完成");
                        isTimerFinish = true;
                        if (!isPause) {//页面显示
                            TimerExamPost();
                        }
                    } else {
                        LogUtil.LOGE("未完成");
                        isTimerFinish = false;
                    }
                }
            });
        }
        // The countdown needs the server clock, so it starts only when that request answers.
        setExamTime();//设置服务器当前时间

        // The periodic in-exam face check is armed only when the exam asks for it and no photo has
        // been accepted yet.
        if (!isFaceFinish && exerciseBean.is_needExamingFaceCheck()) {//需要考试中人脸验证
            // Tags camera results, so CameraScanResultEvent acts only on results that carry this
            // page's tag.
            TAG = "ExamDoMainActivity";
            timerTaskUtils = new TimerTaskUtils(mActivity);
            // When the period ends after the submit-time check has started, the timer is just
            // rearmed. Otherwise it is stopped and ExamCameraScan is posted, which this page
            // handles by showing the photo prompt.
            timerTaskUtils.setTimeFinishDoBack(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    //定时结束的时候开始活体验证
                    if (isPostFinish) {
                        timerTaskUtils.destroyTimerTask();
                        timerTaskUtils.initTimerTask(exerciseBean.get_checkTotalTime() * 1000, exerciseBean.get_checkTotalTime() * 1000);
                        LogUtil.LOGE("重新初始化计时器");
                    } else {//考试中的验证
                        timerTaskUtils.destroyTimerTask();
                        EventBus.getDefault().post(new ExamCameraScan());//要拍照了
                    }
                }
            });
            // Delay and period both come from the exam's check interval multiplied by 1000, so an
            // interval of 300 gives 300000 for each.
            timerTaskUtils.initTimerTask(exerciseBean.get_checkTotalTime() * 1000, exerciseBean.get_checkTotalTime() * 1000);
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initHttp() {
        LogUtil.LOGE("数据初始化");
        // The question list is fetched here, and refreshView runs only from that request's success
        // callback.
        httpGetData();
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorNetWord() {
    }

    @Override
    protected void onStart() {
        // Location is set up on every start so that the photo step can attach an address.
        baiduLocation.init();//获取位置初始化
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A time-out that fired while the page was paused is submitted as soon as the page is
        // visible again.
        isPause = false;
        if (isTimerFinish) {
            TimerExamPost();
        }
    }

    /**
     * Submits after the countdown ends. With an unsaved answer, isPutPaper is raised and the
     * answer is saved first; the save's success callback then calls httpFinishExam.
     */
    private void TimerExamPost() {
        ToastUtils.toastMsg(getString(R.string.str_examHint6));
        if (CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
            httpFinishExam();
        } else {
            isPutPaper = true;
            httpSaveSingleItem(mSelect);//保存数据
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void refreshView() {
        // Builds the pager from the question list: one fragment per question chosen by its type,
        // then the answer-card fragment, then the last answered position is restored.
        showLoading(getString(R.string.str_examHint5));
        viewTop.showTvSub(true);
        if (CommonUtil.objIsEmpty(databaseList())) {
            dataBean = new TestSubjectBean();
        }
        dataBean = resultBean;
        // Both counts include the trailing answer-card page, so for 10 questions both are 11.
        testsize = dataBean.getMallInfoList().size() + 1;
        max = dataBean.getMallInfoList().size() + 1;
        fragmentList = new ArrayList<>();
        for (int i = 0; i < dataBean.getMallInfoList().size(); i++) {
            // Each fragment gets its question id. ExamFinish is true only for the last question,
            // for example index 9 of 10.
            bundle = new Bundle();
            bundle.putLong("ExamSmallId", dataBean.getMallInfoList().get(i).getSmallItemId());
            if (i == dataBean.getMallInfoList().size() - 1) {
                bundle.putBoolean("ExamFinish", true);
            } else {
                bundle.putBoolean("ExamFinish", false);
            }
            // Types 1 to 5 and 12 each map to their own fragment class, and types 5 and 12 also
            // receive the question count. A type outside these cases adds no page.
            switch (dataBean.getMallInfoList().get(i).getSmallItemType()) {
                case "1":
                    blanksFragment = new ExamBlanksFragment();
                    blanksFragment.setArguments(bundle);
                    fragmentList.add(blanksFragment);
                    break;
                case "2":
                    shortFragment = new ExamShortFragment();
                    shortFragment.setArguments(bundle);
                    fragmentList.add(shortFragment);
                    break;
                case "3":
                    singleFragment = new ExamSingleFragment();
                    singleFragment.setArguments(bundle);
                    fragmentList.add(singleFragment);
                    break;
                case "4":
                    multiFragment = new ExamMultiFragment();
                    multiFragment.setArguments(bundle);
                    fragmentList.add(multiFragment);
                    break;
                case "5":
                    bundle.putInt("ExamSum", dataBean.getMallInfoList().size());
                    readFragment = new ExamReadFragment();
                    readFragment.setArguments(bundle);
                    fragmentList.add(readFragment);
                    break;
                case "12":
                    bundle.putInt("ExamSum", dataBean.getMallInfoList().size());
                    clozeFragment = new ExamClozeFragment();
                    clozeFragment.setArguments(bundle);
                    fragmentList.add(clozeFragment);
                    break;
            }
        }
        // The answer card sits after the questions, at index testsize - 1, which is where
        // sendSelectExam recognises it.
        answerFragment = new ExamAnswerFragment();
        fragmentList.add(answerFragment);
        viewPager.removeAllViews();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, fragmentList);
        // Old listeners are removed first, so a repeated build does not stack handlers.
        viewPager.clearOnPageChangeListeners();
        // Three pages on each side of the current one are kept created.
        viewPager.setOffscreenPageLimit(3);//设置缓存
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);//加载viewpager 设置第一个页面显示
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Direction comes from the pixel offset. If the last offset was 120 and this one
                // is 80, the offset fell, so isLeft becomes false; a rise sets it true. Offset 0
                // is skipped so that a settled page does not flip the flag.
                if (positionOffset != 0) {//positionOffset=0 表示翻页完毕或者未移动
                    if (lastValue >= positionOffsetPixels) {//上次偏移不小于本次
                        isLeft = false;//右滑
                    } else if (lastValue < positionOffsetPixels) {//上次偏移小于本次
                        isLeft = true;//左滑
                    }
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.LOGE("viewPager:", "viewPager:" + String.valueOf(position));
                SystemUtil.HideKeyboard(mActivity);
                // The page being left is remembered before mSelect moves, because the pending
                // answer belongs to it and the save below must use its index.
                int saveselect = mSelect;
                mSelect = position;
                sendSelectExam(position);
                mPosition = position;
                //来自于滑动
                if (isTouchU) {
                    if (isLeft) {
                        LogUtil.LOGE("onPageScrolled", "--->左划");
                        if (num - 1 == position) {
                            if (num > mPosition) {
                                num = mPosition;
                            }
                        } else {
                            if (num < max - 1) {
                                num++;
                            }
                        }
                    } else {
                        LogUtil.LOGE("onPageScrolled", "--->右划");
                        if (num + 1 == position) {
                            if (num < mPosition) {
                                num = mPosition;
                            }
                        } else {
                            if (num > 0) {
                                num--;
                            }
                        }
                    }
                    isTouchP = false;
                    isTouchU = false;
                }
                //最后一题滑动 动态添加数据
                if (mPosition == 3) {//动态加载数据
                    if ((num + 2) < max) {
                        if (isTouchU) {
                            if (fragmentList.get(4) instanceof ExamSingleFragment) {
                                LogUtil.LOGE("ExamSingleFragment:", "viewPager:" + String.valueOf(mPosition));
                                fragmentList.remove(0);
                                fragmentList.add(new ExamSingleFragment());
                            } else if (fragmentList.get(4) instanceof ExamBlanksFragment) {
                                LogUtil.LOGE("ExamBlanksFragment:", "viewPager:" + String.valueOf(mPosition));
                                fragmentList.remove(0);
                                fragmentList.add(new ExamBlanksFragment());
                            } else if (fragmentList.get(4) instanceof ExamMultiFragment) {
                                LogUtil.LOGE("ExamMultiFragment:", "viewPager:" + String.valueOf(mPosition));
                                fragmentList.remove(0);
                                fragmentList.add(new ExamMultiFragment());
                            } else if (fragmentList.get(4) instanceof ExamShortFragment) {
                                LogUtil.LOGE("ExamShortFragment:", "viewPager:" + String.valueOf(mPosition));
                                fragmentList.remove(0);
                                fragmentList.add(new ExamShortFragment());
                            } else if (fragmentList.get(4) instanceof ExamReadFragment) {
                                LogUtil.LOGE("ExamReadFragment:", "viewPager:" + String.valueOf(mPosition));
                                fragmentList.remove(0);
                                fragmentList.add(new ExamReadFragment());
                            } else if (fragmentList.get(4) instanceof ExamClozeFragment) {
                                LogUtil.LOGE("ExamClozeFragment:", "viewPager:" + String.valueOf(mPosition));
                                fragmentList.remove(0);
                                fragmentList.add(new ExamClozeFragment());
                            } else if (fragmentList.get(4) instanceof ExamAnswerFragment) {
                                LogUtil.LOGE("ExamAnswerFragment:", "viewPager:" + String.valueOf(mPosition));
                                fragmentList.remove(0);
                                fragmentList.add(new ExamAnswerFragment());
                            }
                            mCurrentItem = mPosition - 1;
                            isChange = true;
                        }
                    }
                } else if (mPosition == 1) {//回退
                    if (num >= 2 && !isTouchU) {
                        List<Fragment> list = new ArrayList<>();
                        if (fragmentList.get(0) instanceof ExamSingleFragment) {
                            LogUtil.LOGE("ExamSingleFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExamSingleFragment());
                        } else if (fragmentList.get(0) instanceof ExamBlanksFragment) {
                            LogUtil.LOGE("ExamBlanksFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExamBlanksFragment());
                        } else if (fragmentList.get(0) instanceof ExamMultiFragment) {
                            LogUtil.LOGE("ExamMultiFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExamMultiFragment());
                        } else if (fragmentList.get(0) instanceof ExamShortFragment) {
                            LogUtil.LOGE("ExamShortFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExamShortFragment());
                        } else if (fragmentList.get(0) instanceof ExamReadFragment) {
                            LogUtil.LOGE("ExamReadFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExamReadFragment());
                        } else if (fragmentList.get(0) instanceof ExamClozeFragment) {
                            LogUtil.LOGE("ExamClozeFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExamClozeFragment());
                        } else if (fragmentList.get(0) instanceof ExamAnswerFragment) {
                            LogUtil.LOGE("ExamAnswerFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExamAnswerFragment());
                        }
                        list.addAll(fragmentList);

                        list.remove(5);
                        fragmentList.clear();
                        fragmentList = list;
                        LogUtil.LOGE("fragmentList.size", String.valueOf(fragmentList.size()));
                        fragmentPagerAdapter.setList(fragmentList);
                        mCurrentItem = mPosition + 1;
                        isChange = true;
                    }
                }
                LogUtil.LOGE("Log", "这是第" + (num + 1) + "题               mPosition:" + mPosition);
                // Swipe flags are cleared after every selection so the next programmatic page
                // change is not taken for a drag.
                isTouchP = false;
                isTouchU = false;
                //数据自动保存
                btnType = 1;//上一题下一题操作 自动保存
                if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
                    // Saves only when the page left was a question and not the card. With 10
                    // questions, saveselect must be below 10.
                    if (saveselect < max - 1) {//如果不是答题卡位置 代表有修改操作
                        // The pending answer must belong to the question just left; a bean that
                        // belongs to another question is not sent here.
                        if (testSubmitBean.getItem_id().equals(String.valueOf(dataBean.getMallInfoList().get(saveselect).getSmallItemId()))) {
                            if (testSubmitBean.getSmallItemType().equals("5") || testSubmitBean.getSmallItemType().equals("12")) {//阅读理解 完形填空
                                // For reading and cloze, smallId is the 1-based sub-question
                                // index, so smallId "2" reads questions.get(1). That
                                // sub-question's name must match the pending one before the save
                                // goes out.
                                if (testSubmitBean.getSmallName().equals(dataBean.getMallInfoList().get(saveselect).getQuestions().get(Integer.parseInt(testSubmitBean.getSmallId()) - 1).getItemName())) {
                                    httpSaveSingleItem(saveselect);//保存数据
                                }
                            } else {
                                httpSaveSingleItem(saveselect);//保存数据
                            }
                        }
                    }
                }
            }

            /**
             * 状态改变时的触发/页面滑动状态
             * @param state
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.LOGE("onPageScrollStateChanged", "onPageScrollStateChanged:" + state);
                // States follow ViewPager: 0 idle, 1 dragging, 2 settling. A list change recorded
                // during selection is applied only at idle, so it takes effect after the scroll
                // has finished.
                if (state == 0) {//移动结束
                    if (isChange) {
                        viewPager.setCurrentItem(mCurrentItem);
                        fragmentPagerAdapter.notifyDataSetChanged();
                        isChange = false;
                    }
                    isAnima = false;
                    sendSelectExam(mSelect);
                } else if (state == 1) {//点击滑动
                    isTouchP = true;
                    isAnima = false;
                } else if (state == 2) {//释放滑动
                    // A drag counts as a user swipe only when its start (state 1) was seen before
                    // its release (state 2).
                    if (isTouchP) {
                        isTouchU = true;
                    }
                    isTouchP = false;
                    isAnima = true;
                    sendSelectExam(mSelect);
                }
            }
        });
        fragmentPagerAdapter.notifyDataSetChanged();
        // The tag shows the total question count, which leaves out the answer card.
        viewExamTag.setSum(String.valueOf(dataBean.getMallInfoList().size()));
        //第一题
        if (dataBean.getLastItemNo() != 0) {
            // lastItemNo is 1-based and 0 means there is no earlier progress. A value of 4 opens
            // page 3 and sets num to 3.
            num = dataBean.getLastItemNo() - 1;
            viewPager.setCurrentItem(dataBean.getLastItemNo() - 1);
            sendSelectExam(dataBean.getLastItemNo() - 1);
        } else {
            sendSelectExam(0);
        }
        dismissLoading();
    }

    /**
     * Fetches the server time and starts the countdown from it rather than from the device clock.
     * An empty reply triggers another request at once, and this repeats until a time arrives.
     */
    private void setExamTime() {
        ServiceTimeApi.getServiceTime(mOkHttpBase, mActivity, new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String o) {
                if (CommonUtil.strIsEmpty(o)) {
                    setExamTime();
                } else {
                    // The maximum is the span from course begin to end, and the current value is
                    // the span from begin to server time. With begin 9:00, end 11:00 and server
                    // 9:30, the current value is a quarter of the maximum.
                    examGoTimeUtils.setmMax(ExamTimeUtils.getTimeDelta(coursesModel.getBeginTime(), coursesModel.getEndTime()));
                    examGoTimeUtils.setmCurrent(ExamTimeUtils.getTimeDelta(coursesModel.getBeginTime(), String.valueOf(o)));
                    examGoTimeUtils.startTime();
                }
            }
        });
    }

    @Override
    protected void callFinish() {
        // Clearing the stored face flag means the next exam page starts without a passed check.
        // Every finish() call in this page goes through here.
        MySPUtilsName.saveSP("isfacefinish", false);//记录拍照是否成功 重新获取
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁
        try {
            // Stopping and resetting the countdown keeps it from ticking after the page is gone.
            // ExamDetailsEvent lets listeners refresh once this page closes.
            if (examGoTimeUtils != null) {
                examGoTimeUtils.stopTime();
                examGoTimeUtils.reset();
            }
            // The in-exam face check timer would otherwise keep prompting later exams.
            if (timerTaskUtils != null) {
                timerTaskUtils.destroyTimerTask();
            }
            netWorkBindUtils.stop();//取消网络变化监听
            EventBus.getDefault().post(new ExamDetailsEvent());
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void destroyData() {

    }

    /**
     * 捕捉返回按键 弹出对话框
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here by returning true, so the key alone never closes the page. The
        // exit dialog opens directly, or after a pending answer has been saved with btnType 3.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            btnType = 3;//退出
            if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
                httpSaveSingleItem(mSelect);//保存数据
            } else {
                callExit();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 返回指定小题数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoEvent(GetExaminationInfoEvent event) {
        // Fragments ask for their question by id, and the first matching entry is posted back with
        // that id. An unknown id sends no reply.
        try {
            if (CommonUtil.objIsEmpty(dataBean)) {
                return;
            }
            for (int i = 0; i < dataBean.getMallInfoList().size(); i++) {
                if (dataBean.getMallInfoList().get(i).getSmallItemId() == event.getSmallItemId()) {
                    EventBus.getDefault().post(new PostExaminationInfoEvent(dataBean.getMallInfoList().get(i).getSmallItemId(), dataBean.getMallInfoList().get(i)));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * 发送整个答题卡
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoEvent(GetExaminationAnswerCarEvent event) {
        // Same method name as above, but EventBus routes by parameter type, so this handler
        // answers answer-card requests with the whole question list.
        EventBus.getDefault().post(new PostExaminationAnswerCarEvent(dataBean.getMallInfoList()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExamCameraScan(ExamCameraScan examCameraScan) {
        // The prompt cannot be dismissed, and the periodic check stays stopped until a passing
        // result rearms it.
        dialogNew.setCancelEnable(false);
        cameraScanVerify(getString(R.string.str_exam12));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CameraScanResultEvent(CameraScanResultEvent cameraScanResultEvent) {
        // A result that carries another tag skips straight to the final isDofinish check.
        if (TAG.equals(cameraScanResultEvent.getTransTag())) {
            // A failed check during submission closes the page without submitting. A failed
            // in-exam check offers a retake with the system camera, which needs location, camera
            // and storage permission; the page closes if they are refused.
            if (!cameraScanResultEvent.isPass()) {
                if (isPostFinish) {
                    Utils.showToast(getResources().getString(R.string.check_face_finish));
                    callFinish();
                    return;
                }
                isDofinish = false;
                dialogNew.setCancelEnable(false);
                dialogNew.setTitle(getString(R.string.str_exam13));
                dialogNew.setBtnCancel(getString(R.string.str_exam14), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackBoolean() {
                            @Override
                            public void callBack(boolean accept) {
                                if (!accept) {
                                    LogUtil.LOGE("权限申请失败关闭页面");
                                    callFinish();
                                } else {
                                    startCamera();
                                }
                            }
                        });
                    }
                });
                dialogNew.hideBtnOk();
                dialogNew.show();
            } else {
                // A pass after choosing to submit sends the paper. Otherwise the periodic timer is
                // rearmed with the exam's interval, unless a photo was already accepted.
                if (isDofinish) {
                    isDofinish = false;
                    httpFinishExam();
                } else {
                    isDofinish = false;
                    if (!isFaceFinish && exerciseBean.is_needExamingFaceCheck()) {
                        timerTaskUtils.destroyTimerTask();
                        timerTaskUtils.initTimerTask(exerciseBean.get_checkTotalTime() * 1000, exerciseBean.get_checkTotalTime() * 1000);
                        LogUtil.LOGE("重新初始化计时器");
                    }
                }
            }
        }
        // Only a result with another tag can reach here with isDofinish still true, since every
        // matching branch clears it or returns first.
        if (isDofinish) {//交卷
            isDofinish = false;
            httpFinishExam();
        }
    }

    /**
     * 进入答题卡页面
     *
     * @param event
     */
    @Subscribe
    public void ExeChildAnsCardEvent(ExeChildAnsCardEvent event) {
        GoToAnsCard();
    }

    /**
     * 代表交卷
     *
     * @param event
     */
    @Subscribe
    public void ExeSubmitFinish(ExeSubmitFinishEvent event) {
        // Submit request from a fragment. The face check is skipped when a photo was already
        // accepted or the exam does not ask for one. Otherwise a cancelable camera prompt opens,
        // and isPostFinish switches the checks to submit mode.
        LogUtil.LOGE("交卷");
        isDofinish = true;
        if (isFaceFinish) {//人脸验证已完成
            httpFinishExam();
        } else if (exerciseBean.is_needSubmitFaceCheck() && !isFaceFinish) {//需要结束考试人脸验证
            dialogNew.setCancelEnable(true);
            isPostFinish = true;
            cameraScanVerify(getString(R.string.str_exam15));
        } else {
            httpFinishExam();
        }
    }

    /**
     * 跳到某一题
     *
     * @param event
     */
    @Subscribe
    public void TestAnsCardSelectEvent(TestAnsCardSelectEvent event) {
        // getItem is 1-based, and the jump happens only when the card's id matches the question at
        // that index. For example, item 3 must match entry 2.
        if (event.getSmallItemId() == dataBean.getMallInfoList().get(event.getItem() - 1).getSmallItemId()) {
            num = event.getItem() - 1;
            viewPager.setCurrentItem(event.getItem() - 1);
            sendSelectExam(event.getItem() - 1);
            if (dataBean.getMallInfoList().get(event.getItem() - 1).getSmallItemType().equals("5") || dataBean.getMallInfoList().get(event.getItem() - 1).getSmallItemType().equals("12")) {//如果是阅读理解 切换到对应的Fragment小题
                EventBus.getDefault().post(new TestAnsCardSelectChildEvent(event.getSmallItemId(), event.getChildItem()));
            }
        }
    }

    /**
     * 阅读理解 完形填空保存的操作
     *
     * @param event
     */
    @Subscribe
    public void ExeChildSaveEvent(ExeChildSaveEvent event) {
        LogUtil.LOGE("阅读理解上一题下一题提交保存");
        if (isPostExam) return;
        // Moving between sub-questions of a reading or cloze item saves the current page's pending
        // answer. With btnType 1 the save callback takes no further step.
        btnType = 1;//上一题下一题操作
        if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
            httpSaveSingleItem(mSelect);//保存数据
        }
    }

    /**
     * 返回当前小题数据
     *
     * @param event
     */
    @Subscribe
    public void TestAnsSubEvent(TestAnsSubEvent event) {
        // Answers for any question other than the one on screen are ignored, so a neighbouring
        // fragment kept by the pager cannot overwrite the pending answer.
        if (event.getItemNo() != dataBean.getMallInfoList().get(mSelect).getSmallItemId())
            return;
        //每一次获取必须清空
        testSubmitBean = new TestSubmitBean();
        // A reading or cloze answer is kept if any option differs from the stored value of its
        // sub-question; smallId "1" compares against questions.get(0). Both lists are walked by
        // the same index, so the stored list must be at least as long.
        if (event.getBean().getSmallItemType().equals("5") || event.getBean().getSmallItemType().equals("12")) {
            for (int i = 0; i < event.getBean().getSmallItemAnswer().size(); i++) {
                if (!event.getBean().getSmallItemAnswer().get(i).getMyOption().equals(dataBean.getMallInfoList().get(mSelect).getQuestions().get(Integer.parseInt(event.getBean().getSmallId()) - 1).getItemAnswer().get(i).getOldMyOption())) {
                    testSubmitBean = event.getBean();
                    break;
                }
            }
        } else if (event.getBean().getSmallItemType().equals("2")) {//简答题特殊处理
            // A short answer with no answers at all leaves nothing pending. Otherwise only its
            // first answer is compared, and a changed-image flag counts as a change even when the
            // text is equal.
            if (CommonUtil.listIsEmpty(event.getBean().getSmallItemAnswer())) {
                return;
            }
            if (!event.getBean().getSmallItemAnswer().get(0).getMyOption().equals(dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(0).getOldMyOption()) || event.getBean().getSmallItemAnswer().get(0).isImgChage()) {
                LogUtil.LOGE("填空题答案发生变化");
                LogUtil.LOGE("getListImgs:", mGson.toJson(event.getBean().getSmallItemAnswer().get(0).getListImgs()));
                testSubmitBean = event.getBean();
            }
        } else {
            // Other types are kept if any answer differs from its stored value. If all match,
            // testSubmitBean stays empty and nothing is saved.
            for (int i = 0; i < event.getBean().getSmallItemAnswer().size(); i++) {
                if (!event.getBean().getSmallItemAnswer().get(i).getMyOption().equals(dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(i).getOldMyOption())) {
                    testSubmitBean = event.getBean();
                    break;
                }
            }
        }
    }

    /**
     * 拍照弹框--点击弹出拍照页面
     *
     * @param info
     */
    private void cameraScanVerify(String info) {
        // The dialog's only button opens CameraActivity with the exam and this page's TAG. The
        // outcome comes back as a CameraScanResultEvent carrying that tag.
        dialogNew.setTitle(info);
        dialogNew.setBtnCancel(getString(R.string.str_exam16), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                //跳转到拍照页面
                bundle = new Bundle();
                bundle.putSerializable("Exam", exerciseBean);
                bundle.putString("CurrentTAG", TAG);
                ActivityUtils.startActivity(bundle, mActivity, CameraActivity.class);
            }
        });
        dialogNew.hideBtnOk();
        dialogNew.show();
    }

    /**
     * 提交数据 保存数据 离开当前页面
     */
    private void callExit() {
        //已作答题数计算
        int remainCount = 0;
        // Counts finished questions, despite the variable's name. Reading and cloze count only
        // when every sub-answer is non-empty; other types count when any answer has text or
        // images.
        for (TestSubjectBean.TestItemEntity entity : dataBean.getMallInfoList()) {
            boolean haveDone = false;
            if (entity.getSmallItemType().equals("5") || entity.getSmallItemType().equals("12")) {
                boolean isReadDone = true;
                for (TestSubjectBean.TestItemEntity.SmallClozeRead smallClozeRead : entity.getQuestions()) {
                    for (TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer : smallClozeRead.getItemAnswer()) {
                        if (TextUtils.isEmpty(itemAnswer.getMyOption())) {
                            isReadDone = false;
                        }
                    }
                }
                haveDone = isReadDone;
            } else {
                for (TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer : entity.getSmallItemAnswer()) {
                    if (TextUtils.isEmpty(itemAnswer.getMyOption()) && CommonUtil.listIsEmpty(itemAnswer.getListImgs())) {
                        continue;
                    }
                    haveDone = true;
                    break;
                }

            }
            if (haveDone) {
                remainCount++;
            }
        }
        // When all are done, the dialog offers to submit and goes through the submit-time face
        // check when required. Otherwise it shows the done and undone counts and offers to leave
        // without submitting; for 10 questions with 7 done, the remark shows 7 and 3.
        if (remainCount == dataBean.getMallInfoList().size()) {
            dialogNew.setTitle(getString(R.string.str_exam17));
            dialogNew.setTestRemark(getString(R.string.str_exam18) + remainCount + getString(R.string.str_exam19));
            dialogNew.setBtnOK(getString(R.string.str_examHint3), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    isDofinish = true;
                    if (exerciseBean.is_needSubmitFaceCheck() && !isFaceFinish) {//需要结束考试人脸验证
                        dialogNew.setCancelEnable(true);
                        cameraScanVerify(getString(R.string.str_exam15));
                    } else {
                        httpFinishExam();
                    }
                }
            });
            dialogNew.setBtnCancel(getString(R.string.str_exam20), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {

                }
            });
            dialogNew.show();
        } else {
            dialogNew.setTitle(getString(R.string.str_exam21));
            dialogNew.setTestRemark(getString(R.string.str_exam18) + remainCount + getString(R.string.str_exam22) + (dataBean.getMallInfoList().size() - remainCount) + getString(R.string.str_exam23));
            dialogNew.setBtnOK(getString(R.string.str_exam86), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    callFinish();
                }
            });
            dialogNew.setBtnCancel(getString(R.string.str_exam20), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {

                }
            });
            dialogNew.show();
        }
    }

    /**
     * 点击进入答题卡
     */
    private void GoToAnsCard() {
        // Without a loaded list there is no card to open.
        if (CommonUtil.objIsEmpty(dataBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam25));
            return;
        }
        btnType = 2;//答题卡
        // A pending answer is saved first, and the save callback opens the card because btnType is
        // 2.
        if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
            httpSaveSingleItem(mSelect);//保存数据
        } else {
            try {
                // With nothing pending, the card opens straight away.
                ActivityUtils.startActivity(mActivity, ExamAnswerCardActivity.class);
            } catch (Exception e) {
                LogUtil.LOGE("错误发生在这里1");
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }
    }

    /**
     * 发送当前题型
     *
     * @param position
     */
    private void sendSelectExam(int position) {
        // The card page, testsize - 1, hides the tag and posts the whole list for answer-card
        // subscribers. With 10 questions this is page 10.
        if (position == testsize - 1) {//最后一题
            viewExamTag.setVisibility(View.GONE);
            EventBus.getDefault().post(new PostExaminationAnswerCarEvent(dataBean.getMallInfoList()));
        } else {
            switch (dataBean.getMallInfoList().get(position).getSmallItemType()) {
                case "1":
                    viewExamTag.setType(getString(R.string.str_exam27));
                    break;
                case "2":
                    viewExamTag.setType(getString(R.string.str_exam28));
                    break;
                case "3":
                    viewExamTag.setType(getString(R.string.str_exam29));
                    break;
                case "4":
                    viewExamTag.setType(getString(R.string.str_exam30));
                    break;
                case "5":
                    viewExamTag.setType(getString(R.string.str_exam31));
                    break;
                case "12":
                    viewExamTag.setType(getString(R.string.str_exam32));
                    break;
            }
            // Reading and cloze pages hide the tag. Other pages show the 1-based number, so page 0
            // shows 1.
            if (dataBean.getMallInfoList().get(position).getSmallItemType().equals("5") || dataBean.getMallInfoList().get(position).getSmallItemType().equals("12")) {
                viewExamTag.setVisibility(View.GONE);
            } else {
                viewExamTag.setNum(String.valueOf(position + 1));
                viewExamTag.setVisibility(View.VISIBLE);
            }
            // Posts the question now on screen for any subscriber.
            EventBus.getDefault().post(new TestSendTabEvent(dataBean.getMallInfoList().get(position)));
        }
    }

    /**
     * 启动相机
     */
    private void startCamera() {
        LogUtil.LOGE("拍照上传");
        // Location starts here so an address is ready when the photo returns; onActivityResult
        // rejects the photo without one.
        baiduLocation.start();//获取位置
        File path = new File(MyPath.sd_AppPath);
        if (!path.exists()) {
            path.mkdirs();
        }
        // A millisecond timestamp names each photo, so one capture does not overwrite another.
        mPhotoPath = MyPath.sd_AppPath + String.valueOf(System.currentTimeMillis()) + ".jpg";
        mTmpFile = new File(mPhotoPath);
        Intent intent = new Intent();
        // The file is shared through a FileProvider URI, and the camera app is granted read and
        // write access so it can write the full-size image there.
        Uri imageUri = FileProvider.getUriForFile(mActivity, "com.lemon.sxkt.fileprovider", mTmpFile);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Started with REQUEST_IMAGE_CAMERA; the image is handled in onActivityResult.
        mActivity.startActivityForResult(intent, REQUEST_IMAGE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.LOGE("onActivityResult F:requestCode-" + requestCode + "  resultCode" + resultCode + "  mCurrentItem" + mCurrentItem);
        try {
            if (CommonUtil.listIsEmpty(fragmentList)) {
                return;
            }
            // Every result goes first to the fragment at mPosition, so the fragment on screen sees
            // camera results too.
            fragmentList.get(mPosition).onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_IMAGE_CAMERA && resultCode == RESULT_OK && mTmpFile != null) {
                // 最后通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mTmpFile)));
                // A camera photo is used only when the current location has an address. With one,
                // encoding and upload start in the background; without one, location is restarted
                // and the page closes.
                if (!CommonUtil.strIsEmpty(LocationUtil.getInstance().getAddress(LocationUtil.getInstance().getLocation().getLatitude(), LocationUtil.getInstance().getLocation().getLongitude()))) {
                    showLoading(getString(R.string.str_exam33));
                    new imCompress().execute();
                } else {
                    baiduLocation.start();
                    //判断是否开启定位
                    ToastUtils.toastMsg(getString(R.string.str_exam34));
                    callFinish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /***拍照结束结果
     *
     */
    private void uploadPicResult() {
        dialogNew.setTitle(getString(R.string.str_exam36));
        dialogNew.setBtnCancel(getString(R.string.str_exam37), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                showLoading(getString(R.string.str_exam33));
                new imCompress().execute();
            }
        });
        dialogNew.hideBtnOk();
        dialogNew.show();
    }

    /**
     * Encodes the captured photo on a worker thread and then starts the upload.
     */
    private class imCompress extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            try {
                if (CommonUtil.strIsEmpty(uploadPic)) {//如果已有base64数据 则不进行重新拍照压缩
                    // Steps: the rotation-corrected photo is saved, the address is drawn at the
                    // top left, the result is saved again, then compressed and Base64-encoded at
                    // quality 100. The raw file is deleted once the encoding has succeeded.
                    Uri mImageUrl = BitmapUtils.saveImageToGallery(mActivity, PhotoBitmapUtils.amendRotatePhoto(mPhotoPath, BitmapUtils.getBitmapFromUri(Uri.fromFile(mTmpFile))));
                    Bitmap tempCompressed = BitmapUtils.drawTextToLeftTop(mActivity, BitmapUtils.getBitmapFromUri(mImageUrl), LocationUtil.getInstance().getAddress(LocationUtil.getInstance().getLocation().getLatitude(), LocationUtil.getInstance().getLocation().getLongitude()));
                    mImageUrl = BitmapUtils.saveImageToGallery(mActivity, tempCompressed);
                    String rPath = ImageUtil.getImageAbsolutePath(mActivity, mImageUrl);
                    Bitmap mCompressed = BitmapUtils.sizeCompresAutoPass(rPath);
                    uploadPic = BitmapUtils.bitmapToBase64(mCompressed, 100);
                    if (CommonUtil.strIsEmpty(uploadPic)) {
                        LogUtil.LOGE("图片压缩失败");
                    } else {
                        FileUtils.deleteFile(String.valueOf(mTmpFile));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            // The upload runs after the try block, so it is attempted even when encoding failed
            // and uploadPic is still empty.
            httpUploadPic();
            return null;
        }
    }

    /**
     * 获取考试答案
     */
    private void httpGetData() {
        // Requests the questions for this course and exam together with the stored school, grade
        // and user codes.
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam_and_task_list.action?req=getItemList";
        // An absent preference falls back to an empty string before it is passed on.
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(map, "exam_id", exerciseBean.getExamId());
        mOkHttpBase.setParam(map, "exam_status", exerciseBean.getExamStatus());
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String data2, OkBaseMode okBaseMode) {
                dismissLoading();
                resultBean = new TestSubjectBean();
                // A parsed result shows the exam. A null parse keeps the page open, marks isEnd
                // and shows the server message.
                resultBean = mGson.fromJson(data, TestSubjectBean.class);
                if (!CommonUtil.objIsEmpty(resultBean)) {
                    refreshView();
                } else {
                    isEnd = true;
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callBackNone(String data, OkBaseMode okBaseMode) {
                dismissLoading();
                // A reply without data closes the page with the server's message, and an empty
                // list closes it too.
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    callFinish();
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                callFinish();
                Utils.showToast(getString(R.string.str_listNone));
            }

            @Override
            public void callError() {
                // A network error only hides the loading indicator and leaves the page open.
                dismissLoading();
            }
        });
    }

    /**
     * 保存答案
     */
    private void httpSaveSingleItem(int postion) {
        // Returns at once when no answer is pending, so no request goes out and no callback runs.
        if (CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) return;
        HashMap<String, String> map = new HashMap<>();
        saveMyOptionList = new ArrayList<>();
        switch (testSubmitBean.getSmallItemType()) {//1  填空题 2简答题 3单选题 4多选题 5阅读理解12完型填空
            case "1":
                LogUtil.LOGE("填空题");
                // Fill-in-blank sends one entry per blank, while every other type sends only the
                // first answer. A blank with three gaps yields three entries, and a multi-choice
                // yields one.
                for (int i = 0; i < testSubmitBean.getSmallItemAnswer().size(); i++) {//填空题 必须全部补全
                    saveMyOptionList.add(new ExamSaveListObjectBean(testSubmitBean.getSmallItemAnswer().get(i).getMyOptionKey(),
                            testSubmitBean.getSmallItemAnswer().get(i).getOptionContent(), testSubmitBean.getSmallItemAnswer().get(i).getMyOption(), testSubmitBean.getSmallItemAnswer().get(i).getScore(),
                            testSubmitBean.getSmallItemType()));
                }
                LogUtil.LOGE("填空题数组:", mGson.toJson(saveMyOptionList).toString().trim());
                break;
            case "2":
                LogUtil.LOGE("简答题");
                saveMyOptionList.add(new ExamSaveListObjectBean(testSubmitBean.getSmallItemAnswer().get(0).getMyOptionKey(),
                        testSubmitBean.getSmallItemAnswer().get(0).getOptionContent(), testSubmitBean.getSmallItemAnswer().get(0).getMyOption(), testSubmitBean.getSmallItemAnswer().get(0).getScore(),
                        testSubmitBean.getSmallItemType()));
                // Short answers also send their image list as img_url.
                mOkHttpBase.setParam(map, "img_url", StringUtils.getListStr(testSubmitBean.getSmallItemAnswer().get(0).getListImgs()));
                break;
            case "3":
                LogUtil.LOGE("单选题");
                saveMyOptionList.add(new ExamSaveListObjectBean(testSubmitBean.getSmallItemAnswer().get(0).getMyOptionKey(),
                        testSubmitBean.getSmallItemAnswer().get(0).getOptionContent(), testSubmitBean.getSmallItemAnswer().get(0).getMyOption(), testSubmitBean.getSmallItemAnswer().get(0).getScore(),
                        testSubmitBean.getSmallItemType()));
                break;
            case "4":
                LogUtil.LOGE("多选题");
                saveMyOptionList.add(new ExamSaveListObjectBean(testSubmitBean.getSmallItemAnswer().get(0).getMyOptionKey(),
                        testSubmitBean.getSmallItemAnswer().get(0).getOptionContent(), testSubmitBean.getSmallItemAnswer().get(0).getMyOption(), testSubmitBean.getSmallItemAnswer().get(0).getScore(),
                        testSubmitBean.getSmallItemType()));
                break;
            case "5"://阅读理解答案也是和单选一样
                saveMyOptionList.add(new ExamSaveListObjectBean(testSubmitBean.getSmallItemAnswer().get(0).getMyOptionKey(),
                        testSubmitBean.getSmallItemAnswer().get(0).getOptionContent(), testSubmitBean.getSmallItemAnswer().get(0).getMyOption(), testSubmitBean.getSmallItemAnswer().get(0).getScore(),
                        testSubmitBean.getSmallItemType()));
                break;
            case "12"://完型填空答案也是和单选一样
                saveMyOptionList.add(new ExamSaveListObjectBean(testSubmitBean.getSmallItemAnswer().get(0).getMyOptionKey(),
                        testSubmitBean.getSmallItemAnswer().get(0).getOptionContent(), testSubmitBean.getSmallItemAnswer().get(0).getMyOption(), testSubmitBean.getSmallItemAnswer().get(0).getScore(),
                        testSubmitBean.getSmallItemType()));
                break;
        }
        mOkHttpBase.setParam(map, "listObject", mGson.toJson(saveMyOptionList).toString().trim());
        // All four requests in this page build their URLs from the same stored base address.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam_and_task_list.action?req=automaticSubmit";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(map, "item_id", testSubmitBean.getItem_id());
        mOkHttpBase.setParam(map, "exam_id", String.valueOf(exerciseBean.getExamId()));
        // postion, not mSelect, picks the score row, so a save for a page already left still
        // targets the right question.
        mOkHttpBase.setParam(map, "exam_score_detail_id", dataBean.getMallInfoList().get(postion).getExamScoreDetailId());
        showLoading("答案保存中");

        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String data2, OkBaseMode okBaseMode) {
                dismissLoading();
                try {
                    // Stored answers are updated only when the saved bean still matches the
                    // question at postion.
                    if (testSubmitBean.getItem_id().equals(String.valueOf(dataBean.getMallInfoList().get(postion).getSmallItemId()))) {
                        for (int i = 0; i < testSubmitBean.getSmallItemAnswer().size(); i++) {//刷新保存状态
                            // Each answer's old value is set to its current value. The
                            // next TestAnsSubEvent comparison then finds no change and does not
                            // queue the same answer again.
                            testSubmitBean.getSmallItemAnswer().get(i).setOldMyOption(testSubmitBean.getSmallItemAnswer().get(i).getMyOption());
                        }
                        if (dataBean.getMallInfoList().get(postion).getSmallItemType().equals("5") || dataBean.getMallInfoList().get(postion).getSmallItemType().equals("12")) {
                            // smallId is 1-based, so "3" updates questions.get(2). The result
                            // event tells listeners the save worked.
                            int subNo = Integer.parseInt(testSubmitBean.getSmallId()) - 1;
                            dataBean.getMallInfoList().get(postion).getQuestions().get(subNo).setQuestions(testSubmitBean.getSmallItemAnswer());
                            EventBus.getDefault().post(new ExeChildSaveResultEvent(true));
                        } else if (dataBean.getMallInfoList().get(postion).getSmallItemType().equals("2")) {//因为简答题图片存在的问题
                            LogUtil.LOGE("重置图片更改状态");
                            // The image flag is cleared so an unchanged short answer is not
                            // resent, and HttpPutImgItemEvent hands the updated entry to
                            // listeners.
                            testSubmitBean.getSmallItemAnswer().get(0).setImgChage(false);
                            dataBean.getMallInfoList().get(postion).setSmallItemAnswer(testSubmitBean.getSmallItemAnswer());
                            LogUtil.LOGE("本地  getListImgs:", mGson.toJson(dataBean.getMallInfoList().get(postion).getSmallItemAnswer().get(0).getListImgs()));
                            EventBus.getDefault().post(new HttpPutImgItemEvent(dataBean.getMallInfoList().get(postion)));
                        } else {
                            dataBean.getMallInfoList().get(postion).setSmallItemAnswer(testSubmitBean.getSmallItemAnswer());
                        }
                    }
                    // Cleared before the follow-up steps, so the exit, card and submit paths see
                    // nothing pending.
                    testSubmitBean = new TestSubmitBean();

                    // After storing, btnType 2 opens the answer card, 3 posts TestExitRefreEvent
                    // and then opens the exit dialog, and 1 needs nothing more.
                    switch (btnType) {//1代表下一题操作 2代表答题卡操作 3代表退出

                        case 1:


                            break;
                        case 2:
                            try {
                                bundle = new Bundle();
                                ActivityUtils.startActivity(bundle, mActivity, ExamAnswerCardActivity.class);
                            } catch (Exception e) {
                                LogUtil.LOGE("错误发生在这里1");
                                e.printStackTrace();
                                CrashUtils.putCrash(e);
                            }
                            break;
                        case 3:
                            EventBus.getDefault().post(new TestExitRefreEvent());
                            callExit();
                            break;
                    }
                    // Set by a deferred submit; httpFinishExam now finds nothing pending and sends
                    // the paper.
                    if (isPutPaper) {
                        httpFinishExam();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String data, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    ToastUtils.toastMsg(okBaseMode.getMsg());
                }
                // On failure the pager returns to the unsaved question and num follows it.
                // isPutPaper is dropped so a later save does not submit unasked.
                num = postion;
                isPutPaper = false;
                viewPager.setCurrentItem(postion);
                EventBus.getDefault().post(new ExeChildSaveResultEvent(false));
            }

            @Override
            public void callEmpty() {
                // An empty reply gets the same recovery as a reply without data.
                dismissLoading();
                num = postion;
                isPutPaper = false;
                viewPager.setCurrentItem(postion);
                EventBus.getDefault().post(new ExeChildSaveResultEvent(false));
            }

            @Override
            public void callError() {
                // A network error also returns the pager to the unsaved question and reports the
                // failed save.
                dismissLoading();
                num = postion;
                isPutPaper = false;
                viewPager.setCurrentItem(postion);
                EventBus.getDefault().post(new ExeChildSaveResultEvent(false));
            }
        });
    }


    //交卷
    private void httpFinishExam() {
        // isPutPaper is set before the pending-answer check. If an answer is still unsaved,
        // submission is deferred to httpSaveSingleItem, whose success callback sees isPutPaper and
        // calls this method again. By then testSubmitBean has been reset, so the second call goes
        // on to the real submit request, and the flag is cleared so that a later save does not
        // submit again. If that save fails, this method is not called again.
        isPutPaper = true;
        if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
            httpSaveSingleItem(mSelect);//保存数据
            return;
        }
        isPutPaper = false;
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam_and_task_list.action?req=submitExam";
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(map, "course_name", coursesModel.getCourseName());
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "exam_id", String.valueOf(exerciseBean.getExamId()));
        mOkHttpBase.setParam(map, "exam_score_id", dataBean.getExamScoreId());
        // is_formal is inverted: a formal exam sends "0" and any other sends "1".
        mOkHttpBase.setParam(map, "is_formal", exerciseBean.isFormal() ? "0" : "1");
        // single_version is added only when the stored school setting is exactly 1.
        if ((int) MySPUtilsName.getSP("special_school_configuration", 0) == 1) {
            mOkHttpBase.setParam(map, "single_version", "1");
        }
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String data2, OkBaseMode okBaseMode) {
                dismissLoading();
                Utils.showToast(okBaseMode.getMsg());
                // The countdown stops before the page closes, so no later tick triggers another
                // submit.
                examGoTimeUtils.stopTime();
                callFinish();
            }

            @Override
            public void callBackNone(String data, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    ToastUtils.toastMsg(okBaseMode.getMsg());
                }
                // Any failure falls back to showTimeEndDialog, which shows only after a time-out.
                // A manual submit that fails leaves the page open with just the message.
                showTimeEndDialog();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                showTimeEndDialog();
            }

            @Override
            public void callError() {
                dismissLoading();
                showTimeEndDialog();
            }
        });
    }

    /**
     * 考试未进行结束检测
     */
    private void showTimeEndDialog() {
        if (!isTimerFinish) return;//不是定时结束提交需要跳过
        // The dialog is created once and reused. It cannot be dismissed, and its button closes the
        // page.
        if (dialogLoginRePWRemark == null) {
            dialogLoginRePWRemark = new DialogLoginRePWRemark(mActivity);
            dialogLoginRePWRemark.setBackView(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    callFinish();
                }
            });
        }
        dialogLoginRePWRemark.setCancelEnable(false);
        dialogLoginRePWRemark.setTvTitle("");
        dialogLoginRePWRemark.setTvContent(getString(R.string.check_face_finish1));
        dialogLoginRePWRemark.setTvBtn(getString(R.string.str_goto));
        dialogLoginRePWRemark.show();
    }


    //上传考试照片
    private void httpUploadPic() {
        // Sends the Base64 photo with the school, user, grade and exam ids.
        Map<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam.action?req=UploadUserExamPic";
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(params, "exam_id", String.valueOf(exerciseBean.getExamId()));
        params.put("img", uploadPic);
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String s, OkBaseMode okBaseMode) {
                dismissLoading();
                // Acceptance turns off both face checks for this exam, stores success, reads it
                // back into isFaceFinish and stops the periodic timer.
                exerciseBean.set_needExamingFaceCheck(false);
                exerciseBean.set_needSubmitFaceCheck(false);
                MySPUtilsName.saveSP("isfacefinish", true);
                isFaceFinish = (boolean) MySPUtilsName.getSP("isfacefinish", false);
                timerTaskUtils.destroyTimerTask();
            }

            @Override
            public void callBackNone(String data, OkBaseMode okBaseMode) {
                // Any failed upload counts as a failed face check: the page shows a message and
                // closes.
                dismissLoading();
                Utils.showToast(getResources().getString(R.string.check_face_finish));
                callFinish();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                Utils.showToast(getResources().getString(R.string.check_face_finish));
                callFinish();
            }

            @Override
            public void callError() {
                dismissLoading();
                Utils.showToast(getResources().getString(R.string.check_face_finish));
                callFinish();
            }
        });
    }
}
