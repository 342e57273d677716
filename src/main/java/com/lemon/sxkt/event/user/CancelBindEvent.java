package com.lemon.sxkt.event.user;

import java.io.Serializable;

/**
 * 解绑成功后通知更新
 */

public class CancelBindEvent implements Serializable {
}
