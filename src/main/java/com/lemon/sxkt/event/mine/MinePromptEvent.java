package com.lemon.sxkt.event.mine;

import java.io.Serializable;

/**
 * <b>description</b>：广播事件通知个人中心
 */

public class MinePromptEvent implements Serializable {
}
