/*
 * Holds basic course info and two counts, all stored as strings.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;

public class CourseInfoBean implements Serializable {
    private String courseId;//课程id
    private String courseCode;//课程编号
    private String courseName;//课程名称
    private String todo;//是否有未完成的信息
    private String nExamCount;//缺考次数
    private String nMeetingCount;//请假次数

    /**
     * Every field is set only here and none has a getter or setter, so after construction the
     * values can be read only reflectively, for example by a serializer.
     */
    public CourseInfoBean(String courseId, String courseCode, String courseName, String todo, String nExamCount, String nMeetingCount) {
        this.courseId = courseId;
        this.courseCode = courseCode;
        this.courseName = courseName;
        this.todo = todo;
        this.nExamCount = nExamCount;
        this.nMeetingCount = nMeetingCount;
    }
}
