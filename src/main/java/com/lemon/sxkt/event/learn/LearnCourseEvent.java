package com.lemon.sxkt.event.learn;

import java.io.Serializable;

/**
 * 信息列表点击课程
 */

public class LearnCourseEvent implements Serializable {
}
