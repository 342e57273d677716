/*
 * Holds a user's push-tag record: its id, the user id, a version, the tag value, the device token
 * and registration id, and for each of two message groups the last-read message id and the clear
 * date. Each group has its own pair of fields, one with an Idio suffix and one with Common, so
 * reading or clearing one group leaves the other unchanged.
 */
package com.lemon.sxkt.bean.mine;

import java.io.Serializable;
import java.util.List;

public class UserTagModel implements Serializable {
    private long usertagId;//id
    private String userId;//用户id
    /**
     * version changes only through setVersion; nothing here raises it when the tags change.
     */
    private int version;//用户标记版本号
    private String tagValue;
    /**
     * Unlike the other strings, the token and registration id start as empty strings, so an unset
     * value reads "" rather than null.
     */
    private String pushDevicetoken = "";//设备deviceToken
    private String registrationId = "";//设备registrationId
    private String readPushIdIdio;//阅读消息id
    private String readPushIdCommon;//阅读消息id
    private String clearDateIdio;//清除消息时间
    private String clearDateCommon;//清除消息时间
    /**
     * This list is kept apart from tagValue, and nothing here derives one from the other, so
     * setting one leaves the other as it was.
     */
    private List<String> _listTagValue;//非创建json用

    public String getRegistrationId() {
        return registrationId;
    }

    public String getReadPushIdCommon() {
        return readPushIdCommon;
    }

    public void setReadPushIdCommon(String readPushIdCommon) {
        this.readPushIdCommon = readPushIdCommon;
    }

    public String getClearDateIdio() {
        return clearDateIdio;
    }

    public void setClearDateIdio(String clearDateIdio) {
        this.clearDateIdio = clearDateIdio;
    }

    public String getClearDateCommon() {
        return clearDateCommon;
    }

    public void setClearDateCommon(String clearDateCommon) {
        this.clearDateCommon = clearDateCommon;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getPushDevicetoken() {
        return pushDevicetoken;
    }

    public void setPushDevicetoken(String pushDevicetoken) {
        this.pushDevicetoken = pushDevicetoken;
    }

    public long getUsertagId() {
        return usertagId;
    }

    public void setUsertagId(long usertagId) {
        this.usertagId = usertagId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public String getReadPushIdIdio() {
        return readPushIdIdio;
    }

    public void setReadPushIdIdio(String readPushIdIdio) {
        this.readPushIdIdio = readPushIdIdio;
    }

    public List<String> get_listTagValue() {
        return _listTagValue;
    }

    public void set_listTagValue(List<String> _listTagValue) {
        this._listTagValue = _listTagValue;
    }
}
