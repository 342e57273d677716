package com.lemon.sxkt.event.help;

/**
 * 答疑考试列表自动刷新的事件
 */
public class HelpExamListEvent {
}
