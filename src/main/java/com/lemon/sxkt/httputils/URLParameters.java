/*
 * Holds the server endpoints as string constants, grouped by feature under section headings. Most
 * entries are relative paths beginning with '/' that name a server action and often a req query
 * value, so a base address has to be put in front of them. A few entries, such as the province
 * addresses, GETFESTIVAL and the policy pages, are complete addresses. The only logic picks the
 * province entry: URL_PROVINCE is fixed once at class initialization from an app string resource
 * through get_service_pro, while get_service_new_test reads a stored preference on every call.
 */
package com.lemon.sxkt.httputils;

import android.text.TextUtils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.tag.MySPUtilsName;

/**
 * Class initialization runs get_service_pro, so MyApplication.myApplication must already be set.
 * Otherwise the NullPointerException surfaces as an ExceptionInInitializerError and the class
 * stays unusable. Reading a literal String constant does not trigger initialization, because such
 * constants are inlined where they are used. Touching URL_PROVINCE, TransAddress or a method does
 * trigger it.
 */
public class URLParameters {

    /***********登陆模块*************/
    /*登录*/
    public static final String USER_LOGIN = "/newApp_login.action?req=login";
    /**
     * Shares the newApp_login action with USER_LOGIN and differs only in its req value. Every
     * entry that already carries '?req=' needs further parameters joined with '&', for example
     * USER_LOGIN + "&a=1" rather than a second '?'.
     */
    public static final String USER_LOGIN_WX = "/newApp_login.action?req=weixinLogin";
    /*QQ 登陆*/
    public static final String USER_LOGIN_QQ = "/newApp_login.action?req=qqLogin";
    /*绑定手机号*/
    public static final String USER_PHONE_BIND = "/newApp_login.action?req=phoneNumberBind";
    /*用户绑定QQ/微信*/
    public static final String USER_BIND_QQWX = "/newApp_login.action?req=qqOrWeixinBind";
    /*获取组织机构*/
    public static final String USER_LOGIN_ORG = "/newApp_school_info.action?req=getOrgList";


    /*************城市入口地址*****************/
    //正式服务器
    public static final String URL_PROVINCE_TALENT = "https://www.learning-platform.example/openlearning/newApp_province.action";//人才
    /**
     * Holds exactly the same address as URL_PROVINCE_TALENT, so get_service_pro returns the same
     * string whichever branch it takes. Editing only one of the two would make the jiangkai code
     * resolve differently from all the others.
     */
    public static final String URL_PROVINCE_WOLAIXUE = "https://www.learning-platform.example/openlearning/newApp_province.action";//我来学
    /**
     * Uses the same path as the two entries above but names its host by number; get_service_pro
     * does not choose it.
     */
    public static final String URL_PROVINCE_ALL = "https://203.0.113.10/openlearning/newApp_province.action";


    /**
     * get_service_pro runs during static initialization, which works here because the entries it
     * returns are declared above and are compile-time constants. The value is fixed for the life
     * of the process, so calling get_service_pro later gives a fresh result but never updates this
     * field.
     */
    public static final String URL_PROVINCE = get_service_pro();


    /**
     * 服务器地址传输
     */
    public static String TransAddress = "openlearning";

    /**
     * 按应用标识选择省份入口地址
     */
    public static String get_service_pro() {

        // Reads the strKey resource on every call. A missing resource makes getString throw
        // Resources.NotFoundException before any comparison runs.
        final String code = MyApplication.myApplication.getResources().getString(R.string.strKey);
        // TextUtils.equals compares by content, exactly and case-sensitively, and tolerates null
        // on either side.
        if (TextUtils.equals(code, "course")) {//课件
            return URL_PROVINCE_TALENT;
        } else if (TextUtils.equals(code, "talent")) {//人才
            return URL_PROVINCE_TALENT;
        } else if (TextUtils.equals(code, "jiangkai")) {//我来学
            return URL_PROVINCE_WOLAIXUE;
        } else if (TextUtils.equals(code, "jxjyyun")) {
            // The jxjyyun code and any unmatched code end on URL_PROVINCE_TALENT as well; for
            // example "Course" with a capital letter misses the first branch and falls through to
            // the else.
            return URL_PROVINCE_TALENT;
        } else {
            return URL_PROVINCE_TALENT;
        }
    }


