/*
 * Pairs one CourseChapterModel with a list of CourseChapterModel entries. Nothing ties the list to
 * the single model, and both start null.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;
import java.util.List;

public class CourseChapterShowModel implements Serializable {

    public CourseChapterModel getCourseChapterModel() {
        return courseChapterModel;
    }

    public void setCourseChapterModel(CourseChapterModel courseChapterModel) {
        this.courseChapterModel = courseChapterModel;
    }

    public List<CourseChapterModel> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<CourseChapterModel> chapterList) {
        this.chapterList = chapterList;
    }

    private CourseChapterModel courseChapterModel;
    private List<CourseChapterModel> chapterList;

}
