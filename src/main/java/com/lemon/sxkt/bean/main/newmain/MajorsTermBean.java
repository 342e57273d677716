/*
 * One term of a major's teaching plan, holding its title and its course list.
 */
package com.lemon.sxkt.bean.main.newmain;

import java.io.Serializable;
import java.util.List;

/**
 * 专业教学计划：一个学期及其课程。
 */
public class MajorsTermBean implements Serializable {
    private String termTitle;
    /**
     * Null when the parsed data omits the list, so callers check before iterating.
     */
    private List<TermCourseBean> majors;

    public String getTermTitle() {
        return termTitle;
    }

    public List<TermCourseBean> getMajors() {
        return majors;
    }
}
