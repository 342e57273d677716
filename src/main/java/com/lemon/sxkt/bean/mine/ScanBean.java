/*
 * Holds the data from a scanned work code: a student number, an organization name and id, and a
 * password. No setters exist, so org_id reads 0 and the strings read null unless Gson fills them
 * from the @SerializedName keys.
 */
package com.lemon.sxkt.bean.mine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 企业工作识别码
 */

public class ScanBean implements Serializable {

    @SerializedName("student_no")
    private String student_no;
    @SerializedName("org_name")
    private String org_name;
    @SerializedName("org_id")
    private int org_id;
    @SerializedName("password")
    private String password;

    public String getStudent_no() {
        return student_no;
    }

    public String getOrg_name() {
        return org_name;
    }

    public int getOrg_id() {
        return org_id;
    }

    public String getPassword() {
        return password;
    }
}
