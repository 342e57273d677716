/*
 * Holds a list of CourseDetailBean items passed to the constructor; getDataList returns the stored
 * list reference itself, so changes a receiver makes through it are seen by the sender too.
 */
package com.lemon.sxkt.event.play;

import com.lemon.sxkt.bean.main.CourseDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * <b>description</b>： 目录章节
 */

public class NewChapterEvent implements Serializable {

    private List<CourseDetailBean> dataList;

    public NewChapterEvent(List<CourseDetailBean> dataList) {
        this.dataList = dataList;
    }

    public List<CourseDetailBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<CourseDetailBean> dataList) {
        this.dataList = dataList;
    }
}
