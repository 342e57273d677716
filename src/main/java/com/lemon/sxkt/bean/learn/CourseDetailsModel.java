/*
 * Groups a course summary with two lists of module entries, one for details and one for exams. The
 * summary is given at construction and both lists start null.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;
import java.util.List;

public class CourseDetailsModel implements Serializable {


    public CoursesModel getCoursesModel() {
        return coursesModel;
    }

    public void setCoursesModel(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }

    public List<NewCourseDetailBean> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<NewCourseDetailBean> detailsList) {
        this.detailsList = detailsList;
    }

    public List<NewCourseDetailBean> getExamList() {
        return examList;
    }

    public void setExamList(List<NewCourseDetailBean> examList) {
        this.examList = examList;
    }

    private CoursesModel coursesModel;
    private List<NewCourseDetailBean> detailsList = null;
    private List<NewCourseDetailBean> examList = null;

    /**
     * The only constructor. The lists must be set afterwards, so readers must handle null lists
     * until the setters are called.
     */
    public CourseDetailsModel(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }
}