    /**
     * 测试平台入口地址，未设置时使用正式地址
     */
    public static String get_service_new_test() {

        // Reads province_exam_URL from stored preferences on each call, so a saved value takes
        // effect without a restart; when nothing is stored, the default is returned. The default
        // is written out rather than referencing URL_PROVINCE_TALENT, so it keeps its value if
        // that constant is edited. The cast assumes any stored value is a String.
        return (String) MySPUtilsName.getSP("province_exam_URL", "https://www.learning-platform.example/openlearning/newApp_province.action");
    }

    /**************用户协议与隐私政策********************/
    public static final String USER_FX = "http://www.learning-platform.example/openlearning/mobile/privacy_policy.html";
    /**
     * Same page path as USER_FX on a different host; all three policy addresses use plain http
     * rather than https.
     */
    public static final String USER_FX_YS = "http://xuexi.learning-platform.example/openlearning/mobile/privacy_policy.html";
    /**
     * A complete address on the same host as USER_FX_YS, so it is used as it stands rather than
     * after a base address.
     */
    public static final String USER_FX_XY = "http://xuexi.learning-platform.example/openlearning/mobile/userxy.html";

    /*******************首页模块*************************/
    /*首页课程列表*/
    public static final String HOME_GET_COURSE = "/newApp_home_page.action?req=getCourseList";
    /*推荐课程*/
    public static final String HOME_GET_COURSE_CHAPTER = "/newApp_home_page.action?req=getRecommendLearnCourse";
    /*我的部门标签列表*/
    public static final String ME_GET_USER_TAG_LIST = "/newApp_user_tag.action?req=getUserTagList";
    /*签到*/
    public static final String HOME_SIGN_GET_TIME = "/newApp_set_up_time_info.action";
    /**
     * This entry and the next share the action of HOME_SIGN_GET_TIME, which carries no req value.
     * The two here select setUpTime and setUpTimeStatus.
     */
    public static final String HOME_SIGN_SET_UP_TIME = "/newApp_set_up_time_info.action?req=setUpTime";
    public static final String HOME_SIGN_SET_UP_STATUS = "/newApp_set_up_time_info.action?req=setUpTimeStatus";

    /*签到*/
    public static final String SIGN_GET_SIGN_INFO = "/newApp_sign_in.action?req=getSignInInfoList";
    /*签到获取能量*/
    public static final String GET_SIGNIN_ENERGY = "/newApp_sign_in.action?req=getSignInEnergy";
    /*连续签到获取能量*/
    public static final String GET_SIGNIN_CONTINUITY_ENERGY = "/newApp_sign_in.action?req=getSignInContinuityEnergy";


    /*学习 分类 获取*/
    public static final String LEARN_GET_TEST_TYPE = "/newApp_learn_type.action?req=getCourseTypeCountList2";
    /*错题*/
    public static final String LEARN_TEST_MISTAKES = "/newApp_learn_type.action?req=getWrongItemBankList";
    /*获取学期列表*/
    public static final String LEARN_GET_TERM = "/newApp_term_list.action?req=getTermList";
    /*获取课程列表*/
    public static final String LEARN_GET_COURSE_LIST = "/newApp_course_user.action?req=getMyCourseList";


    /*获取会议*/
    public static final String URL_MEETING = "/WebAPI/getmeeting";

