/*
 * Holds either a course bean or a selection index, depending on which constructor is used, and
 * both stay settable afterwards.
 */
package com.lemon.sxkt.event.play;

import com.lemon.sxkt.bean.main.CourseDetailBean;

import java.io.Serializable;

/**
 * <b>description</b>： 更新当前播放课程事件
 */

public class NewPlayEvent implements Serializable {


    /**
     * -1 marks that no index was given, which is what the bean constructor leaves it at.
     */
    private int mSelection=-1;
    private CourseDetailBean bean;

    public int getmSelection() {
        return mSelection;
    }

    public void setmSelection(int mSelection) {
        this.mSelection = mSelection;
    }

    public NewPlayEvent(CourseDetailBean bean) {
        this.bean = bean;
    }

    /**
     * This form leaves bean null; setBean can add one later.
     */
    public NewPlayEvent(int mSelection) {
        this.mSelection = mSelection;
    }

    public CourseDetailBean getBean() {
        return bean;
    }

    public void setBean(CourseDetailBean bean) {
        this.bean = bean;
    }



}
