package com.lemon.sxkt.event.help;

import java.io.Serializable;

/**
 * 答疑回放刷新的event
 */

public class HelpRefreshTopEvent implements Serializable {
}