    /*获取会议列表*/
    public static final String LEARN_MEETING_GET_LIST = "/newApp_learn_type.action?req=getCourseMeetingList";
    /*供应 会议地址*/
    public static final String GETWEIYIURL = "/get_meeting_list.action?req=getWeiYiUrl";
    /*获取 参会 签到*/
    public static final String STUDENTATTENDINFOLIST = "/newApp_curriculum_sign.action?req=studentAttendInfoList";
    //获去签到  签退签到
    public static final String NEWAPP_CURRICULUM_SIGN = "/newApp_curriculum_sign.action";
    /*发布讨论*/
    public static final String LEARN_TALK_ADD_NEW = "/newApp_forum.action?req=publishArticle";
    /*讨论 列表*/
    public static final String LEARN_TALK_GET_LIST = "/newApp_forum.action";
    /*查看评论*/
    public static final String LEARN_TALK_GET_REPLAY = "/newApp_forum.action?req=loadArticleReply";
    /*提交评论*/
    public static final String LEARN_TALK_SUMIT_REPLAY = "/newApp_forum.action?req=doReply";
    /*是否有新回复*/
    public static final String LEARN_TALK_NEW_REPLAY = "/newApp_forum.action?req=hasNewReply";
    /*获取价格*/
    public static final String LEARN_TALK_QUERY_ENERGY = "/newApp_forum.action?req=queryDiscussExpendEnergy";


    /******************学习模块*********************/
    /*************获取课程详情******************/
    public static final String LEARN_GET_COURSE_DETAIL = "/newApp_learning_course_info.action";
    /*************获取课程考试******************/
    public static final String LEARN_GET_EXAM = "/newApp_learning_course_info.action?req=getLearnCourseExam";
    /**
     * Shares its action with LEARN_GET_COURSE_DETAIL, which has no req value, and with
     * LEARN_GET_EXAM, whose req differs from this one only by the InfoNew suffix.
     */
    public static final String GETLEARNCOURSEEXAMINFONEW = "/newApp_learning_course_info.action?req=getLearnCourseExamInfoNew";
    /*************获取课程目录****************/
    public static final String LEARN_GET_CHAPTER_LIST = "/newApp_learn_course.action?req=getLearnCourseChapterList";
    /*************购买教材****************/
    public static final String LEARN_BOOK_ALIPAY_ORDER = "/newApp_learning_course_info.action?req=createTextbookAlipayOrder";
    /*************携带我的课程****************/
    public static final String NEWAPP_LEARNING_COURSE_INFO = "/newApp_learning_course_info.action?req=learnContentDocumentEnterCheckNew";
    /*************获取线下考试****************/
    public static final String LEARN_GET_OFF_LINE_EXAM = "/newApp_exam.action?req=getOffLineExamMes";
    /*************获取练习列表****************/
    public static final String LEARN_GET_EXE_LIST = "/newApp_learning_course_info.action?req=getLearnCourseExerciseList";
    /*************获取习题列表****************/
    public static final String LEARN_EXE_GET_ITEM_LIST = "/newApp_exam_and_task_list.action?req=getItemList";
    /*************获取习题信息****************/
    public static final String LEARN_EXE_GET_TYPE = "/newApp_exam_and_task_list.action?req=getItemTypeTotalCount";
    /*************保存习题结果****************/
    public static final String LEARN_EXE_SAVE_ITEM = "/newApp_exam_and_task_list.action?req=automaticSubmit";
    /*************提交习题结果****************/
    public static final String LEARN_EXE_SUBMIT_EXAM = "/newApp_exam_and_task_list.action?req=submitExam";
    //获取最后一次提交答案
    public static final String LEARN_EXE_GET_LAST = "/newApp_exam_and_task_list.action?req=getLastExam";
    /*************上传习题图片****************/
    public static final String UPLOADITEMIMG = "/newApp_exam_and_task_list.action?req=uploadItemImg";
    /*************获取个人题库习题列表****************/
    public static final String LEARN_TEST_GET_EXE_LIST = "/newApp_new_learning_type.action?req=getExerciseItemRandom";
    /**
     * Same action as LEARN_TEST_GET_EXE_LIST, with req getExerciseItemSingle in place of
     * getExerciseItemRandom.
     */
    public static final String LEARN_TEST_GET_EXE_SINGLE = "/newApp_new_learning_type.action?req=getExerciseItemSingle";
    /*************保存习题结果****************/
    public static final String LEARN_TEST_SAVE_ITEM = "/newApp_finished_item_bank.action?req=saveFinishedItemBank";
    /*************提交错题****************/
    public static final String LEARN_TEST_SUBMIT_ERRORS = "/newApp_errors_item_bank.action?req=saveErrorsItemBank";
    /*************平台验证上传人脸****************/
    public static final String UPLOADUSEREXAMPIC = "/newApp_exam.action?req=UploadUserExamPic";
    /*************考试人脸识别****************/
    public static final String LEARN_EXAM_FACE_RECOGNITION = "/newApp_face_recognition.action?req=faceRecognitionExam";

