/*
 * Holds one course entry of a term plan: the plan detail id, term number, required flag and order.
 * It also holds display names for the course, exam type and score type, plus a learning course id,
 * all read through getters only.
 */
package com.lemon.sxkt.bean.main.newmain;

import java.io.Serializable;

public class TermCourseBean implements Serializable {
    private long planDetailId;
    private int term;
    /**
     * The boolean isRequire is read through isRequire(), following the boolean getter convention.
     */
    private boolean isRequire;
    private int courseOrder;
    private String _courseName;
    private String _examTypeName;
    private String _scoreTypeName;
    /**
     * An int, while planDetailId is a long.
     */
    private int _learningCourseId;

    public long getPlanDetailId() {
        return planDetailId;
    }

    public int getTerm() {
        return term;
    }

    public boolean isRequire() {
        return isRequire;
    }

    public int getCourseOrder() {
        return courseOrder;
    }

    public String get_courseName() {
        return _courseName;
    }

    public String get_examTypeName() {
        return _examTypeName;
    }

    public String get_scoreTypeName() {
        return _scoreTypeName;
    }

    public int get_learningCourseId() {
        return _learningCourseId;
    }
}
