package com.lemon.sxkt.event.help;

import java.io.Serializable;

/**
 * 刷新重新直播的event
 */

public class RefreshOldPlayEvent implements Serializable {
}