    /*************学习浏览传分值****************/
    public static final String SUBMIT_SCORMAND_HISTORYSAVE = "/newApp_learning.action?req=submitScormAndHistorySave";
    /*************阅读模块****************/
    /*文件电子书*/
    public static final String LEARN_EBOOK_GET_LIST = "/newApp_learn_type.action?req=getLearnContentDocumentList";
    /*后台学习记录*/
    public static final String LEARN_EBOOK_SUBMIT_TEXT = "/newApp_Scorm.action?req=submitText";

    /*************考试检测****************/
    public static final String GETPRETESTJUDGMENT = "/newApp_pre_test_judgment.action?req=getPreTestJudgment";

    /*************用户信息****************/
    /*获取用户信息*/
    public static final String GETUSERINFONEW = "/newApp_user.action?req=getUserInfoNew";
    /*线下课程列表*/
    public static final String GETUNDERLINECOURSELIST = "/newApp_course_user.action?req=getUnderLineCourseList";
    /**
     * Like GETUSERINFONEW, this entry and GETONOFF target newApp_user.action and differ only in
     * their req value.
     */
    public static final String GETDOCUMENTTIPS = "/newApp_user.action?req=getDocumentTips";
    public static final String GETONOFF = "/newApp_user.action?req=getOnOff";
    /*常见问题列表*/
    public static final String FAQ_GET_QUESTIONS_LIST = "/newApp_user.action?req=getBaseQuestionList";
    /*************服务器当前时间****************/
    public static final String NEWAPP_SERVER_CURRENT_TIME = "/newApp_server_current_time.action";

    /*************发送验证码或绑定手机号****************/
    public static final String BIND_MOBILE = "/newApp_mobile_bind.action?req=SendOrBindMobile";
    /*************能量****************/
    public static final String ENERGY_IS_BIND_PHONE = "/newApp_mobile_integral_change.action?req=judgeIsBindPhone";
    //获得能量商城好消息
    public static final String ENERGY_GET_GOOD_NEWS = "/newApp_mobile_integral_change.action?req=changeEnergyGoodNewsInfo";

    /*************能量****************/
    public static final String GETRESIDUALENERGY = "/newApp_mobile_integral_change.action?req=getResidualEnergy";
    //能量--》能量商城入口
    public static final String GET_USERE_NERGYINFO = "/newApp_mobile_integral_change.action?req=getUserEnergyInfo";
    //能量--》使用记录 / 获取代金券
    public static final String ME_GET_VOUCHER_LIST = "/newApp_mobile_integral_change.action?req=getMyCardVoucher";
    //能量--》代金券详情
    public static final String ME_USE_MY_VOUCHER = "/newApp_mobile_integral_change.action?req=useMyCardVoucher";
    //能量--》能量使用详情
    public static final String ME_VOUCHER_BIND_LIST = "/newApp_mobile_integral_change.action?req=acitveBindList";
    //获取用户能量信息
    public static final String GETUSERENERGYINFO = "/newApp_user.action?req=getUserEnergyInfo";
    //生成充值规则
    public static final String ME_CREATE_RECHARGE_PAY_ORDER = "/newApp_user_account.action?req=createEnergyPayOrder";

