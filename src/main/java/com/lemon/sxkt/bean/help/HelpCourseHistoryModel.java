/*
 * Holds one entry of a course viewing history: the course, the last item opened and its title, an
 * icon URL, a time value, a count of SCORM items and a play-progress string. Fields are set one at
 * a time through setters and read back through getters, with no checks and no derived values.
 */
package com.lemon.sxkt.bean.help;

import java.io.Serializable;

public class HelpCourseHistoryModel implements Serializable {
    private String courseId;
    private String courseName;
    private String lastItemId;
    private String lastItemTitle;
    private String iconUrl;
    /**
     * Stays 0 until setTime is called. This class does not fix a unit for it.
     */
    private int time;
    private int totalScormCount;
    /**
     * Kept as text, so any numeric progress must be parsed by whoever reads it.
     */
    private String playProgress;


    public String getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(String playProgress) {
        this.playProgress = playProgress;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setLastItemId(String lastItemId) {
        this.lastItemId = lastItemId;
    }

    public void setLastItemTitle(String lastItemTitle) {
        this.lastItemTitle = lastItemTitle;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTotalScormCount(int totalScormCount) {
        this.totalScormCount = totalScormCount;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getLastItemId() {
        return lastItemId;
    }

    public String getLastItemTitle() {
        return lastItemTitle;
    }

    public int getTime() {
        return time;
    }

    public int getTotalScormCount() {
        return totalScormCount;
    }
}
