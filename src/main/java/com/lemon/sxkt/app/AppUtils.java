/*
 * Saves and clears the signed-in user's session in the app's key-value store through
 * MySPUtilsName, and holds fixed JSON tables of province entries. The save methods copy fields of
 * a login result (UserInfos or LoginModel), a permission bean and an energy bean into separate
 * keys. Each also writes a whole-object copy. saveUserLoginInfo(null) and clearUserLoginInfo
 * remove most of those keys and set islogin back to false. Every method is static and shares state
 * only through the store, so a later write to a key such as isShowEnergy, user_name or loginFirst
 * replaces what an earlier method put there.
 */
package com.lemon.sxkt.app;

import com.google.gson.Gson;
import com.lemon.sxkt.bean.me.LoginModel;
import com.lemon.sxkt.bean.user.LoginMode;
import com.lemon.sxkt.bean.user.UserEnergyBean;
import com.lemon.sxkt.bean.user.UserInfos;
import com.lemon.sxkt.bean.user.UserPowerTypeBean;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.GsonUtils;
import com.lemon.sxkt.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class AppUtils {
    public static final boolean useAllProcince=false;
    private static final String strAllProcince="[{\"id\":1,\"name\":\"河南\",\"pid\":1881,\"url\":\"https://203.0.113.1/openlearning\",\"urlExam\":\"http://203.0.113.1/openlearning\",\"value\":{}},{\"id\":22,\"name\":\"河北\",\"pid\":1869,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":3,\"name\":\"山东\",\"pid\":1880,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":4,\"name\":\"广西\",\"pid\":1885,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":5,\"name\":\"四川\",\"pid\":1888,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":6,\"name\":\"湖北\",\"pid\":1882,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":7,\"name\":\"浙江\",\"pid\":1876,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":8,\"name\":\"示例\",\"pid\":1800,\"url\":\"http://203.0.113.3/openlearning\",\"urlExam\":\"http://203.0.113.3/openlearning\",\"value\":{}},{\"id\":9,\"name\":\"江西\",\"pid\":1879,\"url\":\"https://203.0.113.4/jxlearning\",\"urlExam\":\"http://203.0.113.4/jxlearning\",\"value\":{}},{\"id\":10,\"name\":\"广东\",\"pid\":1884,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":11,\"name\":\"云南\",\"pid\":1890,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":12,\"name\":\"湖南\",\"pid\":1883,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":13,\"name\":\"陕西\",\"pid\":1892,\"url\":\"https://203.0.113.4/openlearning\",\"urlExam\":\"http://203.0.113.4/openlearning\",\"value\":{}},{\"id\":14,\"name\":\"江苏\",\"pid\":65,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":42,\"name\":\"天津\",\"pid\":1868,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":62,\"name\":\"贵州\",\"pid\":1889,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":102,\"name\":\"西藏\",\"pid\":1891,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}},{\"id\":15,\"name\":\"安徽\",\"pid\":1877,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"http://203.0.113.2/openlearning\",\"value\":{}}]";
    /**
     * JSON array of province entries, each with id, name, pid, url, urlExam and an empty value
     * object. It is handed out as raw text, so any change must stay valid JSON with these field
     * names for whatever parses it.
     */
    private static final String strProcince="[{\"id\":1,\"name\":\"河南\",\"pid\":1881,\"url\":\"http://203.0.113.1/openlearning\",\"urlExam\":\"http://www.edu-portal.example/openlearning\",\"value\":{}},{\"id\":22,\"name\":\"河北\",\"pid\":1869,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":3,\"name\":\"山东\",\"pid\":1880,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":4,\"name\":\"广西\",\"pid\":1885,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":5,\"name\":\"四川\",\"pid\":1888,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":6,\"name\":\"湖北\",\"pid\":1882,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":7,\"name\":\"浙江\",\"pid\":1876,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":8,\"name\":\"示例\",\"pid\":1800,\"url\":\"http://203.0.113.3/openlearning\",\"urlExam\":\"https://test.edu-portal.example/openlearning\",\"value\":{}},{\"id\":9,\"name\":\"江西\",\"pid\":1879,\"url\":\"https://203.0.113.4/jxlearning\",\"urlExam\":\"https://study.edu-portal.example/jxlearning\",\"value\":{}},{\"id\":10,\"name\":\"广东\",\"pid\":1884,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":11,\"name\":\"云南\",\"pid\":1890,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":12,\"name\":\"湖南\",\"pid\":1883,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":13,\"name\":\"陕西\",\"pid\":1892,\"url\":\"https://203.0.113.4/openlearning\",\"urlExam\":\"https://study.edu-portal.example/openlearning\",\"value\":{}},{\"id\":14,\"name\":\"江苏\",\"pid\":65,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":42,\"name\":\"天津\",\"pid\":1868,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":62,\"name\":\"贵州\",\"pid\":1889,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":102,\"name\":\"西藏\",\"pid\":1891,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}},{\"id\":15,\"name\":\"安徽\",\"pid\":1877,\"url\":\"https://203.0.113.2/openlearning\",\"urlExam\":\"https://learning.edu-portal.example/openlearning\",\"value\":{}}]";
    private static final String strProcinceIP="[{\n" +
            "\"id\": 1,\n" +
            "\"name\": \"河南\",\n" +
            "\"pid\": 1881,\n" +
            "\"url\": \"http://203.0.113.1/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.1/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 22,\n" +
            "\"name\": \"河北\",\n" +
            "\"pid\": 1869,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 3,\n" +
            "\"name\": \"山东\",\n" +
            "\"pid\": 1880,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 4,\n" +
            "\"name\": \"广西\",\n" +
            "\"pid\": 1885,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 5,\n" +
            "\"name\": \"四川\",\n" +
            "\"pid\": 1888,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 6,\n" +
            "\"name\": \"湖北\",\n" +
            "\"pid\": 1882,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 7,\n" +
            "\"name\": \"浙江\",\n" +
            "\"pid\": 1876,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 8,\n" +
            "\"name\": \"示例\",\n" +
            "\"pid\": 1800,\n" +
            "\"url\": \"http://203.0.113.3/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.3/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 9,\n" +
            "\"name\": \"江西\",\n" +
            "\"pid\": 1879,\n" +
            "\"url\": \"http://203.0.113.4/jxlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.4/jxlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 10,\n" +
            "\"name\": \"广东\",\n" +
            "\"pid\": 1884,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 11,\n" +
            "\"name\": \"云南\",\n" +
            "\"pid\": 1890,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 12,\n" +
            "\"name\": \"湖南\",\n" +
            "\"pid\": 1883,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 13,\n" +
            "\"name\": \"陕西\",\n" +
            "\"pid\": 1892,\n" +
            "\"url\": \"http://203.0.113.4/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.4/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 14,\n" +
            "\"name\": \"江苏\",\n" +
            "\"pid\": 65,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 42,\n" +
            "\"name\": \"天津\",\n" +
            "\"pid\": 1868,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 62,\n" +
            "\"name\": \"贵州\",\n" +
            "\"pid\": 1889,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 102,\n" +
            "\"name\": \"西藏\",\n" +
            "\"pid\": 1891,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}, {\n" +
            "\"id\": 15,\n" +
            "\"name\": \"安徽\",\n" +
            "\"pid\": 1877,\n" +
            "\"url\": \"http://203.0.113.2/openlearning\",\n" +
            "\"urlExam\": \"http://203.0.113.2/openlearning\",\n" +
            "\"value\": {}\n" +
            "}]";

    /**
     * Returns strProcince, so it yields exactly the same string as getStrProcince.
     */
    public static String getStrAllProcince() {
        return strProcince;
    }

    /**
     * Returns the JSON text unparsed; each call returns the same constant string.
     */
    public static String getStrProcince() {
        return strProcince;
    }
    /**
     * Logs the user out. It first drops the per-user tag entry found through the saved province's
     * login record, then wipes the session keys via saveUserLoginInfo(null). Any exception is
     * printed and passed to CrashUtils.putCrash instead of reaching the caller.
     */
    public static void clearUserLoginInfo() {
        try {
            // Also removed later by saveUserLoginInfo(null); removing it first means the flag is
            // gone even if a later step throws.
            MySPUtilsName.reMove("isShowEnergy");
            // The province name prefixes the key of the stored login record, e.g. province "A"
            // gives key "Aprovince_name_login_info". With no saved province the default "" makes
            // the key just "province_name_login_info".
            String province = (String) MySPUtilsName.getSP("province_name", "");
            // getObj is only called when the key exists, so loginMode is null when no record was
            // saved for this province. The cast throws if the stored object is of another type,
            // and the catch then skips the rest of the logout.
            LoginMode loginMode = (LoginMode) (MySPUtilsName.isContain(province+ "province_name_login_info")
                    ? MySPUtilsName.getObj(province+ "province_name_login_info", null)
                    : null);
            // The tag entry's key is userName followed by tagUserId, joined with no separator. It
            // is removed only when the login record is non-empty and that key is present.
            if (!CommonUtil.objIsEmpty(loginMode) && MySPUtilsName.isContain(loginMode.getUserName() + loginMode.getTagUserId())) {
                MySPUtilsName.reMove(loginMode.getUserName() + loginMode.getTagUserId());
                LogUtil.LOGE("移除本地当前用户标签存储信息", loginMode.getUserName() + loginMode.getTagUserId());
            }
            MySPUtilsName.saveSP("islogin", false);
            // Passing null takes the clearing branch of saveUserLoginInfo, which also resets
            // islogin, the playback and first-login flags, and the permission and energy keys.
            saveUserLoginInfo(null);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    /**
     * Writes or clears the session keys in one place. A non-empty bean copies each field into its
     * own key and signs the user in. Null or an empty bean, as judged by CommonUtil.objIsEmpty,
     * removes those keys and resets related flags.
     */
    public static void saveUserLoginInfo(UserInfos bean) {
        // A new Gson is built on every call, but it is used only to turn the customer-service list
        // into JSON text in the non-empty branch.
        Gson gson = new Gson();
        if (!CommonUtil.objIsEmpty(bean)) {
            // The bean is stored here through saveSP and again under user_info_all through
            // saveObj, so two keys hold the whole object.
            MySPUtilsName.saveSP("userloginInfo", bean);//登录保存的obj数据
            MySPUtilsName.saveSP("userSex", bean.getSex());
            MySPUtilsName.saveSP("CID", bean.get_cid());
            MySPUtilsName.saveSP("user_name", bean.getUserName());//登录的用户姓名
            MySPUtilsName.saveSP("user_id", bean.getUserId());//学生用户id
            MySPUtilsName.saveSP("login_name", bean.getLoginName());//登录的用户名
            MySPUtilsName.saveSP("school_code", bean.getSchoolCode());//学校代码
            MySPUtilsName.saveSP("learningUserId", bean.get_learningUserId());//学习用户id
            MySPUtilsName.saveSP("gradecode", bean.getGradeCode());//年级
            // The list is kept as a JSON string, not as an object, so readers of qqServiceList
            // must parse it back with Gson.
            MySPUtilsName.saveSP("qqServiceList", gson.toJson(bean.get_customerServiceInfoList()));//qq客服信息
            MySPUtilsName.saveSP("useGuideUrl", bean.getUseGuideUrl());//使用指南
            MySPUtilsName.saveSP("isGraduation", bean.is_isGraduation());//是否毕业生
            MySPUtilsName.saveSP("bind_mobile", bean.getMobilePhone());//手机号码
            MySPUtilsName.saveSP("isBind", bean.is_isBind());//是否绑定手机号码
            MySPUtilsName.saveSP("islogin", true);
            MySPUtilsName.saveSP("student_Type", bean.get_studentType());
            MySPUtilsName.saveObj("user_info_all", bean);//登录保存的obj数据
            // The analytics profile id is the numeric user id turned into text, e.g. user id 42
            // becomes "42".
            MobclickAgent.onProfileSignIn(String.valueOf(bean.getUserId()));
        } else {
            // The keys removed here mirror those written above, and the removal also covers keys
            // written by saveUserPowerTypeBean and saveUserEnergyBean. userloginInfoMode,
            // school_name and school_id from saveUserLoginModel are not removed here.
            // ShowTermReport, ShowAnnualPayment, showPayMeg, stopAutoPlay and useApplyEnergy are
            // not removed either.
            MySPUtilsName.reMove("userloginInfo");//登录保存的obj数据
            MySPUtilsName.reMove("userSex");
            MySPUtilsName.reMove("CID");
            MySPUtilsName.reMove("user_name");//登录的用户姓名
            MySPUtilsName.reMove("user_id");//学生用户id
            MySPUtilsName.reMove("login_name");//登录的用户名
            MySPUtilsName.reMove("school_code");//学校代码
            MySPUtilsName.reMove("learningUserId");//学习用户id
            MySPUtilsName.reMove("gradecode");//年级
            MySPUtilsName.reMove("useGuideUrl");//使用指南
            MySPUtilsName.reMove("qqServiceList");
            MySPUtilsName.reMove("isGraduation");//是否毕业生
            MySPUtilsName.reMove("bind_mobile");//手机号码
            MySPUtilsName.reMove("isBind");//是否绑定手机号码
            MySPUtilsName.reMove("student_Type");
            MySPUtilsName.reMove("user_info_all");//登录保存的obj数据
            // These three keys are written rather than removed, so after logout readers see
            // islogin false, netPlayOnlyWift true and loginFirst false, not their defaults.
            MySPUtilsName.saveSP("islogin", false);
            MySPUtilsName.saveSP("netPlayOnlyWift", true);//仅wift播放
            MySPUtilsName.saveSP("loginFirst", false);//登陆后首次
            // The permission flags and the saved power and energy objects are dropped so the next
            // user does not inherit them.
            MySPUtilsName.reMove("isShowAnnualPayment");//权限字段
            MySPUtilsName.reMove("isShowEnergy");//权限字段（专属）
            MySPUtilsName.reMove("is_apply_alipay");//权限字段
            MySPUtilsName.reMove("StudentAttend");//权限字段
            MySPUtilsName.reMove("user_power_type_all");
            MySPUtilsName.reMove("my_power");
            MySPUtilsName.reMove("user_vip_type");
            MySPUtilsName.reMove("user_energy_all");
        }
    }

    /**
     * Stores a LoginModel login result. It has no null check: a null bean throws as soon as its
     * getters are called. Unlike saveUserLoginInfo, it keeps the whole bean as a JSON string, adds
     * school name and id, and sets loginFirst to true.
     */
    public static void saveUserLoginModel(LoginModel bean) {
        // Saved as Gson JSON text under its own key, separate from the userloginInfo object
        // written by saveUserLoginInfo.
        MySPUtilsName.saveSP("userloginInfoMode", GsonUtils.gson.toJson(bean));//登录保存的obj数据
        MySPUtilsName.saveSP("user_name", bean.getUserName());//登录的用户姓名
        MySPUtilsName.saveSP("user_id", bean.getUserId());//学生用户id
        MySPUtilsName.saveSP("login_name", bean.getLoginName());//登录的用户名
        MySPUtilsName.saveSP("school_code", bean.getSchoolCode());//学校代码
        MySPUtilsName.saveSP("school_name", bean.getSchoolName());//学校名称（单校配置绑定QQ/微信时使用）
        // An id that CommonUtil.strIsEmpty reports empty is stored as 0. Otherwise the string is
        // parsed, e.g. "12" becomes 12, and a non-numeric id throws NumberFormatException partway
        // through the saves.
        MySPUtilsName.saveSP("school_id", CommonUtil.strIsEmpty(bean.getSchoolId()) ? 0 : Integer.valueOf(bean.getSchoolId()));//学校ID
        MySPUtilsName.saveSP("learningUserId", bean.getLearningUserId());//学习用户id
        MySPUtilsName.saveSP("gradecode", bean.getGradeCode());//年级
        MySPUtilsName.saveSP("islogin", true);
        // saveUserPowerTypeBean writes this key too, so whichever of the two runs last decides the
        // value.
        MySPUtilsName.saveSP("isShowEnergy", bean.is_isShowEnergyInfo());//展示专属能量

        MobclickAgent.onProfileSignIn(String.valueOf(bean.getUserId()));
        // Set last, after the analytics sign-in. clearing through saveUserLoginInfo(null) sets it
        // back to false.
        MySPUtilsName.saveSP("loginFirst", true);//登陆后首次
    }

    /**
     * Turns the integer permission fields of the bean into boolean flags, one key each, and keeps
     * the whole bean under user_power_type_all.
     */
    public static void saveUserPowerTypeBean(UserPowerTypeBean bean) {
        // An empty or null bean changes nothing, so flags from an earlier save stay in place.
        if (CommonUtil.objIsEmpty(bean))
            return;
        // Each field goes through getType, so only the value 1 gives true; 0, 2 or -1 all give
        // false.
        MySPUtilsName.saveSP("isShowEnergy", getType(bean.getShowEnergyInfo()));
        MySPUtilsName.saveSP("isShowAnnualPayment", getType(bean.getShowPayForEnergy()));
        MySPUtilsName.saveSP("is_apply_alipay", getType(bean.getShowAlipay()));
        MySPUtilsName.saveSP("StudentAttend", getType(bean.getStudentAttend()));
        MySPUtilsName.saveSP("ShowTermReport", getType(bean.getShowTermReport()));//显示学情报告
        MySPUtilsName.saveSP("ShowAnnualPayment", getType(bean.getShowAnnualPayment()));//显示缴费
        MySPUtilsName.saveSP("showPayMeg", getType(bean.getShowPayMeg()));//缴费消息提示
        MySPUtilsName.saveSP("stopAutoPlay", getType(bean.getStopAutoPlay()));//停止接龙
        MySPUtilsName.saveSP("useApplyEnergy", getType(bean.getUseApplyEnergy()));//使用能量及相关入口
        // The object copy keeps the raw integer values, while the keys above hold only their
        // boolean form.
        MySPUtilsName.saveObj("user_power_type_all", bean);//登录保存的obj
    }

    /**
     * Stores the energy count and VIP type as separate keys plus the whole bean. An empty or null
     * bean leaves the earlier values in place.
     */
    public static void saveUserEnergyBean(UserEnergyBean bean) {
        if (CommonUtil.objIsEmpty(bean))
            return;
        // my_power and user_vip_type are removed again by saveUserLoginInfo(null) on logout.
        MySPUtilsName.saveSP("my_power", bean.getEnergyNum());
        MySPUtilsName.saveSP("user_vip_type", bean.getVipType());
        MySPUtilsName.saveObj("user_energy_all", bean);//登录保存的obj
    }

    /**
     * Maps the server's integer flag to a boolean by equality with 1, e.g. 1 gives true and 0 or 2
     * gives false.
     */
    private static boolean getType(int type) {
        return type == 1;
    }
}