    /*************积分****************/
    //获取积分每日任务
    public static final String GETPOINTDAILYTASKINFOLIST = "/newApp_point.action?req=getPointDailyTaskInfoList";
    //获取签到信息
    public static final String GETPOINTSIGNINFOLISTT = "/newApp_point.action?req=getPointSignInfoList";
    //保存积分
    public static final String SAVEPOINTS = "/newApp_point.action?req=savePoints";
    //获取用户积分信息
    public static final String GETUSERPOINTINFO = "/newApp_point.action?req=getUserPointInfo";
    //积分扣除基本信息
    public static final String EXPENDPOINTINFO = "/newApp_point.action?req=expendPointInfo";
    //积分扣除基本信息详情
    public static final String EXPENDPOINTDETAILMES = "/newApp_point.action?req=expendPointDetailMes";
    //积分获取详情
    public static final String GETPOINTSINFODETAILMES = "/newApp_point.action?req=getPointsInfoDetailMes";
    //使用能量
    public static final String SAVE_USE_ENERGYINFO = "/newApp_use_energy.action?req=saveUseEnergyInfo";
    //获取用户每日学习时长
    public static final String GETUSERDAILYLEARNTIME = "/newApp_daily_apply_energy.action?req=getUserDailyLearnTime";
    //积分规则
    public static final String ME_GET_RULE = "/newApp_user.action?req=getRules";
    //能量兑换能量申请
    public static final String EXCHANGEAPPLYENERGY2 = "/newApp_daily_apply_energy.action?req=exchangeApplyEnergy";
    //获取我的课程成绩
    public static final String ME_GET_SCORE_LIST = "/newApp_course_score.action";
    //支付确认
    public static final String ME_GET_PAY_INQUIRY = "/newApp_payment_affirm.action";

    /******************首页需要初始化数据*********************/
    //初始化获取通知消息
    public static final String GETUNREADPUSH = "/newApp_user.action?req=getUnReadPush";
    //初始化获取节日
    public static final String GETFESTIVAL = "http://www.learning-platform.example/openlearning/newApp_home_page.action?req=getFestival";
    /**
     * Relative form of GETFESTIVAL, which fixes its own http host; this one takes whatever base
     * address is put in front of it.
     */
    public static final String GETFESTIVAL_Pro = "/newApp_home_page.action?req=getFestival";
    //初始化获取滚动条 getScrollBarList
    public static final String GETSCROLLBARLIST = "/newApp_home_page.action?req=getScrollBarList";
    //获取系统消息
    public static final String GETSYSTEMMESSAGE = "/newApp_home_page.action?req=getSystemMessage";
    //获取首页学校信息 GET_SCHOOL_INFO_DETAIL
    public static final String HOME_GET_SCHOOL_INFO_DETAIL = "/newApp_home_page.action?req=getSchoolInfoDetail";
    //获取首页专业信息 GET_SCHOOL_MAJOR_DETAIL
    public static final String HOME_GET_SCHOOL_MAJOR_DETAIL = "/newApp_home_page.action?req=getMajorDetail";
    //获取ARTICLE信息 GET_ARTICLELIST
    public static final String HOME_GET_ARTICLELIST = "/newApp_home_page.action?req=getArticleList";

    /******************帮助模块*********************/  //帮助模块登陆
    public static final String HELP_LOGIN = "/newApp_exam_guide.action?req=login";
    //帮助模块获取课程列表
    public static final String HELP_GET_COURSE_LISTS = "/newApp_before_learn.action?req=getCourseListNew";
    //帮助模块 学习
    public static final String HELP_PLAY_GET_CHAPTER_LIST = "/newApp_before_learn.action?req=getContentList";
    //帮助模块 检测
    public static final String HELP_TEST_GET_TYPE = "/newApp_before_learn_test.action";
    //帮助模块 检测
    public static final String HELP_TEST_GET_EXE_LIST = "/newApp_before_learn_test.action?req=getBLTItemBankList";
    //帮助模块 任务提交
    public static final String HELP_PLAY_SUBMIT_SCORM = "/newApp_before_learn.action?req=submitBeforeScorm";
    //帮助模块 保存任务
    public static final String HELP_TEST_SAVE_ITEM = "/newApp_before_learn_test.action?req=saveFinishedBeforeLearnTest";
    //帮助模块 错题
    public static final String HELP_TEST_MISTAKE = "/newApp_before_learn_test.action?req=getWrongItemBankList";
    //帮助模块 单项重做
    public static final String HELP_TEST_SINGLE_REDO = "/newApp_before_learn_test.action?req=singleRedo";

