/*
 * Holds the logged-in user's profile together with the many display switches that decide which
 * screens, prompts and payment options are shown. Almost every member is a plain getter and setter
 * pair with no checks, so nulls and out-of-range codes pass straight through. get_address is the
 * one getter that replaces its value. Per-user flags come in two shapes, Java booleans and strings
 * holding "0"/"1", and each must be tested in its own way. Energy and sign-in fields repeat values
 * also carried by UserEnergyBean, and nothing here keeps the two in step.
 */
package com.lemon.sxkt.bean.user;

import com.lemon.sxkt.util.CommonUtil;

import java.io.Serializable;
import java.util.List;

public class UserInfos implements Serializable {
    private String userId;
    private String _cid;
    private String loginName;
    private String userName;
    /**
     * Stored and returned exactly as given, with no hashing or masking in this class. Because the
     * field is not transient, it is part of the object's serialized form.
     */
    private String loginPassword;
    private String schoolCode;
    private String organizationId;
    private String email;
    private String mobilePhone;
    /**
     * These int fields read 0 until set, so a 0 can mean either an explicit value or one never
     * filled.
     */
    private int experience;
    private int score;
    private int defaultThemeId;
    private int status;
    private int isManage;
    private int bSync;
    private int sex;
    private int publicAccount;
    private String gradeCode;
    private String _businessName;	//	公司名称
    private String _address;	//	地址
    private String _postCode;	//	邮编
    /**
     * A primitive boolean, so an unset value reads false, which the note defines as not a
     * super-admin.
     */
    private boolean _ifLogin;	//	是否超管    true：是  false：否
    private String _headImg;	//	头像
    /**
     * Left unset, get_learningUserId returns null, which per the note means not bound. Unlike
     * get_address, no empty-string fallback is applied, so both null and empty can occur.
     */
    private String _learningUserId;	//	绑定好分期id    不存在则是未绑定，前端根据此判断是否需要显示购买提示
    private String _learningLoginName;	//	绑定好分期用户名
    private String _gradeName;	//	年级名
    /**
     * Kept separately from _learningUserId; nothing in the class derives one from the other, so
     * the two can disagree if set independently.
     */
    private boolean _isBind;	//	是否已绑定    true：是  false：否
    private String _qrcodeVo;	//	二维码路径
    /**
     * String flag whose note gives "0" and "1". Compare with equals rather than ==, and expect
     * null when it was never set.
     */
    private String _isShowAlipay;	//	是否显示支付宝购买    0：不显示  1：显示
    private boolean _isRegister;	//	是否第三方平台进入
    private int _unreadPush;	//未读消息条数
    private boolean _isGraduation;	//是否毕业生,true=是,false=否
    private String _isShowPayMeg;	//是否显示支付提示信息,0=不显示,1=显示
    /**
     * A count kept as a String, so it must be parsed before any arithmetic and may be null or
     * non-numeric.
     */
    private String _limitLearnNum;	//最大在学课程年纪数量
    private String _isShowMsgOnHomePage;	//是否在首页显示是否加载出错消息,0=不显示,1=显示
    private String _isShowMsgOnDetailPage;	//是否在详情页显示是否超过当前可学年级消息,0=不显示,1=显示
    /**
     * _isShowTermReport and _isShowAnnualPayment have no notes. UserPowerTypeBean carries
     * same-named switches as ints, and nothing here converts between the two forms.
     */
    private String _isShowTermReport;

