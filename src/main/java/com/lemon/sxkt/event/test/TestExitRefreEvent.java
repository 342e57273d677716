package com.lemon.sxkt.event.test;

import java.io.Serializable;

/**
 * 退出测试刷新事件
 */
public class TestExitRefreEvent implements Serializable {
}
