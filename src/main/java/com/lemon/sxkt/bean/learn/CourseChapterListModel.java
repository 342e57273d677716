/*
 * Wraps a course's lesson list together with the id of the last lesson played and a needUpdate
 * flag, as plain fields with accessors and no logic.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;
import java.util.List;

public class CourseChapterListModel implements Serializable {

    /**
     * A long that is 0 when unset. Its getter and setter keep the lower-case s, as
     * getsLastPlayLessonId and setsLastPlayLessonId.
     */
    private long sLastPlayLessonId;
    private List<CourseChapterModel> listCourseLesson;
    /**
     * false unless it is set.
     */
    private boolean needUpdate;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public long getsLastPlayLessonId() {
        return sLastPlayLessonId;
    }

    public void setsLastPlayLessonId(long sLastPlayLessonId) {
        this.sLastPlayLessonId = sLastPlayLessonId;
    }

    public List<CourseChapterModel> getListCourseLesson() {
        return listCourseLesson;
    }

    public void setListCourseLesson(List<CourseChapterModel> listCourseLesson) {
        this.listCourseLesson = listCourseLesson;
    }
}