    private String _isShowAnnualPayment;
    /**
     * _signInContinuityDays and _energyNum mirror UserEnergyBean's signInContinuityDays and
     * energyNum. After a sign-in, the new numbers have to be copied in through the setters, or
     * this object keeps the old ones.
     */
    private int _signInContinuityDays;    //连续签到天数（显示用，点击右上角用户头像，以及个人中心内显示）
    /**
     * A single boolean, while UserEnergyBean.vipType has three codes (0, 1, 2). A boolean cannot
     * tell code 1 from code 2, so that distinction is not held here.
     */
    private boolean _isVip = false;    //当前用户是否为VIP会员
    private int _energyNum;    //当前用户剩余能量值
    private boolean _isShowEnergyInfo;    //小程序是否显示能量值
    /**
     * These explicit false initializers match the default for boolean fields and do not change
     * behavior.
     */
    private boolean _isShowPayForEnergy = false;    //是否显示“激活能量值”
    private boolean _isStudentAttend = false;  //当前是否为线下年级学生；
    private boolean _needUpdatePwd = false; //判断是否需要更新密码；
    private String _bindMes;   //是否需要绑定C端
    private String _studentType;   //如果是有新学生的情况下，选择新学生。0=老学生，1=新学生
    /**
     * No setter exists for this list, so it is filled only by writing the field directly.
     * get_customerServiceInfoList hands out the stored reference, so edits to the returned list
     * change this object, and a never-filled list reads null.
     */
    private List<CustomerServiceInfo> _customerServiceInfoList;//客服信息列表
    /**
     * The only member in this later group without a leading underscore, so its accessors are named
     * getUseGuideUrl/setUseGuideUrl rather than the get_ pattern.
     */
    private String useGuideUrl;
    private boolean _isNeedBindMobile = false;//手机登录密码弱提醒绑定手机


    public boolean is_isNeedBindMobile() {
        return _isNeedBindMobile;
    }

    public void set_isNeedBindMobile(boolean _isNeedBindMobile) {
        this._isNeedBindMobile = _isNeedBindMobile;
    }

    public String get_bindMes() {
        return _bindMes;
    }

    public void set_bindMes(String _bindMes) {
        this._bindMes = _bindMes;
    }

    public boolean is_needUpdatePwd() {
        return _needUpdatePwd;
    }

    public void set_needUpdatePwd(boolean _needUpdatePwd) {
        this._needUpdatePwd = _needUpdatePwd;
    }

    public String get_studentType() {
        return _studentType;
    }

    public void set_studentType(String _studentType) {
        this._studentType = _studentType;
    }

    public List<CustomerServiceInfo> get_customerServiceInfoList() {
        return _customerServiceInfoList;
    }

    public String getUseGuideUrl() {
        return useGuideUrl;
    }

    public void setUseGuideUrl(String useGuideUrl) {
        this.useGuideUrl = useGuideUrl;
    }

    public boolean is_isShowEnergyInfo() {
        return _isShowEnergyInfo;
    }

    public void set_isShowEnergyInfo(boolean _isShowEnergyInfo) {
        this._isShowEnergyInfo = _isShowEnergyInfo;
    }

    public String get_cid() {
        return _cid;
    }

