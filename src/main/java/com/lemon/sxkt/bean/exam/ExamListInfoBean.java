/*
 * Holds exam-entry data: instruction text, the isEnterExam and isRdo flags with their remark
 * strings, several face-check flags, timing values kept as strings, an energy amount and an
 * untyped user-info object. Several boolean fields have two pairs of accessors, for example
 * isRdo() and isIsRdo(), which read and write the same field, so a value set through one pair is
 * seen through the other. Because the timing values are strings, a caller that needs numbers has
 * to parse them and handle null.
 */
package com.lemon.sxkt.bean.exam;

import com.lemon.sxkt.util.GsonUtils;

import java.io.Serializable;

public class ExamListInfoBean implements Serializable {

    private String strInstruction;
    /**
     * These four timing fields are strings here, while QRCodeFaceBean holds values of the same
     * names as ints, so copying between the two needs a conversion.
     */
    private String checkEachTime;
    private boolean isEnterExam;
    private String isEnterExamRemark;
    private boolean isRdo;
    private boolean needExamingFaceCheck;
    private boolean needSubmitFaceCheck;
    private String useEnergyNum;
    private String rdoRemark;
    private String checkTotalTime;
    private String checkTime;
    private String checkAllTime;
    /**
     * Typed as Object so any structure can be held; there is no setter and no typed getter, and
     * the value is only exposed as JSON through getAppUserInfoVo.
     */
    private Object userInfoVo;
    private boolean isShowInstuction;
    private boolean needRemainMin;
    private String RemainMinRemark;
    private boolean isRefresh;//是否刷新

    public String getRemainMinRemark() {
        return RemainMinRemark;
    }

    public void setRemainMinRemark(String remainMinRemark) {
        RemainMinRemark = remainMinRemark;
    }

    public boolean isNeedRemainMin() {
        return needRemainMin;
    }

    public void setNeedRemainMin(boolean needRemainMin) {
        this.needRemainMin = needRemainMin;
    }

    public boolean isNeedFaceCheck() {
        return needFaceCheck;
    }

    public void setNeedFaceCheck(boolean needFaceCheck) {
        this.needFaceCheck = needFaceCheck;
    }

    /**
     * needFaceCheck is separate from needExamingFaceCheck and needSubmitFaceCheck; each defaults
     * to false and is set on its own.
     */
    private boolean needFaceCheck;

    public String getCheckAllTime() {
        return checkAllTime;
    }

    public void setCheckAllTime(String checkAllTime) {
        this.checkAllTime = checkAllTime;
    }

    public boolean isShowInstuction() {
        return isShowInstuction;
    }

    public boolean isRdo() {
        return isRdo;
    }

    public void setRdo(boolean rdo) {
        isRdo = rdo;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isEnterExam() {
        return isEnterExam;
    }

    public void setEnterExam(boolean enterExam) {
        isEnterExam = enterExam;
    }

    public void setShowInstuction(boolean showInstuction) {
        isShowInstuction = showInstuction;
    }

    public boolean isIsRdo() {
        return isRdo;
    }

    public void setIsRdo(boolean isRdo) {
        this.isRdo = isRdo;
    }


    public String getStrInstruction() {
        return strInstruction;
    }

    public void setStrInstruction(String strInstruction) {
        this.strInstruction = strInstruction;
    }

    public boolean isIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public String getCheckEachTime() {
        return checkEachTime;
    }

    public void setCheckEachTime(String checkEachTime) {
        this.checkEachTime = checkEachTime;
    }

    public boolean isNeedExamingFaceCheck() {
        return needExamingFaceCheck;
    }

    public void setNeedExamingFaceCheck(boolean needExamingFaceCheck) {
        this.needExamingFaceCheck = needExamingFaceCheck;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public boolean isNeedSubmitFaceCheck() {
        return needSubmitFaceCheck;
    }

    public void setNeedSubmitFaceCheck(boolean needSubmitFaceCheck) {
        this.needSubmitFaceCheck = needSubmitFaceCheck;
    }

    public String getCheckTotalTime() {
        return checkTotalTime;
    }

    public void setCheckTotalTime(String checkTotalTime) {
        this.checkTotalTime = checkTotalTime;
    }

    public String getIsEnterExamRemark() {
        return isEnterExamRemark;
    }

    public void setIsEnterExamRemark(String isEnterExamRemark) {
        this.isEnterExamRemark = isEnterExamRemark;
    }

    public String getUseEnergyNum() {
        return useEnergyNum;
    }

    public void setUseEnergyNum(String useEnergyNum) {
        this.useEnergyNum = useEnergyNum;
    }

    public String getRdoRemark() {
        return rdoRemark;
    }

    public void setRdoRemark(String rdoRemark) {
        this.rdoRemark = rdoRemark;
    }

    public boolean isIsEnterExam() {
        return isEnterExam;
    }

    public void setIsEnterExam(boolean isEnterExam) {
        this.isEnterExam = isEnterExam;
    }

    // userInfoVo 序列化为 JSON 字符串
    public String getAppUserInfoVo() {
        // Builds a new string on each call from the current userInfoVo through the shared
        // GsonUtils.gson instance; Gson writes a null value as the text null rather than returning
        // null.
        return GsonUtils.gson.toJson(userInfoVo);
    }
}