    /******************支付*********************/
    //生成支付宝订单
    public static final String ME_CREATE_ALIPAY = "/newApp_user.action?req=createAlipayOrderForPayBatch";
    //支付宝获取异步回调通知信息
    public static final String ME_RECHARGE_PAY_NOTIFY = "/newApp_user_account.action?req=checkAlipay";
    //获取充值列表
    public static final String ME_GET_RECHARGE_ORDER_LIST = "/newApp_user_account.action?req=getEnergyBaseInfo";
    /****************获得充值关联课程**************/
    public static final String ME_GET_PAY_BATCH_LIST = "/newApp_user.action?req=getNewPayBatchList";
    //**************微信充值请求参数
    public static final String ME_RECHARGE_GET_WXPAY = "/newApp_user_account.action?req=getWeixinPay";
    /**
     * Same action as ME_RECHARGE_GET_WXPAY, with req checkWeixinPay instead of getWeixinPay.
     */
    public static final String ME_RECHARGE_CHECK_WXPAY = "/newApp_user_account.action?req=checkWeixinPay";
    /**
     * A bare action path with no query string, so the first added parameter starts with '?' here,
     * unlike most neighbours where it starts with '&'.
     */
    public static final String ME_GET_ACCOUNT_INFO = "/newApp_user_account.action";
    /**
     * Shares the action of ME_GET_ACCOUNT_INFO and adds req getUserTotalEnergyUseRecords.
     */
    public static final String ME_GET_ACCOUNT_USE_ENERGY = "/newApp_user_account.action?req=getUserTotalEnergyUseRecords";


    /*******************个人中心********************/
    //获取推送信息列表
    public static final String ME_PUSH_RECORD_LIST = "/newApp_user_push_record_list.action?req=showUserPushinfoList";
    //记录已读推送信息
    public static final String ME_PUSH_RECORD_READ = "/newApp_user_push_record_list.action?req=saveUserReadPush";
    //是否有未读推送信息
    public static final String ME_NOTICE_GET_HASNOREAD = "/newApp_user_push_record_list.action?req=showHasNoRead";
    //修改用户地址信息
    public static final String ME_UPDATE_USER_ADDRESS = "/newApp_user.action?req=submitUserInfo";
    //获取版本信息
    public static final String ME_GET_NEW_VERSION = "/newApp_version_rule.action?req=getNewestVersion";
    //提交用户分享信息
    public static final String ME_RULE_SUBMIT_SHARE = "/newApp_user.action?req=submitShare";
    //提交意见反馈
    public static final String ME_USR_OPTIONS_BACK = "/newApp_user.action?req=userOptionFeedback";
    //取消绑定
    public static final String ME_USE_CANCEL_BIND = "/newApp_user.action?req=qqCancelBind";
    //重置密码
    public static final String NEWAPP_USER = "/newApp_user.action?req=resetPassword";
    //修改密码
    public static final String CHANGEPASSWORD = "/newApp_user.action?req=changePassword";
    //获取 TERMREGISTERRECORDNEW
    public static final String GETTERMREGISTERRECORDNEW = "/newApp_user.action?req=getTermRegisterRecordNew";
    //提交注册 termRegisterNew
    public static final String TERMREGISTERNEW = "/newApp_user.action?req=termRegisterNew";

}
