package com.lemon.sxkt.event.learn;

import java.io.Serializable;

/**
 * 练习答题界面关闭：关闭题型说明页并刷新章节练习列表。
 */
public class ExerciseModuleEvent implements Serializable {
}
