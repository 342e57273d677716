package com.lemon.sxkt.event.help;

import java.io.Serializable;

/**
 * 答疑验证的event
 */

public class HelpVerifyEvent implements Serializable {
}
