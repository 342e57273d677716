/*
 * Read-only tutoring course entry: ids, name, icon, progress, item count, and a blocked flag with
 * the remark to show when blocked.
 */
package com.lemon.sxkt.bean.help;

import java.io.Serializable;

/**
 * 辅导课程。
 */
public class HelpCourseListModel implements Serializable {
    private String course_id;
    private String course_code;
    private String course_name;
    private String icon_url;
    /**
     * Kept as text, so callers must parse it before doing any arithmetic.
     */
    private String play_progress;//学习进度（小数）
    /**
     * Also text rather than a number.
     */
    private String total_items_count;
    private boolean _status;//true 时不可进入，提示 remark
    private String remark;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_code() {
        return course_code;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getPlay_progress() {
        return play_progress;
    }

    public String getTotal_items_count() {
        return total_items_count;
    }

    /**
     * The getter keeps the field's underscore name.
     */
    public boolean is_status() {
        return _status;
    }

    public String getRemark() {
        return remark;
    }
}
