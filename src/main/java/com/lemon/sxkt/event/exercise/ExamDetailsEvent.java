package com.lemon.sxkt.event.exercise;

import java.io.Serializable;

/**
 * 考试状态变化，刷新考试列表。
 */
public class ExamDetailsEvent implements Serializable {
}
