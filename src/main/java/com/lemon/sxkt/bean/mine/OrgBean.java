/*
 * School or organization with a numeric id and name, settable for building selections locally.
 */
package com.lemon.sxkt.bean.mine;

import java.io.Serializable;

/**
 * 学校（机构）。
 */
public class OrgBean implements Serializable {
    private int orgId;
    private String orgName;

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * Setters store values unchanged; a null name is accepted.
     */
    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