    public void set_cid(String _cid) {
        this._cid = _cid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getDefaultThemeId() {
        return defaultThemeId;
    }

    public void setDefaultThemeId(int defaultThemeId) {
        this.defaultThemeId = defaultThemeId;
    }

    public int getPublicAccount() {
        return publicAccount;
    }

    public void setPublicAccount(int publicAccount) {
        this.publicAccount = publicAccount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsManage() {
        return isManage;
    }

    public void setIsManage(int isManage) {
        this.isManage = isManage;
    }

    public int getBSync() {
        return bSync;
    }

    public void setBSync(int bSync) {
        this.bSync = bSync;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String get_businessName() {
        return _businessName;
    }

    public void set_businessName(String _businessName) {
        this._businessName = _businessName;
    }

    public String get_address() {
        // Returns "" whenever CommonUtil.strIsEmpty judges the stored address empty; otherwise it
        // returns the stored value unchanged. The field itself is never rewritten, only the
        // returned value is replaced, so serializing the object keeps whatever was set.
        if (CommonUtil.strIsEmpty(_address)) {
            return "";
        } else {
            return _address;
        }
    }

    public void set_address(String _address) {
        this._address = _address;
    }

    public String get_postCode() {
        return _postCode;
    }

    public void set_postCode(String _postCode) {
        this._postCode = _postCode;
    }

    public boolean is_ifLogin() {
        return _ifLogin;
    }

    public void set_ifLogin(boolean _ifLogin) {
        this._ifLogin = _ifLogin;
    }

    public String get_headImg() {
        return _headImg;
    }

    public void set_headImg(String _headImg) {
        this._headImg = _headImg;
    }

    public String get_learningUserId() {
        return _learningUserId;
    }

    public void set_learningUserId(String _learningUserId) {
        this._learningUserId = _learningUserId;
    }

    public String get_learningLoginName() {
        return _learningLoginName;
    }

    public void set_learningLoginName(String _learningLoginName) {
        this._learningLoginName = _learningLoginName;
    }

    public String get_gradeName() {
        return _gradeName;
    }

    public void set_gradeName(String _gradeName) {
        this._gradeName = _gradeName;
    }

    public boolean is_isBind() {
        return _isBind;
    }

    public void set_isBind(boolean _isBind) {
        this._isBind = _isBind;
    }

    public String get_qrcodeVo() {
        return _qrcodeVo;
    }

    public void set_qrcodeVo(String _qrcodeVo) {
        this._qrcodeVo = _qrcodeVo;
    }

    public String get_isShowAlipay() {
        return _isShowAlipay;
    }

    public void set_isShowAlipay(String _isShowAlipay) {
        this._isShowAlipay = _isShowAlipay;
    }

    public boolean is_isRegister() {
        return _isRegister;
    }

    public void set_isRegister(boolean _isRegister) {
        this._isRegister = _isRegister;
    }

    /**
     * An unset count reads 0, the same as no unread messages, so the two cannot be told apart.
     */
    public int get_unreadPush() {
        return _unreadPush;
    }

    public void set_unreadPush(int _unreadPush) {
        this._unreadPush = _unreadPush;
    }

    public boolean is_isGraduation() {
        return _isGraduation;
    }

    public void set_isGraduation(boolean _isGraduation) {
        this._isGraduation = _isGraduation;
    }

    /**
     * Like the other "0"/"1" string flags, this returns null if never set. A check such as
     * "1".equals(get_isShowPayMeg()) treats null as not shown without throwing.
     */
    public String get_isShowPayMeg() {
        return _isShowPayMeg;
    }

    public void set_isShowPayMeg(String _isShowPayMeg) {
        this._isShowPayMeg = _isShowPayMeg;
    }

    public String get_limitLearnNum() {
        return _limitLearnNum;
    }

    public void set_limitLearnNum(String _limitLearnNum) {
        this._limitLearnNum = _limitLearnNum;
    }

    public String get_isShowMsgOnHomePage() {
        return _isShowMsgOnHomePage;
    }

    public void set_isShowMsgOnHomePage(String _isShowMsgOnHomePage) {
        this._isShowMsgOnHomePage = _isShowMsgOnHomePage;
    }

    public String get_isShowMsgOnDetailPage() {
        return _isShowMsgOnDetailPage;
    }

    public void set_isShowMsgOnDetailPage(String _isShowMsgOnDetailPage) {
        this._isShowMsgOnDetailPage = _isShowMsgOnDetailPage;
    }

    public String get_isShowTermReport() {
        return _isShowTermReport;
    }

    public void set_isShowTermReport(String _isShowTermReport) {
        this._isShowTermReport = _isShowTermReport;
    }

    public String get_isShowAnnualPayment() {
        return _isShowAnnualPayment;
    }

    public void set_isShowAnnualPayment(String _isShowAnnualPayment) {
        this._isShowAnnualPayment = _isShowAnnualPayment;
    }

    public int get_signInContinuityDays() {
        return _signInContinuityDays;
    }

    public void set_signInContinuityDays(int _signInContinuityDays) {
        this._signInContinuityDays = _signInContinuityDays;
    }

    public boolean is_isVip() {
        return _isVip;
    }

    public void set_isVip(boolean _isVip) {
        this._isVip = _isVip;
    }

    public int get_energyNum() {
        return _energyNum;
    }

    public void set_energyNum(int _energyNum) {
        this._energyNum = _energyNum;
    }

    /**
     * is_isShowPayForEnergy and is_isStudentAttend are booleans here but ints (ShowPayForEnergy,
     * StudentAttend) in UserPowerTypeBean, where 1 means shown. Converting between them means
     * testing == 1.
     */
    public boolean is_isShowPayForEnergy() {
        return _isShowPayForEnergy;
    }

    public void set_isShowPayForEnergy(boolean _isShowPayForEnergy) {
        this._isShowPayForEnergy = _isShowPayForEnergy;
    }


    public boolean is_isStudentAttend() {
        return _isStudentAttend;
    }

    public void set_isStudentAttend(boolean _isStudentAttend) {
        this._isStudentAttend = _isStudentAttend;
    }
}
