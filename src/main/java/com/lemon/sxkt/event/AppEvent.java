package com.lemon.sxkt.event;

import java.io.Serializable;

/**
 * 通用事件：基类以空的 AppEvent 订阅方法完成 EventBus 注册。
 */
public class AppEvent implements Serializable {
}
