/*
 * Holds string keys for entries in the app's shared-preferences store and static helpers that wrap
 * SPUtil, each passing the static MyApplication.myApplication as context. saveSP, getSP, reMove
 * and isContain work on plain key-value entries, while saveObj and getObj go through SPUtil's
 * separate object save and read calls. getCoursePlayTime reads the store itself, through getSP, to
 * build a key that is different for each user.
 */
package com.lemon.sxkt.tag;

import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.SPUtil;

/**
 *  MySPUtilsName.java
 */
public class MySPUtilsName {

	public static final String USER_INFO_ALL = "user_info_all";

	public static final String TouchChild = "TouchChild";

	//改变学校
	public static final String CHANGESCHOOL = "changeSchool";

	//改变省份
	public static final String CHANGEPROVINCE = "changeProvince";

	public static final String FIRSTCHANGEPROVINCE = "firstchangeProvince";

	public static final String NETPLAYONLYWIFT = "netPlayOnlyWift";

	public static final String CURRENTTERMREPORT = "currentTermReport";

	public static final String STOP_AUTOPLAY = "stopAutoPlay";

	public static final String APP_UPDATE_ONETIME = "app_update_onetime";
	/**
	 * 显示成绩单
	 */
	public static final String SHOW_TERMREPORT = "ShowTermReport";

	public static final String SHOW_ANNUALPAYMENT = "ShowAnnualPayment";

	/**
	 * 展示充值
	 */
	public static final String SHOW_PAYMEG = "showPayMeg";

	public static final String STUDENTATTEND = "StudentAttend";

	public static final String APK_PATH = "APK_PATH";

	/**
	 * 可以展示充值
	 */
	public static final String USEAPPLY_ENERGY = "useApplyEnergy";

	//账户能量
	public static final String USER_ENERGY_ALL = "user_energy_all";

	//导练URL是否使用
	public static final String USEGUIDEURL = "useGuideUrl";
	// 是否是第一次登录
	public static final String LOGINFIRST = "loginFirst";

	public static final String ISFACEFINISH = "isfacefinish";

	public static final String ISSHOWENERGY = "isShowEnergy";
	/**
	 * 是否申请了支付宝
	 */
	public static final String IS_APPLY_ALIPAY = "is_apply_alipay";

	public static final String ISSHOWANNUALPAYMENT = "isShowAnnualPayment";
	//QQ客服信息
	public static final String QQSERVICELIST = "qqServiceList";

	public static final String REPORT_ERRORS_BEAN = "report_errors_bean";

	public static final String EXAMLISTCAR = "examlistCar";

	public static final String EXAMSUBMITMODELISTCAR = "examSubmitModeListCar";

	// 能量说明
	public static final String MY_POWER = "my_power";

	// 积分说明
	public static final String MY_INTEGRAL = "my_integral";

	public static final String USER_POWER_TYPE_ALL = "user_power_type_all";


	public static final String PUSH_DEVICETOKEN = "push_devicetoken";

	public static final String JIGUANG_REGISTREATIONID = "jiguang_registrationID";

	public static final String Help_Verify = "Help_Verify";
	// 专区课程播放模式
	public static final String HOME_COURSE_PLAY = "home_course_play";

	public static final String STUDENT_TYPE = "student_Type";

	//用户VIP状态
	public static final String USER_VIP_TYPE = "user_vip_type";

	//分享信息
	public static final String PROVICE_FX = "Provice_FX_4.18";
	//用户分享信息
	public static final String USER_FX = "User_Fx";

	public static final String USER_LOGIN_SIGN_INTEGRAL_DATA = "user_login_sign_integral_data";
	//省份信息
	public static final String PROVINCE_LIST_INFO = "province_list_info";
	//省份登录信息
	public static final String PROVINCE_NAME_LOGIN_INFO = "province_name_login_info";
	//特殊配置学校
	public static final String SPECIAL_SCHOOL_CONFIGURATION = "special_school_configuration";
	/**
	 * 获取当前用户保存的视频倍速选择
	 */
	public static String getCoursePlayTime() {
		// Appends the stored "learningUserId" value to the prefix, defaulting to "": for a user id
		// of 42 the key is "COURSE_PLAY_TIME_chose42", and with no user stored it equals
		// COURSE_PLAY_TIME_CHOSE.
		return "COURSE_PLAY_TIME_chose"+getSP("learningUserId","");
	}
	/**
	 * Bare prefix; getCoursePlayTime returns exactly this string when no learningUserId is stored.
	 */
	public static final String COURSE_PLAY_TIME_CHOSE = "COURSE_PLAY_TIME_chose";

	public static void saveSP(String key,Object value) {
		// A null value is never handed to SPUtil.put; the key is written as an empty string
		// instead, and the key is logged.
		if (value == null) {
			SPUtil.put(MyApplication.myApplication, key, "");
			LogUtil.LOGE("储存的类型为空：KEY：" + key);
		} else {
			SPUtil.put(MyApplication.myApplication, key, value);
		}
	}

	public static Object getSP(String key, Object defaultValue) {
		return SPUtil.get(MyApplication.myApplication, key, defaultValue);
	}

	public static void reMove(String key) {
		SPUtil.remove(MyApplication.myApplication, key);
	}

	/**
	 * Objects go through saveObject rather than put, so read them back with getObj, not getSP.
	 */
	public static void saveObj(String key,Object value) {
		SPUtil.saveObject(MyApplication.myApplication, key, value);
	}

	/**
	 * The second argument is passed to readObject along with the key and is not a value to store.
	 */
	public static Object getObj(String key,Object value) {
		return SPUtil.readObject(MyApplication.myApplication, key,value);
	}
	public static boolean isContain(String key) {
		return SPUtil.contains(MyApplication.myApplication, key);
	}
}
